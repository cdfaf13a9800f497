/*
 * Opens the radar screen. It inflates a data-bound layout and sets up the title bar: status-bar
 * theme, back press, skin, and a right button that opens radar settings through
 * MarketYiDongHelper. It then places a MarketYiDongRadarViewPagerFragment, created with
 * isFromStock false, into R.id.fragment. Other code starts the screen through intentMe.
 */
package com.ixnelia.quotes.quotes.yidong.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.evdevan.comm.base.BaseActivity
import com.evdevan.comm.utils.ChangeSkinUtils
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketYidongRadarActivityMainBinding
import unnamed.MarketYiDongHelper

class MarketYiDongRadarActivity : BaseActivity() {

    var mBinding: MarketYidongRadarActivityMainBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding must be assigned before initView runs, because initView reaches the title views
        // only through it.
        mBinding = DataBindingUtil.setContentView<MarketYidongRadarActivityMainBinding>(this, R.layout.market_yidong_radar_activity_main)
        initView()
        iniData()
    }


    private fun initView() {
        setStatusBarTheme(mBinding?.titleView?.tvStatusBar)
        setTitleBackPress()

        mBinding?.titleView?.ib_title_right?.setOnClickListener { view ->
            MarketYiDongHelper.getInstance().openRadarSettings(context)
        }
        //修改顶部标题的皮肤
        ChangeSkinUtils.getInstance().changeNewTopTitle_Setting(mBinding?.titleView?.ib_title_right)

        // commitNow runs the replace synchronously, so the pager fragment is attached before
        // onCreate returns.
        supportFragmentManager.beginTransaction().replace(R.id.fragment, MarketYiDongRadarViewPagerFragment.newInstance(false)).commitNow()
    }


    private fun iniData() {

    }

    companion object {

        @JvmStatic
        fun intentMe(context: Context) {
            // The intent carries no extras, and the activity reads none.
            context.startActivity(Intent(context, MarketYiDongRadarActivity::class.java))
        }

    }
}
