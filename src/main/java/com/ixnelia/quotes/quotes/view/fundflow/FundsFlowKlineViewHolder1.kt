/*
 * Drives a fund-flow card that charts southbound or northbound money flow as an intraday minute
 * line or as day, week and month K series. setView must run first: it looks up the views, creates
 * this holder's own ViewModelStore and MarketFundFlowModel, registers the LiveData observers, and
 * then applies the skin, initial data and listeners in that order. All state lives in the single
 * fundFlowBean, which is rebuilt by initData, filled by the observers and passed to
 * FundFlowKlineView for drawing. The chart-type radio group picks the mode: minute mode polls
 * every 30 seconds through an Interval, while K modes request once per change. Legend clicks
 * toggle group visibility, store it in KlineChartPrefs and redraw.
 */
package com.ixnelia.quotes.quotes.view.fundflow

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.drake.net.time.Interval
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StringHelper
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.service.stockSocket.response.ResponseCurrentJye
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketFundsFlowKlineBinding
import com.ixnelia.quotes.quotes.mvvm.MarketFundFlowModel

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import unnamed.AnpanSpecialCodes
import unnamed.KlineChartPrefs
import unnamed.MarketTabConfig

/**
 * 资金流view
 */
class FundsFlowKlineViewHolder1(private val mBinding: MarketFundsFlowKlineBinding, private val lifecycleOwner: LifecycleOwner,
                               private val context: Context, private val marketCode: String,
                               private val isGGT: Boolean) : View.OnClickListener, ViewModelStoreOwner {
    /**
     * Created in setView; reading viewModelStore before setView throws, because lateinit
     * properties may not be read before they are assigned.
     */
    private lateinit var mViewModelStore: ViewModelStore
    /**
     * Obtained in setView from this holder's own store, so every request made through it before
     * then is a silent no-op via the safe call.
     */
    private var mViewModel: MarketFundFlowModel? = null
    /**
     * Polling timer for minute data; startAutoRequestMinute stops any previous one before
     * replacing it, so only one timer drives requests at a time.
     */
    private var timeSortListInterval: Interval? = null
    /**
     * Mirrors fundFlowBean.unit: it is read from KlineChartPrefs in initData and overwritten by
     * the radio group listener, which also saves it back.
     */
    private var currentChartType: String = KlineChartPrefs.CHART_TYPE_FENSHI
    /**
     * Text colours for selected and unselected items. They stay 0 until initSkin runs, and both
     * setItemTextColor and the radio listener read them.
     */
    private var selectText = 0
    private var selectNotext = 0
    /**
     * Multiplier applied to cycle values before formatting, so a raw 1.5 becomes 1500000 before
     * ReportBase formats it.
     */
    private val amountUnit = "1000000" //单位是百万元
    /**
     * Replaced by a new empty list on every initData and attached as the bean's series items; the
     * K observer later swaps in the response list.
     */
    private var northSouthVosList: List<FundFlowData.FlowSeries.FlowPoint>? = null
    /**
     * Chooses between the net-buy and net-inflow request types and the label suffix added by
     * setShowName. requestDWMData updates it from its argument.
     */
    var isNetSalesVolume = true //净买入 true  or 净流入 false
    private  var icon_anim: ObjectAnimator? = null
    /**
     * Within this class it is only ever set to false, by the private isOpenMarket(...); nothing
     * here sets it back to true.
     */
    var isOpenMarket = true //是否开盘

    //南北向 需要展示名字（每个类型的 汇总数据地名字）
    var ggtName: String? = null
    var ggthName: String? = null
    var ggtsName: String? = null
    var zhtName: String? = null
    var hgtName: String? = null
    var sgtName: String? = null
    var hszsName: String? = null
    var shzsName: String? = null
    var szzsName: String? = null
    /**
     * The one data object shared by every method and handed to the chart view. Its visible flag
     * picks which group set the legend drives: superLarge, large, medium and small when true, or
     * total, inflow, outflow, net and turnover when false.
     */
    private val fundFlowBean = FundFlowData()
    var code3: String? = null

    /**
     * Re-applies colours, then runs initData. initData installs a new empty series, so the K data
     * shown stays empty until the next response arrives.
     */
    fun changeSkin() {
        initSkin()
        initData()
    }

    private var color999 = 0
    private var color666B74 = 0



    /**
     * View references set by setView. Every use dereferences them with !!, so calling any method
     * that touches them before setView throws a NullPointerException.
     */
    private  var funds_flow_layout: ConstraintLayout? = null
    private  var rgDate: RadioGroup? = null
    private  var rbFenshi: RadioButton? = null
    private  var rbrk: RadioButton? = null
    private  var rbweekK: RadioButton? = null
    private  var rbmonthK: RadioButton? = null
    private  var tvUpdateDate: TextView? = null
    private  var tvDanWei: TextView? = null
    private  var loadingView: ImageView? = null
    private var fundFlowKlineView: FundFlowKlineView? = null

    /**
     * Picks day or night colours and drawables from MarketTabConfig.isNightSkin and applies them
     * to the binding views, the date-range buttons and the layout background. It ends by asking
     * the chart view to refresh.
     */
    private fun initSkin() {
        val drawable: Drawable
        if (MarketTabConfig.isNightSkin) {
            selectText = context.resources.getColor(R.color.jyb_base_color_ccc)
            selectNotext = context.resources.getColor(R.color.color_headtitle_night)
            drawable = context.resources.getDrawable(R.drawable.icon_adr_shuoming_night)
            mBinding.q.setBackgroundResource(R.drawable.market_card_bg_night)
            mBinding.P.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc))
            mBinding.J.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc))
            mBinding.N.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc))
            mBinding.L.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_night_858B96))
            mBinding.K.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_night_858B96))
            mBinding.M.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_night_858B96))
        } else {
            selectText = context.resources.getColor(R.color.jyb_base_color_333)
            selectNotext = context.resources.getColor(R.color.jyb_base_color_999)
            drawable = context.resources.getDrawable(R.drawable.icon_adr_shuoming)
            mBinding.q.setBackgroundResource(R.drawable.market_card_bg_day)
            mBinding.P.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
            mBinding.J.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
            mBinding.N.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
            mBinding.L.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_666))
            mBinding.K.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_666))
            mBinding.M.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_666))
        }
        color999 = context.resources.getColor(R.color.jyb_base_color_999)
        color666B74 = context.resources.getColor(R.color.fundflow_text_drak)

        val bg_day = context.resources.getColor(R.color.fundflow_bg_day)
        val bg_night = context.resources.getColor(R.color.night_base_bg)

        val text_day = context.resources.getColor(R.color.jyb_base_color_ccc)
        val text_night = context.resources.getColor(R.color.jyb_base_color_333)

        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvDanWei!!.setTextColor(if (MarketTabConfig.isNightSkin) color999 else color666B74)
        tvUpdateDate!!.setTextColor(if (MarketTabConfig.isNightSkin) color999 else color666B74)

        funds_flow_layout!!.setBackgroundColor(if (MarketTabConfig.isNightSkin) bg_night else bg_day)

        rbFenshi!!.setBackgroundResource(if (MarketTabConfig.isNightSkin) R.drawable.select_fund_flow_view_rb_bg_drak else R.drawable.select_fund_flow_view_rb_bg_day)
        rbrk!!.setBackgroundResource(if (MarketTabConfig.isNightSkin) R.drawable.select_fund_flow_view_rb_bg_drak else R.drawable.select_fund_flow_view_rb_bg_day)
        rbweekK!!.setBackgroundResource(if (MarketTabConfig.isNightSkin) R.drawable.select_fund_flow_view_rb_bg_drak else R.drawable.select_fund_flow_view_rb_bg_day)
        rbmonthK!!.setBackgroundResource(if (MarketTabConfig.isNightSkin) R.drawable.select_fund_flow_view_rb_bg_drak else R.drawable.select_fund_flow_view_rb_bg_day)

        val drawable1 = context.resources.getDrawable(R.drawable.share_rect_fundflow1)
        val drawable2 = context.resources.getDrawable(R.drawable.share_rect_fundflow2)
        val drawable3 = context.resources.getDrawable(R.drawable.share_rect_fundflow3)
        val drawable4 = context.resources.getDrawable(R.drawable.share_rect_fundflow4)
        val drawable5 = context.resources.getDrawable(R.drawable.share_rect_fundflow5)

        // All five backgrounds get their selected drawables here regardless of visibility. Both
        // callers run initData right after, and initData swaps in the unselected drawable for
        // hidden groups.
        mBinding.l.setBackground(drawable1)
        mBinding.m.setBackground(drawable2)
        mBinding.n.setBackground(drawable3)
        mBinding.o.setBackground(drawable4)
        mBinding.p.setBackground(drawable5)
        fundFlowKlineView!!.refresh()
    }

    /**
     * The same five clicks drive different groups depending on fundFlowBean.visible. When it is
     * true, items 1 to 4 toggle superLarge, large, medium and small; otherwise they toggle total,
     * inflow, outflow and net. Each toggle flips the flag, stores it under its pref key, and
     * recolours the matching text and background. Any click, including one whose id is not listed,
     * ends with a redraw of the current data in the current chart mode.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_item1 -> if (fundFlowBean.visible) {
                fundFlowBean.superLargeGroup.visible = !fundFlowBean.superLargeGroup.visible
                KlineChartPrefs.setBooleanPref(KlineChartPrefs.GGT, fundFlowBean.superLargeGroup.visible)
                setItemTextColor(mBinding.g, fundFlowBean!!.superLargeGroup.visible, ggtName)
                mBinding.l.setBackgroundResource(if (fundFlowBean!!.superLargeGroup.visible) R.drawable.share_rect_fundflow1 else R.drawable.share_rect_noselect_fundflow1)
            } else {
                fundFlowBean.totalGroup.visible = !fundFlowBean.totalGroup.visible
                KlineChartPrefs.setBooleanPref(KlineChartPrefs.ZHT, fundFlowBean.totalGroup.visible)
                setItemTextColor(mBinding.g, fundFlowBean!!.totalGroup.visible, zhtName)
                mBinding.l.setBackgroundResource(if (fundFlowBean!!.totalGroup.visible) R.drawable.share_rect_fundflow1 else R.drawable.share_rect_noselect_fundflow1)
            }

            R.id.ll_item2 -> if (fundFlowBean.visible) {
                fundFlowBean.largeGroup.visible = !fundFlowBean.largeGroup.visible
                KlineChartPrefs.setBooleanPref(KlineChartPrefs.GGT_H, fundFlowBean.largeGroup.visible)
                setItemTextColor(mBinding.h, fundFlowBean!!.largeGroup.visible, ggthName)
                mBinding.m.setBackgroundResource(if (fundFlowBean!!.largeGroup.visible) R.drawable.share_rect_fundflow2 else R.drawable.share_rect_noselect_fundflow2)
            } else {
                fundFlowBean.inflowGroup.visible = !fundFlowBean.inflowGroup.visible
                KlineChartPrefs.setBooleanPref(KlineChartPrefs.HGT, fundFlowBean.inflowGroup.visible)
                setItemTextColor(mBinding.h, fundFlowBean!!.inflowGroup.visible, hgtName)
                mBinding.m.setBackgroundResource(if (fundFlowBean!!.inflowGroup.visible) R.drawable.share_rect_fundflow2 else R.drawable.share_rect_noselect_fundflow2)
            }

            R.id.ll_item3 -> if (fundFlowBean.visible) {
                fundFlowBean.mediumGroup.visible = !fundFlowBean.mediumGroup.visible
                KlineChartPrefs.setBooleanPref(KlineChartPrefs.GGT_S, fundFlowBean.mediumGroup.visible)
                setItemTextColor(mBinding.i, fundFlowBean!!.mediumGroup.visible, ggtsName)
                mBinding.n.setBackgroundResource(if (fundFlowBean!!.mediumGroup.visible) R.drawable.share_rect_fundflow3 else R.drawable.share_rect_noselect_fundflow3)
            } else {
                fundFlowBean.outflowGroup.visible = !fundFlowBean.outflowGroup.visible
                KlineChartPrefs.setBooleanPref(KlineChartPrefs.SGT, fundFlowBean.outflowGroup.visible)
                setItemTextColor(mBinding.i, fundFlowBean!!.outflowGroup.visible, sgtName)
                mBinding.n.setBackgroundResource(if (fundFlowBean!!.outflowGroup.visible) R.drawable.share_rect_fundflow3 else R.drawable.share_rect_noselect_fundflow3)
            }

            R.id.ll_item4 -> if (fundFlowBean.visible) {
                fundFlowBean.smallGroup.visible = !fundFlowBean.smallGroup.visible
                KlineChartPrefs.setBooleanPref(KlineChartPrefs.HSI, fundFlowBean.smallGroup.visible)
                setItemTextColor(mBinding.j, fundFlowBean!!.smallGroup.visible, hszsName)
                mBinding.o.setBackgroundResource(if (fundFlowBean!!.smallGroup.visible) R.drawable.share_rect_fundflow4 else R.drawable.share_rect_noselect_fundflow4)
            } else {
                // Net and turnover are kept opposite: toggling net sets turnover to the inverse.
                // For example, with net true and turnover false, a click leaves net false and
                // turnover true.
                fundFlowBean.netGroup.visible = !fundFlowBean.netGroup.visible
                KlineChartPrefs.setBooleanPref(KlineChartPrefs.SHI, fundFlowBean.netGroup.visible)
                setItemTextColor(mBinding.j, fundFlowBean!!.netGroup.visible, shzsName)
                mBinding.o.setBackgroundResource(if (fundFlowBean!!.netGroup.visible) R.drawable.share_rect_fundflow4 else R.drawable.share_rect_noselect_fundflow4)

                fundFlowBean.turnoverGroup.visible = !fundFlowBean.netGroup.visible
                KlineChartPrefs.setBooleanPref(KlineChartPrefs.SZI, fundFlowBean.turnoverGroup.visible)
                setItemTextColor(mBinding.k, fundFlowBean!!.turnoverGroup.visible, szzsName)
                mBinding.p.setBackgroundResource(if (fundFlowBean!!.turnoverGroup.visible) R.drawable.share_rect_fundflow5 else R.drawable.share_rect_noselect_fundflow5)
            }
            // There is no check of fundFlowBean.visible here, so this item toggles turnover, and
            // then sets net to its opposite, in either mode.
            R.id.ll_item5 -> {
                fundFlowBean.turnoverGroup.visible = !fundFlowBean.turnoverGroup.visible
                KlineChartPrefs.setBooleanPref(KlineChartPrefs.SZI, fundFlowBean.turnoverGroup.visible)
                setItemTextColor(mBinding.k, fundFlowBean!!.turnoverGroup.visible, szzsName)
                mBinding.p.setBackgroundResource(if (fundFlowBean!!.turnoverGroup.visible) R.drawable.share_rect_fundflow5 else R.drawable.share_rect_noselect_fundflow5)
                fundFlowBean.netGroup.visible = !fundFlowBean.turnoverGroup.visible
                KlineChartPrefs.setBooleanPref(KlineChartPrefs.SHI, fundFlowBean.netGroup.visible)
                setItemTextColor(mBinding.j, fundFlowBean!!.netGroup.visible, shzsName)
                mBinding.o.setBackgroundResource(if (fundFlowBean!!.netGroup.visible) R.drawable.share_rect_fundflow4 else R.drawable.share_rect_noselect_fundflow4)
            }
        }
        // Redraws from the data already in the bean, with no new request: minute data when the
        // unit is the minute type, otherwise the day, week or month series.
        val cycle = TextUtils.equals(fundFlowBean.unit, KlineChartPrefs.CHART_TYPE_FENSHI) //是否为分时图(true为分时图)
        if (cycle) {
            fundFlowKlineView!!.setKlineMinuteData(fundFlowBean)
        } else {
            fundFlowKlineView!!.setDWMOLData(fundFlowBean)
        }
    }

    /**
     * Backs the ViewModelStoreOwner contract, so that ViewModelProvider(this) in setView scopes
     * MarketFundFlowModel to this holder rather than to the screen.
     */
    override val viewModelStore: ViewModelStore
        get() = mViewModelStore

    fun onDetachedFromWindow() {
        // Clearing the store clears the ViewModels it holds, so the model must be recreated
        // through setView before further use.
        viewModelStore.clear()
    }

    /**
     * Resets the bean for the current market and chart type. The code "ggts" selects the
     * southbound group set and "zht" the other set; any other code leaves both flags as they were.
     * It also installs an empty series and restores the chart type from prefs. Finally it reads
     * each group's visibility from prefs and paints the legend to match.
     */
    private fun initData() {
        initValue()
        if (TextUtils.equals("ggts", marketCode)) {
            fundFlowBean.visible = true
            fundFlowBean.hasData = false
        } else if (TextUtils.equals("zht", marketCode)) {
            fundFlowBean.visible = false
            fundFlowBean.hasData = true
        }

        val series = FundFlowData.FlowSeries()
        northSouthVosList = ArrayList()
        fundFlowBean.series = series
        // The cast holds because the list was created as an ArrayList on the line above.
        series.items = northSouthVosList as ArrayList<FundFlowData.FlowSeries.FlowPoint>
        // The chart type saved by the radio listener survives across instances, so the card
        // reopens in the last mode used.
        currentChartType = KlineChartPrefs.getKlineChartType()
        fundFlowBean.unit = currentChartType
        // Once setListener has run, checking a button other than the current one here fires the
        // checked-change listener. During setView the listener is not yet installed, so no request
        // is triggered.
        if (TextUtils.equals(currentChartType, KlineChartPrefs.CHART_TYPE_DAY_K)) {
            rbrk!!.isChecked = true
            rbrk!!.setTextColor(selectText)
        } else if (TextUtils.equals(currentChartType, KlineChartPrefs.CHART_TYPE_WEEK_K)) {
            rbweekK!!.isChecked = true
            rbweekK!!.setTextColor(selectText)
        } else if (TextUtils.equals(currentChartType, KlineChartPrefs.CHART_TYPE_MONTH_K)) {
            rbmonthK!!.isChecked = true
            rbmonthK!!.setTextColor(selectText)
        } else {
            rbFenshi!!.isChecked = true
            rbFenshi!!.setTextColor(selectText)
        }

        if (fundFlowBean.visible) {
            //港股通
            fundFlowBean.superLargeGroup.visible = KlineChartPrefs.getTriStatePref(KlineChartPrefs.GGT)
            fundFlowBean.largeGroup.visible = KlineChartPrefs.getTriStatePref(KlineChartPrefs.GGT_H)
            fundFlowBean.mediumGroup.visible = KlineChartPrefs.getTriStatePref(KlineChartPrefs.GGT_S)
            fundFlowBean.smallGroup.visible = KlineChartPrefs.getTriStatePref(KlineChartPrefs.HSI)

            mBinding.v.visibility = View.GONE
            setItemTextColor(mBinding.g, fundFlowBean.superLargeGroup.visible, ggtName)
            mBinding.l.setBackgroundResource(if (fundFlowBean.superLargeGroup.visible) R.drawable.share_rect_fundflow1 else R.drawable.share_rect_noselect_fundflow1)

            setItemTextColor(mBinding.h, fundFlowBean.largeGroup.visible, ggthName)
            mBinding.m.setBackgroundResource(if (fundFlowBean.largeGroup.visible) R.drawable.share_rect_fundflow2 else R.drawable.share_rect_noselect_fundflow2)

            setItemTextColor(mBinding.i, fundFlowBean.mediumGroup.visible, ggtsName)
            mBinding.n.setBackgroundResource(if (fundFlowBean.mediumGroup.visible) R.drawable.share_rect_fundflow3 else R.drawable.share_rect_noselect_fundflow3)

            setItemTextColor(mBinding.j, fundFlowBean.smallGroup.visible, hszsName)
            mBinding.o.setBackgroundResource(if (fundFlowBean.smallGroup.visible) R.drawable.share_rect_fundflow4 else R.drawable.share_rect_noselect_fundflow4)

            // Small is the only unselected group in this set; the chart view reads these flags,
            // and this code never changes them after this point.
            fundFlowBean.superLargeGroup.selected = true
            fundFlowBean.largeGroup.selected = true
            fundFlowBean.mediumGroup.selected = true
            fundFlowBean.smallGroup.selected = false
        } else {
            //中华通
            fundFlowBean.totalGroup.visible = KlineChartPrefs.getTriStatePref(KlineChartPrefs.ZHT)
            fundFlowBean.inflowGroup.visible = KlineChartPrefs.getTriStatePref(KlineChartPrefs.HGT)
            fundFlowBean.outflowGroup.visible = KlineChartPrefs.getTriStatePref(KlineChartPrefs.SGT)
            fundFlowBean.netGroup.visible = KlineChartPrefs.getTriStatePref(KlineChartPrefs.SHI)
            fundFlowBean.turnoverGroup.visible = KlineChartPrefs.getTriStatePref(KlineChartPrefs.SZI)

            mBinding.v.visibility = View.VISIBLE
            setItemTextColor(mBinding.g, fundFlowBean.totalGroup.visible, zhtName)
            mBinding.l.setBackgroundResource(if (fundFlowBean.totalGroup.visible) R.drawable.share_rect_fundflow1 else R.drawable.share_rect_noselect_fundflow1)

            setItemTextColor(mBinding.h, fundFlowBean.inflowGroup.visible, hgtName)
            mBinding.m.setBackgroundResource(if (fundFlowBean.inflowGroup.visible) R.drawable.share_rect_fundflow2 else R.drawable.share_rect_noselect_fundflow2)

            setItemTextColor(mBinding.i, fundFlowBean.outflowGroup.visible, sgtName)
            mBinding.n.setBackgroundResource(if (fundFlowBean.outflowGroup.visible) R.drawable.share_rect_fundflow3 else R.drawable.share_rect_noselect_fundflow3)

            setItemTextColor(mBinding.j, fundFlowBean.netGroup.visible, shzsName)
            mBinding.o.setBackgroundResource(if (fundFlowBean.netGroup.visible) R.drawable.share_rect_fundflow4 else R.drawable.share_rect_noselect_fundflow4)

            setItemTextColor(mBinding.k, fundFlowBean.turnoverGroup.visible, szzsName)
            mBinding.p.setBackgroundResource(if (fundFlowBean.turnoverGroup.visible) R.drawable.share_rect_fundflow5 else R.drawable.share_rect_noselect_fundflow5)

            fundFlowBean.totalGroup.selected = true
            fundFlowBean.inflowGroup.selected = true
            fundFlowBean.outflowGroup.selected = true
            fundFlowBean.netGroup.selected = false
            fundFlowBean.turnoverGroup.selected = false
            // When the flag is set, u and v are hidden, overriding the visibility set above.
            // requestDWMData handles the same flag by hiding net and turnover and sending no index
            // codes.
            val needShowMarketAStockETFIndex = VersionBConfig.isNeedShowMarketAStockETFIndex()
            if (!needShowMarketAStockETFIndex) {
                mBinding.u.visibility = View.VISIBLE
                mBinding.v.visibility = View.VISIBLE
            } else {
                mBinding.u.visibility = View.GONE
                mBinding.v.visibility = View.GONE
            }
        }
    }

    /**
     * Hooks the three LiveData streams of the model to lifecycleOwner. It does nothing if the
     * model is missing. Each call adds another set of observers, so it is meant to run once, from
     * setView.
     */
    fun initObServer() {
        mViewModel?.run {
            //周期净买入数据
            northSouthFundCycleData_2.observe(lifecycleOwner,
                Observer { dto ->
                    if (dto != null) {
                        // The response date is reformatted from yyyyMMdd to yyyy/MM/dd and
                        // prefixed with the update label.
                        mBinding.O.text = toStr(R.string.geng_xin) + JDate.getFormatDate(dto.date.toString(), "yyyyMMdd", "yyyy/MM/dd")
                        dto.list?.let {
                            for (dto in it) {
                                // Each list entry is routed by its code in setCycleDatas. A later
                                // entry that maps to the same views overwrites an earlier one.
                                setCycleDatas(dto.code, dto.netd5, dto.netd20, dto.netd60)
                            }
                        }
                    }
                })

            //日K、周K、月K数据
            northSouthFundKlineData_2.observe(lifecycleOwner,
                Observer { fundFlowData ->
                    val flowSeries = fundFlowData?.series
                    // A null series shows the retry message and a placeholder date. A series whose
                    // items are null only closes loading and renames the groups, leaving the chart
                    // as it was.
                    if (flowSeries != null) {
                        closeLoading()
                        setShowName()
                        val items = flowSeries.items
                        if (items != null) {
                            // Replaces the empty list installed by initData, so redraws triggered
                            // by clicks reuse this response.
                            fundFlowBean.series.items = items
                            if (items.isEmpty()) {
                                fundFlowKlineView!!.setErrorContentView(context.getString(R.string.jiazai_chongshi))
                            } else {
                                // The update date comes from the rank of the last point, which is
                                // read as a yyyyMMdd value.
                                val rank = (items.lastOrNull() as FundFlowData.FlowSeries.FlowPoint?)?.rank
                                tvUpdateDate!!.text = context.getString(R.string.geng_xin) + JDate.getFormatDate(rank.toString(), "yyyyMMdd", "yyyy/MM/dd")
                                fundFlowKlineView!!.setDWMOLData(fundFlowBean)
                            }
                        }
                    } else {
                        closeLoading()
                        fundFlowKlineView!!.setErrorContentView(context.getString(R.string.jiazai_chongshi))
                        tvUpdateDate!!.text = context.getString(R.string.geng_xin) + "--/--"
                    }
                })

            //分时数据
            northSouthFundMinuteData_2.observe(lifecycleOwner, Observer { minuteData ->
                if (minuteData == null) {
                    closeLoading()
                    fundFlowKlineView!!.setErrorContentView(context.getString(R.string.jiazai_chongshi))
                    tvUpdateDate!!.text = context.getString(R.string.geng_xin) + "--/--"
                } else {
                    closeLoading()
                    setShowName()
                    fundFlowBean.title = minuteData.title
                    fundFlowBean.lowerItems = minuteData.lowerItems
                    val title = JDate.getFormatDate(minuteData.title, "yyyyMMdd", "yyyy/MM/dd")
                    var lastDate = ""
                    // The group set chosen here follows the constructor flag isGGT, while onClick
                    // and initData follow fundFlowBean.visible, which is set from marketCode.
                    if (isGGT) {
                        // The "no data" message is shown only when all three main groups are
                        // empty. The return leaves the bean's previous entries in place.
                        if (minuteData.superLargeGroup.entries.isNullOrEmpty()
                            && minuteData.mediumGroup.entries.isNullOrEmpty()
                            && minuteData.largeGroup.entries.isNullOrEmpty()) {
                            fundFlowKlineView!!.setErrorContentView(context.getString(R.string.zanwushuju))
                            return@Observer
                        }
                        //分时找最后一个
                        if (!minuteData.superLargeGroup.entries.isNullOrEmpty()) {
                            val point = (minuteData.superLargeGroup.entries!!.lastOrNull()) as FundFlowData.FlowGroup.FlowItem?
                            if (point != null) {
                                val rank = point.label
                                // Labels are HHmmss times, and those with five characters lack a
                                // leading zero. For example, "93000" becomes "093000", which
                                // formats as "09:30".
                                lastDate = JDate.getFormatDate(if (rank != null && rank.length == 5) "0${point.label}" else rank, "HHmmss", "HH:mm")
                            }
                        } else {
                            // The label of the latest point comes from large's last entry if large
                            // has any, otherwise from medium's. The elvis operator also falls
                            // through when large is empty, because lastOrNull returns null then.
                            val point = (minuteData.largeGroup.entries?.lastOrNull() ?: minuteData.mediumGroup.entries?.lastOrNull()) as FundFlowData.FlowGroup.FlowItem?
                            if (point != null) {
                                val rank = point.label
                                lastDate = JDate.getFormatDate(if (rank != null && rank.length == 5) "0${point.label}" else rank, "HHmmss", "HH:mm")
                            }
                        }
                        tvUpdateDate!!.text = context.getString(R.string.geng_xin) + title + " " + lastDate
                        //某组的数据有值，就可以解析到该数据页
                        fundFlowBean.smallGroup.entries = minuteData.smallGroup.entries
                        fundFlowBean.superLargeGroup.entries = minuteData.superLargeGroup.entries
                        fundFlowBean.mediumGroup.entries = minuteData.mediumGroup.entries
                        fundFlowBean.largeGroup.entries = minuteData.largeGroup.entries
                        fundFlowKlineView!!.setKlineMinuteData(fundFlowBean)
                    } else {
                        if (minuteData.totalGroup.entries.isNullOrEmpty()
                            && minuteData.inflowGroup.entries.isNullOrEmpty()
                            && minuteData.outflowGroup.entries.isNullOrEmpty()) {
                            fundFlowKlineView!!.setErrorContentView(context.getString(R.string.zanwushuju))
                            return@Observer
                        }
                        //分时找最后一个
                        if (!minuteData.totalGroup.entries.isNullOrEmpty()) {
                            val point = (minuteData.totalGroup.entries!!.lastOrNull()) as FundFlowData.FlowGroup.FlowItem?
                            if (point != null) {
                                val rank = point.label
                                lastDate = JDate.getFormatDate(if (rank != null && rank.length == 5) "0${point.label}" else rank, "HHmmss", "HH:mm")
                            }
                        } else {
                            // As in the other branch, inflow's last entry wins and outflow is used
                            // only when inflow is null or empty.
                            val point = (minuteData.inflowGroup.entries?.lastOrNull() ?: minuteData.outflowGroup.entries?.lastOrNull()) as FundFlowData.FlowGroup.FlowItem?
                            if (point != null) {
                                val rank = point.label
                                lastDate = JDate.getFormatDate(if (rank != null && rank.length == 5) "0${point.label}" else rank, "HHmmss", "HH:mm")
                            }
                        }
                        tvUpdateDate!!.text = context.getString(R.string.geng_xin) + title + " " + lastDate
                        //某组的数据有值，就可以解析到该数据页
                        fundFlowBean.netGroup.entries = minuteData.netGroup.entries
                        fundFlowBean.turnoverGroup.entries = minuteData.turnoverGroup.entries
                        fundFlowBean.totalGroup.entries = minuteData.totalGroup.entries
                        fundFlowBean.inflowGroup.entries = minuteData.inflowGroup.entries
                        fundFlowBean.outflowGroup.entries = minuteData.outflowGroup.entries
                        fundFlowKlineView!!.setKlineMinuteData(fundFlowBean)
                    }
                }
            })
        }
    }

    /**
     * Chooses the southbound or northbound type code by isGGT and the buy-or-inflow direction from
     * the argument. Both branches then go through requestSouthFundTrends. Unlike requestDWMData,
     * it does not store the flag in the field.
     */
    fun requestCycleData(isNetSalesVolume: Boolean) {
        if (isGGT) {
            val type = when (isNetSalesVolume) {
                false -> AnpanSpecialCodes.southNetInflowType()
                true -> AnpanSpecialCodes.southNetBuyType()
            }
            mViewModel?.requestSouthFundTrends(type)
        } else {
            val type = when (isNetSalesVolume) {
                false -> AnpanSpecialCodes.northNetInflowType()
                true -> AnpanSpecialCodes.northNetBuyType()
            }
            mViewModel?.requestSouthFundTrends(type)
        }
    }

    /**
     * Entry point for re-fetching in the current mode. Minute mode goes to requestKlineMinuteData1
     * with the spinner shown. K modes first run initData, which rebuilds the bean and its empty
     * series, then show the spinner and request once.
     */
    fun requestDWMData(isNetSalesVolume: Boolean) {
        this.isNetSalesVolume = isNetSalesVolume
        val cycle = TextUtils.equals(fundFlowBean.unit, KlineChartPrefs.CHART_TYPE_FENSHI) //是否为分时图(true为分时图)
        if (cycle) {
            requestKlineMinuteData1(false)
        } else {
            initData()
            showLoading()
            // Maps the unit to a cycle number: day 3, week 4, month 5, and anything else falls
            // back to 3. For example, week K with net inflow, northbound and the flag off sends
            // type "2", codes "B1A0001,A399001" and cycle "4".
            val cycle = if (TextUtils.equals(fundFlowBean.unit, KlineChartPrefs.CHART_TYPE_DAY_K)) {
                3
            } else if (TextUtils.equals(fundFlowBean.unit, KlineChartPrefs.CHART_TYPE_WEEK_K)) {
                4
            } else if (TextUtils.equals(fundFlowBean.unit, KlineChartPrefs.CHART_TYPE_MONTH_K)) {
                5
            } else {
                3
            }
            val type: String
            val codes: String
            if (isGGT) {
                when {
                    isNetSalesVolume -> type = "3" //净买入
                    else -> type = "4"
                }
                codes = "EHSI" //香港恒生指数
            } else {
                type = when {
                    isNetSalesVolume -> "1" //净买入
                    else -> "2" //资金流向净流入
                }
                // This overrides the net and turnover visibility that initData just read from
                // prefs. The legend colours painted by initData still reflect the stored prefs.
                if (!isGGT && VersionBConfig.isNeedShowMarketAStockETFIndex()) {
                    fundFlowBean.netGroup.visible = false
                    fundFlowBean.turnoverGroup.visible = false
                    codes = ""
                } else {
                    fundFlowBean.netGroup.visible = true
                    fundFlowBean.turnoverGroup.visible = true
                    codes = "B1A0001,A399001"
                }
            }
            mViewModel?.run { requestKlineDWM(type, codes, cycle.toString(), isNetSalesVolume) }
        }
    }

    /**
     * 请求分时数据
     */
    fun requestKlineMinuteData1(isAutoRefresh: Boolean) {
        //只有分时需要定时请求
        val cycle = TextUtils.equals(fundFlowBean.unit, KlineChartPrefs.CHART_TYPE_FENSHI) //是否为分时图(true为分时图)
        if (cycle) {
            if (!isAutoRefresh) showLoading()
            tvUpdateDate!!.visibility = View.VISIBLE
            // The title is set to today's date before the request; the minute observer later
            // replaces it with the title from the response.
            fundFlowBean.title = JDate.getCurrentDateFormat("yyyy/MM/dd")

            val type: String
            val codes: String
            if (isGGT) {
                type = if (isNetSalesVolume) AnpanSpecialCodes.southNetBuyType() else AnpanSpecialCodes.southNetInflowType()
                codes = "EHSI" //香港恒生指数
            } else {
                type = if (isNetSalesVolume) AnpanSpecialCodes.northNetBuyType() else AnpanSpecialCodes.northNetInflowType()
                // The index codes follow the same rule as requestDWMData: none when the A-stock
                // ETF flag is set, otherwise both index codes.
                codes = if (!isGGT && VersionBConfig.isNeedShowMarketAStockETFIndex()) "" else "B1A0001,A399001"
            }
            mViewModel?.run {
                requestMinuteData(type, codes, isGGT, isNetSalesVolume)
            }
        }
    }

    fun resetData() {
        fundFlowKlineView!!.clearSeries()
    }

    /**
     * The four listed codes fill the F, D and H views; any other code fills G, E and I, with one
     * value each for 5, 20 and 60.
     */
    fun setCycleDatas(code: String, value5: Double, value20: Double, value60: Double) {
        when (code) {
            "BHKDQB", "ESHDQB", "ESHNBN", "ESHSBN" -> {
                setTextColorAndValue(mBinding.F, value5)
                setTextColorAndValue(mBinding.D, value20)
                setTextColorAndValue(mBinding.H, value60)
            }
            else -> {
                setTextColorAndValue(mBinding.G, value5)
                setTextColorAndValue(mBinding.E, value20)
                setTextColorAndValue(mBinding.I, value60)
            }
        }
    }

    /**
     * Colours by sign via JNumber, scales by amountUnit using string arithmetic, and prefixes "+"
     * only when the value is strictly positive, so 0.0 is shown without a sign.
     */
    fun setTextColorAndValue(textView: TextView, value: Double) {
        textView.setTextColor(JNumber.getColorByPrice(value.toString(), context))
        val formatted = ReportBase.formatBigNumKeepTwo(StringHelper.multiply(value.toString(), amountUnit), context)
        textView.text = if (value > 0.0) "+$formatted" else formatted
    }

    /**
     * 重新加载中
     */
    fun showLoading() {
        // Any running animator is cancelled before a new one is built, so repeated calls leave one
        // spinning animation: 1 second per turn, repeated without end, at constant speed.
        loadingView!!.visibility = View.VISIBLE
        icon_anim?.cancel()
        icon_anim = ObjectAnimator.ofFloat(loadingView, "rotation", 0f, 359f)
        icon_anim?.repeatCount = ObjectAnimator.INFINITE
        icon_anim?.duration = 1000
        icon_anim?.interpolator = LinearInterpolator()
        icon_anim?.start()
    }

    fun closeLoading() {
        loadingView!!.visibility = View.GONE
        icon_anim?.cancel()
    }

    /**
     * 开始自动刷新分时数据
     */
    fun startAutoRequestMinute(isAutoRefresh: Boolean, delay: Long = 0) {
        // Stops the previous timer first, then ticks every 30 seconds after the given delay, only
        // while lifecycleOwner is resumed. Each tick forwards isAutoRefresh, so the radio
        // listener, which passes true, skips the spinner even on the first tick.
        timeSortListInterval?.stop()
        timeSortListInterval = Interval(30, TimeUnit.SECONDS, delay).onlyResumed(lifecycleOwner)
        timeSortListInterval?.subscribe { _ ->
            requestKlineMinuteData1(isAutoRefresh)
        }?.start()
    }

    /**
     * Also hides the spinner, so a stop during a pending request does not leave it visible.
     */
    fun stopRequestKlineMinute() {
        closeLoading()
        timeSortListInterval?.stop()
    }

    /**
     * Fills the labels from resources and marks every group as highlighted. Each group's level is
     * set to its line colour. Small, net and turnover get their plain names here; setShowName
     * never renames them.
     */
    private fun initValue() {
        //港股通
        ggtName = context.getString(R.string.market_ggts)
        ggthName = context.getString(R.string.hu_gu_tong_hu2)
        ggtsName = context.getString(R.string.hu_gu_tong_sheng2)
        //中华通
        zhtName = context.getString(R.string.zhong_hua_tong)
        hgtName = context.getString(R.string.hu_gu_tong)
        sgtName = context.getString(R.string.shen_gu_tong)
        hszsName = context.getString(R.string.heng_sheng_zhi_shu)
        shzsName = context.getString(R.string.shang_zheng_zhi_shu)
        szzsName = context.getString(R.string.shen_zheng_zhi_shu)

        fundFlowBean.smallGroup.name = hszsName
        fundFlowBean.netGroup.name = shzsName
        fundFlowBean.turnoverGroup.name = szzsName

        fundFlowBean.superLargeGroup.highlighted = true
        fundFlowBean.largeGroup.highlighted = true
        fundFlowBean.mediumGroup.highlighted = true
        fundFlowBean.totalGroup.highlighted = true
        fundFlowBean.inflowGroup.highlighted = true
        fundFlowBean.outflowGroup.highlighted = true

        fundFlowBean.smallGroup.highlighted = true
        fundFlowBean.netGroup.highlighted = true
        fundFlowBean.turnoverGroup.highlighted = true

        fundFlowBean.smallGroup.level = context.resources.getColor(R.color.line_hsi_color)

        fundFlowBean.superLargeGroup.level = context.resources.getColor(R.color.line_ggt_color)
        fundFlowBean.largeGroup.level = context.resources.getColor(R.color.line_ggt_h_color)
        fundFlowBean.mediumGroup.level = context.resources.getColor(R.color.line_ggt_s_color)

        fundFlowBean.totalGroup.level = context.resources.getColor(R.color.line_zht_color)
        fundFlowBean.inflowGroup.level = context.resources.getColor(R.color.line_hgt_color)
        fundFlowBean.outflowGroup.level = context.resources.getColor(R.color.line_sgt_color)
        fundFlowBean.netGroup.level = context.resources.getColor(R.color.line_shi_color)
        fundFlowBean.turnoverGroup.level = context.resources.getColor(R.color.line_szi_color)
    }

    /**
     * Must be called before anything else. The titles depend on isGGT, then the views are looked
     * up and the ViewModel is created before the observers are attached. initSkin needs the
     * looked-up views, and setListener comes last so the initial radio check in initData triggers
     * no request. It does not request data itself.
     */
    fun setView(view: View) {
        if (isGGT) {
            mBinding.J.text = toStr(R.string.marketlist_tittle_ggth)
            mBinding.N.text = toStr(R.string.marketlist_tittle_ggts)
        } else {
            mBinding.J.text = toStr(R.string.hu_gu_tong)
            mBinding.N.text = toStr(R.string.shen_gu_tong)
        }
        funds_flow_layout = view.findViewById(R.id.cl_funds_flow)
        rgDate = view.findViewById(R.id.rg_date)
        rbFenshi = view.findViewById(R.id.rb_fenshi)
        rbrk = view.findViewById(R.id.rb_rk)
        rbweekK = view.findViewById(R.id.rb_weekK)
        rbmonthK = view.findViewById(R.id.rb_monthK)
        tvUpdateDate = view.findViewById(R.id.updateDate)
        tvDanWei = view.findViewById(R.id.danWei)
        // In English, the unit label is replaced with a fixed text instead of the layout's text.
        if (BaseConfig.isEn()) {
            tvDanWei!!.text = "Unit: B"
        }
        loadingView = view.findViewById(R.id.base_loading)
        fundFlowKlineView = view.findViewById(R.id.fundflowKline)
        mViewModelStore = ViewModelStore()
        mViewModel = ViewModelProvider(this).get(MarketFundFlowModel::class.java)
        initObServer()
        initSkin()
        initData()
        setListener()
    }

    /**
     * Reads the market state strings from the response. It only ever clears isOpenMarket, and the
     * branch it checks follows fundFlowBean.visible and hasData.
     */
    private fun isOpenMarket(mDatas: ResponseCurrentJye) {
        if (ResponseCurrentJye.isNotNull(mDatas)) {
            val marketStates = mDatas.stext.data.mkt_sta
            if (marketStates != null) {
                val mkt_sta_A = marketStates.A //上证
                val mkt_sta_B = marketStates.B // 深证
                val mkt_sta_HK = marketStates.E //HK
                if (fundFlowBean.visible) {
                    //港股通
                    if (!TextUtils.isEmpty(mkt_sta_HK)) {
                        if (mkt_sta_HK.startsWith("c")) {  //休市状态以c开头
                            isOpenMarket = false
                        }
                    }
                } else if (fundFlowBean.hasData) {
                    //A、B市场是否开盘
                    if (!TextUtils.isEmpty(mkt_sta_A)) {
                        if (mkt_sta_HK.startsWith("c")) {  //休市状态以c开头
                            isOpenMarket = false
                        }
                    }
                    if (!TextUtils.isEmpty(mkt_sta_B)) {
                        if (mkt_sta_HK.startsWith("c")) {  //休市状态以c开头
                            isOpenMarket = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends the net-buy or net-inflow suffix to six group names. Both data observers call it
     * before drawing, so the labels match the direction that was last requested.
     */
    fun setShowName() {
        var jie = " " + toStr(R.string.jing_mai_ru)
        if (!isNetSalesVolume) {
            jie = " " + toStr(R.string.jing_liu_ru2)
        }
        fundFlowBean.superLargeGroup.name = ggtName + jie
        fundFlowBean.largeGroup.name = ggthName + jie
        fundFlowBean.mediumGroup.name = ggtsName + jie

        fundFlowBean.totalGroup.name = zhtName + jie
        fundFlowBean.inflowGroup.name = hgtName + jie
        fundFlowBean.outflowGroup.name = sgtName + jie
    }

    /**
     * Colours the text by state and always resets it to the given name, so a null name clears it.
     */
    private fun setItemTextColor(tv: TextView, isShow: Boolean, name: String?) {
        if (isShow) {
            tv.setTextColor(selectText)
        } else {
            tv.setTextColor(selectNotext)
        }
        tv.text = name
    }

    private fun setListener() {
        // All five views share onClick, which dispatches on view id.
        mBinding.r.setOnClickListener(this)
        mBinding.s.setOnClickListener(this)
        mBinding.t.setOnClickListener(this)
        mBinding.u.setOnClickListener(this)
        mBinding.v.setOnClickListener(this)

        //当切换不同的图类型时候
        rgDate!!.setOnCheckedChangeListener { group, checkedId ->
            rbFenshi!!.setTextColor(selectNotext)
            rbrk!!.setTextColor(selectNotext)
            rbweekK!!.setTextColor(selectNotext)
            rbmonthK!!.setTextColor(selectNotext)
            if (checkedId == R.id.rb_fenshi) {
                currentChartType = KlineChartPrefs.CHART_TYPE_FENSHI
                rbFenshi!!.setTextColor(selectText)
            } else if (checkedId == R.id.rb_rk) {
                currentChartType = KlineChartPrefs.CHART_TYPE_DAY_K
                rbrk!!.setTextColor(selectText)
            } else if (checkedId == R.id.rb_weekK) {
                currentChartType = KlineChartPrefs.CHART_TYPE_WEEK_K
                rbweekK!!.setTextColor(selectText)
            } else if (checkedId == R.id.rb_monthK) {
                currentChartType = KlineChartPrefs.CHART_TYPE_MONTH_K
                rbmonthK!!.setTextColor(selectText)
            }
            fundFlowBean.unit = currentChartType
            KlineChartPrefs.setKlineChartType(fundFlowBean.unit)
            fundFlowKlineView!!.clearSeries()
            val cycle = TextUtils.equals(fundFlowBean.unit, KlineChartPrefs.CHART_TYPE_FENSHI) //是否为分时图(true为分时图)
            if (cycle) {
                initData()
                startAutoRequestMinute(true)
            } else {
                requestDWMData(isNetSalesVolume)
            }
        }

        // Re-requests the current mode with the current direction. In minute mode this becomes a
        // single request with the spinner shown.
        fundFlowKlineView!!.setOnItemSelectListener {
            requestDWMData(isNetSalesVolume)
        }
    }
}
