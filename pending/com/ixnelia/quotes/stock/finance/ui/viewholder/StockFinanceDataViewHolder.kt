/*
 * Draws four groups of financial bar charts for the item in mItemBaseInfo: ratios, income, total
 * assets/liabilities and cash flow. Data arrives through updateFinanceListByType. Each group keeps
 * a full list, the list it last drew from, a window start offset and a selected value-type code.
 * The set*ChartData methods take up to five records from the offset, reverse them, turn one chosen
 * string field per record into a float and pass the bars to ChartHelper. Radio-group changes swap
 * the type code and redraw from offset 0, while left/right scroll callbacks shift the offset and
 * redraw.
 */
package com.ixnelia.quotes.stock.finance.ui.viewholder

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.JNumber
import com.velverio.market.util.setRBFirstCheckOtherUncheck
import com.velverio.market.util.setViewFirstVisibleOtherGone
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockFinanceAdapterDataBinding
import com.ixnelia.quotes.stock.finance.model.FinanceCommChartViewBean
import com.ixnelia.quotes.stock.finance.model.response.FinanceChartSimpleData
import com.ixnelia.quotes.stock.finance.ui.StockFinanceDetailActivity
import com.ixnelia.quotes.stock.finance.utils.setBottomAxisLabelValue
import com.ixnelia.quotes.stock.view.ScrollBarChart
import unnamed.ChartHelper

/**
 * 第一个版本只有柱状图
 */
@Deprecated("第一个版本只有柱状图")
class StockFinanceDataViewHolder(var mContext: Context, var mBinding: StockFinanceAdapterDataBinding, var mItemBaseInfo: ItemBaseInfo) : View.OnClickListener{
    /**
     * Set once in initView from the item code; it picks which field of each record feeds a bar,
     * and whether initView replaces six texts.
     */
    var isUSStock  = false
    lateinit var financeViewUtils : ChartHelper
    /**
     * Index into the matching filter list where the drawn window begins; written on every redraw
     * and read by the scroll listeners to compute the next offset.
     */
    private var cwblStart = 0
    private var lrbStart = 0
    private var zcbStart = 0
    private var xjllStart = 0
    /**
     * Selected value-type codes per group; the starting values 10, 13, 16 and 20 equal the codes
     * set by the first button branch of each radio-group listener.
     */
    private var mCurrentZCBSelectType = 10
    private var mCurrentLRBSelectType = 13
    private var mCurrentCWBSelectType = 16
    private var mCurrentXJLLSelectType = 20
    /**
     * Most bars drawn at once; a list must also be longer than this before any scroll move is
     * accepted.
     */
    private val SHOW_BAR_NUM = 5
    /**
     * Passed to getFilterListByReportType on every redraw; nothing in this class changes them from
     * -1.
     */
    var mSelectCwblReportType = -1
    var mSelectLRBReportType = -1
    var mSelectZCBReportType = -1
    var mSelectXJLLBReportType = -1
    /**
     * Written from each ratio record's ReportCurrencyName while ratio bars are built. After a
     * ratio redraw it holds the value of the first record in the window, which is the last one the
     * reversed loop visits.
     */
    var bizhong:String? = null

    /**
     * Full record lists per group; updateFinanceListByType clears and refills them, and an empty
     * list sends the matching redraw to its empty branch.
     */
    private var cwbAlllList = ArrayList<FinanceChartSimpleData>()
    private var lrbAllList = ArrayList<FinanceChartSimpleData>()
    private var zcbAllList = ArrayList<FinanceChartSimpleData>()
    private var xjllAllList = ArrayList<FinanceChartSimpleData>()

    /**
     * The list each group last drew from; the scroll listeners check their bounds against its
     * size.
     */
    var zcbFilterList : List<FinanceChartSimpleData> = ArrayList()
    var lrbFilterList : List<FinanceChartSimpleData> = ArrayList()
    var cwbFilterList : List<FinanceChartSimpleData> = ArrayList()
    var xjllFilterList : List<FinanceChartSimpleData> = ArrayList()

    private var subList : List<FinanceChartSimpleData>?  = null

