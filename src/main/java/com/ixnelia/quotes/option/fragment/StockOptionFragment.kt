/*
 * Hosts a three-page pager for a stock or option (option chain, movement and novice zone),
 * switched by a radio group above it. newInstance stores the codes and market type in arguments,
 * initView copies them into fields and applies the night colors, and initData then picks the code
 * handed to the first two pages. For a US option with no underlying code it first requests the
 * option fields and builds the pages when optionFieldsData_2 emits; otherwise it builds them at
 * once. Checking a tab moves the pager to the matching index and bolds that tab.
 */
package com.ixnelia.quotes.option.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.evdevan.comm.service.reportService.ReportBase
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.bindPagerAdapter
import com.ixnelia.option.core.response.ODSFieldsResponse
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.FragmentStockOptionBinding
import com.ixnelia.quotes.option.mvvm.StockOptionViewModel
import com.ixnelia.quotes.option.mvvm.requestOptionFieldsData
import kotlinx.coroutines.launch
import unnamed.AppConfig

/**
 * - 股票或期权详情页
 * - 三页tab切换：期权链、异动、新手专区
 */
class StockOptionFragment: BaseVMFragment<StockOptionViewModel, FragmentStockOptionBinding>
    (R.layout.fragment_stock_option)
{
    /**
     * Pages in tab order (chain, movement, novice zone); onTabChecked relies on indices 0, 1 and 2
     * matching the order initTopTags adds them.
     */
    private val mFragmentList = ArrayList<Fragment>()
    /**
     * Code the page was opened for; used as-is outside US options and as the fallback when the
     * fields response is null.
     */
    private var stockCode: String = ""
    /**
     * Underlying code for a US option; when empty, initData fetches the option fields to find it
     * instead.
     */
    private var optionZGCode: String = ""
    /**
     * Compared with ReportBase.TTK_MARKET_TYPE_US_OPTION in initData; any other value takes the
     * plain-stock path.
     */
    private var marketType = ""//市场类型，多市场期权。

    /**
     * The defaults let a caller pass only the codes it has; initView reads a missing (or null)
     * value back as "". The stock page passes its item's optionZGCode and type, null for a plain
     * stock, so both may be null.
     */
    companion object {
        /**
         * @param stockCode 股票代码
         */
        fun newInstance(stockCode: String = "", optionZGCode: String?, marketType:String?) = StockOptionFragment().apply {
            // Values go into arguments rather than fields so they survive fragment recreation and
            // are there when initView reads them.
            this.arguments = Bundle().apply {
                putString("stockCode", stockCode)
                putString("optionZGCode", optionZGCode)
                putString("marketType", marketType)
            }
        }
    }

    override fun initView() {
        arguments?.let {
            stockCode = it.getString("stockCode", "")
            optionZGCode = it.getString("optionZGCode", "")
            marketType = it.getString("marketType", "")
        }
        // Only the night skin overrides the tab colors; in the day skin the three buttons keep the
        // colors from the layout.
        if (AppConfig.isNightSkin){
            val stateList = requireContext().resources.getColorStateList(R.color.select_cccccc_to_858b96_night)
            mBinding.rbQiquan.setTextColor(stateList)
            mBinding.rbQiquanYidong.setTextColor(stateList)
            mBinding.rbXinshou.setTextColor(stateList)
        }
    }

    /** 请求期权字段, 顶部显示正股代码 */
    private fun getOptionZGCodeAndInitTopTags() {
        // The request runs in the fragment's lifecycleScope; the pages are built from the observer
        // below, not from this call's return.
        lifecycleScope.launch { mViewModel.requestOptionFieldsData(stockCode) }
        // Observes with the fragment as owner; every emission, a null one included, goes to
        // onOptionFieldsChanged.
        mViewModel.optionFieldsData_2.observe(this) { onOptionFieldsChanged(it) }
    }

    /**
     * Reads the fields initView copied from the arguments, so it must run after initView.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (ReportBase.TTK_MARKET_TYPE_US_OPTION == marketType) {//美股期权
            // A known underlying code skips the request; only an empty one triggers
            // getOptionZGCodeAndInitTopTags.
            if (!TextUtils.isEmpty(optionZGCode)) {
                initTopTags(optionZGCode)
            } else {
                getOptionZGCodeAndInitTopTags()
            }
        } else {
            //非美股期权，直接使用股票代码
            initTopTags(stockCode)
        }
    }

    override fun onFirstUserVisible() {
    }

    /** 期权字段数据返回，刷新股票；无数据时使用原股票代码 */
    private fun onOptionFieldsChanged(response: ODSFieldsResponse?) {
        // Picks the code for the pages: with response.stockCode "A" and linkStockCode "B" the
        // pages get "B"; with an empty linkStockCode they get "A".
        if (response != null) {
            // This local shadows the field, so the null branch below still uses the fragment's own
            // stockCode.
            var stockCode = response.stockCode
            if (response.linkStockCode.isNotEmpty()) {
                stockCode = response.linkStockCode
            }
            initTopTags(stockCode)
        } else {
            initTopTags(stockCode)
        }
    }

    /** 顶部 期权链、异动、新手专区 事件处理 */
    private fun initTopTags(optionZGCode: String) {
        // Appends the three pages and binds the pager to the whole list; the chain and movement
        // pages get the chosen code, the novice page none.
        mFragmentList.add(OptionChainFragment.newInstance(optionZGCode))
        mFragmentList.add(OptionMovementFragment.newInstance(optionZGCode))
        mFragmentList.add(OptionNoviceZoneFragment.newInstance())
        mBinding.viewPager.bindPagerAdapter(childFragmentManager, mFragmentList)
        // The tab listener is set only here, so the radio group does nothing until the pages
        // exist.
        mBinding.rgTab.setOnCheckedChangeListener { _, checkId ->
            onTabChecked(checkId)
        }
    }

    /** tab切换 */
    private fun onTabChecked(checkId: Int) {
        // All three tabs are reset to normal first so only the checked one ends up bold; an
        // unmatched id leaves every tab normal and the pager where it was.
        mBinding.rbQiquan.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        mBinding.rbQiquanYidong.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        mBinding.rbXinshou.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        when(checkId) {
            R.id.rbqiquanlian -> {
                mBinding.viewPager.setCurrentItem(0)
                mBinding.rbQiquan.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            R.id.rbqiquanyidong -> {
                mBinding.viewPager.setCurrentItem(1)
                mBinding.rbQiquanYidong.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            R.id.rbxinshouzhuanqu -> {
                mBinding.viewPager.setCurrentItem(2)
                mBinding.rbXinshou.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }
    }
}
