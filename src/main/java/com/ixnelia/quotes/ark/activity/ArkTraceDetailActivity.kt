/*
 * Shows one stock's fund trading trace: a top price header, a bar-and-line chart, a horizontal
 * fund selector and a scrolling table of trade rows. onCreate reads the launch extras and builds
 * the views. initObserver then subscribes to the view model's fund-list and trace LiveData, and
 * initData starts the first loads. Each trace page arrives in onTraceDataLoaded, which fills two
 * index-aligned lists for the chart, padded with blank entries, and an unpadded list for the
 * table. Cycle, fund and pull-to-refresh changes all go through getHttpDataArk with the current
 * fund, page and cycle, and the chart calls back into onDrawingDataCount and onLongItemRect.
 */
package com.ixnelia.quotes.ark.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.reportService.stockdata.MarketStates
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.comm.view.CleanCacheDialog
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.velverio.market.util.toStr
import com.velverio.market.util.toFloatDefault
import com.velverio.market.util.toIntDefault
import com.velverio.market.util.pop.PopWinKTUtils
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.adapter.ARKNameListAdapter
import com.ixnelia.quotes.ark.bean.GetArkStockFund
import com.ixnelia.quotes.ark.bean.GetArkStockTrace
import com.ixnelia.quotes.ark.viewmodel.ArkTraceDetailViewModel
import com.ixnelia.quotes.databinding.ArkAnalysisItemBinding
import com.ixnelia.quotes.databinding.ArkTraceActivityDetailBinding
import com.ixnelia.quotes.quotes.adapter.StockAnalysisARKAdapter
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.view.StockLineBarView2
import unnamed.MarketTabConfig
import unnamed.setHeaderListData
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Implements StockLineBarView2.DrawingListener so the chart reports its visible range to
 * onDrawingDataCount; initView registers this activity as that listener.
 */
class ArkTraceDetailActivity : StockBaseTopPriceActivity(),StockLineBarView2.DrawingListener {

    private lateinit var mBinding: ArkTraceActivityDetailBinding
    private lateinit var viewModel: ArkTraceDetailViewModel
    /**
     * Launch-time quote info for the header; when its latest price is 0, initView requests prices
     * and fills it from the response.
     */
    private var itemBaseInfo: ItemBaseInfo? = null
    /**
     * Created in initView. initPopUp and the table and popup formatters read it, so initView must
     * run before them.
     */
    private lateinit var colorStyle: StockChgStyle
    /**
     * Explanation dialog built in initPopUp; togglePopwindow and the dialog's confirm text show
     * and hide it.
     */
    lateinit var popwindow: CleanCacheDialog
    /**
     * Selected-tab background drawable. changeskin sets it from the night-skin flag and both tab
     * click handlers reuse it; it stays 0 until changeskin runs.
     */
    private var mIndexTypeBg = 0
    /**
     * Chart entries, index-aligned with mListStockTrace: chart position p is entry p in both
     * lists, blank padding included.
     */
    private val mListBean = mutableListOf<StockLineBarView2.StockItem>()
    private var mArkAdapter: StockAnalysisARKAdapter? = null
    private var mNameListAdapter: ARKNameListAdapter? = null
    /**
     * Rows behind each chart position, read by position in onLongItemRect and onDrawingDataCount.
     */
    private val mListStockTrace = mutableListOf<GetArkStockTrace.DataBean>()
    /**
     * Rows fed to the table, in the order the server sent them and without padding entries.
     */
    private val mListStockTraceShowList = mutableListOf<GetArkStockTrace.DataBean>()
    /**
     * Fund selector labels. Entry 0 is the "all" label and is sent to the server as an empty fund
     * name.
     */
    private val arkFundNameList: MutableList<String> = mutableListOf()
    /**
     * Last non-null trace response; onTraceDataLoaded reads its rows while building a page.
     */
    private var mGetArkStockTrace: GetArkStockTrace? = null

    // 标志，是否加载更多
    private var isAdd = false
    /**
     * Cycle id from the cycle popup. onCreate shows list entry mCycleType - 1, and a value of 0
     * switches onDrawingDataCount to per-trade counting.
     */
    private var mCycleType = 1
    /**
     * Fund position passed in at launch, updated by selectFund and forwarded when the chart screen
     * is opened.
     */
    private var mFundIndex = 0
    /**
     * Position in arkFundNameList of the fund whose data is shown; 0 means all funds and is
     * requested with an empty name.
     */
    private var mTypeIndex = 0
    /**
     * Tab selection, 0 for volume bar mode and any other value for the second tab; changeskin
     * restyles by it.
     */
    private var mTabIndex = 0
    private var mBarType = 1
    /**
     * Page index sent with every request. Refresh and cycle changes put it back to -1; the page
     * size below goes out with it.
     */
    private var mPageIndex = -1
    private var mPageNum = 60
    private var stockCode: String = ""
    /**
     * Fund name from the launch extras, used for the first request and forwarded to the chart
     * screen.
     */
    private var mFundName = ""// 基金名称
    private var mIsSubscribe = false

