package com.ixnelia.personalandmessage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.personalandmessage.R
import com.example.personalandmessage.databinding.ActivityPrivacyLayoutBinding
import com.evdevan.comm.base.ComplianceActivity
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.util.getStr

/**
 * Privacy settings screen with document links and a personalised recommendation toggle stored in
 * JPreferences.
 */
class PrivacyJYBActivity : BasePersonalActivity(), View.OnClickListener {
    var mBinding: ActivityPrivacyLayoutBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_layout)
        mBinding?.setIsNight(BaseConfig.IS_NIGHT_SKIN)

        // The t and h views are shown only when isTradeBook() is true.
        if (!MarketApplication.isTradeBook()) {
            mBinding?.t?.visibility = View.GONE
            mBinding?.h?.visibility = View.GONE
        }

        setTitleBackPress()

        setStatusBarTheme()

        setViews()
    }
    fun setViews() {
        // With nothing stored yet, the toggle starts checked.
        mBinding?.j?.isChecked = JPreferences.getInstance(this.context).getBoolean(TBGEXINGHUA, true)

        mBinding?.e?.setOnClickListener(this)
        mBinding?.f?.setOnClickListener(this)
        mBinding?.g?.setOnClickListener(this)
        mBinding?.c?.setOnClickListener(this)
        mBinding?.d?.setOnClickListener(this)
        mBinding?.i?.setOnClickListener(this)
        mBinding?.q?.setOnClickListener(this)
        mBinding?.j?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // All branches below compare against ids read from mBinding, so nothing is dispatched
        // without it.
        if (v == null || mBinding == null) return
        when (v.getId()) {
            mBinding?.e?.getId() -> {
                ComplianceActivity.intentMe(v.context, 0)
            }

            mBinding?.f?.getId() -> {
                ComplianceActivity.intentMe(v.context, 1)
            }

            mBinding?.g?.getId() -> {
                ComplianceActivity.intentMe(v.context, 4)
            }

            mBinding?.c?.getId() -> {
                ComplianceActivity.intentMe(v.context, 2)
            }

            mBinding?.d?.getId() -> {
                ComplianceActivity.intentMe(v.context, 3)
            }

            mBinding?.i?.getId() -> {//系统权限
                startActivity(Intent(v.context, SystemPrivilegeActivity::class.java))
            }

            mBinding?.q?.getId() -> {//算法说明
                BaseRouteConfig.gotoAlgorithmDescription()
            }

            mBinding?.j?.getId() -> {//个性化推荐
                // The toggle has already flipped when the click arrives, so this is the new state.
                val isChecked: Boolean = mBinding?.j?.isChecked ?: return
                // Turning off asks first: cancel() stores the off state, while confirm() re-checks
                // the toggle and leaves the stored value unchanged. Turning on is stored at once.
                if (!isChecked) {
                    DialogUtils.showPushDialog(v.context, getStr(R.string.guanbigexinghuatuijian), getStr(R.string.guanbigexinghuatuijianneirong), getStr(R.string.querenguanbi), getStr(R.string.wozaixiangxiang), false, object : DialogUtils.OnDialogListener {
                        override fun cancel() {
                            JPreferences.getInstance(v.context).setBoolean(TBGEXINGHUA, isChecked)
                        }

                        override fun confirm() {//个性化推荐
                            mBinding?.j?.isChecked = true
                        }
                    })
                } else {
                    JPreferences.getInstance(v.context).setBoolean(TBGEXINGHUA, isChecked)
                }
            }
        }
    }
    companion object {
        fun intentMe(context: Context,) {
            val intent = Intent(context, PrivacyJYBActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Preference key shared by the read in setViews and the writes in onClick.
     */
    val TBGEXINGHUA: String = "tbgexinghua"
}
