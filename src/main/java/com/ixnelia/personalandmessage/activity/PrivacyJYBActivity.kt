/*
 * Shows the privacy settings list. Each item row opens a ComplianceActivity page by number, the
 * system permission page or the algorithm description, and a toggle controls personalized
 * recommendations. The toggle's state is kept in JPreferences under the TBGEXINGHUA key and reads
 * as true when that key is unset. Switching the toggle on saves at once. Switching it off first
 * shows a dialog: its cancel callback stores the off value, and its confirm callback turns the
 * toggle back on without writing anything. The header and toggle row are hidden unless
 * MarketApplication.isTradeBook() returns true.
 */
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

class PrivacyJYBActivity : BasePersonalActivity(), View.OnClickListener {
    var mBinding: ActivityPrivacyLayoutBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_layout)
        mBinding?.setIsNight(BaseConfig.IS_NIGHT_SKIN)

        if (!MarketApplication.isTradeBook()) {
            mBinding?.headerText?.visibility = View.GONE
            mBinding?.toggleItemLayout?.visibility = View.GONE
        }

        setTitleBackPress()

        setStatusBarTheme()

        setViews()
    }
    fun setViews() {
        // The toggle is initialized from the stored flag whenever setViews runs. A missing key
        // shows the toggle as on.
        mBinding?.toggleButton?.isChecked = JPreferences.getInstance(this.context).getBoolean(TBGEXINGHUA, true)

        mBinding?.fourthItemLayout?.setOnClickListener(this)
        mBinding?.sixthItemLayout?.setOnClickListener(this)
        mBinding?.fifthItemLayout?.setOnClickListener(this)
        mBinding?.thirdItemLayout?.setOnClickListener(this)
        mBinding?.seventhItemLayout?.setOnClickListener(this)
        mBinding?.secondItemLayout?.setOnClickListener(this)
        mBinding?.textgexinghuashuoming?.setOnClickListener(this)
        mBinding?.toggleButton?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each branch compares v's id with an id read from the binding at click time. A view
        // matching none of them does nothing.
        if (v == null || mBinding == null) return
        when (v.getId()) {
            // These five branches differ only in the number they pass to
            // ComplianceActivity.intentMe.
            mBinding?.fourthItemLayout?.getId() -> {
                ComplianceActivity.intentMe(v.context, 0)
            }

            mBinding?.sixthItemLayout?.getId() -> {
                ComplianceActivity.intentMe(v.context, 1)
            }

            mBinding?.fifthItemLayout?.getId() -> {
                ComplianceActivity.intentMe(v.context, 4)
            }

            mBinding?.thirdItemLayout?.getId() -> {
                ComplianceActivity.intentMe(v.context, 2)
            }

            mBinding?.seventhItemLayout?.getId() -> {
                ComplianceActivity.intentMe(v.context, 3)
            }

            mBinding?.secondItemLayout?.getId() -> {//系统权限
                startActivity(Intent(v.context, SystemPrivilegeActivity::class.java))
            }

            mBinding?.textgexinghuashuoming?.getId() -> {//算法说明
                BaseRouteConfig.gotoAlgorithmDescription()
            }

            mBinding?.toggleButton?.getId() -> {//个性化推荐
                // For a compound button the check state has already flipped when onClick runs, so
                // isChecked is the new state. If the toggle is null, the handler returns.
                val isChecked: Boolean = mBinding?.toggleButton?.isChecked ?: return
                if (!isChecked) {
                    DialogUtils.showPushDialog(v.context, getStr(R.string.guanbigexinghuatuijian), getStr(R.string.guanbigexinghuatuijianneirong), getStr(R.string.querenguanbi), getStr(R.string.wozaixiangxiang), false, object : DialogUtils.OnDialogListener {
                        override fun cancel() {
                            // isChecked is false on this path, so this call stores the off state.
                            JPreferences.getInstance(v.context).setBoolean(TBGEXINGHUA, isChecked)
                        }

                        override fun confirm() {//个性化推荐
                            // Only the view goes back on here. The stored flag is not written and
                            // keeps its earlier value.
                            mBinding?.toggleButton?.isChecked = true
                        }
                    })
                } else {
                    // Switching on needs no dialog.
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