    companion object {
        /**
         * Packs the launch values as extras under the keys onCreate reads back. A context that is
         * not an Activity needs FLAG_ACTIVITY_NEW_TASK for startActivity to work.
         */
        fun intentMe(
            context: Context,
            itemBaseInfo: ItemBaseInfo?,
            stockCode: String?,
            mCycleType: Int,
            mFundIndex: Int,
            mFundName: String
        ) {
            ArkTraceDetailActivity::class.java.let {
                Intent(context, it).apply {
                    // The cast selects the Parcelable overload of putExtra, matching
                    // getParcelableExtra in onCreate.
                    putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable?)
                    putExtra("stockCode", stockCode)
                    putExtra("mCycleType", mCycleType)
                    putExtra("mFundIndex", mFundIndex)
                    putExtra("mFundName", mFundName)
                    if (context is Activity) {
                        context.startActivity(this)
                    } else {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(this)
                    }
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.ark_trace_activity_detail)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        viewModel = ViewModelProvider(this).get(ArkTraceDetailViewModel::class.java)

        intent.apply {
            itemBaseInfo = getParcelableExtra("itemBaseInfo")
            // A missing stock code becomes an empty string; cycle and fund position fall back to 1
            // and 0.
            stockCode = getStringExtra("stockCode") ?: ""
            mCycleType = getIntExtra("mCycleType", 1)
            mFundIndex = getIntExtra("mFundIndex", 0)
            mFundName = getStringExtra("mFundName").toString()
        }

        // Looks up the cycle entry at position mCycleType - 1, so the default type 1 shows the
        // first entry's name in D.
        val cycleSelect = viewModel.getCycleList(mCycleType)?.get(mCycleType - 1)
        mBinding.b.D.text = cycleSelect?.name

        // Order matters: initView creates colorStyle, which initPopUp reads, and initListener
        // comes last because its dialog toggle uses popwindow. initObserver subscribes before
        // initData sends the requests.
        initView()
        initRecyclerView()
        initObserver()
        initData()
        initPopUp()
        initListener()
    }

    /**
     * View b opens or closes the explanation dialog; view D opens the cycle list.
     */
    fun initListener() {
        mBinding.b.b.setOnClickListener {
            togglePopwindow(it)
        }
        mBinding.b.D.setOnClickListener { v ->
            showCyclePop(v)
        }
    }

    /**
     * Shows the cycle list built for the current cycle type and passes a non-null choice on to
     * onCycleSelected.
     */
    private fun showCyclePop(v: View) {
        PopWinKTUtils.showBaseListPop(
            context, v, viewModel.getCycleList(mCycleType)
        ) {
            it?.let { onCycleSelected(it) }
        }
    }

    /**
     * Switches the cycle, restarts paging at -1 and reloads the selected fund. Nothing is
     * requested until the fund list has arrived, because the fund name comes from arkFundNameList.
     */
    private fun onCycleSelected(bean: BaseSelectListPopBean) {
        // Destructures the bean into its first two components, the cycle id and its label.
        val (id, name) = bean
        mCycleType = id
        mBinding.b.D.text = name
        mPageIndex = -1
        val list = arkFundNameList
        if (list.isNotEmpty()) {
            val typeIndex: Int = mTypeIndex
            val bVal = list[typeIndex]
            // Position 0 is the "all" entry and goes out as an empty fund name.
            getHttpDataArk(if (typeIndex == 0) "" else bVal)
        }
    }

    /**
     * Asks the view model for a trace page with the current page index, page size and cycle. The
     * result returns through arkStockTracetLiveData to onTraceDataLoaded.
     */
    fun getHttpDataArk(fund: String) {
        if (stockCode != null) {
            viewModel.getHttpDataArk(fund, stockCode, mPageIndex, mPageNum, mCycleType)
        }
    }

    /**
     * Requests the fund list for the selector and the first trace page for the fund name given at
     * launch.
     */
    fun initData() {
        if (stockCode != null) viewModel.getArkFundList(stockCode)
        getHttpDataArk(mFundName)
    }

    private fun togglePopwindow(view: View) {
        if (popwindow.isShowing)
            popwindow.dismiss()
        else
            popwindow.show()
    }

    /**
     * Builds the explanation dialog. Its four legend swatches are colored with the same up and
     * down colors, and their half-tone variants, that the chart uses for its bars.
     */
    fun initPopUp() {
        //创建弹出框
        val popView = View.inflate(context, R.layout.ark_fund_explain_dialog, null)
        popView.findViewById<View>(R.id.viewbeidongshenshuupzhushi)!!
            .setBackgroundColor(colorStyle.upColor)
        popView.findViewById<View>(R.id.viewbeidongshenshudownzhishu)!!
            .setBackgroundColor(colorStyle.downColor)
        popView.findViewById<View>(R.id.viewzhudongjiaoyiupzhushi)!!
            .setBackgroundColor(colorStyle.upColor_50)
        popView.findViewById<View>(R.id.viewzhudongjiaoyidownzhishu)!!
            .setBackgroundColor(colorStyle.downColor_50)

        //创建弹出框
        popwindow = CleanCacheDialog(context, popView, R.style.mydialog)
        // The window exists once the dialog is built, so animations and outside-touch cancel are
        // set here, before the first show.
        popwindow.window!!.setWindowAnimations(R.style.main_menu_animstyle)
        popwindow.setCanceledOnTouchOutside(true)
        // The dialog's confirm text view closes it.
        val sure = popwindow.findViewById<TextView>(R.id.sure_tv)!!
        sure.setOnClickListener { dismissPopwindow(it) }
    }

    private fun dismissPopwindow(v: View) {
        popwindow.dismiss()
    }

    /**
     * 观察数据的变化
     */
    fun initObserver() {
        // Both observers use this activity as lifecycle owner, so LiveData stops delivering once
        // it is destroyed.
        viewModel.arkStockFundLiveData.observe(this) {
            showArkFundList(it)
        }

        viewModel.arkStockTracetLiveData.observe(this) {
            onTraceDataLoaded(it)
        }
    }

    /**
     * Turns one trace response into chart entries and table rows. The refresh and load-more
     * spinners stop first, so they end even when the response is null.
     */
    private fun ArkTraceDetailActivity.onTraceDataLoaded(it: GetArkStockTrace?) {
        mBinding.k.finishRefresh()
        mBinding.k.finishLoadMore()
        if (it != null) {
            mGetArkStockTrace = it
            // When isAdd is false the page replaces earlier data; when it is true the rows are
            // prepended to what is kept.
            if (isAdd.not()) {
                mListBean.clear()
                mListStockTrace.clear()
                mListStockTraceShowList.clear()
            }
            // Header label: the update-time text followed by the response date reformatted.
            mBinding.b.P.text = toStr(R.string.geng_xin) +
                JDate.getMyMonthTime(
                    it.data.date, "yyyy-mm-dd", "yyyy/mm/dd"
                )

            val tmpList = mutableListOf<StockLineBarView2.StockItem>()
            val tmpList2 = mutableListOf<GetArkStockTrace.DataBean>()
            // Each server row yields one chart item: price cost, trade price, share count,
            // percent, direction, shares, passive redemption, trade shares and the label date.
            for (i in 0 until mGetArkStockTrace!!.data.stockTraceDataVos.size) {
                val marketPrice = mGetArkStockTrace!!.data.stockTraceDataVos[i].priceCost.toString()
                val bookPrice = mGetArkStockTrace!!.data.stockTraceDataVos[i].tradePrice.toString()
                val bookNumber = mGetArkStockTrace!!.data.stockTraceDataVos[i].arkShare.toString()
                val buySellRatio = mGetArkStockTrace!!.data.stockTraceDataVos[i].arkPercent.toString()
                val bookCash = mGetArkStockTrace!!.data.stockTraceDataVos[i].direction
                val drawingBook = mGetArkStockTrace!!.data.stockTraceDataVos[i].arkShare.toString()
                val compulsory = mGetArkStockTrace!!.data.stockTraceDataVos[i].passiveRedemption.toString()
                var proprietary =
                    mGetArkStockTrace!!.data.stockTraceDataVos[i].tradeShare.toString()
                if (mGetArkStockTrace!!.data.stockTraceDataVos[i].direction.equals(
                        "sell", true
                    )
                ) {
                    proprietary = mGetArkStockTrace!!.data.stockTraceDataVos[i].tradeShare.toString()
                }
                // The label date carries the year by default and drops it for dates in the current
                // year.
                var priceTimeStr = JDate.getMyMonthTime(
                    mGetArkStockTrace!!.data.stockTraceDataVos[i].date, "yyyy-mm-dd", "yyyy/mm/dd"
                )
                if (JDate.isThisYear(
                        mGetArkStockTrace!!.data.stockTraceDataVos[i].date,
                        "yyyy-mm-dd"
                    )
                ) {  //判断日期是否为今年，不是今年，加上年份
                    priceTimeStr = JDate.getMyMonthTime(
                        mGetArkStockTrace!!.data.stockTraceDataVos[i].date,
                        "yyyy-mm-dd",
                        "mm/dd"
                    )
                }

                val item = StockLineBarView2.StockItem(
                    "$marketPrice",
                    "$bookPrice",
                    "$bookNumber",
                    "$buySellRatio",
                    bookCash,
                    "$drawingBook",
                    "$compulsory",
                    "$proprietary",
                    priceTimeStr
                )
                val dataBean = mGetArkStockTrace!!.data.stockTraceDataVos[i]
                tmpList.add(item)
                tmpList2.add(dataBean)
            }

            // The table list gets the rows before the reversal below, so it keeps server order.
            mListStockTraceShowList.addAll(tmpList2)

            //1  从右向左填充满显示个数
            tmpList.reverse()
            tmpList2.reverse()
            // Padding example: 30 visible slots and 12 rows give diffCount 18, so 18 blank entries
            // go in front and the real rows end at the right edge. With more rows than slots,
            // diffCount is negative and nothing is added. The check fails only for an empty page.
            val showCount = mBinding.b.a.visibleCount
            val diffCount = showCount - tmpList.size
            if (diffCount < showCount) {  //不为空
                //头部填充空白view，用于占满一页，让右对齐
                for (i in 0 until diffCount) {
                    tmpList2.add(0, GetArkStockTrace.DataBean())
                    tmpList.add(0, StockLineBarView2.StockItem("0", "0", "0", "0", ""))
                }
            }

            // Inserting at 0 in both lists keeps chart entries and rows aligned.
            mListBean.addAll(0, tmpList) // 将最新的放在前面去
            mListStockTrace.addAll(0, tmpList2)

            // A replaced page redraws the chart with the full list; a kept page is prepended to
            // the chart's data.
            if (isAdd.not())
                mBinding.b?.a?.updateData(mListBean, true)
            else
                mBinding.b?.a?.prependData(mListBean, false, true)
            //查询item更新
            mBinding.j.setItemListData(ArrayList(mListStockTraceShowList))
        }
    }

    /**
     * Fills the header from a price response. For each entry it sets latest price, change percent
     * and previous close, then redraws, so the last entry's values remain. Change percent is
     * (price - close) / close × 100 with the division at 8 decimals: price 110 and close 100 give
     * 10.
     */
    private fun onPriceResponse(itemInfo: ItemBaseInfo, response: BaseRDSResponse) {
        val dataArr = (response as RDSStockPriceResponse).stext.dataArr
        if (dataArr != null && dataArr.size > 0) {
            for (i in 0 until dataArr.size) {
                val arrbean = dataArr[i]
                val market = arrbean.market
                val price = arrbean.price
                val close = arrbean.close
                itemInfo.m_zxj = JNumber.getFloat(price)
                itemInfo.zdf = JNumber.getFloat(
                    StringHelper.multiply(
                        StringHelper.divide(
                            StringHelper.sub(arrbean.price, "${arrbean.close}"),
                            arrbean.close,
                            8
                        ),
                        "100"
                    )
                )
                itemInfo.m_prevclose = JNumber.getFloat(close)
                initTopPriceView(mBinding.l, itemInfo)
            }
        }
    }

    fun initView() {
        setStatusBarTheme(mBinding.m.tvStatusBar)
        setTitleBackPress()
        // 顶部价格
        itemBaseInfo?.let { itemInfo ->
            if (itemInfo.m_zxj == 0f)
                // A latest price of 0 means the info lacks a quote, so one is requested for
                // stockCode and the header is drawn from the response; otherwise the header is
                // drawn at once.
                RDSRequestUtils.getInstance().requestMultiPrices(stockCode) {
                    onPriceResponse(itemInfo, it)
                }
            else
                initTopPriceView(mBinding.l, itemInfo)
        }

        // 下拉刷新和上拉加载
        mBinding.k.apply {
            initRefreshLayout(this, true, false)
            // Refresh clears isAdd and the page index, then reloads the selected fund, using an
            // empty name for position 0.
            U(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    isAdd = false
                    mPageIndex = -1
                    val list = arkFundNameList
                    if (mTypeIndex == 0) getHttpDataArk("") else getHttpDataArk(list[mTypeIndex])
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }
            })
        }
        colorStyle = StockChgStyle(context)

