/*
 * Shows a full-screen landscape chart of a stock's shareholding analysis records, with two tabs
 * that switch the plotted price line and a long-press tooltip. onCreate reads the extras written
 * by intentMe, then calls initView, initObserver and initData in that order, so the chart,
 * colorStyle and listeners are set up before the view model's request is made. Each response from
 * stockAnalysisShareholdingLiveData is cached and passed to setChartData, which rebuilds
 * listChartBean and mListBean in step so that one chart index also picks the matching record. The
 * tab buttons change mRightLineType and rebuild the chart from the cached response without a new
 * request.
 */
package com.ixnelia.quotes.stock.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.module.base.ui.StockBaseTopPriceLandscapeActivity
import com.velverio.market.service.market.response.GetStockAnalysisShareholding
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.bean.GetArkStockTrace
import com.ixnelia.quotes.databinding.NorthsouthStockChartActivityBinding
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.mvvm.NorthSouthStockAnalysisViewModel
import com.ixnelia.quotes.stock.view.StockLineBarView2
import kotlin.jvm.JvmStatic
import unnamed.ChartTabState

class NorthSouthStockAnalysisChartActivity : StockBaseTopPriceLandscapeActivity() {
    private lateinit var mBinding: NorthsouthStockChartActivityBinding

    /**
     * Stays null until initView creates it; the tooltip code dereferences it with !!, so it must
     * exist before the chart can report a long press.
     */
    private var colorStyle: StockChgStyle? = null
    /**
     * While false, every response from the observer clears mListBean and both trace lists before
     * the chart is rebuilt.
     */
    private var isAdd = false
    private lateinit var viewModel: NorthSouthStockAnalysisViewModel
    private var itemBaseInfo: ItemBaseInfo? = null
    /**
     * Holds the response records in the same order as listChartBean, so the index the chart passes
     * to onLongItemRect selects the record shown in the tooltip.
     */
    private val mListBean: MutableList<GetStockAnalysisShareholding.AnalysisVosBean> = mutableListOf()
    private val mListStockTrace: MutableList<GetArkStockTrace.DataBean> = mutableListOf()
    private val mListStockTraceShowList: MutableList<GetArkStockTrace.DataBean> = mutableListOf()
    private var mPageIndex = -1
    private var mPageNum = 60
    // 1: holding-rate line, 2: cost-price line
    private var mRightLineType = ChartTabState.DEFAULT
    /**
     * Last response received, kept so a tab switch can redraw the chart without fetching again.
     */
    private var mGetStockAnalysisShareholding: GetStockAnalysisShareholding? = null
    private val listChartBean = mutableListOf<StockLineBarView2.StockItem>()
    private var mType:Int=1
    private var mTypeList: MutableList<Int> = mutableListOf()

    /**
     * Marks the selected tab by swapping the two title text styles and the two divider colors
     * between tab 1 and every other value of mRightLineType.
     */
    private fun changeIndex() {
        if (mRightLineType == 1) {
            ChangeSkinUtils.getInstance().setBaseA6A9B6Color(mBinding.title, BaseConfig.IS_NIGHT_SKIN)
            ChangeSkinUtils.getInstance().set333ToCCCColor(mBinding.title2, BaseConfig.IS_NIGHT_SKIN)
            mBinding.divider1.setBackgroundColor(context.resources.getColor(R.color.color_979797_50))
            mBinding.divider2.setBackgroundColor(context.resources.getColor(R.color.line_ggt_color))

        } else {
            ChangeSkinUtils.getInstance().set333ToCCCColor(mBinding.title, BaseConfig.IS_NIGHT_SKIN)
            ChangeSkinUtils.getInstance().setBaseA6A9B6Color(mBinding.title2, BaseConfig.IS_NIGHT_SKIN)
            mBinding.divider1.setBackgroundColor(context.resources.getColor(R.color.color_979797))
            mBinding.divider2.setBackgroundColor(context.resources.getColor(R.color.line_ggt_noselect_color))
        }
    }

    private fun changeskin() {}

