/*
 * Shows a landscape chart of one stock's trade records for a chosen fund, with a fund picker, two
 * bottom-chart tabs and a long-press detail panel. onCreate reads the launch extras and builds the
 * chart setup from the view model. It then registers the LiveData observers and asks the view
 * model for the fund list and the trace data, which arrive in onArkFundLoaded and
 * onStockTraceLoaded. Tapping a fund requests the trace data again, using the fund's name or
 * COMBINED for the first entry. onStockTraceLoaded turns each record into a chart bean, reverses
 * the order and pads the front, keeping mListStockTrace index-aligned with the chart items that
 * onLongTouchShowInfo reads by position.
 */
package com.ixnelia.quotes.ark.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.module.base.ui.StockBaseTopPriceLandscapeActivity
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse
import com.velverio.market.util.toStr
import com.ixnelia.base.BaseChartViewCallBack
import com.ixnelia.chart.ChartViewAdapter
import com.ixnelia.options.BaseDrawOptions
import com.ixnelia.options.ChartDrawOptions
import com.ixnelia.options.ConfigChartOptions
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.adapter.ARKNameListAdapter
import com.ixnelia.quotes.ark.bean.ArkAnalyseChartBean
import com.ixnelia.quotes.ark.bean.GetArkStockFund
import com.ixnelia.quotes.ark.bean.GetArkStockTrace
import com.ixnelia.quotes.ark.view.ArkTraceChartDraw
import com.ixnelia.quotes.ark.viewmodel.ArkTraceDetailViewModel
import com.ixnelia.quotes.databinding.ArkTraceChartActivityBinding
import com.ixnelia.quotes.quotes.adapter.StockAnalysisARKAdapter
import com.ixnelia.quotes.stock.view.StockLineBarView2

/**
 * Also acts as the chart's BaseChartViewCallBack, so long presses on mBinding.c come back to
 * onLongTouchShowInfo with a position into the same list that was handed to the adapter.
 */
class ArkTraceChartActivity : StockBaseTopPriceLandscapeActivity(), BaseChartViewCallBack {

    /**
     * Price header source. When its m_zxj is 0f, initView requests a live price before drawing the
     * header.
     */
    private var itemBaseInfo: ItemBaseInfo? = null

    /**
     * When false, each trace result clears the lists before new beans are prepended. No shown code
     * sets it to true.
     */
    private var isAdd = false
    private var mIsSubscribe: Boolean = false  // 是否订阅

    private var mArkAdapter: StockAnalysisARKAdapter? = null
    private var mNameListAdapter: ARKNameListAdapter? = null

    /*CHART*/
    private var adapter: ChartViewAdapter? = null
    /**
     * Created in initView, so selectTypeZeroTab and selectTypeOneTab must only run after initView
     * has finished.
     */
    lateinit var mainChartDraw: ArkTraceChartDraw
    var topChart: ChartDrawOptions? = null
    var bottomChart: ChartDrawOptions? = null
    private val mListBean = ArrayList<StockLineBarView2.StockItem>()
    /**
     * Raw records in the same order and count as the chart beans in listBean, padding included.
     * The long-press panel relies on this alignment to look up index by index.
     */
    private val mListStockTrace = ArrayList<GetArkStockTrace.DataBean>()
    /**
     * Holds the records in the order the server sent them, before any reversal or padding.
     */
    private val mListStockTraceShowList = ArrayList<GetArkStockTrace.DataBean>()
    private var mGetArkStockTrace: GetArkStockTrace? = null
    /**
     * Index 0 is the localized "all" label. Indices from 1 hold the fund names, so a picker
     * position maps straight to this list.
     */
    private val arkFundNameList = ArrayList<String>()
    /**
     * 0 or 1, for whichever of the two tabs (m or l) is selected. changeskin reads it to decide
     * which tab gets the background.
     */
    private var mTypeIndex = 0

    /**
     * Drawable resource chosen by changeskin. Until changeskin runs it is 0, and passing 0 to
     * setBackgroundResource clears the background.
     */
    private var mIndexTypeBg: Int = 0
    private var mFundIndex: Int = 0

    private var mBarType = 1
    /**
     * Sent unchanged with every trace request, along with mPageNum and mCycleType.
     */
    private var mPageIndex = -1
    private var mPageNum = 60

