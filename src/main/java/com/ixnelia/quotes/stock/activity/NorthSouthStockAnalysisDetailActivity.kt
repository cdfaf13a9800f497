/*
 * Shows a stock's shareholding history for one market type as a combined line/bar chart, a list,
 * and a touch popup with the day's figures. onCreate reads the extras written by intentMe, then
 * calls initView, initObserver and initData in that order. The view model's LiveData result goes
 * through the observer into setChartData, which fills the chart and the adapter. The last result
 * stays in mGetStockAnalysisShareholding so the close/cost toggles can redraw without a new
 * request. mType picks the market; when mTypeList has more than one entry, a title dialog can
 * switch it and fetch again.
 */
package com.ixnelia.quotes.stock.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.ScreenUtils
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity
import com.velverio.market.service.market.response.GetStockAnalysisShareholding
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.bean.GetArkStockTrace
import com.ixnelia.quotes.databinding.NorthsouthStockActivityDetailBinding
import com.ixnelia.quotes.quotes.activity.MarketHoldActivity
import com.ixnelia.quotes.quotes.adapter.NorthSouthStockAnalysisAdapter
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.listener.OnNorthSouthChangeItemClickListener
import com.ixnelia.quotes.stock.mvvm.NorthSouthStockAnalysisViewModel
import com.ixnelia.quotes.stock.view.NorthSouthChangeBottomDialog
import com.ixnelia.quotes.stock.view.StockLineBarView2
import unnamed.AppConfig
import unnamed.ChartTabState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 北上和南下持股
 */
class NorthSouthStockAnalysisDetailActivity : StockBaseTopPriceActivity() {


    /**
     * Assigned in onCreate before initView runs; any earlier access throws because it is lateinit.
     */
    private lateinit var mBinding: NorthsouthStockActivityDetailBinding
    lateinit var viewModel: NorthSouthStockAnalysisViewModel
    /**
     * Read from the intent and may be null, in which case the top price view is never initialized
     * and the share dialog gets a null item.
     */
    private var itemBaseInfo: ItemBaseInfo? = null
    private val mListStockTrace = mutableListOf<GetArkStockTrace.DataBean>()
    private val mListStockTraceShowList = mutableListOf<GetArkStockTrace.DataBean>()
    private var huadapter: NorthSouthStockAnalysisAdapter? = null
    private var colorStyle: StockChgStyle? = null
    /**
     * Chart points rebuilt on every setChartData call, in the same order as mListBean.
     */
    private var listChartBean = mutableListOf<StockLineBarView2.StockItem>()
    /**
     * Index-aligned with listChartBean, so the touch popup can look up the bean behind the chart
     * index it is given.
     */
    private var mListBean = mutableListOf<GetStockAnalysisShareholding.AnalysisVosBean>()
    /**
     * Latest non-null response, used again when the close/cost toggles redraw the chart.
     */
    private var mGetStockAnalysisShareholding: GetStockAnalysisShareholding? = null
    private var isAdd = false
    private var mPageIndex = -1
    private var mPageNum = 60
    /**
     * Chooses the chart's third value: 2 plots cost price and any other value plots close price.
     * Only 1 gets the first styling branch in changeIndex.
     */
    private var mRightLineType = ChartTabState.DEFAULT
    /**
     * Market type passed to every request, to setTitle and to MarketHoldActivity; defaults to 1
     * when the extra is absent.
     */
    var mType = 1
    /**
     * Types the user may switch between; the switch dialog and the title arrow appear only when it
     * holds more than one entry.
     */
    private var mTypeList = mutableListOf<Int>()


    /**
     * 请求持股数据
     */
    fun initData() {
        // Uses the same arguments as pull-to-refresh and the type switch, so all three load the
        // same data set.
        viewModel.getHttpData(stockCode, mType, -1, 0)
    }


    /**
     * 各类观察者
     */
    fun initObserver() {
        // Both refresh indicators are stopped before the null check, so a null result still ends
        // the spinner and leaves the previous chart in place.
        viewModel.stockAnalysisShareholdingLiveData.observe(this) { it ->
            mBinding.v.finishRefresh()
            mBinding.v.finishLoadMore()
            if (it != null) {
                mGetStockAnalysisShareholding = it
                if (!isAdd) {
                    mListBean.clear()
                    mListStockTrace.clear()
                    mListStockTraceShowList.clear()
                }
                // The update time is converted from the "yyyy-mm-dd" pattern to "yyyy/mm/dd" and
                // appended to the update label.
                mBinding.I.text =
                    toStr(R.string.geng_xin) + JDate.getMyMonthTime(it.data.updateTime, "yyyy-mm-dd", "yyyy/mm/dd")
                // Fresh data passes isRestore as true; the toggles pass false.
                setChartData(it, true)
            }
        }


    }