    /**
     * Rebuilds the chart from a response: each record becomes a StockItem carrying the hold
     * percent, a price, the share count and a date label. isRestore is passed straight to the
     * chart's updateData; the observer passes true and the tab switches pass false.
     */
    private fun setChartData(data: GetStockAnalysisShareholding?, isRestore: Boolean) {
        // A null response leaves the current chart and lists as they are.
        if (data == null){
            return
        }
        mListBean.clear()
        listChartBean.clear()
        changeIndex()
        // The line color follows the selected tab, so the chart keeps matching the tab styling
        // whenever the data is redrawn.
        if(mRightLineType == 1){
            mBinding.chart.setLineColors(context.resources.getColor(R.color.color_FE6900),context.resources.getColor(R.color.color_FE6900)).refreshStyle()
        }else{
            mBinding.chart.setLineColors(context.resources.getColor(R.color.color_979797),context.resources.getColor(R.color.color_979797)).refreshStyle()
        }
        for (i in 0 until data.data.analysisVos.size) {
            val bean = data.data.analysisVos[i]
            var rate = bean.holdPercent
            var price = bean.closePrice
            // Tab 2 plots the cost price in place of the close price, while the hold percent and
            // shares stay the same on both tabs.
            if(this.mRightLineType == 2){
                price = bean.costPrice
            }
            val vols = bean.shares
            var date = JDate.getMyMonthTime(bean.date, "yyyy-mm-dd", "yyyy/mm/dd")
            // Dates in the current year drop the year from the axis label, so a record from this
            // year shows only month and day, while older records keep the full year.
            if (JDate.isThisYear(bean.date, "yyyy-mm-dd")) {
                date = JDate.getMyMonthTime(bean.date, "yyyy-mm-dd", "mm/dd")
            }
            val c1 = StockLineBarView2.StockItem(rate, price, vols,"", date)

            listChartBean.add(c1)
            mListBean.add(bean)
        }
        // Both lists are reversed together, so they stay index-aligned and end up in the opposite
        // order to the response's analysisVos.
        listChartBean.reverse()
        mListBean.reverse()
        mBinding.chart.updateData(listChartBean, isRestore)
    }

    private fun setChartTouchListener() {
        // Long-pressing the chart fills the tooltip from the record at the pressed index; an index
        // of -1, an index beyond mListBean, or a hidden marker hides the tooltip.
        mBinding.chart.setItemListener(object : StockLineBarView2.ItemListener {
            override fun onLongItemRect(isVisb: Boolean, isLeft: Boolean, index: Int) {
                if (index != -1 && index < mListBean.size && isVisb) {
                    mBinding.tooltip.visibility = View.VISIBLE
                    val rl = mBinding.tooltip
                        .layoutParams as RelativeLayout.LayoutParams
                    val size = mListBean.size
                    try {
                        val bean = mListBean[index]
                        // Both alignment rules are removed before one is added, because
                        // RelativeLayout keeps earlier rules and a leftover rule from the other
                        // side would conflict with the new one.
                        if (isLeft) {
                            rl.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            rl.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            rl.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        } else {
                            rl.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            rl.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        }
                        mBinding.tooltip.layoutParams = rl
                        mBinding.tooltipDate.text = JDate.getMyMonthTime(bean.date, "yyyy-mm-dd", "yyyy/mm/dd")
                        mBinding.tooltipRate.text = JNumber.keepThreeDecimalAll(bean.holdPercent) + "%"
                        mBinding.tooltipShares.text = StockUtil.formatValueWithUnitNoFloat(JNumber.getDouble(bean.shares))
                        // Shares, net inflow, price and change are colored by colorStyle from the
                        // sign of their value, so rises and falls use the up and down colors.
                        mBinding.tooltipShares.setTextColor(colorStyle!!.getColor(JNumber.getFloat(bean.shares)))
                        mBinding.tooltipNetIn.text = StockUtil.formatValueWithUnitNoFloat(JNumber.getDouble(bean.netIn))
                        mBinding.tooltipNetIn.setTextColor(colorStyle!!.getColor(JNumber.getFloat(bean.netIn)))
                        mBinding.tooltipPrice.text = ReportBase.formatPrice(bean.code, JNumber.getFloat(bean.closePrice))
                        var change = ReportBase.formatZDE(bean.code, JNumber.getFloat(bean.priceChangePercent)) + "%"
                        // Only positive changes get an explicit plus sign; negative values already
                        // carry their minus and zero gets no sign.
                        if (JNumber.getFloat(bean.priceChangePercent) > 0) {
                            change = "+$change"
                        }
                        mBinding.tooltipChange.text = change
                        mBinding.tooltipPrice.setTextColor(colorStyle!!.getColor(JNumber.getFloat(bean.priceChangePercent)))
                        mBinding.tooltipChange.setTextColor(colorStyle!!.getColor(JNumber.getFloat(bean.priceChangePercent)))
                        mBinding.tooltipCost.text = ReportBase.formatPrice(bean.code, JNumber.getFloat(bean.costPrice))
                    } catch (e: Exception) {
                        mBinding.tooltip.visibility = View.GONE
                    }
                    return
                }
                mBinding.tooltip.visibility = View.GONE
            }

            override fun onItemLoadMore() {
            }

        })
    }

