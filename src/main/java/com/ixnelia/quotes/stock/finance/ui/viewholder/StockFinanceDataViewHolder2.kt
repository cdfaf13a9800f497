/*
 * A view holder drives four finance chart panels (cwb, lrb, zcb, xjll) in one bound layout, and
 * each panel has a radio group that picks which metric is plotted. On construction it relabels
 * some radio buttons for US stocks, builds one FinanceTypeChartConfigBean per panel, configures
 * the charts and wires the listeners. Data arrives through updateFinanceListByType, which stores a
 * copy per panel and redraws with that panel's current select type. A radio change updates the
 * type and redraws from the stored list. getCommChartList turns rows into chart points and also
 * sets bizhong and isBank, which the currency label and the bank relabel read afterwards.
 */
package com.ixnelia.quotes.stock.finance.ui.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.JNumber
import com.velverio.market.util.setRBFirstCheckOtherUncheck
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockFinanceAdapterData2Binding
import com.ixnelia.quotes.stock.finance.model.FinanceCommChartViewBean
import com.ixnelia.quotes.stock.finance.model.FinanceTypeChartConfigBean
import com.ixnelia.quotes.stock.finance.model.response.FinanceChartSimpleData
import com.ixnelia.quotes.stock.finance.ui.StockFinanceDetailActivity
import com.ixnelia.quotes.stock.finance.ui.view.FinanceChartListener
import com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView
import com.ixnelia.quotes.stock.finance.ui.view.StockFinanceSelectTypePopWindow
import java.util.Objects
import unnamed.DialogHelper

/**
 * All setup runs from the init block, so the binding passed in must already be inflated, and
 * mItemBaseInfo must carry the item code that decides the US layout.
 */
