/*
 * Shows three ARKHoldFenJieFragment pages, one each for the CORE, MAIN and OBSERVE position types,
 * in a view pager under a tab strip. onCreate sets mBinding first, then initView styles the status
 * bar, the pager background and the tabs. iniData then builds the fragment and title lists and
 * wires the adapter and the tabs. Both steps need mBinding, so the inflation has to come first.
 */
package com.ixnelia.quotes.ark.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evdevan.comm.base.BaseActivity
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter
import com.velverio.market.util.setTabThemeForDayNight
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.bean.ARKFenJiePositionEnumType
import com.ixnelia.quotes.ark.fragment.ARKHoldFenJieFragment
import com.ixnelia.quotes.databinding.ArkActivityStockholdFenjieBinding

/**
 * ARK持仓分界
 */
class ARKStockHoldFenJieActivity : BaseActivity() {
    /**
     * This list and titles run in parallel: the title at index i labels the fragment at index i.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()
    private lateinit var viewPagerFragmentAdapter: AndroidXViewPagerFragmentAdapter
    lateinit var mBinding: ArkActivityStockholdFenjieBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.ark_activity_stockhold_fenjie)
        initView()
        iniData()
    }

    private fun iniData() {
        // The order of these adds sets the tab order, and it must match the title order below.
        fragments.add(ARKHoldFenJieFragment.newInstance(ARKFenJiePositionEnumType.CORE.type))
        fragments.add(ARKHoldFenJieFragment.newInstance(ARKFenJiePositionEnumType.MAIN.type))
        fragments.add(ARKHoldFenJieFragment.newInstance(ARKFenJiePositionEnumType.OBSERVE.type))
        titles.add(getString(R.string.ark_hold_hexincang))
        titles.add(getString(R.string.ark_hold_zhulicang))
        titles.add(getString(R.string.ark_hold_guanchacang))
        viewPagerFragmentAdapter = AndroidXViewPagerFragmentAdapter(supportFragmentManager, fragments, titles)
        mBinding.viewPager.apply {
            // The limit equals the page count of 3, so every page stays alive after it has been
            // shown.
            offscreenPageLimit = fragments.size
            currentItem = 0
            adapter = viewPagerFragmentAdapter
        }
        // The tab strip is attached after the adapter is set, so it can read the page count and
        // titles. Setting currentItem to 0 by hand fires no page change, so the tab is selected
        // explicitly below.
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        //手动选中第一个
        mBinding.tabLayout.onPageSelected(0)
    }

    private fun initView() {
        setStatusBarTheme(mBinding.titleBar.tvStatusBar)
        setTitleBackPress()
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mBinding.viewPager, BaseConfig.IS_NIGHT_SKIN)
        mBinding.tabLayout.setTabThemeForDayNight()
    }

    companion object {
        /**
         * 跳转界面
         */
        @JvmStatic
        fun intentMe(context: Context) {
            // Starts the screen with no extras, so it always opens on the first tab.
            context.startActivity(Intent(context, ARKStockHoldFenJieActivity::class.java))
        }
    }
}