    /**
     * initView runs in the constructor, so styling, US relabelling, listeners and skin colours are
     * all in place before any data arrives.
     */
    init {
        initView()
    }




    /**
     * Applies the night colour state list to eleven buttons only when BaseConfig.IS_NIGHT_SKIN is
     * true; otherwise the layout's own colours stay. It is read once, at construction.
     */
    private fun changeSkin() {
        val colorStateList = ContextCompat.getColorStateList(mContext, R.color.street_goods_radio_btn_text_color_night)
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.o.setTextColor(colorStateList)
            mBinding.p.setTextColor(colorStateList)
            mBinding.q.setTextColor(colorStateList)
            mBinding.s.setTextColor(colorStateList)
            mBinding.t.setTextColor(colorStateList)
            mBinding.u.setTextColor(colorStateList)
            mBinding.y.setTextColor(colorStateList)
            mBinding.x.setTextColor(colorStateList)
            mBinding.r.setTextColor(colorStateList)
            mBinding.w.setTextColor(colorStateList)
            mBinding.v.setTextColor(colorStateList)
        }
    }

    /**
     * Returns the very list instance it is given and ignores reportType, so each filter list
     * refers to the same object as its full list.
     */
    private fun getFilterListByReportType(
            reportType: Int,
            allList: ArrayList<FinanceChartSimpleData>
    ): ArrayList<FinanceChartSimpleData> {
        val allListCopy = allList
        return allListCopy
    }

    /**
     * Registers scroll listeners first, then click handlers that all route to onClick, then the
     * radio-group listeners.
     */
    private fun initListener() {
        setScrollListener()
        mBinding.J.setOnClickListener(this)
        mBinding.K.setOnClickListener(this)
        mBinding.M.setOnClickListener(this)
        mBinding.L.setOnClickListener(this)
        mBinding.J.setOnClickListener(this)
        mBinding.N.setOnClickListener(this)
        mBinding.O.setOnClickListener(this)
        mBinding.Q.setOnClickListener(this)
        mBinding.P.setOnClickListener(this)

        setCheckListener()
    }

    /**
     * Applies ChartHelper's bar styling to a, f, b, c, e and d; later redraws only set data on
     * them. For US item codes, the texts of o, p, q, s, t and u are replaced with string
     * resources.
     */
    private fun initView() {
        financeViewUtils = ChartHelper.getInstance()
        financeViewUtils.styleBarChart(mBinding.a)
        financeViewUtils.styleBarChart(mBinding.f)
        financeViewUtils.styleBarChart(mBinding.b)
        financeViewUtils.styleBarChart(mBinding.c)
        financeViewUtils.styleBarChart(mBinding.e)
        financeViewUtils.styleBarChart(mBinding.d)
        // The result switches field choices in every later redraw.
        isUSStock = ReportBase.isUS(mItemBaseInfo.m_itemcode)
        if (isUSStock) {
            mBinding.o.text = mContext.getString(R.string.maolilv)
            mBinding.p.text = mContext.getString(R.string.jinyinglirunlv)
            mBinding.q.text = mContext.getString(R.string.shuiqianlirunlv)
            mBinding.s.text = mContext.getString(R.string.yingyeshouru)
            mBinding.t.text = mContext.getString(R.string.yingyelirun)
            mBinding.u.text = mContext.getString(R.string.jinglirun)
        }
        initListener()
        changeSkin()
    }

    /**
     * Shared by the listeners on c, e and d, so one offset, xjllStart, moves whichever of them is
     * shown. Direction 1 moves forward by moveSize and is accepted only if there are more than
     * five records and a full five-record window still fits. Direction 2 moves back and is refused
     * at offset 0 or below zero. Other directions do nothing, and a refused move is not clamped.
     */
    private fun moveXJLLChart(direction: Int, moveSize: Int) {
        when (direction) {
            1 -> {
                val moveEnd: Int = xjllStart + moveSize;
                val end = moveEnd;
                // Example: 7 records, xjllStart 1 and moveSize 3 give end 4, which exceeds 7 − 5 =
                // 2, so nothing is redrawn. moveSize 1 gives end 2, and the window becomes records
                // 2..6.
                if (end <= xjllFilterList.size - SHOW_BAR_NUM && xjllFilterList.size > SHOW_BAR_NUM) {
                    setXJLLChartData(mCurrentXJLLSelectType, mSelectXJLLBReportType, end);
                }
            }
            2 -> {
                val moveEnd: Int = xjllStart - moveSize;
                val start = moveEnd;
                // Example: xjllStart 1 and moveSize 3 give −2, which is refused, so the window
                // stays at 1 rather than stepping to 0.
                if (xjllStart != 0 && xjllFilterList.size > SHOW_BAR_NUM && start >= 0) {
                    setXJLLChartData(mCurrentXJLLSelectType, mSelectXJLLBReportType, start);
                }
            }
        }
    }

    /**
     * Ratio group redraw; type 16, 17 or any other code picks one of three fields, each with a US
     * and a non-US variant. With no records it calls showSmallEmpty on g and sets a to GONE.
     */
    private fun setCWBChartData(type: Int, reportType: Int, start: Int = 0) {
        if (cwbAlllList.isNotEmpty()) {
            mBinding.g.showSuccess()
            mBinding.a.visibility = View.VISIBLE
            val entries: ArrayList<FinanceCommChartViewBean> =
                ArrayList<FinanceCommChartViewBean>()
            val barEntries: MutableList<BarEntry> = ArrayList<BarEntry>()
            // entries is handed over here while still empty and is filled by the loop below; the
            // cash-flow path hands its list over only after filling it.
            setBottomAxisLabelValue(mBinding.a, entries);
            var index: Int = 0


            // Stored before slicing, so the scroll listener on a measures its next move from this
            // offset.
            cwblStart = start
            cwbFilterList = getFilterListByReportType(reportType, cwbAlllList)

            // With five or more records the window is exactly five from start; for example, 9
            // records and start 3 take indices 3..7. With fewer than five, everything from start
            // to the end is taken. A non-zero start only comes from the scroll bounds checks.
            var subList : List<FinanceChartSimpleData> = (if (cwbFilterList.size >= SHOW_BAR_NUM ) cwbFilterList.subList(start, SHOW_BAR_NUM + start) else cwbFilterList.subList(start, cwbFilterList.size))



            // asReversed walks the window from its last record to its first, so with indices 3..7
            // record 7 gets x 0 and record 3 gets x 4.
            for (d in subList.asReversed()) {
                val date = d.YearEnd
                var value = "";
                bizhong = d.ReportCurrencyName
                // 16 gives GrossMargin or ReturnOnTotalAssets, 17 gives OperatingProfitMargin or
                // NetProfitGrowth, and any other code gives PretaxProfitMargin or DividendPayout;
                // the first of each pair is for US items.
                when (type) {
                    16 -> {
                        value = if (isUSStock) {
                            d.GrossMargin

                        } else {
                            d.ReturnOnTotalAssets

                        }
                    }
                    17 -> {
                        value = if (isUSStock) {
                            d.OperatingProfitMargin

                        } else {
                            d.NetProfitGrowth
                        }
                    }
                    else -> {
                        value = if (isUSStock) {
                            d.PretaxProfitMargin
                        } else {
                            d.DividendPayout
                        }
                    }
                }
                // The x position is the loop count, so bars sit at 0..n−1 whatever the record's
                // place in the full list. The same x and value go into the label list with
                // YearEnd, which must be non-null here.
                val f = index.toFloat()
                val value2 = JNumber.getFloatRemoveThousand(value)
                barEntries.add(BarEntry(f, value2))
                entries.add(FinanceCommChartViewBean(date!!, f, value2))
                index++
            }
            // Only this group passes true as the third argument; the other groups pass false.
            financeViewUtils.setBarData(mBinding.a, barEntries, true)

        } else {
            mBinding.g.showSmallEmpty()
            mBinding.a.visibility = View.GONE
        }
    }

    /**
     * Each listener maps the checked id to a type code and redraws that group with the default
     * start of 0, so switching type always returns to the first window. It then passes the chosen
     * button first to setRBFirstCheckOtherUncheck. Unmatched ids change nothing.
     */
    private fun setCheckListener() {
        mBinding.z.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            if (checkedId == R.id.rb_cwb01) {
                mCurrentCWBSelectType = 16
                setCWBChartData(mCurrentCWBSelectType, mSelectCwblReportType)
                setRBFirstCheckOtherUncheck(mBinding.o, mBinding.p, mBinding.q)
            } else if (checkedId == R.id.rb_cwb02) {
                mCurrentCWBSelectType = 17
                setCWBChartData(mCurrentCWBSelectType, mSelectCwblReportType)
                setRBFirstCheckOtherUncheck(mBinding.p, mBinding.o, mBinding.q)
            } else if (checkedId == R.id.rb_cwb03) {
                mCurrentCWBSelectType = 18
                setCWBChartData(mCurrentCWBSelectType, mSelectCwblReportType)
                setRBFirstCheckOtherUncheck(mBinding.q, mBinding.p, mBinding.o)
            }
        }
        mBinding.A.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            if (checkedId == R.id.rb_lrb01) {
                mCurrentLRBSelectType = 13
                setLRBChartData(mCurrentLRBSelectType, mSelectLRBReportType)
                setRBFirstCheckOtherUncheck(mBinding.s, mBinding.t, mBinding.u)
            } else if (checkedId == R.id.rb_lrb02) {
                mCurrentLRBSelectType = 14
                setLRBChartData(mCurrentLRBSelectType, mSelectLRBReportType)
                setRBFirstCheckOtherUncheck(mBinding.t, mBinding.s, mBinding.u)
            } else if (checkedId == R.id.rb_lrb03) {
                mCurrentLRBSelectType = 15
                setLRBChartData(mCurrentLRBSelectType, mSelectLRBReportType)
                setRBFirstCheckOtherUncheck(mBinding.u, mBinding.t, mBinding.s)
            }
        }
        // The asset group has only two codes: 10 draws TotalAssets and 11 draws TotalLiabilities.
        mBinding.C.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            if (checkedId == R.id.rb_zongzichan) {
                mCurrentZCBSelectType = 10
                setZCBChartData(mCurrentZCBSelectType, mSelectZCBReportType)
                setRBFirstCheckOtherUncheck(mBinding.y, mBinding.x)
            } else if (checkedId == R.id.rb_zongfuzhai) {
                mCurrentZCBSelectType = 11
                setZCBChartData(mCurrentZCBSelectType, mSelectZCBReportType)
                setRBFirstCheckOtherUncheck(mBinding.x, mBinding.y)
            }
        }
        mBinding.B.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            if (checkedId == R.id.rb_jinyinjine) {
                mCurrentXJLLSelectType = 20
                setXJLLChartData(mCurrentXJLLSelectType, mSelectXJLLBReportType)
                setRBFirstCheckOtherUncheck(mBinding.r, mBinding.w, mBinding.v)
            } else if (checkedId == R.id.rb_touzijine) {
                mCurrentXJLLSelectType = 21
                setXJLLChartData(mCurrentXJLLSelectType, mSelectXJLLBReportType)
                setRBFirstCheckOtherUncheck(mBinding.w, mBinding.r, mBinding.v)
            } else if (checkedId == R.id.rb_rongzijine) {
                mCurrentXJLLSelectType = 22
                setXJLLChartData(mCurrentXJLLSelectType, mSelectXJLLBReportType)
                setRBFirstCheckOtherUncheck(mBinding.v, mBinding.w, mBinding.r)
            }
        }
    }

    /**
     * Income group redraw with the same windowing as the ratio group. 13 selects TotalRevenue or
     * OperatingProfit, 14 selects OperatingIncome or ProfitBeforeTaxation, and any other code
     * selects NetIncome or NetProfit, the US field first. An empty list calls showSmallEmpty on h
     * and sets b to GONE.
     */
    private fun setLRBChartData(type: Int, reportType: Int, start: Int = 0) {

        if (lrbAllList.isNotEmpty()) {
            mBinding.h.showSuccess()
            mBinding.b.visibility = View.VISIBLE
            val entries: ArrayList<FinanceCommChartViewBean> = ArrayList<FinanceCommChartViewBean>()
            val barEntries: MutableList<BarEntry> = ArrayList<BarEntry>()
            var index: Int = 0
            setBottomAxisLabelValue(mBinding.b, entries);

            lrbStart = start

            lrbFilterList = getFilterListByReportType(reportType, lrbAllList)
            var subList : List<FinanceChartSimpleData> = (if (lrbFilterList.size >= SHOW_BAR_NUM ) lrbFilterList.subList(start, SHOW_BAR_NUM + start) else lrbFilterList.subList(start, lrbFilterList.size))


            for (d in subList.asReversed()) {
                val date = d.YearEnd
                var value = "";

                when (type) {
                    13 -> {
                        value = if (isUSStock) {
                            d.TotalRevenue
                        } else {
                            d.OperatingProfit
                        }
                    }
                    14 -> {
                        value = if (isUSStock) {
                            d.OperatingIncome
                        } else {
                            d.ProfitBeforeTaxation
                        }
                    }
                    else -> {
                        value = if (isUSStock) {
                            d.NetIncome
                        } else {
                            d.NetProfit
                        }
                    }
                }

                val f = index.toFloat()
                val value2 = JNumber.getFloatRemoveThousand(value)
                barEntries.add(BarEntry(f, value2))
                entries.add(FinanceCommChartViewBean(date!!, f, value2))
                index++
            }

            financeViewUtils.setBarData(mBinding.b, barEntries, false)

        } else {
            mBinding.h.showSmallEmpty()
            mBinding.b.visibility = View.GONE
        }
    }

    /**
     * The listeners on b, f and a repeat the rule of moveXJLLChart against their own offset and
     * filter list, while c, e and d all call moveXJLLChart. Example: with 8 records, offset 0 and
     * step 3, the forward move gives 3 ≤ 8 − 5, so the window becomes 3..7; step 4 is refused.
     */
    private fun setScrollListener() {
        mBinding.b.setOnLeftRightScrollListener { direction, startIndex ->
            when (direction) {
                1 -> {
                    val moveEnd: Int = lrbStart + startIndex;
                    val end = moveEnd;
                    if (end <= lrbFilterList.size - SHOW_BAR_NUM && lrbFilterList.size > SHOW_BAR_NUM) {
                        setLRBChartData(mCurrentLRBSelectType, mSelectLRBReportType, end)
                    }
                }
                2 -> {
                    val moveEnd: Int = lrbStart - startIndex;
                    val start = moveEnd;
                    if (lrbStart != 0 && lrbFilterList.size > SHOW_BAR_NUM && start >= 0) {
                        setLRBChartData(mCurrentLRBSelectType, mSelectLRBReportType, start)
                    }
                }
            }

        }

        mBinding.f.setOnLeftRightScrollListener { direction, startIndex ->
            when (direction) {
                1 -> {
                    val moveEnd: Int = zcbStart + startIndex;
                    val end = moveEnd;
                    if (end <= zcbFilterList.size - SHOW_BAR_NUM && zcbFilterList.size > SHOW_BAR_NUM) {
                        setZCBChartData(mCurrentZCBSelectType, mSelectZCBReportType, end)
                    }
                }
                2 -> {
                    val moveEnd: Int = zcbStart - startIndex;
                    val start = moveEnd;
                    if (zcbStart != 0 && zcbFilterList.size > SHOW_BAR_NUM && start >= 0) {
                        setZCBChartData(mCurrentZCBSelectType, mSelectZCBReportType, start)
                    }
                }
            }
        }

        mBinding.a.setOnLeftRightScrollListener { direction, startIndex ->
            when (direction) {
                1 -> {
                    val moveEnd: Int = cwblStart + startIndex;
                    val end = moveEnd;
                    if (end <= cwbFilterList.size - SHOW_BAR_NUM && cwbFilterList.size > SHOW_BAR_NUM) {
                        setCWBChartData(mCurrentCWBSelectType, mSelectCwblReportType, end)
                    }
                }
                2 -> {
                    val moveEnd: Int = cwblStart - startIndex;
                    val start = moveEnd;
                    if (cwblStart != 0 && cwbFilterList.size > SHOW_BAR_NUM && start >= 0) {
                        setCWBChartData(mCurrentCWBSelectType, mSelectCwblReportType, start)
                    }
                }
            }

        }

        mBinding.c.setOnLeftRightScrollListener { direction, step ->
            moveXJLLChart(direction, step)
        }
        mBinding.e.setOnLeftRightScrollListener { direction, startIndex ->
            moveXJLLChart(direction, startIndex)
        }
        mBinding.d.setOnLeftRightScrollListener { direction, startIndex ->
            moveXJLLChart(direction, startIndex)
        }
    }

    /**
     * Cash-flow group redraw. Unlike the others, it picks one of three views by type code and sets
     * labels only after the bars are built. On an empty list it only calls showSmallEmpty on i and
     * leaves visibility unchanged.
     */
    private fun setXJLLChartData(type: Int, reportType: Int, start: Int = 0) {

        if (xjllAllList.isNotEmpty()) {
            val entries: ArrayList<FinanceCommChartViewBean> = ArrayList<FinanceCommChartViewBean>()
            val barEntries: MutableList<BarEntry> = ArrayList<BarEntry>()
            var index: Int = 0

            xjllStart = start

            xjllFilterList = getFilterListByReportType(reportType, xjllAllList)
            var subList : List<FinanceChartSimpleData> = (if (xjllFilterList.size >= SHOW_BAR_NUM ) xjllFilterList.subList(start, SHOW_BAR_NUM + start) else xjllFilterList.subList(start, xjllFilterList.size))

            for (d in subList.asReversed()) {
                val date = d.YearEnd
                var value = "";

                // 20 reads NetCashFlowOperating or NCFOA, 21 reads NetCashFlowsInvesting or NCFIA,
                // and any other code reads NetCashFlowsFinancing or NCFFA; the first field of each
                // pair is for US items.
                when (type) {
                    20 -> {
                        value = if (isUSStock) {
                            d.NetCashFlowOperating
                        } else {
                            d.NCFOA
                        }
                    }
                    21 -> {
                        value = if (isUSStock) {
                            d.NetCashFlowsInvesting
                        } else {
                            d.NCFIA
                        }
                    }
                    else -> {
                        value = if (isUSStock) {
                            d.NetCashFlowsFinancing
                        } else {
                            d.NCFFA
                        }
                    }
                }

                val f = index.toFloat()
                val value2 = JNumber.getFloatRemoveThousand(value)
                barEntries.add(BarEntry(f, value2))
                entries.add(FinanceCommChartViewBean(date!!, f, value2))
                index++
            }

            if (barEntries.isEmpty()) {
                mBinding.i.showSmallEmpty()
            } else {
                mBinding.i.showSuccess()
            }

            // The chosen view is passed first to setViewFirstVisibleOtherGone and then receives
            // the labels and bars, so each code draws into its own view while xjllStart stays
            // shared.
            when (type) {
                20 -> {
                    setViewFirstVisibleOtherGone(mBinding.c, mBinding.e, mBinding.d)
                    showXJLLChartView(entries, barEntries, mBinding.c)
                }
                21 -> {
                    setViewFirstVisibleOtherGone(mBinding.e, mBinding.c, mBinding.d)
                    showXJLLChartView(entries, barEntries, mBinding.e)
                }
                else -> {
                    setViewFirstVisibleOtherGone(mBinding.d, mBinding.e, mBinding.c)
                    showXJLLChartView(entries, barEntries, mBinding.d)
                }
            }
        } else {
            mBinding.i.showSmallEmpty()
        }
    }

    /**
     * Asset group redraw using j and f, with the same windowing and empty handling as the ratio
     * group; it has no US variant.
     */
    private fun setZCBChartData(zcType: Int, reportType: Int, start: Int = 0) {
        if (zcbAllList.isNotEmpty()) {
            mBinding.j.showSuccess()
            mBinding.f.visibility = View.VISIBLE
            val entries: ArrayList<FinanceCommChartViewBean> =
                    ArrayList<FinanceCommChartViewBean>()
            val barEntries: MutableList<BarEntry> = ArrayList<BarEntry>()
            var index: Int = 0
            setBottomAxisLabelValue(mBinding.f, entries);

            zcbStart = start

            zcbFilterList = getFilterListByReportType(reportType, zcbAllList)
            var subList : List<FinanceChartSimpleData> = (if (zcbFilterList.size >= SHOW_BAR_NUM ) zcbFilterList.subList(start, SHOW_BAR_NUM + start) else zcbFilterList.subList(start, zcbFilterList.size))

            for (d in subList.asReversed()) {
                val date = d.YearEnd
                var value = "";

                when (zcType) {
                    10 -> {
                        value = d.TotalAssets

                    }
                    else -> {
                        value = d.TotalLiabilities

                    }
                }
                val f = index.toFloat()
                val value2 = JNumber.getFloatRemoveThousand(value)
                barEntries.add(BarEntry(f, value2))
                entries.add(FinanceCommChartViewBean(date!!, f, value2))
                index++
            }
            financeViewUtils.setBarData(mBinding.f, barEntries, false)

        } else {
            mBinding.j.showSmallEmpty()
            mBinding.f.visibility = View.GONE
        }
    }

    /**
     * Sets the axis labels from the already filled list, then the bars, on the given view.
     */
    private fun showXJLLChartView(
            dataList: ArrayList<FinanceCommChartViewBean>,
            dataBar: MutableList<BarEntry>, chartXjll: ScrollBarChart
    ) {
        setBottomAxisLabelValue(chartXjll, dataList);

        financeViewUtils.setBarData(chartXjll, dataBar, false)
    }

    /**
     * Each of the four detail ids opens StockFinanceDetailActivity for the same item with its own
     * section key; other ids are ignored.
     */
    override fun onClick(v: View){
        if (v.id == R.id.tv_seedetail_cwbl) {
            StockFinanceDetailActivity.intentMe(mContext!!, mItemBaseInfo, "cwbl");
        } else if (v.id == R.id.tv_seedetail_lrb) {
            StockFinanceDetailActivity.intentMe(mContext!!, mItemBaseInfo, "lrb");
        } else if (v.id == R.id.tv_seedetail_zcfz) {
            StockFinanceDetailActivity.intentMe(mContext!!, mItemBaseInfo, "zcfz");
        } else if (v.id == R.id.tv_seedetail_xianjinll) {
            StockFinanceDetailActivity.intentMe(mContext!!, mItemBaseInfo, "xjllb");
        }
    }

    /**
     * 更新数据并适配更改显示数据类型范围
     */
    fun updateFinanceListByType(financeType: Int, financeList: ArrayList<FinanceChartSimpleData>) {
        // financeType 0 feeds the income group, 1 cash flow, 2 assets and 3 ratios; other values
        // are ignored. Elements are copied into the group's own list, and the redraw uses the
        // current type code with start 0, so new data resets any scrolling.
        when (financeType) {
            0 -> {
                this.lrbAllList.clear()
                this.lrbAllList.addAll(financeList)
                setLRBChartData(mCurrentLRBSelectType, mSelectLRBReportType)
            }
            1 -> {
                this.xjllAllList.clear()
                this.xjllAllList.addAll(financeList)
                setXJLLChartData(mCurrentXJLLSelectType, mSelectXJLLBReportType)
            }
            2 -> {
                this.zcbAllList.clear()
                this.zcbAllList.addAll(financeList)
                setZCBChartData(mCurrentZCBSelectType, mSelectZCBReportType)
            }

            3 -> {
                this.cwbAlllList.clear()
                this.cwbAlllList.addAll(financeList)
                setCWBChartData(mCurrentCWBSelectType, mSelectCwblReportType)
                // bizhong was just refreshed by the redraw above, so the label shows the currency
                // of the first record in the new window. With no records bizhong keeps its earlier
                // value, and while it is still null the label is left alone.
                if (bizhong != null) {
                    mBinding.H.text = mContext.getString(R.string.huobi)+":"+bizhong
                }
            }
        }

    }
}