    private var mStockCode: String = ""
    private lateinit var mBinding: ArkTraceChartActivityBinding
    private lateinit var viewModel: ArkTraceDetailViewModel
    private var colorStyle: StockChgStyle? = null
    /**
     * Beans handed to the chart adapter. onStockTraceLoaded declares a local with the same name,
     * so it reaches this field through this@ArkTraceChartActivity.
     */
    private val listBean: ArrayList<ArkAnalyseChartBean> = ArrayList<ArkAnalyseChartBean>()

    private var mFundName: String = ""
    private var mCycleType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before anything else here, because every later step reads its
        // views.
        mBinding = DataBindingUtil.setContentView<ArkTraceChartActivityBinding>(this, R.layout.ark_trace_chart_activity)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        viewModel = ViewModelProvider(this).get(ArkTraceDetailViewModel::class.java);
        // The keys read here must match the ones intentMe writes. mCycleType falls back to 1 and
        // mFundIndex to 0 when the extra is absent.
        intent.apply {
            itemBaseInfo = getParcelableExtra("itemBaseInfo")
            mStockCode = getStringExtra("stockCode").toString()
            mCycleType = getIntExtra("mCycleType", 1)
            mFundIndex = getIntExtra("mFundIndex", 0)
            mFundName = getStringExtra("mFundName").toString()

        }

