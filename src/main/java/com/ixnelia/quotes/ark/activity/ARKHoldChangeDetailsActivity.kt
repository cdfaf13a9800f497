/*
 * Hosts a holdings-change detail list fragment, built in initView from two intent extras read
 * through the extraActivity delegate. The title bar's right button opens that fragment's share
 * dialog, and the button is hidden unless BaseApplication.isTradeBook() returns true.
 */
package com.ixnelia.quotes.ark.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.base.delegate.extraActivity
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.fragment.ARKLookDetailsListFragment
import com.ixnelia.quotes.databinding.ArkHoldChangeDetailsActivityBinding

/**
 * Description: 持仓变化详情
 */

class ARKHoldChangeDetailsActivity : BaseVBActivity<ArkHoldChangeDetailsActivityBinding>(R.layout.ark_hold_change_details_activity) {

    private val checkedTradeName: String? by extraActivity("checkedTradeName")
    private val checkedTime: Int? by extraActivity("checkedTime")

    override fun initData() {

    }

    override fun initView() {
        // Falls back to "" and 5 when an extra is absent. intentMe always puts checkedTime, with a
        // default of 0, so the 5 differs from what intentMe sends.
        val fragment = ARKLookDetailsListFragment.newInstance(checkedTradeName ?: "", checkedTime ?: 5)
        supportFragmentManager.beginTransaction().also {
            it.add(R.id.frameLayout_ark_look_details_list_container, fragment)
        }.commit()

        mBinding.apply {
            isNight = BaseConfig.IS_NIGHT_SKIN
            if (!BaseApplication.isTradeBook()) {
                titleBar.ib_title_right.visibility = View.GONE
            }

            // The listener is attached even when the button has been hidden above.
            titleBar.ib_title_right.setOnClickListener {
                fragment.setParamAndShowShareDialog()
            }
        }
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun intentMe(context: Context, checkedTradeName: String = "", checkedTime: Int = 0) {
            val intent = Intent(context, ARKHoldChangeDetailsActivity::class.java)
            intent.putExtra("checkedTradeName", checkedTradeName)
            intent.putExtra("checkedTime", checkedTime)
            context.startActivity(intent)
        }
    }
}