    /**
     * 切换颜色
     */
    private fun changeIndex() {
        // Type 1 gives view c the A6A9B6 color and u the 333/CCC color, and any other type swaps
        // them. L and N backgrounds switch between the selected and unselected colors the same
        // way.
        if (mRightLineType == 1) {
            ChangeSkinUtils.getInstance().setBaseA6A9B6Color(mBinding.c, BaseConfig.IS_NIGHT_SKIN)
            ChangeSkinUtils.getInstance().set333ToCCCColor(mBinding.u, BaseConfig.IS_NIGHT_SKIN)
            mBinding.L.setBackgroundColor(context.resources.getColor(R.color.color_979797_50))
            mBinding.N.setBackgroundColor(context.resources.getColor(R.color.line_ggt_color))
        } else {
            ChangeSkinUtils.getInstance().set333ToCCCColor(mBinding.c, BaseConfig.IS_NIGHT_SKIN)
            ChangeSkinUtils.getInstance().setBaseA6A9B6Color(mBinding.u, BaseConfig.IS_NIGHT_SKIN)
            mBinding.L.setBackgroundColor(context.resources.getColor(R.color.color_979797))
            mBinding.N.setBackgroundColor(context.resources.getColor(R.color.line_ggt_noselect_color))
        }
    }

    private fun changeskin() {

    }

    /**
     * 设置图表和列表数据
     */

    private fun setChartData(getStockAnalysisShareholding: GetStockAnalysisShareholding?, isRestore: Boolean) {
        // A null response returns before anything is cleared, so the current chart stays.
        if (getStockAnalysisShareholding == null) {
            return
        }
        // Both lists are cleared here on every call, so mListBean always mirrors exactly the
        // response being drawn.
        mListBean.clear()
        listChartBean.clear()
        changeIndex()
        if (mRightLineType == 1) {
            mBinding.a.setLineColors(context.resources.getColor(R.color.color_FE6900), context.resources.getColor(R.color.color_FE6900)).refreshStyle()
        } else {
            mBinding.a.setLineColors(context.resources.getColor(R.color.color_979797), context.resources.getColor(R.color.color_979797)).refreshStyle()
        }
        // Each bean becomes one StockItem holding hold percent, the close or cost price, shares,
        // an empty string and a date label.
        for (i in 0 until getStockAnalysisShareholding.data.analysisVos.size) {
            val bean = getStockAnalysisShareholding.data.analysisVos[i]
            var value2 = bean.holdPercent
            var value3 = bean.closePrice

            if (mRightLineType == 2) {
                value3 = bean.costPrice
            }
            var value1 = bean.shares
            var bottomText = JDate.getMyMonthTime(bean.date, "yyyy-mm-dd", "yyyy/mm/dd")

            // Dates in the current year are shortened to month/day; older dates keep the year, so
            // the axis labels stay short.
            if (JDate.isThisYear(bean.date, "yyyy-mm-dd")) {
                bottomText = JDate.getMyMonthTime(bean.date, "yyyy-mm-dd", "mm/dd")
            }


            val stockItem = StockLineBarView2.StockItem(value2, value3, value1, "", bottomText)
            listChartBean.add(stockItem)
            mListBean.add(bean)
        }
        // The two lists are reversed together; reversing only one would make the popup show a
        // different day from the point touched.
        listChartBean.reverse()
        mListBean.reverse()
        mBinding.a.updateData(listChartBean, isRestore)

        // The adapter and layout manager are created once, on the first data; later calls only
        // push new data.
        if (huadapter == null) {
            huadapter = NorthSouthStockAnalysisAdapter(context, null, 10)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mBinding.l.layoutManager = linearLayoutManager
            mBinding.l.adapter = huadapter
        }
        // The adapter receives the whole response, not mListBean.
        huadapter!!.updateData(getStockAnalysisShareholding, 0)
    }