    fun initData() {
        // Requests the first load for the stock and the mType received in the intent; each result
        // arrives through the observer set up in initObserver.
        viewModel.getHttpData(stockCode, mType, -1, 0)
    }

    fun initObserver() {
        viewModel.stockAnalysisShareholdingLiveData.observe(this){
            it?.let {
                mGetStockAnalysisShareholding = it
                if (!isAdd){
                    mListBean.clear()
                    mListStockTrace.clear()
                    mListStockTraceShowList.clear()
                }
                // The update label joins a fixed resource string with the response's updateTime,
                // reformatted with slashes.
                mBinding.updateText.text = toStr(R.string.geng_xin) + JDate.getMyMonthTime(it.data.updateTime, "yyyy-mm-dd", "yyyy/mm/dd")
                setChartData(it,true)
            }
        }
    }

    fun initView() {
        // Hides the status bar so the chart can use the whole screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        itemBaseInfo?.let {
            // A latest price of 0 is taken to mean the passed ItemBaseInfo has no quote yet, so a
            // price is requested before the top price view is drawn; otherwise the view is drawn
            // straight away.
            if (it.m_zxj == 0f) {
                RDSRequestUtils.getInstance().requestMultiPrices(stockCode) { object1 ->
                    val response: RDSStockPriceResponse = object1 as RDSStockPriceResponse
                    val list: MutableList<RDSStockPriceResponse.Stextbean.DataArrbean>? = response.stext.dataArr
                    // With a null or empty price list the top price view is not drawn at all.
                    if (null == list || list.size <= 0) {
                        return@requestMultiPrices
                    }
                    // Every returned entry overwrites the same ItemBaseInfo and redraws the view,
                    // so the last entry in the list is what remains shown.
                    for (bean in list) {
                        val market = bean.market
                        val price = bean.price
                        val prevClose = bean.close
                        it.m_zxj = JNumber.getFloat(price)
                        val zde = StringHelper.sub(bean.price, "" + bean.close)
                        // The change percent is (price - close) / close × 100 with 8 decimals in
                        // the division; for example price 11 and close 10 give a difference of 1,
                        // a ratio of 0.1 and zdf 10.
                        val zdf = StringHelper.divide(zde, bean.close, 8)
                        var per = StringHelper.multiply(zdf, "100")
                        it.zdf = JNumber.getFloat(per)
                        it.m_prevclose = JNumber.getFloat(prevClose)
                        initTopPriceView(mBinding.topPrice, it)
                    }
                }
            } else {
                initTopPriceView(mBinding.topPrice, it)
            }
        }
        colorStyle = StockChgStyle(context)

        // The line colors set here are the same as tab 1's, matching the tab styling set by the
        // changeIndex call below.
        mBinding.chart.setPanelVisibility(true, true).setMarketCode(stockCode)
                .setShowFlags(booleanArrayOf(true, true, true,false))
                .setGridRows(5).setMarkerEnabled(true)
                .setFillGradient(false).setBarMode(
                        StockLineBarView2.BAR_MODE_COMPARE, false).setVisibleCount(70).setBarWidthDip(5f)
                .setAxisType(StockLineBarView2.AXIS_TYPE_EDGE).setLabelFormats(
                        StockLineBarView2.FORMAT_PERCENT, StockLineBarView2.FORMAT_BIG_NUMBER)
                .setAxisFormats(StockLineBarView2.FORMAT_BIG_NUMBER, StockLineBarView2.DEFAULT_DECIMAL)
                .setGridLineColors(context.resources.getColor(R.color.fundflow_itemdive_day), context.resources.getColor(R.color.night_base_item_divide_color))
                .setAxisTextColors(context.resources.getColor(R.color.jyb_base_color_666), context.resources.getColor(R.color.jyb_base_color_night_858B96))
                .setLabelColors(context.resources.getColor(R.color.jyb_base_color_666), context.resources.getColor(R.color.jyb_base_color_night_858B96))
                .setVolumeColors(context.resources.getColor(R.color.jyb_base_color_308),context.resources.getColor(R.color.jyb_base_color_308))
                .setLineColors(context.resources.getColor(R.color.color_FE6900), context.resources.getColor(R.color.color_FE6900))
                .setBarColors(context.resources.getColor(R.color.jyb_base_color_red), context.resources.getColor(R.color.jyb_base_color_red))
                .setRiseColors(colorStyle!!.upColor,colorStyle!!.upColor,colorStyle!!.downColor,colorStyle!!.downColor)
                .setTrendColors(context.resources.getColor(R.color.jyb_base_color_green), context.resources.getColor(R.color.jyb_base_color_green))
                .setFillColors(context.resources.getColor(R.color.color_40FE6900), context.resources.getColor(R.color.color_40FE6900))
                .setGradientStartColors(context.resources.getColor(R.color.jyb_base_color_40308fff), context.resources.getColor(R.color.jyb_base_color_40308fff)).refreshStyle();


