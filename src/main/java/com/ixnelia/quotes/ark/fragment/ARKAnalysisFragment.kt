/*
 * Shows a position breakdown and a fund breakdown through ARKAnalysisViewModel, each as a pie
 * chart with a table. onFirstUserVisible requests trade dates and both breakdowns, and the results
 * arrive through LiveData observers registered in initData. When trade dates arrive, both charts
 * get a date picker seeded with the first date. Picking a date stores it in positionDate or
 * fundDate and reloads only that breakdown. Each chart can be shared as an image, and fund table
 * rows open a US stock detail page.
 */
package com.ixnelia.quotes.ark.fragment

import android.os.Bundle
import android.view.View

import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.JDate
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.velverio.market.view.piechart.IPieChartListItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.activity.ARKStockHoldFenJieActivity
import com.ixnelia.quotes.ark.bean.AnalysisFundFenJieEntity
import com.ixnelia.quotes.ark.bean.AnalysisPositionFenJieEntity
import unnamed.ArkSourceHelper
import com.ixnelia.quotes.ark.viewmodel.ARKAnalysisViewModel
import com.ixnelia.quotes.databinding.ArkAnalysisFragmentBinding
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils

class ARKAnalysisFragment : BaseVMFragment<ARKAnalysisViewModel, ArkAnalysisFragmentBinding>(R.layout.ark_analysis_fragment), View.OnClickListener {

    companion object {
        fun newInstance(): ARKAnalysisFragment {
            return ARKAnalysisFragment()
        }
    }

    private var tradeDateList: ArrayList<String>? = null

    private var itemBaseInfo by argumentNullable<ItemBaseInfo>()
    private var progressType by argumentNullable<Int>()
    private var positionDate: String = "" //仓位分析当前选择日期
    private var fundDate: String = "" //基金分析当前选择日期
    /**
     * Gets every non-empty fund breakdown emission appended to it; nothing in this class clears
     * it.
     */
    private var tableListItemsFund = arrayListOf<IBaseTableViewItemEntity>() //记录持股分解表数据

    override fun initData(savedInstanceState: Bundle?) {
        // Keeps the fragment's context for the click handlers and activity starts below, then
        // registers the LiveData observers.
        context = getContext()
        initObserver()
    }