    /**
     * 图表触摸事件
     */
    private fun setChartTouchListener() {
        mBinding.a.setExpandListener { openChartActivity() }
        mBinding.a.setItemListener(object : StockLineBarView2.ItemListener {
            override fun onItemLoadMore() {}
            override fun onLongItemRect(isVisb: Boolean, isLeft: Boolean, index: Int) {
                // The popup hides for index -1, for an index beyond the list, or when the chart
                // reports it invisible.
                if (index == -1 || index >= mListBean.size || !isVisb) {
                    mBinding.n.visibility = View.GONE
                    return
                }
                mBinding.n.visibility = View.VISIBLE

                // The cast needs n's parent to be a RelativeLayout. Both alignment rules are
                // removed first, so exactly one side rule remains after each touch.
                val llLayoutParams = mBinding.n.layoutParams as RelativeLayout.LayoutParams
                val size = mListBean.size
                try {
                    val item: GetStockAnalysisShareholding.AnalysisVosBean = mListBean[index]
                    if (isLeft) {
                        llLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        llLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        llLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    } else {
                        llLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        llLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        llLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                    mBinding.n.layoutParams = llLayoutParams

                    val bigTime = JDate.getMyMonthTime(item.date, "yyyy-mm-dd", "yyyy/mm/dd")

                    mBinding.B.text = bigTime
                    // Hold percent is shown with three decimals plus a percent sign.
                    mBinding.F.text = JNumber.keepThreeDecimalAll(item.holdPercent) + "%"
                    //增持
                    mBinding.G.text = StockUtil.formatValueWithUnitNoFloat(JNumber.getDouble(item.shares))
                    // Colors follow the sign of each value through colorStyle. colorStyle is set
                    // in initView before this listener is installed, so the !! holds.
                    mBinding.G.setTextColor(colorStyle!!.getColor(JNumber.getFloat(item.shares)))
                    //净流入
                    mBinding.K.text = StockUtil.formatValueWithUnitNoFloat(JNumber.getDouble(item.netIn))
                    mBinding.K.setTextColor(colorStyle!!.getColor(JNumber.getFloat(item.netIn)))

                    mBinding.H.text = ReportBase.formatPrice(item.code, JNumber.getFloat(item.closePrice))
                    var arolunLine: String = ReportBase.formatZDE(item.code, JNumber.getFloat(item.priceChangePercent)) + "%"
                    // Only positive changes get an explicit "+" prepended; zero gets none.
                    if (JNumber.getFloat(item.priceChangePercent) > 0) {
                        arolunLine = "+$arolunLine"
                    }
                    mBinding.J.text = arolunLine

                    mBinding.H.setTextColor(colorStyle!!.getColor(JNumber.getFloat(item.priceChangePercent)))
                    mBinding.J.setTextColor(colorStyle!!.getColor(JNumber.getFloat(item.priceChangePercent)))
                    //平均成本
                    mBinding.D.text =ReportBase.formatPrice(item.code, JNumber.getFloat(item.costPrice))

                } catch (e: Exception) {
                    mBinding.n.visibility = View.GONE
                }
            }

        })
    }

    /**
     * 跳转到大图图表
     */
    private fun openChartActivity() {
        // Passes the globally cached item info, not this screen's itemBaseInfo, together with the
        // current type and type list.
        NorthSouthStockAnalysisChartActivity.intentMe(context, StockInfoCacheConfig.globalItemBaseInfo, stockCode, mType, mTypeList)
    }

    /**
     * 初始化视图
     */
    fun initView() {

        setStatusBarTheme(mBinding.x.tvStatusBar)
        setTitleBackPress()


        itemBaseInfo?.let {
            // With no latest price (m_zxj of 0), prices are fetched and the item is updated before
            // the top view is drawn. Otherwise the top view is drawn right away.
            if (it.m_zxj == 0F) {
                RDSRequestUtils.getInstance().requestMultiPrices(stockCode) { response: BaseRDSResponse ->
                    val rdsStockPriceResponse = response as RDSStockPriceResponse
                    val stext = rdsStockPriceResponse.stext
                    val dataArr = stext.dataArr
                    if (dataArr != null && dataArr.size > 0) {
                        val dataArrBeans = dataArr
                        for (i in dataArrBeans.indices) {
                            val priceText = dataArrBeans[i]
                            val market = priceText.market
                            var price: String = priceText.price
                            var close:String = priceText.close

                            it.m_zxj = JNumber.getFloat(price)
                            // Change percent = (price − close) / close × 100, with the division
                            // kept to 8 decimals; for example, price 11 and close 10 give 10.
                            it.zdf = JNumber.getFloat(StringHelper.multiply(StringHelper.divide(
                                StringHelper.sub(
                                    priceText.price,
                                    priceText.close + ""
                                ), priceText.close, 8
                            ), "100"))
                            it.m_prevclose = JNumber.getFloat(close)
                            // The top view is redrawn for each returned entry, so with several
                            // entries the last one shown wins.
                            initTopPriceView(mBinding.w, it)
                        }
                    }
                }

            } else {
                initTopPriceView(mBinding.w, it)
            }

        }


        mBinding.w.setLineBottomVisible(false)



        setTitle(false)
        if (mTypeList.size > 1) {
            // Opening the dialog flips the title arrow up, and dismissing it flips the arrow back
            // down.
            top_titleview.tv_title.setOnClickListener {
                val dialog = NorthSouthChangeBottomDialog(context, mType, mTypeList, object : OnNorthSouthChangeItemClickListener {
                    override fun onItemClick(type: Int) {
                        // Choosing a type refetches at once; the chart updates when the observer
                        // receives the new result.
                        mType = type
                        viewModel.getHttpData(stockCode, mType, -1, 0)
                        setTitle(false)
                    }
                })

                dialog.setOnDismissListener {
                    setTitle(false)
                }

                dialog.show()
                setTitle(true)
            }
        }

        // Shares this screen through a bottom QR-code dialog that uses the current night-skin flag
        // and the item info.
        mBinding.x.ib_title_right.setOnClickListener {
            val param = ShareParam()
            param.qrCodeUrl = IShareRouter.ANDROID_DOWNLOAD_URL
            param.height = ScreenUtils.dip2px(51F)
            param.isNight = AppConfig.isNightSkin
            param.itemBaseInfo = itemBaseInfo
            param.setNeedMZSMInFoot(true)
            BaseRouteService.showBottomQRcodeShareDialog(this@NorthSouthStockAnalysisDetailActivity, param, null)
        }
        mBinding.v.initRefreshLayout(true, false)
        mBinding.v.U(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            // Pull-to-refresh reloads with the current mType.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getHttpData(stockCode, mType, -1, 0)
            }
        })