        mBinding.upBar.setBackgroundColor(colorStyle!!.upColor)
        mBinding.downBar.setBackgroundColor(colorStyle!!.downColor)
        changeIndex()
        mBinding.tab1Button.setOnClickListener {
            if (mRightLineType == 1) {
                return@setOnClickListener
            }
            mRightLineType = 1
            mBinding.chart.setLineColors(context.resources.getColor(R.color.color_FE6900),context.resources.getColor(R.color.color_FE6900)).refreshStyle()
            // The style is updated before the redraw, so the tab still looks right when no
            // response has arrived yet and setChartData is skipped.
            mGetStockAnalysisShareholding?.let { it1 -> setChartData(it1,false) }
            changeIndex()
        }

        // Mirrors tab 1: a repeated click is ignored; otherwise the cost-price line is selected
        // and the cached data is redrawn.
        mBinding.tab2Button.setOnClickListener{
            if (mRightLineType == 2) {
                return@setOnClickListener
            }
            mRightLineType = 2
            mBinding.chart.setLineColors(context.resources.getColor(R.color.color_979797),context.resources.getColor(R.color.color_979797)).refreshStyle()
            mGetStockAnalysisShareholding?.let { it1 -> setChartData(it1,false) }
            changeIndex()
        }

        mBinding.detailButton.setOnClickListener {
            // Both the button and the icon open the detail screen with the globally cached
            // ItemBaseInfo instead of this screen's own itemBaseInfo.
            NorthSouthStockAnalysisDetailActivity.intentMe(context, StockInfoCacheConfig.globalItemBaseInfo ,stockCode, mType, mTypeList)
        }

        mBinding.detailIcon.setOnClickListener {
            NorthSouthStockAnalysisDetailActivity.intentMe(context, StockInfoCacheConfig.globalItemBaseInfo ,stockCode, mType, mTypeList)
        }
        setChartTouchListener()
        changeskin()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is picked from the night-skin flag before the layout is inflated, so the views
        // created by setContentView take the chosen theme.
        if (BaseConfig.IS_NIGHT_SKIN) {
            setTheme(R.style.BigChart_Theme)
        } else {
            setTheme(R.style.BigChart_ThemeLight)
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.northsouth_stock_chart_activity)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        viewModel = ViewModelProvider(this).get(NorthSouthStockAnalysisViewModel::class.java)
        val intent = intent
        itemBaseInfo = intent.getParcelableExtra("itemBaseInfo")
        stockCode = intent.getStringExtra("stockCode")
        mType = intent.getIntExtra("mType",1)
        // Throws if the listType extra is absent; intentMe always writes it, so starting the
        // screen through intentMe provides it.
        mTypeList = intent.getIntegerArrayListExtra("listType")!!
        initView()
        initObserver()
        initData()
    }

    companion object {
        @JvmStatic
        fun intentMe(context: Context, itemBaseInfo: ItemBaseInfo?, stockCode: String?,mType:Int, listType: MutableList<Int>) {
            val intent = Intent(context, NorthSouthStockAnalysisChartActivity::class.java)
            intent.putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable?)
            intent.putExtra("stockCode", stockCode)
            intent.putExtra("mType",mType)
            // The list is copied into an ArrayList because putIntegerArrayListExtra only accepts
            // that type.
            intent.putIntegerArrayListExtra("listType",ArrayList(listType))
            if (context is Activity) {
                context.startActivity(intent)
            } else {
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, since there is no existing task to add the screen to.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }
}