    private fun initObserver() {


        // Null and empty emissions are ignored, so the last received date list and picker stay in place.
        mViewModel.tradeDateListLiveData_2.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                tradeDateList = it
                setSelectTime(it)
            }
        }

        // For a non-empty list, the items are copied into two typed lists so the same entities
        // feed both the pie chart and the table, and the first item supplies the centre text. A
        // null or empty list hides the table and calls showEmpty.
        mViewModel.positionFenJieListLiveData_2.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                mBinding.a.showSuccess()
                mBinding.h.visible()
                mBinding.h.setHeaderTitles<IBaseTableViewHeaderItemEntity>(mViewModel.positionFenJieListHeaderItem)
                val tableList = arrayListOf<IPieChartListItemEntity>()
                tableList.addAll(it)
                val d = arrayListOf<IBaseTableViewItemEntity>()
                d.addAll(it)
                mBinding.f.setPieChartAndListData(tableList)
                mBinding.h.setItemListData(d)
                mBinding.f.setCenterText(it.first().centerTextValue)
            } else {
                mBinding.h.gone()
                mBinding.a.showEmpty()
            }
        }

        // Follows the same flow as the position observer on the fund bindings, and also appends
        // the rows to tableListItemsFund.
        mViewModel.fundFenJieListLiveData_2.observe(viewLifecycleOwner, {
            if (!it.isNullOrEmpty()) {
                mBinding.i.visible()
                mBinding.b.showSuccess()
                mBinding.i.setHeaderTitles<IBaseTableViewHeaderItemEntity>(mViewModel.fundFenJieListHeaderItem)
                val tableList = arrayListOf<IPieChartListItemEntity>()
                tableList.addAll(it)
                val d = arrayListOf<IBaseTableViewItemEntity>()
                d.addAll(it)
                tableListItemsFund.addAll(d)
                mBinding.g.setPieChartAndListData(tableList)
                mBinding.i.setItemListData(d)
                mBinding.g.setCenterText(it.first().centerTextValue)
            } else {
                mBinding.i.gone()
                mBinding.b.showEmpty()
            }

        })
    }

    /**
     * dateList must be non-empty because index 0 is read; the observer only passes non-empty
     * lists. The first date is cut at the first ArkSourceHelper.yearMonthDayBarCode if present, so
     * with the marker at index 10 only the first 10 characters are shown.
     */
    private fun setSelectTime(dateList: ArrayList<String>) {

        val _d = dateList[0]
        val showDate = if (_d.contains(ArkSourceHelper.yearMonthDayBarCode)) _d.substring(
            0,
            _d.indexOf(ArkSourceHelper.yearMonthDayBarCode)
        ) else _d

        mBinding.f.setSelectTimeText2(showDate, dateList, false) {
            // The picker returns yyyy/MM/dd, but the request needs yyyyMMdd, and the stored value
            // is what getArkPositionData sends.
            val formatDate = JDate.getFormatDate(it, "yyyy/MM/dd", "yyyyMMdd")
            positionDate = formatDate
            getArkPositionData()
        }


        // Handles the fund chart the same way, writing fundDate and reloading only the fund
        // breakdown.
        mBinding.g.setSelectTimeText(showDate, dateList, false) {
            val formatDate = JDate.getFormatDate(it, "yyyy/MM/dd", "yyyyMMdd")
            fundDate = formatDate
            getArkFundData()
        }
    }


    override fun initView() {

        mBinding.f.setMoreText(getStr(R.string.more)) {
            // context!! throws if the fragment has no context when the link is tapped.
            ARKStockHoldFenJieActivity.intentMe(context!!)
        }

        initListener()
    }

    private fun initListener() {
        // The cast throws unless the row is an AnalysisFundFenJieEntity. The stock code is the US
        // market type prefixed to the entity name.
        mBinding.i.setOnItemClickListener {
            val entity = it as AnalysisFundFenJieEntity
            MarketActivityStartUtils.startStockDetailActivity(
                context,
                entity.name,
                ReportBase.TTK_MARKET_TYPE_US + entity.name,
                ReportBase.TTK_MARKET_TYPE_US.toString()
            )
        }
        mBinding.g.setShareIconClickListener {
            // The share icon is hidden before capture so it stays out of the image, and the
            // completion callback shows it again.
            mBinding.g.setShareIconVisible(false)
            val mTableContainer = mBinding.e
            MarketViewKTUtils.share(mTableContainer, activity, getStr(R.string.arkzhuizong) + "-" + getStr(R.string.jijinfenjie)) {
                mBinding.g.setShareIconVisible(true)
            }
        }
        // Uses the same hide, share and restore sequence for the position chart, capturing
        // mBinding.d under the position breakdown title.
        mBinding.f.setShareIconClickListener {
            mBinding.f.setShareIconVisible(false)
            MarketViewKTUtils.share(mBinding.d, activity, getStr(R.string.arkzhuizong) + "-" + getStr(R.string.cangweifenjie)) {
                mBinding.f.setShareIconVisible(true)
            }
        }
    }

    override fun onFirstUserVisible() {
        // Both breakdown requests use the current positionDate and fundDate, which keep their
        // initial values until a date is picked.
        mViewModel.getARKTradeData()
        getArkPositionData()
        getArkFundData()

    }

    private fun getArkPositionData() {
        mViewModel.getArkPositionFenJie(positionDate)
    }

    private fun getArkFundData() {
        mViewModel.getArkFundFenJie(fundDate)
    }

    override fun onClick(v: View?) {
    }


}
