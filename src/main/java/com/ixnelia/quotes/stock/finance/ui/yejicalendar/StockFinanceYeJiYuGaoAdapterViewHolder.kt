/*
 * Binds a list of FinanceYeJiYuGaoItem records to the FinanceDataChartView in the given binding. A
 * two-button radio group picks tab type 1 or 2, and a popup picks the report type. Construction
 * configures the chart from yeJiYuGaoConfig, starting at report type 6, then wires the chart and
 * radio listeners. updateData must be called afterwards to store the items and draw them. Every
 * redraw goes through updateChartData, which combines the current tab type, the selected report
 * type and the stored items, so tab changes and popup picks reuse the last list given to
 * updateData.
 */
package com.ixnelia.quotes.stock.finance.ui.yejicalendar

import android.content.Context
import android.text.TextUtils
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.util.getStr
import com.velverio.market.util.setRBFirstCheckOtherUncheck
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockFinanceAdapterYejiYugaoBinding
import com.ixnelia.quotes.stock.finance.model.FinanceTypeChartConfigBean
import com.ixnelia.quotes.stock.finance.model.response.FinanceYeJiYuGaoItem
import com.ixnelia.quotes.stock.finance.ui.view.FinanceChartListener
import com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView
import com.ixnelia.quotes.stock.finance.ui.view.StockFinanceSelectTypePopWindow
import com.ixnelia.quotes.stock.finance.utils.StockFinanceUtils
import unnamed.ChartListenerHelper
import unnamed.DialogHelper