        // Must be created before the chart setup below and before the touch listener, which both
        // dereference it with !!.
        colorStyle = StockChgStyle(context)
        // Sets up the chart: 30 visible items, 5 grid rows, compare bar mode, percent and
        // big-number label formats, and day/night color pairs.
        mBinding.a.setPanelVisibility(true, true).setMarketCode(stockCode).setShowFlags(booleanArrayOf(true, true, true, false))
                .setGridRows(5)
                .setMarkerEnabled(true).setFillGradient(false).setBarMode(StockLineBarView2.BAR_MODE_COMPARE, false)
                .setVisibleCount(30)
                .setBarWidthDip(5f)
                .setAxisType(StockLineBarView2.AXIS_TYPE_EDGE).setLabelFormats(StockLineBarView2.FORMAT_PERCENT, StockLineBarView2.FORMAT_BIG_NUMBER).setAxisFormats(StockLineBarView2.FORMAT_BIG_NUMBER, StockLineBarView2.DEFAULT_DECIMAL).setGridLineColors(context.resources.getColor(R.color.fundflow_itemdive_day),
                        context.resources.getColor(R.color.night_base_item_divide_color)).setAxisTextColors(context.resources.getColor(R.color.jyb_base_color_666), context.resources.getColor(R.color.jyb_base_color_night_858B96))
                .setLabelColors(context.resources.getColor(R.color.jyb_base_color_666), context.resources.getColor(R.color.jyb_base_color_night_858B96)).setVolumeColors(context.resources.getColor(R.color.jyb_base_color_308), context.resources.getColor(R.color.jyb_base_color_308))
                .setLineColors(context.resources.getColor(R.color.color_FE6900), context.resources.getColor(R.color.color_FE6900))
                .setBarColors(context.resources.getColor(R.color.jyb_base_color_red), context.resources.getColor(R.color.jyb_base_color_red)).setRiseColors(colorStyle!!.upColor, colorStyle!!.upColor, colorStyle!!.downColor, colorStyle!!.downColor)
                .setTrendColors(context.resources.getColor(R.color.jyb_base_color_green), context.resources.getColor(R.color.jyb_base_color_green))
                .setFillColors(context.resources.getColor(R.color.color_40FE6900), context.resources.getColor(R.color.color_40FE6900))
                .setGradientStartColors(context.resources.getColor(R.color.jyb_base_color_40308fff), context.resources.getColor(R.color.jyb_base_color_40308fff)).refreshStyle()

        // The legend swatches use the same up/down colors as the chart.
        val aView: View =mBinding.P
        aView.setBackgroundColor(colorStyle!!.upColor)

        val bView: View =mBinding.O
        bView.setBackgroundColor(colorStyle!!.downColor)