class StockFinanceDataViewHolder2(
    var mContext: Context,
    var mBinding: StockFinanceAdapterData2Binding,
    var mItemBaseInfo: ItemBaseInfo
) :View.OnClickListener{

    /**
     * The panel configs are assigned in initView before any listener exists. Check handlers update
     * their greenName, and updateFinanceListByType may replace lrbConfigBean for bank stocks.
     */
    lateinit var cwbConfigBean: FinanceTypeChartConfigBean
    lateinit var lrbConfigBean: FinanceTypeChartConfigBean
    lateinit var zcbConfigBean: FinanceTypeChartConfigBean
    private lateinit var xjllConfigBean: FinanceTypeChartConfigBean

    /**
     * The defaults match the first button of each radio group in the check handlers (10
     * rb_zongzichan, 13 rb_lrb01, 16 rb_cwb01, 20 rb_jinyinjine). Data that arrives before any
     * radio change is plotted with these types.
     */
    private var mCurrentZCBSelectType = 10
    private var mCurrentLRBSelectType = 13
    private var mCurrentCWBSelectType = 16
    private var mCurrentXJLLSelectType = 20

    /**
     * This is set from ReportCurrencyName of the last row that getCommChartList reads. It stays
     * null until data arrives, and setBiZhong writes nothing while it is null.
     */
    var bizhong: String? = null



    /**
     * Each list keeps the last rows received for its panel, so a radio switch can redraw without
     * new data. updateFinanceListByType replaces the contents as a whole.
     */
    private val cwbAlllList = ArrayList<FinanceChartSimpleData>()
    private val lrbAllList = ArrayList<FinanceChartSimpleData>()
    private val zcbAllList = ArrayList<FinanceChartSimpleData>()
    private val xjllAllList = ArrayList<FinanceChartSimpleData>()

    /**
     * isUSStock is fixed once from the item code. isBank is rewritten for every row in
     * getCommChartList, so the last row decides it, and an empty list leaves the previous value.
     */
    var isUSStock = false
    var isBank = false

    /**
     * Property initializers run in declaration order before this block. Any property declared
     * below it is still unset while initView runs.
     */
    init {
        initView()
    }

    private fun initView() {
        // The US relabeling has to happen before the config beans are built, because each bean
        // takes the current button text as its name.
        isUSStock = ReportBase.isUS(mItemBaseInfo.m_itemcode)
        if (isUSStock) {
            mBinding.rbCwb01.setText(mContext.getString(R.string.maolilv))
            mBinding.rbCwb02.setText(
                mContext.getString(
                    R.string.jinyinglirunlv
                )
            )
            mBinding.rbCwb03.setText(
                mContext.getString(
                    R.string.shuiqianlirunlv
                )
            )
            mBinding.rbLrb02.setText(mContext.getString(R.string.yingyelirun))
        }
        // The type arguments 3, 0, 2 and 1 follow the financeType numbering documented on
        // updateFinanceListByType.
        cwbConfigBean =
            getFinanceTypeChartConfigBean(
                mBinding.rbCwb01.getText().toString(),
                3
            )
        lrbConfigBean =
            getFinanceTypeChartConfigBean(
                mBinding.rbLrb01.getText().toString(),
                0
            )
        zcbConfigBean =
            getFinanceTypeChartConfigBean(
                mBinding.rbZongzichan.getText().toString(),
                2
            )
        xjllConfigBean =
            getFinanceTypeChartConfigBean(
                mBinding.rbJinyinjine.getText().toString(),
                1
            )

        mBinding.chartCwb.initFinanceViewConfigByType(cwbConfigBean)
        mBinding.chartLrb.initFinanceViewConfigByType(lrbConfigBean)
        mBinding.chartZcb.initFinanceViewConfigByType(zcbConfigBean)
        mBinding.chartXjll.initFinanceViewConfigByType(xjllConfigBean)
        initListener()
        changeSkin()
    }

    /**
     * Only the night skin is applied here. In the day skin the layout colors stay as they are.
     * BaseConfig.IS_NIGHT_SKIN is read once, at construction.
     */
    private fun changeSkin() {
        val csl = ContextCompat.getColorStateList(
            mContext,
            R.color.street_goods_radio_btn_text_color_night
        )
        if (BaseConfig.IS_NIGHT_SKIN) {

            mBinding.rbCwb01.setTextColor(csl)
            mBinding.rbCwb02.setTextColor(csl)
            mBinding.rbCwb03.setTextColor(csl)

            mBinding.rbLrb01.setTextColor(csl)
            mBinding.rbLrb02.setTextColor(csl)
            mBinding.rbLrb03.setTextColor(csl)

            mBinding.rbZongzichan.setTextColor(csl)
            mBinding.rbZongfuzhai.setTextColor(csl)

            mBinding.rbJinyinjine.setTextColor(csl)
            mBinding.rbTouzijine.setTextColor(csl)
            mBinding.rbRongzijine.setTextColor(csl)
        }
    }

    private fun getFinanceTypeChartConfigBean(
        name: String,
        type: Int
    ): FinanceTypeChartConfigBean {
        return FinanceTypeChartConfigBean(
            name, type
        )
    }

    /**
     * The detail links go to onClick on this holder. The chart listeners are attached in the same
     * order the panels are passed in.
     */
    private fun initListener() {
        mBinding.tvSeedetailCwbl.setOnClickListener(this)
        mBinding.tvSeedetailLrb.setOnClickListener(this)
        mBinding.tvSeedetailZcfz.setOnClickListener(this)
        mBinding.tvSeedetailXianjinll.setOnClickListener(this)
        mBinding.tvSeedetailCwbl.setOnClickListener(this)
        setCheckListener()
        setChartListener(mBinding.chartLrb)
        setChartListener(mBinding.chartCwb)
        setChartListener(mBinding.chartZcb)
        setChartListener(mBinding.chartXjll)
    }

    private fun setCheckListener() {
        // Each lambda passes this holder as the holder argument, so the handlers below change this
        // instance's state.
        mBinding.rgCwb.setOnCheckedChangeListener { group, checkedId: Int ->
            onCwbCheckChanged(
                this, group, checkedId
            )
        }
        mBinding.rgLrb.setOnCheckedChangeListener { group, checkedId: Int ->
            onLrbCheckChanged(
                this, group, checkedId
            )
        }
        mBinding.rgZcb.setOnCheckedChangeListener { group, checkedId: Int ->
            onZcbCheckChanged(
                this, group, checkedId
            )
        }
        mBinding.rgXjll.setOnCheckedChangeListener { group, checkedId: Int ->
            onXjllCheckChanged(
                this, group, checkedId
            )
        }
    }

    /**
     * The handler sets the select type, redraws from cwbAlllList, syncs the checked states,
     * renames greenName to the chosen label and then reapplies the config. For example, rb_cwb02
     * gives type 17, which plots OperatingProfitMargin for US stocks and ReturnOnTotalAssets
     * otherwise. An id matching none of the buttons only reapplies the unchanged config.
     */
    fun onCwbCheckChanged(
        holder: StockFinanceDataViewHolder2,
        group: RadioGroup,
        checkedId: Int
    ) {
        if (checkedId == R.id.rb_cwb01) {
            holder.mCurrentCWBSelectType = 16
            holder.setCWBChartData(holder.mCurrentCWBSelectType)
            setRBFirstCheckOtherUncheck(holder.mBinding.rbCwb01, holder.mBinding.rbCwb02, holder.mBinding.rbCwb03)
            holder.cwbConfigBean.greenName = holder.mBinding.rbCwb01.getText().toString()
        } else if (checkedId == R.id.rb_cwb02) {
            holder.mCurrentCWBSelectType = 17
            holder.setCWBChartData(holder.mCurrentCWBSelectType)
            setRBFirstCheckOtherUncheck(holder.mBinding.rbCwb02, holder.mBinding.rbCwb01, holder.mBinding.rbCwb03)
            holder.cwbConfigBean.greenName = holder.mBinding.rbCwb02.getText().toString()
        } else if (checkedId == R.id.rb_cwb03) {
            holder.mCurrentCWBSelectType = 18
            holder.setCWBChartData(holder.mCurrentCWBSelectType)
            setRBFirstCheckOtherUncheck(holder.mBinding.rbCwb03, holder.mBinding.rbCwb02, holder.mBinding.rbCwb01)
            holder.cwbConfigBean.greenName = holder.mBinding.rbCwb03.getText().toString()
        }
        // This runs after greenName changes, so the chart config picks up the new label.
        holder.mBinding.chartCwb.initFinanceViewConfigByType(holder.cwbConfigBean)
    }

    /**
     * The steps match the cwb handler. Types 13 to 15 pick the lrb fields in getCommChartList; for
     * example, rb_lrb03 gives 15, which always plots NetIncome.
     */
    fun onLrbCheckChanged(
        holder: StockFinanceDataViewHolder2,
        group: RadioGroup,
        checkedId: Int
    ) {
        if (checkedId == R.id.rb_lrb01) {
            holder.mCurrentLRBSelectType = 13
            holder.setLRBChartData(holder.mCurrentLRBSelectType)
            setRBFirstCheckOtherUncheck(holder.mBinding.rbLrb01, holder.mBinding.rbLrb02, holder.mBinding.rbLrb03)
            holder.lrbConfigBean.greenName = holder.mBinding.rbLrb01.getText().toString()
        } else if (checkedId == R.id.rb_lrb02) {
            holder.mCurrentLRBSelectType = 14
            holder.setLRBChartData(holder.mCurrentLRBSelectType)
            setRBFirstCheckOtherUncheck(holder.mBinding.rbLrb02, holder.mBinding.rbLrb01, holder.mBinding.rbLrb03)
            holder.lrbConfigBean.greenName = holder.mBinding.rbLrb02.getText().toString()
        } else if (checkedId == R.id.rb_lrb03) {
            holder.mCurrentLRBSelectType = 15
            holder.setLRBChartData(holder.mCurrentLRBSelectType)
            setRBFirstCheckOtherUncheck(holder.mBinding.rbLrb03, holder.mBinding.rbLrb02, holder.mBinding.rbLrb01)
            holder.lrbConfigBean.greenName = holder.mBinding.rbLrb03.getText().toString()
        }
        holder.mBinding.chartLrb.initFinanceViewConfigByType(holder.lrbConfigBean)
    }

    /**
     * This panel has only two buttons, so the checked-state helper gets two views. Type 10 plots
     * TotalAssets and 11 plots TotalLiabilities.
     */
    fun onZcbCheckChanged(
        holder: StockFinanceDataViewHolder2,
        group: RadioGroup,
        checkedId: Int
    ) {
        if (checkedId == R.id.rb_zongzichan) {
            holder.mCurrentZCBSelectType = 10
            holder.setZCBChartData(holder.mCurrentZCBSelectType)
            setRBFirstCheckOtherUncheck(holder.mBinding.rbZongzichan, holder.mBinding.rbZongfuzhai)
            holder.zcbConfigBean.greenName = holder.mBinding.rbZongzichan.getText().toString()
        } else if (checkedId == R.id.rb_zongfuzhai) {
            holder.mCurrentZCBSelectType = 11
            holder.setZCBChartData(holder.mCurrentZCBSelectType)
            setRBFirstCheckOtherUncheck(holder.mBinding.rbZongfuzhai, holder.mBinding.rbZongzichan)
            holder.zcbConfigBean.greenName = holder.mBinding.rbZongfuzhai.getText().toString()
        }
        holder.mBinding.chartZcb.initFinanceViewConfigByType(holder.zcbConfigBean)
    }

    /**
     * Types 20 to 22 choose operating, investing or financing cash-flow fields. US stocks read the
     * NetCashFlows fields and other stocks read NCFOA, NCFIA and NCFFA.
     */
    fun onXjllCheckChanged(
        holder: StockFinanceDataViewHolder2,
        group: RadioGroup,
        checkedId: Int
    ) {
        if (checkedId == R.id.rb_jinyinjine) {
            holder.mCurrentXJLLSelectType = 20
            holder.setXJLLChartData(holder.mCurrentXJLLSelectType)
            setRBFirstCheckOtherUncheck(holder.mBinding.rbJinyinjine, holder.mBinding.rbTouzijine, holder.mBinding.rbRongzijine)
            holder.xjllConfigBean.greenName = holder.mBinding.rbJinyinjine.getText().toString()
        } else if (checkedId == R.id.rb_touzijine) {
            holder.mCurrentXJLLSelectType = 21
            holder.setXJLLChartData(holder.mCurrentXJLLSelectType)
            setRBFirstCheckOtherUncheck(holder.mBinding.rbTouzijine, holder.mBinding.rbJinyinjine, holder.mBinding.rbRongzijine)
            holder.xjllConfigBean.greenName = holder.mBinding.rbTouzijine.getText().toString()
        } else if (checkedId == R.id.rb_rongzijine) {
            holder.mCurrentXJLLSelectType = 22
            holder.setXJLLChartData(holder.mCurrentXJLLSelectType)
            setRBFirstCheckOtherUncheck(holder.mBinding.rbRongzijine, holder.mBinding.rbTouzijine, holder.mBinding.rbJinyinjine)
            holder.xjllConfigBean.greenName = holder.mBinding.rbRongzijine.getText().toString()
        }
        holder.mBinding.chartXjll.initFinanceViewConfigByType(holder.xjllConfigBean)
    }

    // financeType: 0 = lrb, 1 = xjll, 2 = zcb, 3 = cwb
    fun updateFinanceListByType(financeType: Int, financeList: ArrayList<FinanceChartSimpleData>) {
        // clear plus addAll copies the elements, so later changes to the caller's list do not
        // reach the stored data. An unknown financeType changes nothing. setBiZhong comes after
        // each redraw because the redraw is what sets bizhong.
        when (financeType) {
            2 -> {
                zcbAllList.clear()
                zcbAllList.addAll(financeList)
                setZCBChartData(mCurrentZCBSelectType)
                setBiZhong()
            }
            3 -> {
                cwbAlllList.clear()
                cwbAlllList.addAll(financeList)
                setCWBChartData(mCurrentCWBSelectType)
                setBiZhong()
            }
            0 -> {
                lrbAllList.clear()
                lrbAllList.addAll(financeList)
                setLRBChartData(mCurrentLRBSelectType)
                // This check must follow setLRBChartData, since that call sets isBank from the new
                // rows. A fresh bean replaces the old one, which drops any greenName set by an
                // earlier radio change.
                if (isBank && !isUSStock) {
                    mBinding.rbLrb01.setText(mContext.getString(R.string.jinlixishouru))
                    lrbConfigBean =
                        getFinanceTypeChartConfigBean(
                            mBinding.rbLrb01.getText().toString(),
                            0
                        )
                    mBinding.chartLrb.initFinanceViewConfigByType(lrbConfigBean)
                }
                setBiZhong()
            }
            1 -> {
                xjllAllList.clear()
                xjllAllList.addAll(financeList)
                setXJLLChartData(mCurrentXJLLSelectType)
                setBiZhong()
            }
            else -> {
            }
        }
    }

    private fun setZCBChartData(selectType: Int) {
        val chartViewList = getCommChartList(selectType, zcbAllList)
        // Only this panel uses the two-argument setAllFinanceData; the other three pass a third
        // flag.
        mBinding.chartZcb.setAllFinanceData(chartViewList, isUSStock)
    }

    private fun setCWBChartData(selectType: Int) {
        val chartViewList = getCommChartList(selectType, cwbAlllList)
        // For type 16 the flag follows isUSStock, and every other cwb type passes true. For
        // example, a non-US stock showing EPS passes false, and a US stock showing gross margin
        // passes true.
        val isMax = if (selectType == 16) {
            isUSStock
        } else {
            true
        }
        mBinding.chartCwb.setAllFinanceData(chartViewList, isUSStock, isMax)
    }

    private fun setLRBChartData(selectType: Int) {
        val chartViewList = getCommChartList(selectType, lrbAllList)
        // The lrb and xjll panels always pass false as the third flag.
        mBinding.chartLrb.setAllFinanceData(chartViewList, isUSStock,false)
    }

    private fun setXJLLChartData(selectType: Int) {
        val chartViewList = getCommChartList(selectType, xjllAllList)
        mBinding.chartXjll.setAllFinanceData(chartViewList, isUSStock,false)
    }

    private fun setBiZhong() {
        // The label reads as the huobi string, a colon, then the currency name of the last row
        // read.
        if (bizhong != null) mBinding.tvBizhong.setText(mContext.getString(R.string.huobi) + ":" + bizhong)
    }

    // selectType: 10-11 zcb, 13-15 lrb, 16-18 cwb, 20-22 xjll
    private fun getCommChartList(
        selectType: Int,
        allList: java.util.ArrayList<FinanceChartSimpleData>
    ): ArrayList<FinanceCommChartViewBean> {
        // Points are built in list order with x = 0, 1, 2 and so on. The y value is parsed by
        // JNumber.getFloatRemoveThousand, and the raw string is kept alongside it together with
        // the change percent.
        val chartList = ArrayList<FinanceCommChartViewBean>()
        try {
            var index = 0
            for (brief: FinanceChartSimpleData in allList) {
                val date = brief.YearEnd
                // Every row overwrites bizhong and isBank, so the last row read decides both for
                // the whole holder.
                bizhong = brief.ReportCurrencyName
                // TextUtils.equals returns false for a null IsBank, so only the exact string "1"
                // marks a bank.
                isBank = TextUtils.equals("1", brief.IsBank)
                // A selectType outside the cases below leaves both strings empty for every row.
                var value = ""
                var changePercent = ""
                when (selectType) {
                    16 -> { // EPS
                        value = if (isUSStock) brief.GrossMargin else brief.EPS
                        changePercent =
                            if (isUSStock) brief.GrossMarginChangePercent else brief.EPSChangePercent
                    }
                    17 -> {
                        value =
                            if (isUSStock) brief.OperatingProfitMargin else brief.ReturnOnTotalAssets
                        changePercent =
                            if (isUSStock) brief.OperatingProfitMarginChangePercent else brief.ReturnOnTotalAssetsChangePercent
                    }
                    18 -> {
                        value =
                            if (isUSStock) brief.PretaxProfitMargin else (if (isBank) brief.NetProfitGrowthBank else brief.NetProfitGrowthFinancial)
                        changePercent =
                            if (isUSStock) brief.PretaxProfitMarginChangePercent else (if (isBank) brief.NetProfitGrowthBankChangePercent else brief.NetProfitGrowthFinancialChangePercent)
                    }
                    13 -> {
                        // For non-US banks, type 13 already reads NetInterestIncome. The bank
                        // relabel in updateFinanceListByType only changes the button text to
                        // match.
                        value = if (isUSStock) {
                            brief.TotalRevenue
                        } else {
                            if (isBank) {
                                brief.NetInterestIncome
                            } else {
                                brief.Turnover
                            }
                        }
                        changePercent =
                            if (isUSStock) brief.TotalRevenueChangePercent else (if (isBank) brief.NetInterestIncomeChangePercent else brief.TurnoverChangePercent)
                    }
                    14 -> {
                        value = if (isUSStock) {
                            brief.OperatingIncome
                        } else {
                            brief.ProfitBeforeTaxation
                        }
                        changePercent = if (isUSStock) {
                            brief.OperatingIncomeChangePercent
                        } else {
                            brief.ProfitBeforeTaxationChangePercent
                        }
                    }
                    15 -> {
                        value = brief.NetIncome
                        changePercent = brief.NetIncomeChangePercent
                    }
                    10 -> {
                        value = brief.TotalAssets
                        changePercent = brief.TotalAssetsChangePercent
                    }
                    11 -> {
                        value = brief.TotalLiabilities
                        changePercent = brief.TotalLiabilitiesChangePercent
                    }
                    20 -> {
                        value = if (isUSStock) {
                            brief.NetCashFlowOperating
                        } else {
                            brief.NCFOA
                        }
                        changePercent = if (isUSStock) {
                            brief.NetCashFlowOperatingChangePercent
                        } else {
                            brief.NCFOAChangePercent
                        }
                    }
                    21 -> {
                        value = if (isUSStock) {
                            brief.NetCashFlowsInvesting
                        } else {
                            brief.NCFIA
                        }
                        changePercent = if (isUSStock) {
                            brief.NetCashFlowsInvestingChangePercent
                        } else {
                            brief.NCFIAChangePercent
                        }
                    }
                    22 -> {
                        value = if (isUSStock) {
                            brief.NetCashFlowsFinancing
                        } else {
                            brief.NCFFA
                        }
                        changePercent = if (isUSStock) {
                            brief.NetCashFlowsFinancingChangePercent
                        } else {
                            brief.NCFFAChangePercent
                        }
                    }
                }
                // Objects.requireNonNull throws on a null YearEnd, and the catch then returns the
                // points built so far. If the third of five rows has no date, the chart gets two
                // points.
                val chartbean = FinanceCommChartViewBean(
                    Objects.requireNonNull<String>(
                        date
                    ),
                    index++.toFloat(),
                    JNumber.getFloatRemoveThousand(value),
                    changePercent,
                    value
                )
                // isMGSY is true only when the value came from the EPS field, which means type 16
                // on a non-US stock.
                chartbean.isMGSY = selectType == 16 && !isUSStock
                chartList.add(chartbean)
            }
        } catch (e: Exception) {
            // a missing value ends the list early
        }
        return chartList
    }

    /**
     * The tip dialog shows the US or HK text according to isUSStock. The type popup reports the
     * chosen report type back to the same chart that raised the event.
     */
    fun setChartListener(chartView: FinanceDataChartView) {
        chartView.setOnChartListener(object : FinanceChartListener {
            override fun onTipClick() {
                DialogHelper.showMultilineDialog(
                    mContext,
                    mContext.getString(R.string.finance_tip_title),
                    if (isUSStock) mContext.getString(R
                        .string
                        .finance_tip_us) else mContext.getString(R
                        .string
                        .finance_tip_hk),
                    mContext.getString(R.string.iamknow)
                )
            }

            override fun onSelectType(selectTV: TextView, reportType: Int, mCurrentFinanceType: Int) {
                StockFinanceSelectTypePopWindow.show(
                    mContext,
                    selectTV,
                    isUSStock,
                    reportType,
                    { selectReportType: Int, selectName: String ->
                        chartView.setReportTypeAndSelectText(selectReportType, selectName)
                        // The select text is updated before changeReportType, which receives the
                        // chart's own finance type along with the chosen report type.
                        chartView.changeReportType(mCurrentFinanceType, selectReportType)
                    }
                )
            }
        })
    }

    /**
     * Each detail link opens StockFinanceDetailActivity with the same item and its own key string.
     * Clicks on any other view id are ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tv_seedetail_cwbl) {
            StockFinanceDetailActivity.intentMe(
                mContext,
                mItemBaseInfo,
                "cwbl"
            )
        } else if (id == R.id.tv_seedetail_lrb) {
            StockFinanceDetailActivity.intentMe(
                mContext,
                mItemBaseInfo,
                "lrb"
            )
        } else if (id == R.id.tv_seedetail_zcfz) {
            StockFinanceDetailActivity.intentMe(
                mContext,
                mItemBaseInfo,
                "zcfz"
            )
        } else if (id == R.id.tv_seedetail_xianjinll) {
            StockFinanceDetailActivity.intentMe(
                mContext,
                mItemBaseInfo,
                "xjllb"
            )
        }
    }
}