class StockFinanceYeJiYuGaoAdapterViewHolder(
    var mContext: Context,
    var mBinding: StockFinanceAdapterYejiYugaoBinding,
    var mItemBaseInfo: ItemBaseInfo
) {
    /**
     * Holds the list last passed to updateData; until then it is empty, so a tab or popup change
     * before the first updateData redraws from an empty list.
     */
    internal var mFinanceYeJiYuGaoItems = ArrayList<FinanceYeJiYuGaoItem>()
    private val yeJiYuGaoConfig: FinanceTypeChartConfigBean
    /**
     * 1 while rbYingyeshouru is checked and 2 while rbJinglirun is checked; passed as the first
     * argument to StockFinanceUtils.financeCommChartViewBeans.
     */
    private var mCurrentYuGaoTabType = 1
    /**
     * Starts at 6 to match the report type passed to setReportTypeAndSelectText in init; each
     * popup choice replaces it, and a tab change copies it into yeJiYuGaoConfig.financeType.
     */
    internal var mCurrentYuGaoSelectReportType = 6
    init {
        // The config must exist before initFinanceViewConfigByType reads it below; its greenName
        // starts as rbYingyeshouru's label, matching the initial tab type 1.
        yeJiYuGaoConfig = FinanceTypeChartConfigBean(mBinding.rbYingyeshouru.text.toString(), mCurrentYuGaoSelectReportType)
        changeSkin()
        mBinding.dataChartView.initFinanceViewConfigByType(yeJiYuGaoConfig)
        mBinding.dataChartView.setReportTypeAndSelectText(6, getStr(R.string.anzhaoshangxian))
        setChartListener(mBinding.dataChartView)
        initListener()
    }

    private fun changeSkin() {
        // The night colour list is applied only when BaseConfig.IS_NIGHT_SKIN is set; otherwise
        // both buttons keep the colours from the layout.
        val textColor = ContextCompat.getColorStateList(mContext, R.color.street_goods_radio_btn_text_color_night)
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.rbYingyeshouru.setTextColor(textColor)
            mBinding.rbJinglirun.setTextColor(textColor)
        }
    }

    private fun initListener() {
        mBinding.rgYeji.setOnCheckedChangeListener { group, checkedId ->
            onYeJiTabChecked(group, checkedId)
        }
    }

    /**
     * 初始化币种
     */
    private fun setBiZhongValue() {
        // The currency is read from the first item only; an empty list, or a null or empty
        // currency, clears the unit label.
        val financeYeJiYuGaoItem = mFinanceYeJiYuGaoItems.firstOrNull()
        val currency = financeYeJiYuGaoItem?.currency
        if (TextUtils.isEmpty(currency)) {
            mBinding.tvUnit.text = ""
        } else {
            mBinding.tvUnit.text = getStr(R.string.huobi_maohao) + currency
        }
    }

    private fun setChartListener(chartView: FinanceDataChartView) {
        chartView.setOnChartListener(object : FinanceChartListener {
            override fun onTipClick() {
                // Each tap on the tip registers this listener with ChartListenerHelper and then
                // shows a multiline dialog with the tip title, the tip body and a confirm label.
                ChartListenerHelper.registerListener(this)
                DialogHelper.showMultilineDialog(mContext, mContext.getString(R.string.finance_tip_title)
                    , mContext.getString(R.string.finance_tip_hk), mContext.getString(R.string.iamknow))
            }

            override fun onSelectType(selectTV: TextView, reportType: Int, mCurrentFinanceType: Int) {
                // The popup returns the chosen type and its label; both are stored and shown
                // before the redraw, so the chart data and the selector text stay in step.
                StockFinanceSelectTypePopWindow.showYeJiYuGaoPop(mContext, selectTV, reportType) { selectReportType, selectText ->
                    mCurrentYuGaoSelectReportType = selectReportType
                    chartView.setReportTypeAndSelectText(selectReportType, selectText)
                    updateChartData(mFinanceYeJiYuGaoItems)
                }
            }
        })
    }

    /**
     * 如果是业绩预告 需要安装业绩预告的格式进行组装
     */
    internal fun updateChartData(items: ArrayList<FinanceYeJiYuGaoItem>) {
        // The chart beans are built from the current tab type and report type, then copied into a
        // new ArrayList before being handed to the chart.
        val financeCommChartViewBeans = StockFinanceUtils.financeCommChartViewBeans(mCurrentYuGaoTabType, mCurrentYuGaoSelectReportType, items)
        mBinding.dataChartView.setAllFinanceData(ArrayList(financeCommChartViewBeans), false)
    }


    /**
     * 设置数据
     */
    fun updateData(financeYeJiYuGaoItems: ArrayList<FinanceYeJiYuGaoItem>) {
        // Stores the caller's list by reference, so later changes the caller makes to it appear on
        // the next tab or popup redraw.
        mFinanceYeJiYuGaoItems = financeYeJiYuGaoItems
        setBiZhongValue()
        updateChartData(financeYeJiYuGaoItems)
    }

    /**
     * 切换业绩预告
     */
    private fun onYeJiTabChecked(group: RadioGroup, checkedId: Int) {
        // An unrecognised checked id leaves the tab type and greenName unchanged, but the code
        // below still re-initialises and redraws the chart.
        if (checkedId == R.id.rb_yingyeshouru) {
            setRBFirstCheckOtherUncheck(mBinding.rbYingyeshouru, mBinding.rbJinglirun)
            mCurrentYuGaoTabType = 1
            yeJiYuGaoConfig.greenName = mBinding.rbYingyeshouru.text.toString()
        } else if (checkedId == R.id.rb_jinglirun) {
            mCurrentYuGaoTabType = 2
            setRBFirstCheckOtherUncheck(mBinding.rbJinglirun, mBinding.rbYingyeshouru)
            yeJiYuGaoConfig.greenName = mBinding.rbJinglirun.text.toString()
        }
        // financeType is refreshed from the popup choice, so re-initialising the chart keeps the
        // selected report type instead of the one the config was built with.
        yeJiYuGaoConfig.financeType = mCurrentYuGaoSelectReportType
        mBinding.dataChartView.initFinanceViewConfigByType(yeJiYuGaoConfig)
        updateChartData(mFinanceYeJiYuGaoItems)
    }

}