        changeIndex()




        // Switches the chart to close price. Tapping while already selected does nothing;
        // otherwise it redraws from the cached response without a request.
        mBinding.s.setOnClickListener {
            if (mRightLineType == 1) {
                return@setOnClickListener
            }
            mRightLineType = 1
            mBinding.a.setLineColors(context.resources.getColor(R.color.color_FE6900), context.resources.getColor(R.color.color_FE6900)).refreshStyle()
            if (mGetStockAnalysisShareholding != null) setChartData(mGetStockAnalysisShareholding, false)
            changeIndex()

        }


        // Switches the chart to cost price, redrawing from the cached response in the same way.
        mBinding.q.setOnClickListener {
            if (mRightLineType == 2) {
                return@setOnClickListener
            }
            mRightLineType = 2
            mBinding.a.setLineColors(context.resources.getColor(R.color.color_979797), context.resources.getColor(R.color.color_979797)).refreshStyle()
            if (mGetStockAnalysisShareholding != null) setChartData(mGetStockAnalysisShareholding, false)
            changeIndex()
        }

        setChartTouchListener()


        // Both entry points open MarketHoldActivity with the current type; types 4 and above are
        // flagged as isHkZh.
        mBinding.E.setOnClickListener {
            val type = mType
            var isHkZh = false
            if (type >= 4) {
                isHkZh = true
            }
            MarketHoldActivity.launch(context, type, isHkZh, 3)
        }

        mBinding.h.setOnClickListener {
            val type = mType
            var isHkZh = false
            if (type >= 4) {
                isHkZh = true
            }
            MarketHoldActivity.launch(context, type, isHkZh, 3)
        }



        changeskin()
    }

    /**
     * Extras must be read before initView, which uses itemBaseInfo, mType and mTypeList. The
     * listType extra is required by the !!, and intentMe always supplies it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.northsouth_stock_activity_detail)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        viewModel = ViewModelProvider(this).get(NorthSouthStockAnalysisViewModel::class.java)
        itemBaseInfo = intent.getParcelableExtra<ItemBaseInfo?>("itemBaseInfo")
        stockCode = intent.getStringExtra("stockCode")
        mType = intent.getIntExtra("mType", 1)
        mTypeList = intent.getIntegerArrayListExtra("listType")!!
        initView()
        initObserver()
        initData()
    }


    /**
     * Sets the title for the four known types; any other mType leaves the text unchanged. With
     * several types, the arrow points up while the dialog is open and uses night variants when the
     * night skin is on.
     */
    fun setTitle(isup: Boolean) {
        if (mType == GetStockAnalysisShareholding.HK) {
            top_titleview.tv_title.text = toStr(R.string.market_ggts)
        } else if (mType == GetStockAnalysisShareholding.HKHU) {
            top_titleview.tv_title.text = toStr(R.string.hu_gu_tong_hu2)
        } else if (mType == GetStockAnalysisShareholding.HKSHEN) {
            top_titleview.tv_title.text = toStr(R.string.hu_gu_tong_sheng2)
        } else if (mType == GetStockAnalysisShareholding.CN) {
            top_titleview.tv_title.text = toStr(R.string.zhong_hua_tong)
        }
        if (mTypeList.size > 1) {
            var off = ContextCompat.getDrawable(this, R.drawable.title_down_arrows)
            if (BaseConfig.IS_NIGHT_SKIN) {
                off = ContextCompat.getDrawable(this, R.drawable.title_down_arrows_night)
            }

            var on = ContextCompat.getDrawable(this, R.drawable.title_up_arrows)
            if (BaseConfig.IS_NIGHT_SKIN) {
                on = ContextCompat.getDrawable(this, R.drawable.title_up_arrows_night)
            }
            if (isup) top_titleview.tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, on, null) else top_titleview.tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, off, null)
        }
    }



    companion object {

        /**
         * 启动持股详情页
         */
        @JvmStatic
        fun intentMe(context: Context, itemBaseInfo: ItemBaseInfo?, stockCode: String?, mType: Int, listType: List<Int>) {
            // The extra keys must match the ones onCreate reads. The list is copied into an
            // ArrayList, and a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to
            // start it.
            val intent = Intent(context, NorthSouthStockAnalysisDetailActivity::class.java)
            intent.putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable?)
            intent.putExtra("stockCode", stockCode)
            intent.putExtra("mType", mType)
            intent.putIntegerArrayListExtra("listType", ArrayList(listType))
            if (context is Activity) {
                context.startActivity(intent)
                return
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