        // initView has to run first: it creates the adapter that onStockTraceLoaded dereferences
        // with !!, and it sets up mBinding.c, whose showLoading getHttpDataArk calls.
        initView()
        initObserver()
        initData()
        initListener()
    }

    /**
     * Sends two independent requests, one for the fund list and one for trace data under the fund
     * name passed in at launch. Either result may arrive first.
     */
    fun initData() {
        if (mStockCode != null) {
            viewModel.getArkFundList(mStockCode) // 证券基金数据
        }
        // An empty mFundName becomes COMBINED inside getHttpDataArk.
        getHttpDataArk(mFundName)
    }

    /**
     * Views m and l are the two tabs; each switches the bottom chart between the two types.
     */
    fun initListener() {
        mBinding.m?.setOnClickListener { v ->
            selectTypeZeroTab(v)
        }
        mBinding.l?.setOnClickListener { v ->
            selectTypeOneTab(v)
        }
    }

    /**
     * Observers are bound to this activity's lifecycle, so results that arrive after it is
     * destroyed are not delivered.
     */
    fun initObserver() {
        //基金
        viewModel.arkStockFundLiveData.observe(this, Observer { it -> onArkFundLoaded(it) })

        //行情
        viewModel.arkStockTracetLiveData.observe(this, Observer { it -> onStockTraceLoaded(it) })
    }

    fun initView() {
        // The full-screen flag is set on the window before the chart is configured.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (BaseConfig.IS_NIGHT_SKIN) {
            this.setTheme(R.style.BigChart_Theme)
        } else {
            this.setTheme(R.style.BigChart_ThemeLight)
        }


        // With a cached price of 0f, the header is filled only once the socket reply reaches
        // onPriceResponse. Otherwise it is drawn at once from the cached info.
        if (itemBaseInfo != null) {
            if (itemBaseInfo!!.m_zxj == 0f) {
                RDSRequestUtils.getInstance().requestMultiPrices(stockCode) { baseRDSResponse ->
                    onPriceResponse(
                        itemBaseInfo!!, baseRDSResponse)
                }
            } else {
                initTopPriceView(mBinding.p, itemBaseInfo!!)
            }
        }
        // Up and down colors from colorStyle feed the top chart, the bottom list (including the 50
        // variants) and the E and D swatches, so all of them share one palette.
        colorStyle = StockChgStyle(context)
        adapter = ChartViewAdapter()
        val configOptionProxy: ConfigChartOptions = viewModel.getConfig()
        mBinding.c.setAdapter(adapter!!)
        mBinding.c.setOnClickListener(this)
        // 设置上方line的颜色
        topChart = viewModel.getTopChart(colorStyle!!.upColor, colorStyle!!.downColor)
        val bottomList: ArrayList<BaseDrawOptions> = viewModel.getBottomList(colorStyle!!.upColor, colorStyle!!.downColor, colorStyle!!.upColor_50, colorStyle!!.downColor_50)
        bottomChart = viewModel.getBottomChart(bottomList)
        // 设置不同的k线绘画处理
        mainChartDraw = ArkTraceChartDraw(mBinding.c)
        // chartView初始化自绘画接口(K线)
        mBinding.c.setConfigOptions(configOptionProxy, mainChartDraw, topChart!!, bottomChart)
        mBinding.E.setBackgroundColor(colorStyle!!.upColor)
        mBinding.D.setBackgroundColor(colorStyle!!.downColor)
        // Sets mIndexTypeBg and draws the initial tab state for mTypeIndex 0.
        changeskin()
    }


    /**
     * A null result hides the picker o. Otherwise the name list is rebuilt from scratch: "all"
     * first, then each fund whose name is non-empty and is not "combined" in any case. For
     * example, funds [fundA, COMBINED, "", fundB] give [all, fundA, fundB].
     */
    fun onArkFundLoaded(fund: GetArkStockFund?) {
        if (fund == null) {
            mBinding.o?.visibility = View.GONE
        } else {
            arkFundNameList.clear()
            arkFundNameList.add(context.getResources().getString(R.string.suoyou))
            for (i in 0 until fund.data.size) {
                if (!TextUtils.isEmpty(fund.data[i].fund) && !fund.data[i].fund.equals("combined", ignoreCase = true)) {
                    val data = fund.data[i].fund
                    arkFundNameList.add(data)
                }
            }
            // Only the highlighted item is clamped. When launched with mFundIndex 5 and just 3
            // entries, position 0 is highlighted but mFundIndex stays 5, so tapping position 0
            // still fires a request.
            val selectedIndex = if (mFundIndex >= arkFundNameList.size) 0 else mFundIndex
            mNameListAdapter = ARKNameListAdapter(context, arkFundNameList, selectedIndex) { position: Int ->
                selectFundIndex(position)
            }
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mBinding.o?.layoutManager = linearLayoutManager
            mBinding.o?.adapter = mNameListAdapter
        }
    }

    /**
     * Tapping the position that is already current does nothing. The chart tab index mTypeIndex
     * is kept separately by selectTypeZeroTab and selectTypeOneTab.
     */
    fun selectFundIndex(position: Int) {
        // Picking position 0 sends an empty name, which getHttpDataArk turns into COMBINED. Any
        // other position sends that entry's fund name, for example position 2 sends fundB from the
        // list above.
        if (mFundIndex != position) {
            mFundIndex = position
            if (position == 0) {
                getHttpDataArk("")
            } else {
                getHttpDataArk(arkFundNameList[position])
            }
        }
    }

    /**
     * 实时价格回调
     */
    fun onPriceResponse(info: ItemBaseInfo, response: BaseRDSResponse) {
        // Casts without checking, so any other response type throws here. A null or empty dataArr
        // leaves info untouched.
        val stextbean = (response as RDSStockPriceResponse).stext.dataArr
        if (stextbean != null && stextbean.size > 0) {
            // Each entry overwrites the same info and redraws the header, so the last entry's
            // values are what stay on screen.
            for (i in stextbean.indices) {
                val dataArrbean = stextbean[i]
                val market = dataArrbean.market
                val price = dataArrbean.price
                val prevclose = dataArrbean.close
                info.m_zxj = JNumber.getFloat(price)
                // price and close go to StringHelper.sub; that result and close go to divide with
                // 8 as the third argument; the quotient is then multiplied by "100" and parsed as
                // a float into zdf.
                info.zdf = JNumber.getFloat(
                    StringHelper.multiply(
                        StringHelper.divide(
                            StringHelper.sub(
                                dataArrbean.price,
                                prevclose.toString() + ""), dataArrbean.close, 8), "100"))
                info.m_prevclose = JNumber.getFloat(prevclose)
                initTopPriceView(mBinding.p, info)
            }
        }
    }

    /**
     * A null result is ignored and the loading state on mBinding.c stays as it is.
     */
    fun onStockTraceLoaded(arkStockTrace: GetArkStockTrace?) {
        if (arkStockTrace != null) {
            mGetArkStockTrace = arkStockTrace
            if (!isAdd) {
                mListBean.clear()
                mListStockTrace.clear()
                mListStockTraceShowList.clear()
                listBean.clear()
            }
            mBinding.y.setText(toStr(R.string.geng_xin) + JDate.getMyMonthTime(
                arkStockTrace.data.date,
                "yyyy-mm-dd",
                "yyyy/mm/dd"))

            // Builds one bean and one raw record per stockTraceDataVos entry, keeping the two
            // lists the same length so they stay index-aligned.
            val tempTraceList = ArrayList<GetArkStockTrace.DataBean>()
            val listBean = ArrayList<ArkAnalyseChartBean>()
            val totalSize = mGetArkStockTrace!!.data.stockTraceDataVos.size
            var i = 0
            while (i < totalSize) {
                val priceCost = "" + mGetArkStockTrace!!.data.stockTraceDataVos[i].priceCost
                val tradePrice = "" + mGetArkStockTrace!!.data.stockTraceDataVos[i].tradePrice
                val arkShare = "" + mGetArkStockTrace!!.data.stockTraceDataVos[i].arkShare
                val arkPercent = "" + mGetArkStockTrace!!.data.stockTraceDataVos[i].arkPercent
                val direction = mGetArkStockTrace!!.data.stockTraceDataVos[i].direction
                val passiveRedemption = "" + mGetArkStockTrace!!.data.stockTraceDataVos[i].passiveRedemption
                var tradeShare = "" + mGetArkStockTrace!!.data.stockTraceDataVos[i].tradeShare
                // For a sell, tradeShare is rebuilt from the same field, so it comes out the same
                // string as for a buy.
                if (mGetArkStockTrace!!.data.stockTraceDataVos[i].direction.equals("sell", ignoreCase = true)) {
                    tradeShare = mGetArkStockTrace!!.data.stockTraceDataVos[i].tradeShare.toString() + ""
                }
                val date = mGetArkStockTrace!!.data.stockTraceDataVos[i].date
                JDate.getMyMonthTime(date, "yyyy-mm-dd", "yyyy/mm/dd")
                if (JDate.isThisYear(date, "yyyy-mm-dd")) {
                    JDate.getMyMonthTime(date, "yyyy-mm-dd", "mm/dd")
                }
                // priceCost, tradePrice, arkShare and arkPercent go into aa, bb, cc and dd.
                // direction goes into aaTop, and passiveRedemption and tradeShare go into ccList
                // in that order.
                val item = ArkAnalyseChartBean("", mStockCode)
                item.aa = priceCost
                item.bb = tradePrice
                item.cc = arkShare
                item.dd = arkPercent
                item.aaTop = direction
                item.date = date
                item.ccList = listOf(passiveRedemption, tradeShare)
                listBean.add(item)
                tempTraceList.add(mGetArkStockTrace!!.data.stockTraceDataVos[i])
                i++
            }

            mListStockTraceShowList.addAll(tempTraceList) // 用于显示展示出的部分
            // Beans and raw records are reversed together, so they keep matching positions.
            listBean.reverse()
            tempTraceList.reverse()
            val  defaultShownSize = mBinding.c.getShowListSizeO()  // 默认显示位置数量
            // Worked example: with 60 default slots and 45 records, more is 15, so 15 blank beans
            // and 15 empty DataBean records go in at index 0, giving 60 of each. With 0 records,
            // more equals 60, the check fails and nothing is padded. With more than 60 records,
            // more is negative and the loop does not run.
            val more = defaultShownSize - listBean.size  // 其他需要展示的数量
            if (more < defaultShownSize) {
                var index = 0
                while (index < more) {
                    tempTraceList.add(0, GetArkStockTrace.DataBean())
                    val bean = ArkAnalyseChartBean("", mStockCode)
                    bean.aa = "0"
                    bean.bb = "0"
                    bean.cc = "0"
                    bean.dd = "0"
                    bean.aaTop = ""
                    bean.date = ""
                    bean.ccList = listOf( "0","0")
                    listBean.add(0, bean)
                    index++
                }
            }
            // Prepending to both lists with the same counts keeps listBean and mListStockTrace
            // aligned. A long press on a padded slot reads an empty DataBean.
            this@ArkTraceChartActivity.listBean.addAll(0, listBean)
            mListStockTrace.addAll(0, tempTraceList)
            if (!isAdd) {
                // Both branches pass the whole accumulated field list to the adapter.
                adapter!!.setItemData(this@ArkTraceChartActivity.listBean)
            } else {
                adapter!!.setItemData(this@ArkTraceChartActivity.listBean)
            }
            mBinding.c.closeLoading()
        }
    }

    /**
     * Chooses the night or light tab drawable, applies it to the tab for mTypeIndex, and swaps the
     * two color helpers between views a and g to match.
     */
    private fun changeskin() {

        if (BaseConfig.IS_NIGHT_SKIN) {
            mIndexTypeBg = R.drawable.arkclloement_radio_night
        } else {
            mIndexTypeBg = R.drawable.arkclloement_radio
        }
        if (mTypeIndex == 0) {
            mBinding.m?.setBackgroundResource(mIndexTypeBg)
            ChangeSkinUtils.getInstance().setBase666To858B96Color(
                mBinding.a,
                BaseConfig.IS_NIGHT_SKIN)
            ChangeSkinUtils.getInstance().setBase333Color(
                mBinding.g,
                BaseConfig.IS_NIGHT_SKIN)
        } else {
            mBinding.l?.setBackgroundResource(mIndexTypeBg)
            ChangeSkinUtils.getInstance().setBase666To858B96Color(
                mBinding.g,
                BaseConfig.IS_NIGHT_SKIN)
            ChangeSkinUtils.getInstance().setBase333Color(
                mBinding.a,
                BaseConfig.IS_NIGHT_SKIN)
        }
    }

    private fun getHttpDataArk(fundName: String?) {
        mBinding.c.showLoading()

        // A null or empty name becomes COMBINED. Page index, page size and cycle type come from
        // the fields, so every request uses the values set at launch.
        val market = if (fundName.isNullOrEmpty()) "COMBINED" else fundName
        if (mStockCode != null) {
            viewModel.getHttpDataArk(market, mStockCode, mPageIndex, mPageNum, mCycleType)
        }
    }

    /**
     * Relies on mIndexTypeBg having been set by changeskin. The other tab's background is cleared
     * by passing 0.
     */
    fun selectTypeZeroTab(view: View?) {
        mTypeIndex = 0
        mBinding.m?.setBackgroundResource(mIndexTypeBg)
        mBinding.l?.setBackgroundResource(0)


        ChangeSkinUtils.getInstance().setBase666To858B96Color(
            mBinding.a,
            BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBase333Color(
            mBinding.g,
            BaseConfig.IS_NIGHT_SKIN)
        // The type switch and the max/min flag (false here, true for tab 1) are set before
        // changeSkin redraws with the same top and bottom options.
        mainChartDraw?.switchBottomChartType(mTypeIndex)
        mBinding.c.setBottomChartMaxMinType(false)
        mBinding.c.changeSkin(topChart!!, bottomChart)
    }

    /**
     * Mirror of selectTypeZeroTab: highlights l, swaps the colors of a and g, and sets the max/min
     * flag to true.
     */
    fun selectTypeOneTab(view: View?) {
        mTypeIndex = 1
        mBinding.m?.setBackgroundResource(0)
        mBinding.l?.setBackgroundResource(mIndexTypeBg)

        ChangeSkinUtils.getInstance().setBase666To858B96Color(
            mBinding.g,
            BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBase333Color(
            mBinding.a,
            BaseConfig.IS_NIGHT_SKIN)
        mainChartDraw?.switchBottomChartType(mTypeIndex)
        mBinding.c.setBottomChartMaxMinType(true)
        mBinding.c.changeSkin(topChart!!, bottomChart)
    }


    /**
     * Required by BaseChartViewCallBack; nothing happens here.
     */
    override fun onClickLandscapeScreen() {

    }

    /**
     * Required by BaseChartViewCallBack; the visible range is not used here.
     */
    override fun onDrawingDataCount(currentStartPosition: Int, currentEndPosition: Int) {

    }

    /**
     * position indexes mListStockTrace, which is aligned with the adapter's beans. A position of
     * -1 or greater than the list size hides panel j, and isVisb false hides it as well.
     */
    override fun onLongTouchShowInfo(item: Any?, position: Int, isLeft: Boolean, isVisb: Boolean) {
        if (position != -1 && position <= mListStockTrace!!.size) {
            if (!isVisb) {
                mBinding.j?.visibility = View.GONE
            } else {
                mBinding.j?.visibility = View.VISIBLE
                // Anchors j to the left or right edge of its RelativeLayout parent. Both rules are
                // cleared first so only one stays.
                val params = mBinding.j?.layoutParams as RelativeLayout.LayoutParams
                val showList: GetArkStockTrace.DataBean
                // Any exception while filling the panel is printed, and the views keep whatever
                // values had already been set.
                try {
                    showList = mListStockTrace!![position]
                    if (isLeft) {
                        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    } else {
                        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                    mBinding.j.layoutParams = params
                    mBinding.t.text = ReportBase.moreThanTenThousandKeepTwo("" + showList.arkShare, false, "", context)
                    mBinding.q.text = ReportBase.formatPrice(mStockCode,
                        JNumber.getFloat(showList.tradePrice))
                    mBinding.r.text = JDate.getMyMonthTime(showList.date, "yyyy-mm-dd", "yyyy/mm/dd")
                    mBinding.x.text =
                        ReportBase.formatPrice(mStockCode, JNumber.getFloat(showList.priceCost))
                    val tradeShareText =
                        ReportBase.moreThanTenThousandKeepTwo("" + showList.tradeShare, false, "", context)
                    // A trade share of 0 hides i and v. Otherwise v shows the buy label with "/+"
                    // and the up color for "buy" in any case, the sale label with "/" and the down
                    // color for any other non-empty direction, or "--" when direction is empty.
                    if (JNumber.getFloat(showList.tradeShare) == 0f) {
                        mBinding.i?.visibility = View.GONE
                        mBinding.v?.visibility = View.GONE
                    } else {
                        mBinding.i?.visibility = View.VISIBLE
                        mBinding.v?.visibility = View.VISIBLE
                    }
                    var mBuyColor = colorStyle!!.upColor

                    if (TextUtils.isEmpty(showList.direction)) {
                        mBinding.v?.text = "--"
                    } else {
                        val mShowJyTxt: String
                        if (showList.direction.equals("buy", ignoreCase = true)) {
                            mShowJyTxt = context.resources.getString(R.string.teletext_buy_label) +
                                "/+" + tradeShareText
                        } else {
                            mBuyColor = colorStyle!!.downColor
                            mShowJyTxt = context.resources.getString(R.string.teletext_sale_label) +
                                "/" + tradeShareText
                        }
                        mBinding.v?.let {
                            it.text = mShowJyTxt
                            it.setTextColor(mBuyColor)
                        }
                    }

                    // Passive redemption and trade total work the same way: 0 hides the
                    // label/value pair, a positive value gets a "+" prefix and the up color, and a
                    // negative value gets the down color.
                    if (JNumber.getFloat(showList.passiveRedemption) == 0f) {
                        mBinding.b.visibility = View.GONE
                        mBinding.s.visibility = View.GONE
                    } else {
                        mBinding.b.visibility = View.VISIBLE
                        mBinding.s.visibility = View.VISIBLE
                        var passiveRedemption = ReportBase.moreThanTenThousandKeepTwo(
                            showList.passiveRedemption + "", false, "", mBinding.s.context)
                        if (JNumber.getFloat(showList.passiveRedemption) > 0f) {
                            mBinding.s.setTextColor(colorStyle!!.upColor)
                            passiveRedemption = "+$passiveRedemption"
                        } else if (JNumber.getFloat(showList.passiveRedemption) < 0f) {
                            mBinding.s.setTextColor(colorStyle!!.downColor)
                        }
                        mBinding.s.text = passiveRedemption
                    }

                    if (JNumber.getFloat(showList.tradeTotal) == 0f) {
                        mBinding.f.visibility = View.GONE
                        mBinding.u.visibility = View.GONE
                    } else {
                        mBinding.f.visibility = View.VISIBLE
                        mBinding.u.visibility = View.VISIBLE
                        var tradeTotal = ReportBase.moreThanTenThousandKeepTwo(
                            showList.tradeTotal + "", false, "", mBinding.u.context)
                        if (JNumber.getFloat(showList.tradeTotal) > 0f) {
                            mBinding.u.setTextColor(colorStyle!!.upColor)
                            tradeTotal = "+$tradeTotal"
                        } else if (JNumber.getFloat(showList.tradeTotal) < 0f) {
                            mBinding.u.setTextColor(colorStyle!!.downColor)
                        }
                        mBinding.u.text = tradeTotal
                    }

                    // arkPercent is formatted by JNumber.keepTDecimal and a "%" sign is added.
                    mBinding.w.text = JNumber.keepTDecimal(JNumber.getFloat(showList.arkPercent)) + "%"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            mBinding.j?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Writes the extras under the keys onCreate reads. The cast to Parcelable selects the
         * Parcelable overload of putExtra.
         */
        fun intentMe(context: Context, itemBaseInfo: ItemBaseInfo?, stockCode: String?, cycleType: Int, mFundIndex: Int, mFundName: String) {
            val intent = Intent(context, ArkTraceChartActivity::class.java)
            intent.putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable?)
            intent.putExtra("stockCode", stockCode)
            intent.putExtra("mCycleType", cycleType)
            intent.putExtra("mFundIndex", mFundIndex)
            intent.putExtra("mFundName", mFundName)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            if (context is Activity) {
                context.startActivity(intent)
            } else {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }
}