        // Chart setup: 30 visible slots, which onTraceDataLoaded reads back as visibleCount for
        // padding; volume bar mode to match the default tab 0; rise colors from colorStyle; and
        // this activity as drawing listener.
        mBinding.b.a.setMarketCode(stockCode)
        mBinding.b.a.setPanelVisibility(true, true)
            .setDrawingListener(this@ArkTraceDetailActivity)
            .setShowFlags(booleanArrayOf(true, true, true, true))
            .setGridRows(5)
            .setLeftMinFixed(false)
            .setAnchorMinZero(false)
            .setFillMode(StockLineBarView2.CHART_STYLE_DEFAULT)
            .setMarkerEnabled(true)
            .setLeftMaxFixed(true)
            .setRightMinFixed(true)
            .setFillGradient(true)
            .setBarMode(StockLineBarView2.BAR_MODE_VOLUME, false)
            .setVisibleCount(30)
            .setBarWidthDip(5f)
            .setAxisType(StockLineBarView2.AXIS_TYPE_EDGE)
            .setLabelFormats(
                StockLineBarView2.FORMAT_PRICE,
                StockLineBarView2.FORMAT_PRICE
            )
            .setUseSecondaryValue(true)
            .setMarkerFlags(true, true)
            .setAxisFormats(
                StockLineBarView2.FORMAT_BIG_NUMBER,
                StockLineBarView2.FORMAT_PERCENT
            )
            .setGridLineColors(
                context.resources.getColor(R.color.fundflow_itemdive_day),
                context.resources.getColor(R.color.night_base_item_divide_color)
            )
            .setAxisTextColors(
                context.resources.getColor(R.color.jyb_base_color_666),
                context.resources.getColor(R.color.jyb_base_color_night_858B96)
            )
            .setLabelColors(
                context.resources.getColor(R.color.jyb_base_color_666),
                context.resources.getColor(R.color.jyb_base_color_night_858B96)
            )
            .setVolumeColors(
                context.resources.getColor(R.color.color_FE6900),
                context.resources.getColor(R.color.color_FE6900)
            )
            .setLineColors(
                context.resources.getColor(R.color.jyb_base_color_308),
                context.resources.getColor(R.color.jyb_base_color_308)
            )
            .setBarColors(
                context.resources.getColor(R.color.jyb_base_color_B3_308),
                context.resources.getColor(R.color.jyb_base_color_B3_308)
            )
            .setRiseColors(
                colorStyle.upColor, colorStyle.upColor, colorStyle.downColor,
                colorStyle.downColor
            )
            .setSecondaryBarColors(
                colorStyle.upColor_50, colorStyle.upColor_50,
                colorStyle.downColor_50,
                colorStyle.downColor_50
            )
            .setLineColor(colorStyle.upColor, colorStyle.upColor)
            .setGridColors(colorStyle.downColor, colorStyle.downColor)
            .setTrendColors(
                context.resources.getColor(R.color.color_FFBE3D),
                context.resources.getColor(R.color.color_FFBE3D)
            )
            .setGradientStartColors(
                context.resources.getColor(R.color.color_40FE6900),
                context.resources.getColor(R.color.color_40FE6900)
            )
            .setFillColors(
                context.resources.getColor(R.color.jyb_base_color_40308fff),
                context.resources.getColor(R.color.jyb_base_color_40308fff)
            ).refreshStyle()
        // Tapping the axis opens the chart screen with the same stock, cycle, fund position and
        // fund name.
        mBinding.b.a.setOnAxisClickListener {
            ArkTraceChartActivity.intentMe(
                context,
                itemBaseInfo,
                stockCode,
                mCycleType,
                mFundIndex,
                mFundName
            )
        }
        mBinding.b.a.setItemListener(object : StockLineBarView2.ItemListener {
            override fun onItemLoadMore() {
            }

            // Long-press detail. The popup p is hidden when the press ends or the position is -1;
            // otherwise it is filled from mListStockTrace at the chart position. Any exception
            // while reading or formatting the row is caught, and the popup keeps what was already
            // set.
            override fun onLongItemRect(isVisb: Boolean, isLeft: Boolean, position: Int) {
                if (position != -1 && position <= mListBean.size && position <= mListStockTrace.size) {
                    if (isVisb.not()) {
                        mBinding.b?.p?.visibility = View.GONE
                        return
                    }
                    mBinding.b?.p?.visibility = View.VISIBLE
                    val params: RelativeLayout.LayoutParams =
                        mBinding.b?.p?.layoutParams as RelativeLayout.LayoutParams
                    try {
                        val dataBean = mListStockTrace[position]
                        // Both side rules are removed first so only the chosen alignment stays on
                        // p; a press on the left side pins the popup to the parent's left.
                        if (isLeft) {
                            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        } else {
                            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        }

                        mBinding.b.p.layoutParams = params

                        // Share count and trade shares go through moreThanTenThousandKeepTwo;
                        // trade price and price cost go through formatPrice with the stock code.
                        mBinding.b.J.text = ReportBase.moreThanTenThousandKeepTwo(
                            "${dataBean.arkShare}",
                            false,
                            "",
                            context
                        )

                        mBinding.b.B.text =
                            ReportBase.formatPrice(stockCode, JNumber.getFloat(dataBean.tradePrice))
                        mBinding.b.C.text =
                            JDate.getMyMonthTime(
                                dataBean.date,
                                "yyyy-mm-dd",
                                "yyyy/mm/dd"
                            )
                        mBinding.b.N.text =
                            ReportBase.formatPrice(stockCode, JNumber.getFloat(dataBean.priceCost))

                        val tempBook = ReportBase.moreThanTenThousandKeepTwo(
                            "${dataBean.tradeShare}",
                            false,
                            "",
                            context
                        )
                        // A trade-share count of 0 hides the trade pair n and L.
                        if (JNumber.getFloat(dataBean.tradeShare) == 0f) {
                            mBinding.b?.n?.visibility = View.GONE
                            mBinding.b?.L?.visibility = View.GONE
                        } else {
                            mBinding.b?.n?.visibility = View.VISIBLE
                            mBinding.b?.L?.visibility = View.VISIBLE
                        }
                        var color = colorStyle.upColor
                        // An empty direction shows "--". "buy" in any letter case gets the buy
                        // label, "+" and the up color; every other value gets the sale label and
                        // the down color.
                        if (TextUtils.isEmpty(dataBean.direction)) {
                            mBinding.b?.L?.text = "--"
                        } else {
                            val text = when {
                                dataBean.direction.equals("buy", true) ->
                                    "${
                                        context.resources.getString(R.string.teletext_buy_label)
                                    }/+$tempBook"
                                else -> {
                                    color = colorStyle.downColor
                                    "${
                                        context.resources.getString(R.string.teletext_sale_label)
                                    }/$tempBook"
                                }
                            }
                            mBinding.b?.L?.run {
                                this.text = text
                                setTextColor(color)
                            }
                        }

                        // Passive redemption and trade total follow one rule: 0 hides the pair, a
                        // positive value gets "+" and the up color, and a negative one the down
                        // color.
                        if (JNumber.getFloat(dataBean.passiveRedemption) == 0f) {
                            mBinding.b.d.visibility = View.GONE
                            mBinding.b.I.visibility = View.GONE
                        } else {
                            mBinding.b.d.visibility = View.VISIBLE
                            mBinding.b.I.visibility = View.VISIBLE
                            val forcedRedNum: String = ReportBase.moreThanTenThousandKeepTwo(
                                "${dataBean.passiveRedemption}",
                                false,
                                "",
                                mBinding.b.I.context
                            )
                            mBinding.b.I.text =
                                if (JNumber.getFloat(dataBean.passiveRedemption) > 0) {
                                    mBinding.b.I.setTextColor(colorStyle.upColor)
                                    "+$forcedRedNum"
                                } else if (JNumber.getFloat(dataBean.passiveRedemption) < 0) {
                                    mBinding.b.I.setTextColor(colorStyle.downColor)
                                    forcedRedNum
                                } else {
                                    forcedRedNum
                                }

                        }

                        if (JNumber.getFloat(dataBean.tradeTotal) == 0f) {
                            mBinding.b.h.visibility = View.GONE
                            mBinding.b.K.visibility = View.GONE
                        } else {
                            mBinding.b.h.visibility = View.VISIBLE
                            mBinding.b.K.visibility = View.VISIBLE
                            val dealRedNum: String = ReportBase.moreThanTenThousandKeepTwo(
                                "${dataBean.tradeTotal}",
                                false,
                                "",
                                mBinding.b.K.context
                            )
                            mBinding.b.K.text =
                                if (JNumber.getFloat(dataBean.tradeTotal) > 0) {
                                    mBinding.b.K.setTextColor(colorStyle.upColor)
                                    "+$dealRedNum"
                                } else if (JNumber.getFloat(dataBean.tradeTotal) < 0) {
                                    mBinding.b.K.setTextColor(colorStyle.downColor)
                                    dealRedNum
                                } else {
                                    dealRedNum
                                }

                        }
                        // Percent is shown through keepTDecimal with a trailing %.
                        mBinding.b.M.text =
                            "${
                                JNumber.keepTDecimal(JNumber.getFloat(dataBean.arkPercent))
                            }%"
                    } catch (e: Exception) {
                        // 长按位置的数据异常时忽略
                    }
                } else {
                    mBinding.b?.p?.visibility = View.GONE
                }
            }
        })

        // V and U are legend swatches in the up and down colors; u and t are the two tabs.
        mBinding.b.apply {
            V.setBackgroundColor(colorStyle.upColor)
            U.setBackgroundColor(colorStyle.downColor)

            u?.setOnClickListener { selectTypeZero(it) }
            t?.setOnClickListener { selectTypeOne(it) }
        }
        //分享按钮
        VersionConfigUtils.setShareNeedVisibility(mBinding.m.ib_title_right)

        mBinding.m.ib_title_right.setOnClickListener {
            onShareClick(it)
        }
        changeskin()
    }

    /**
     * Reads the cached report, base info and market states, and shows view i so it can be
     * captured. After a short delay it hands them to shareChartImage.
     */
    private fun onShareClick(v: View) {
        val iemReport = StockInfoCacheConfig.globalIemReport
        val stockBaseInfo = StockInfoCacheConfig.globalItemBaseInfo
        val mMarketHolidayForce = StockInfoCacheConfig.globalMarketStates
        mBinding.i.visibility = View.VISIBLE
        RxJavaUtils.delayTime(10L) { shareChartImage(iemReport, stockBaseInfo, mMarketHolidayForce, it) }
    }

    /**
     * load截图
     */
    private fun shareChartImage(
        iemReport: ItemReport?,
        stockBaseInfo: ItemBaseInfo?,
        mMarketHolidayForce: MarketStates?,
        tit: Long
    ) {
        try {
            val shareParam = ShareParam()
            val bitmaps = mutableListOf<Bitmap>()

            // The share image stacks, in order, the chart panel root, view i and, when it renders,
            // a bitmap of the table items. getBigBitmap joins them.
            val imgRecyclerView = JImageUtil.recycler2Bitmap(mBinding.j.getRecyclerViewItem(), 10)
            bitmaps.add(JImageUtil.getCanvasShotView(mBinding.b.root))
            bitmaps.add(JImageUtil.getCanvasShotView(mBinding.i))
            if (imgRecyclerView != null) bitmaps.add(imgRecyclerView)
            val finalBitmap = JImageUtil.getBigBitmap(bitmaps)
            shareParam.orgBitmap = finalBitmap
            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
            shareParam.setNeedTitle(false)
            shareParam.setNeedMZSMInFoot(true) //需要免责声明
            shareParam.setNight(MarketTabConfig.isNightSkin)
            shareParam.setNeedPrice(true)
            shareParam.itemReport = iemReport
            shareParam.itemBaseInfo = stockBaseInfo
            shareParam.marketStates = mMarketHolidayForce
            // The share dialog gets the joined image and the cached quote data. View i is hidden
            // again on both the success and the failure path.
            BaseRouteService.showTOPQRcodeShareDialog(context as Activity, shareParam, null)

            mBinding.i.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding.i.visibility = View.GONE
        }
    }

    /**
     * Restyles only the tab that matches mTabIndex: 0 is the first tab, any other value is the
     * second.
     */
    private fun changeskin() {
        // The drawable chosen here is kept in mIndexTypeBg for selectTypeZero and selectTypeOne.
        mIndexTypeBg = if (BaseConfig.IS_NIGHT_SKIN)
            R.drawable.arkclloement_radio_night else R.drawable.arkclloement_radio

        when {
            mTabIndex == 0 -> {
                mBinding.b?.u?.setBackgroundResource(mIndexTypeBg)
                ChangeSkinUtils.getInstance().setBase666To858B96Color(
                    mBinding.b?.c,
                    BaseConfig.IS_NIGHT_SKIN
                )
                ChangeSkinUtils.getInstance().setBase333Color(
                    mBinding.b?.i,
                    BaseConfig.IS_NIGHT_SKIN
                )
                return
            }
            else -> {
                mBinding.b?.t?.setBackgroundResource(mIndexTypeBg)
                ChangeSkinUtils.getInstance().setBase666To858B96Color(
                    mBinding.b?.i,
                    BaseConfig.IS_NIGHT_SKIN
                )
                ChangeSkinUtils.getInstance().setBase333Color(
                    mBinding.b?.c,
                    BaseConfig.IS_NIGHT_SKIN
                )
            }
        }
    }

    /**
     * Tab 0 highlights u, clears t and swaps the text colors of c and i. It then puts the chart in
     * volume bar mode and redraws it.
     */
    private fun selectTypeZero(v: View) {
        mTabIndex = 0
        mBinding.b?.u?.setBackgroundResource(mIndexTypeBg)
        mBinding.b?.t?.setBackgroundResource(0)
        ChangeSkinUtils.getInstance().setBase666To858B96Color(
            mBinding.b?.c,
            BaseConfig.IS_NIGHT_SKIN
        )
        ChangeSkinUtils.getInstance().setBase333Color(
            mBinding.b?.i,
            BaseConfig.IS_NIGHT_SKIN
        )
        mBinding.b?.a?.setBarMode(StockLineBarView2.BAR_MODE_VOLUME, false)
        mBinding.b?.a?.invalidate()
    }

    /**
     * The tab choice is kept in mTabIndex, apart from mTypeIndex, which onRefresh and
     * onCycleSelected read as a fund position.
     */
    private fun selectTypeOne(v: View) {
        mTabIndex = 1
        mBinding.b?.u?.setBackgroundResource(0)
        mBinding.b?.t?.setBackgroundResource(mIndexTypeBg)
        ChangeSkinUtils.getInstance().setBase666To858B96Color(
            mBinding.b?.i,
            BaseConfig.IS_NIGHT_SKIN
        )
        ChangeSkinUtils.getInstance().setBase333Color(
            mBinding.b?.c,
            BaseConfig.IS_NIGHT_SKIN
        )
        // Compare bar mode, with the chart redrawn at once.
        mBinding.b?.a?.setBarMode(StockLineBarView2.BAR_MODE_COMPARE, false)
        mBinding.b?.a?.invalidate()
    }

    /**
     * 基金名称
     */
    private fun showArkFundList(it: GetArkStockFund?) {
        // A null response hides the selector w and leaves the earlier labels in arkFundNameList.
        when (it) {
            null -> mBinding.b?.w?.visibility = View.GONE
            else -> {
                // Rebuilt on each response: the "all" label first, then each non-empty fund name
                // except "combined" in any letter case.
                arkFundNameList.clear() // 清空之前添加的
                val list = arkFundNameList
                list.add(context.resources.getString(R.string.suoyou)) // 添加默认为所有
                val size = it.data.size
                for (i in 0 until size) {
                    if (TextUtils.isEmpty(it.data[i].fund).not()) {
                        if (it.data[i].fund.equals("combined", true).not())
                            list.add(it.data[i].fund)
                    }
                }

                // Example: three listed funds give four entries. A stored mFundIndex of 5 then
                // becomes 0, while 2 selects the second fund.
                val pos = mFundIndex
                // A stored index outside the list falls back to the "all" entry.
                val tPos = if (pos >= list.size) 0 else pos
                mTypeIndex = tPos
                // The adapter starts with tPos highlighted and reports taps to selectFund.
                mNameListAdapter = ARKNameListAdapter(context, list, tPos) { selectFund(it) }
                val layoutarkanalyListManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                mBinding.b?.w?.layoutManager = layoutarkanalyListManager
                mBinding.b?.w?.adapter = mNameListAdapter
            }
        }
    }

    /**
     * mFundIndex always follows the tap. A request goes out only when the tapped position differs
     * from the one shown, so tapping the current fund changes nothing else.
     */
    private fun selectFund(pos: Int) {
        mFundIndex = pos
        if (mTypeIndex != pos) {  //选择了不一样的基金产品，才更新数据
            mTypeIndex = pos
            if (pos == 0) {
                getHttpDataArk("") // “总基金”
            } else {
                getHttpDataArk(arkFundNameList[pos]) // 单个基金
            }
        }
    }

    /**
     * Summarizes the chart's visible range, start inclusive and end exclusive, into buy and sell
     * counts, share totals, average prices and a date span. The indexes come from the chart and
     * address mListStockTrace directly, which is why that list stays aligned with the chart
     * entries.
     */
    override fun onDrawingDataCount(currentStartPosition: Int, currentEndPosition: Int) {
        if (mListStockTrace.isEmpty())
            return

        // Returns without updating when the range ends at 1 or less or its start is negative.
        if (currentEndPosition <= 1 || currentStartPosition <= -1)
            return

        var selectStartTime = ""
        var selectEndTime = ""
        var selectBuyCount = 0
        var selectSellCount = 0
        var selectBuyAmount = 0f
        var selectSellAmount = 0f
        var avgBuyPrice = 0f
        var avgSellPrice = 0f
        var buyPriceRows = 0
        var sellPriceRows = 0
        for (i in currentStartPosition until currentEndPosition) {
            val item = mListStockTrace[i]  //获取之前listBean对应的item数据
            // The start date comes from the first row and the end date from the last. Because of
            // the else, a range of one row sets only the start date.
            if (i == currentStartPosition)
                selectStartTime = (item.date ?: "").replace("-", "/")
            else if (i == currentEndPosition - 1)
                selectEndTime = (item.date ?: "").replace("-", "/")

            // Cycle 0 counts rows by direction and sums their trade shares. Other cycles add each
            // row's own buy and sell counts and share totals.
            if (mCycleType == 0) {
                val tradeShare = toFloatDefault(item.tradeShare, 0f)
                if (item.direction.equals("buy", true)) {
                    selectBuyCount++
                    selectBuyAmount += tradeShare
                } else if (item.direction.equals("sell", true)) {
                    selectSellCount++
                    selectSellAmount += tradeShare
                }
            } else {
                selectBuyAmount += toFloatDefault(item.buyShare, 0f)
                selectSellAmount += toFloatDefault(item.sellShare, 0f)
                selectBuyCount += item.buyNum.toIntDefault(0)
                selectSellCount += item.sellNum.toIntDefault(0)

            }
            // Buy and sell prices are summed over the rows that carry one, and averaged when shown.
            val rowBuyPrice = toFloatDefault(item.buyPrice, 0f)
            val rowSellPrice = toFloatDefault(item.sellPrice, 0f)
            // Example: buy prices 10, 0 and 20 sum to 30 over 2 priced rows, so 15 is shown.
            if (rowBuyPrice != 0f) buyPriceRows++
            if (rowSellPrice != 0f) sellPriceRows++
            avgBuyPrice += rowBuyPrice
            avgSellPrice += rowSellPrice
            // 页面刷新数据
            mBinding.b?.let {
                // These views are rewritten on every pass of the loop, so the last pass leaves the
                // totals for the whole range. With no buys and no sells, l is hidden and k is
                // shown.
                if (selectBuyCount == 0 && selectSellCount == 0) {
                    it.l.gone()
                    it.k.visible()
                } else {
                    it.l.visible()
                    it.k.gone()

                    // A side with a count of 0 still shows its count, with "--" in neutral color
                    // for amount and price. Otherwise buy figures get "+" and sell figures "-",
                    // colored as a price of 1 or -1.
                    if (selectBuyCount == 0) {
                        it.y.text =
                            toStr(R.string.ark_buy_count, selectBuyCount)
                        it.y.setTextColor(StockUnitUtils.getColorByPrice(1f))
                        it.z.text = "--"
                        it.z.setTextColor(StockUnitUtils.getColorByPrice(0f))
                        it.A.text = "--"
                        it.A.setTextColor(StockUnitUtils.getColorByPrice(0f))
                    } else {
                        it.y.text =
                            toStr(R.string.ark_buy_count, selectBuyCount)
                        it.y.setTextColor(StockUnitUtils.getColorByPrice(1f))
                        it.z.text =
                            "+" + ReportBase.moreThanTenThousandKeepTwo("$selectBuyAmount", false, "", context)
                        it.z.setTextColor(
                            StockUnitUtils.getColorByPrice(
                                1f
                            )
                        )
                        it.A.text =
                            "+" + ReportBase.moreThanTenThousandKeepTwo("${if (buyPriceRows > 0) avgBuyPrice / buyPriceRows else 0f}", false, "", context)
                        it.A.setTextColor(
                            StockUnitUtils.getColorByPrice(
                                1f
                            )
                        )
                    }
                    if (selectSellCount == 0) {
                        it.E.text =
                            toStr(R.string.ark_sell_count, selectSellCount)
                        it.E.setTextColor(
                            StockUnitUtils.getColorByPrice(
                                -1f
                            )
                        )
                        it.F.text = "--"
                        it.G.text = "--"
                        it.F.setTextColor(StockUnitUtils.getColorByPrice(0f))
                        it.G.setTextColor(StockUnitUtils.getColorByPrice(0f))
                    } else {
                        it.E.text =
                            toStr(R.string.ark_sell_count, selectSellCount)
                        it.E.setTextColor(
                            StockUnitUtils.getColorByPrice(
                                -1f
                            )
                        )
                        it.F.text =
                            "-" + ReportBase.moreThanTenThousandKeepTwo("$selectSellAmount", false, "", context)
                        it.F.setTextColor(
                            StockUnitUtils.getColorByPrice(
                                -1f
                            )
                        )
                        it.G.text =
                            "-" + ReportBase.moreThanTenThousandKeepTwo("${if (sellPriceRows > 0) avgSellPrice / sellPriceRows else 0f}", false, "", context)
                        it.G.setTextColor(
                            StockUnitUtils.getColorByPrice(
                                -1f
                            )
                        )
                    }
                }

                // Date span label in the form start~end, with slashes in place of dashes.
                it.H.text = toStr(
                    R.string.ark_tjqj_date,
                    "$selectStartTime~$selectEndTime"
                )
            }
        }
    }

    /**
     * Table setup: ark_analysis_item is the movable cell layout, headers come from the view model,
     * and onBind formats each row.
     */
    fun initRecyclerView() {
        val rv = mBinding.j
        rv.apply {
            addMoveItemLayout(R.layout.ark_analysis_item)
            setHeaderListData(viewModel.getTopTitListData())
            onBind { pos: Int, item: GetArkStockTrace.DataBean, item_view: ArkAnalysisItemBinding ->
                item.run {
                    item_view.h.run {
                        //成交金额
                        var value = ReportBase.moreThanTenThousandKeepTwo(
                            "$tradeTotal",
                            false,
                            "",
                            context
                        )
                        // Trade total: empty shows "--"; a positive value gets "+" and the up
                        // color, a negative one the down color, and 0 shows "--" in neutral color.
                        if (TextUtils.isEmpty(tradeTotal)) {
                            text = "--"
                            ChangeSkinUtils.getInstance().set333ToCCCColor(this, BaseConfig.IS_NIGHT_SKIN)
                        } else {
                            if (JNumber.getFloat(tradeTotal) > 0) {
                                value = "+$value"
                                setTextColor(colorStyle.upColor)
                            } else if (JNumber.getFloat(tradeTotal) < 0) {
                                setTextColor(colorStyle.downColor)
                            } else {
                                ChangeSkinUtils.getInstance().set333ToCCCColor(
                                    this,
                                    BaseConfig.IS_NIGHT_SKIN
                                )
                                value = "--"
                            }
                            text = "$value"
                        }

                    }

                    item_view.g.run {
                        //强制赎回
                        var value = ReportBase.moreThanTenThousandKeepTwo(
                            "$passiveRedemption",
                            false,
                            "",
                            context
                        )

                        // Passive redemption uses the same rule as trade total.
                        if (TextUtils.isEmpty(passiveRedemption)) {
                            text = "--"
                            ChangeSkinUtils.getInstance().set333ToCCCColor(this, BaseConfig.IS_NIGHT_SKIN)
                        } else {
                            if (JNumber.getFloat(passiveRedemption) > 0) {
                                value = "+$value"
                                setTextColor(colorStyle.upColor)
                            } else if (JNumber.getFloat(passiveRedemption) < 0) {
                                setTextColor(colorStyle.downColor)
                            } else {
                                ChangeSkinUtils.getInstance().set333ToCCCColor(
                                    this,
                                    BaseConfig.IS_NIGHT_SKIN
                                )
                                value = "--"
                            }
                            text = "$value"
                        }

                    }

                    item_view.e.run {
                        // 自营
                        var value2 = ReportBase.moreThanTenThousandKeepTwo(
                            "$tradeShare",
                            false,
                            "",
                            context
                        )

                        // Trade shares are signed by direction, not by value. "buy" adds "+" and
                        // the up color, "sell" gets the down color, and any other non-empty value
                        // shows "--".
                        if (TextUtils.isEmpty(direction)) {
                            text = "--"
                            ChangeSkinUtils.getInstance().set333ToCCCColor(this, BaseConfig.IS_NIGHT_SKIN)
                        } else {
                            when {
                                direction.equals("buy", true) -> {
                                    value2 = "+$value2"
                                    setTextColor(colorStyle.upColor)
                                }
                                direction.equals("sell", true) -> {
                                    setTextColor(colorStyle.downColor)
                                }
                                else -> {
                                    ChangeSkinUtils.getInstance().set333ToCCCColor(
                                        this,
                                        BaseConfig.IS_NIGHT_SKIN
                                    )
                                    value2 = "--"
                                }
                            }
                            text = "$value2"
                        }

                    }

                    // Share count and percent are shown without sign or direction color.
                    item_view.c.run {
                        // 基金持股数
                        text = ReportBase.moreThanTenThousandKeepTwo(
                            "$arkShare",
                            false,
                            "",
                            context
                        )

                        ChangeSkinUtils.getInstance().set333ToCCCColor(this, BaseConfig.IS_NIGHT_SKIN)
                    }

                    // 基金持股占比
                    item_view.f.run {
                        text = "${JNumber.keepTDecimal(JNumber.getFloat(arkPercent))}%"
                        ChangeSkinUtils.getInstance().setBaseA6A9B6Color(this, BaseConfig.IS_NIGHT_SKIN)
                    }

                    // Trade price and price cost pass through formatPrice with the stock code, in
                    // the two cell styles.
                    item_view.d.run {
                        text = ReportBase.formatPrice(stockCode, JNumber.getFloat(tradePrice))
                        ChangeSkinUtils.getInstance().set333ToCCCColor(this, BaseConfig.IS_NIGHT_SKIN)
                    }

                    item_view.b.run {
                        text = ReportBase.formatPrice(stockCode, JNumber.getFloat(priceCost))
                        ChangeSkinUtils.getInstance().setBaseA6A9B6Color(this, BaseConfig.IS_NIGHT_SKIN)
                    }
                }
            }
        }
    }
}
