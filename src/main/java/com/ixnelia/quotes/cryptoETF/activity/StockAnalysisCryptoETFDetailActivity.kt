/*
 * Shows a crypto ETF's fund-flow detail screen: a list of cumulative buy/sell totals, and a daily
 * tracking chart with a matching list. onCreate reads the item info and code from the intent
 * extras that intentMe writes. It registers LiveData observers, builds the views, then fires the
 * two view-model requests, and each response is passed to setStockfundCumulative or
 * setStockfundTracking. Both sections start empty and switch to their lists once rows arrive.
 * mListBean holds the tracking rows in chart order and is shared with the chart's long-press
 * listener, which fills a floating tip. Pull-to-refresh repeats both requests with the same code
 * and market type.
 */
package com.ixnelia.quotes.cryptoETF.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.ScreenUtils
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse
import com.velverio.market.util.getStr
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.toFloatDefault
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.bean.ResponseStockfundCumulative
import com.ixnelia.quotes.cryptoETF.bean.ResponseStockfundTracking
import com.ixnelia.quotes.cryptoETF.viewmodel.StockAnalysisCryptoETFViewModel
import com.ixnelia.quotes.databinding.StockAnalysisCryptoEtfDetailActivityBinding
import com.ixnelia.quotes.databinding.StockAnalysisDataListItemBinding
import com.ixnelia.quotes.databinding.StockAnalysisTotalListItemBinding
import com.ixnelia.quotes.stock.view.StockLineBarView2
import java.util.ArrayList
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Screen for one ETF. stockCode, which is assigned in onCreate, is the key for the price,
 * cumulative and tracking requests and for the chart's market code.
 */
class StockAnalysisCryptoETFDetailActivity : StockBaseTopPriceActivity() {
    lateinit var mBinding: StockAnalysisCryptoEtfDetailActivityBinding
    /**
     * Tracking rows reversed from the server order, so index i here is the same row as chart item
     * i that the long-press listener receives.
     */
    private var mListBean = ArrayList<ResponseStockfundTracking.ListBean>()
    var mPageIndex = -1
    lateinit var viewModel: StockAnalysisCryptoETFViewModel
    var itemBaseInfo: ItemBaseInfo? = null
    /**
     * Market type sent with both requests: 2 when ReportBase.isUS accepts stockCode, otherwise 1.
     */
    var type = 1

    var isAdd = false

    /**
     * Created in initView before the chart setup, which dereferences it with !!; reading it
     * earlier would throw.
     */
    var colorStyle: StockChgStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything else runs, because every later step reaches views
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.stock_analysis_crypto_etf_detail_activity
        )
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN

        viewModel = ViewModelProvider(this)[StockAnalysisCryptoETFViewModel::class.java]
        // May be null, in which case initView never draws the top price view.
        itemBaseInfo = intent.getParcelableExtra("itemBaseInfo")
        // Falls back to an empty code when the extra is missing; the requests are still sent with
        // it.
        stockCode = intent.getStringExtra("stockCode") ?: ""
        // Observers and views are prepared first; the two requests at the end of onCreate are what
        // feed them.
        initObserve()
        initView()

        // Chosen after initView and before the first requests. For example, a code that isUS
        // accepts gives type 2, and onRefresh reuses that value.
        type = if (ReportBase.isUS(stockCode)) 2 else 1
        viewModel.getStockfundCumulative(stockCode, type)
        viewModel.getStockfundTracking(stockCode, type)
    }

    fun initObserve() {
        // Each observer ends the refresh animation on its own, so the spinner can stop when the
        // first of the two responses arrives.
        viewModel.mStockfundCumulative.observe(this) {
            setStockfundCumulative(it)
            mBinding.refreshLayout.finishRefresh()
        }
        viewModel.mStockfundTracking.observe(this) {
            setStockfundTracking(it)
            mBinding.refreshLayout.finishRefresh()
        }
    }

    fun initView() {
        setStatusBarTheme(mBinding.titleBar.tvStatusBar)
        setTitleBackPress()

        val info = itemBaseInfo
        if (info != null) {
            // A latest price of exactly 0 is taken to mean no price was passed, so a price
            // snapshot is requested and the top view is drawn only in the callback.
            if (info.m_zxj == 0f) {
                RDSRequestUtils.getInstance().requestMultiPrices(
                    stockCode
                ) { resp ->
                    val list: MutableList<RDSStockPriceResponse.Stextbean.DataArrbean>? =
                        (resp as RDSStockPriceResponse).stext.dataArr
                    // Each entry overwrites info and redraws the top view, so with several entries
                    // the last one's values are what stay on screen.
                    if (list != null && list.size > 0) {
                        val s = list.size
                        for (i in 0 until s) {
                            val bean = list[i]
                            val marketType = bean.market
                            val close = bean.price
                            val prevClose = bean.close
                            info.m_zxj = JNumber.getFloat(close)
                            // Change percent is (price - close) / close, kept to 8 decimals, times
                            // 100. For example, price "105" and close "100" give 5 / 100 = 0.05,
                            // then 5.
                            info.zdf =
                                JNumber.getFloat(
                                    StringHelper.multiply(
                                        StringHelper.divide(
                                            StringHelper.sub(bean.price, bean.close.toString()),
                                            bean.close,
                                            8
                                        ),
                                        "100"
                                    )
                                )
                            // The previous close is stored from the same entry, so the top view
                            // gets price, change and previous close together.
                            info.m_prevclose = JNumber.getFloat(prevClose)
                            initTopPriceView(mBinding.topPriceView, info)
                        }
                    }
                }
            } else {
                initTopPriceView(mBinding.topPriceView, info)
            }
        }



        // Only refresh does work here; the load-more callback below is empty.
        initRefreshLayout(
            mBinding.refreshLayout,
            true,
            false
        )
        // Refresh re-sends both requests with the current stockCode and type, and the observers
        // stop the animation again.
        mBinding.refreshLayout.U(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getStockfundCumulative(stockCode, type)
                viewModel.getStockfundTracking(stockCode, type)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {}
        })
        // Up and down colors come from this one instance, which is shared by the chart, the
        // indicators and the rise/fall color pairs.
        colorStyle = StockChgStyle(context)
        mBinding.chartBinding.lineBarView.setMarketCode(stockCode)
        // The setters return the view, so the whole style is chained and applied by the final
        // refreshStyle call. Colors are passed in pairs, most of them a day resource followed by a
        // night resource.
        mBinding.chartBinding.lineBarView.setPanelVisibility(true, true)
            .setShowFlags(true, true, true, false)
            .setGridRows(3)
            .setLeftMinFixed(true)
            .setAnchorMinZero(true)
            .setFillMode(3)
            .setMarkerEnabled(true)
            .setLeftMaxFixed(true)
            .setRightMinFixed(true)
            .setFillGradient(true)
            .setBarMode(StockLineBarView2.BAR_MODE_VOLUME, false)
            .setVisibleCount(30)
            .setBarWidthDip(5f)
            .setAxisType(StockLineBarView2.AXIS_TYPE_EDGE)
            .setLabelFormats(StockLineBarView2.FORMAT_VOLUME, StockLineBarView2.FORMAT_VOLUME)
            .setUseSecondaryValue(true)
            .setMarkerFlags(true, true)
            .setDrawMode(StockLineBarView2.VALUE_ABSOLUTE)
            .setAxisFormats(StockLineBarView2.FORMAT_BIG_NUMBER, StockLineBarView2.FORMAT_PERCENT)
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
                context.resources.getColor(R.color.color_F2A84B),
                context.resources.getColor(R.color.color_F2A84B)
            )
            .setBarColors(
                context.resources.getColor(R.color.jyb_base_color_308),
                context.resources.getColor(R.color.jyb_base_color_308)
            )
            .setRiseColors(
                colorStyle!!.upColor, colorStyle!!.upColor, colorStyle!!.downColor,
                colorStyle!!.downColor
            )
            .setSecondaryBarColors(
                colorStyle!!.upColor_50, colorStyle!!.upColor_50, colorStyle!!.downColor_50,
                colorStyle!!.downColor_50
            )
            .setUpBarColors(colorStyle!!.upColor, colorStyle!!.upColor)
            .setGridColors(colorStyle!!.downColor, colorStyle!!.downColor)
            .setTrendColors(
                context.resources.getColor(R.color.color_FFBE3D), context.resources.getColor(R.color.color_FFBE3D)
            )
            .setFillGradient(false)
            .refreshStyle()


        // The chart reports the touched position as an index into mListBean and says whether the
        // tip belongs on the left or right side.
        mBinding.chartBinding.lineBarView.setItemListener(object : StockLineBarView2.ItemListener {
            override fun onLongItemRect(isVisb: Boolean, isLeft: Boolean, position: Int) {
                // A position of -1, or one beyond the row count, hides the tip and stops there.
                if (position == -1 || position > mListBean.size) {
                    mBinding?.chartBinding?.tipLayout?.visibility = View.GONE
                    return
                }
                if (!isVisb) {
                    mBinding?.chartBinding?.tipLayout?.visibility = View.GONE
                } else {
                    mBinding?.chartBinding?.tipLayout?.visibility = View.VISIBLE
                    // The tip sits in a RelativeLayout, so its params can be cast and given
                    // alignment rules.
                    val r = mBinding?.chartBinding?.tipLayout?.layoutParams as RelativeLayout.LayoutParams
                    // Any exception while filling the tip is swallowed, and the tip stays visible
                    // with whatever text it already had.
                    try {
                        val item: ResponseStockfundTracking.ListBean = mListBean[position]
                        // Align the marker to the side the chart reports
                        if (isLeft) {
                            // Both alignment rules are cleared before one is added, so the tip is
                            // never pinned to both sides at once.
                            r.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            r.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            r.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        } else {
                            r.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            r.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            r.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        }
                        mBinding?.chartBinding?.tipLayout?.layoutParams = r
                        mBinding?.chartBinding?.tvTipDate?.text = JDate.getBackslashedDate(item.tradeDate)
                        // Text color follows the sign of the net value; a value that cannot be
                        // parsed counts as 0f.
                        val color = StockChgStyle(context).getColor(
                            toFloatDefault(item.netBuySellValue, 0f)
                        )
                        // Only strictly positive values get a "+" prefix. For example, "1200"
                        // becomes "+" plus the formatted 1200, while 0 and negative values are
                        // shown as formatted.
                        if (JNumber.getFloat(item.netBuySellValue) > 0) {
                            mBinding?.chartBinding?.tvTipNetValue?.text = "+${
                                StockUtil.formatValueWithUnit(
                                    item.netBuySellValue
                                )
                            }"
                        } else {
                            mBinding?.chartBinding?.tvTipNetValue?.text =
                                StockUtil.formatValueWithUnit(item.netBuySellValue)
                        }
                        mBinding?.chartBinding?.tvTipNetValue?.setTextColor(color)
                        mBinding?.chartBinding?.tvTipValue?.text = StockUtil.formatValueWithUnit(item.value)
                        mBinding?.chartBinding?.tvTipTurnover?.text =
                            StockUtil.formatValueWithUnit(item.turnover)
                    } catch (ignored: Exception) {
                    }
                }
            }

            override fun onItemLoadMore() {

            }
        })
        // The legend swatches use the same up and down colors as the chart bars.
        mBinding.chartBinding.upIndicator.setBackgroundColor(colorStyle!!.upColor)
        mBinding.chartBinding.downIndicator.setBackgroundColor(colorStyle!!.downColor)

        mBinding.titleBar.ib_title_right.visibility = View.VISIBLE
        mBinding.titleBar.ib_title_right.setOnClickListener {
            // The share dialog opens after a short delay and uses the download QR link and the
            // current night flag. Failures are only printed.
            RxJavaUtils.delayTime(10) {
                try {
                    val shareParam = ShareParam()
                    shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
                    shareParam.height = ScreenUtils.dip2px(51f)
                    shareParam.isNight = BaseConfig.IS_NIGHT_SKIN
                    BaseRouteService.showBottomQRcodeShareDialog(context as Activity, shareParam, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Both sections show their empty views until the first responses replace them.
        showEmptyTotalList(true)
        showEmptyChart(true)
    }


    /**
     * Switches the chart area between data and empty. The empty state shows both empty views, the
     * one inside the chart and the one outside it, and hides the divider and the tracking list.
     * Passing false reverses each of these views.
     */
    fun showEmptyChart(show: Boolean) {
        if (show) {
            mBinding?.chartBinding?.emptyView?.visibility = View.VISIBLE
            mBinding?.chartBinding?.emptyView?.showEmpty()
            mBinding?.chartEmptyView?.visibility = View.VISIBLE
            mBinding?.chartEmptyView?.showEmpty()
            mBinding?.chartBinding?.divider?.visibility = View.GONE
            mBinding?.trackingList?.visibility = View.GONE
        } else {
            mBinding?.chartBinding?.emptyView?.visibility = View.GONE
            mBinding?.chartEmptyView?.visibility = View.GONE
            mBinding?.chartBinding?.divider?.visibility = View.VISIBLE
            mBinding?.trackingList?.visibility = View.VISIBLE
        }
    }

    /**
     * Switches the cumulative section between its empty view and its list, in the same way as
     * showEmptyChart.
     */
    fun showEmptyTotalList(show: Boolean) {
        if (show) {
            mBinding?.totalEmptyView?.visibility = View.VISIBLE
            mBinding?.totalEmptyView?.showEmpty()
            mBinding?.totalList?.visibility = View.GONE
        } else {
            mBinding?.totalEmptyView?.visibility = View.GONE
            mBinding?.totalList?.visibility = View.VISIBLE
        }
    }


    /**
     * Fills the cumulative section. Null data or an empty list shows the empty view. A null list
     * leaves the section as it was.
     */
    fun setStockfundCumulative(stockfundCumulative: ResponseStockfundCumulative) {
        val data = stockfundCumulative.data
        if (data != null) {
            // etfType 1 adds a BTC suffix to the quantity column title and 2 adds ETH; any other
            // value leaves the title unchanged.
            if (data.etfType == 1) {
                mBinding?.totalHeader?.tvBuySellNumTitle?.text = "${getStr(R.string.maimaishuliang)}(BTC)"
            }else if (data.etfType == 2){
                mBinding?.totalHeader?.tvBuySellNumTitle?.text = "${getStr(R.string.maimaishuliang)}(ETH)"
            }
            val list = data.list
            if (list != null) {
                if (list.isEmpty()) {
                    showEmptyTotalList(true)
                } else {
                    showEmptyTotalList(false)
                    // The adapter is set up again on every response, and assigning models replaces
                    // the rows rather than appending to them.
                    mBinding?.totalList?.linear()?.setup {
                        addType<ResponseStockfundCumulative.ListBean>(R.layout.stock_analysis_total_list_item)
                        onBind {
                            val mBinding = getBinding<StockAnalysisTotalListItemBinding>()
                            mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
                            val item = getModel<ResponseStockfundCumulative.ListBean>()
                            val context: Context = context
                            // The span is inserted into the jinxri string resource as its format
                            // argument.
                            mBinding.tvSpan?.let {
                                it.text = it.context.resources.getString(R.string.jinxri, item.span)
                            }
                            // One color style per bound row, shared by the value and quantity
                            // colors below.
                            val stockChgStyle =
                                StockChgStyle(context)
                            val valueColor = stockChgStyle.getColor(
                                toFloatDefault(
                                    item.buySellValue, 0f
                                )
                            )
                            // The value and quantity views are null-checked before use; each uses
                            // the same sign rule, with a "+" only for values above zero.
                            if (mBinding.tvBuySellValue != null) {
                                if (JNumber.getFloat(item.buySellValue) > 0) {
                                    mBinding.tvBuySellValue?.text =
                                        "+${StockUtil.formatValueWithUnit(item.buySellValue)}"
                                } else {
                                    mBinding.tvBuySellValue?.text =
                                        StockUtil.formatValueWithUnit(item.buySellValue)
                                }
                                mBinding.tvBuySellValue?.setTextColor(valueColor)
                            }
                            val buySellColor = stockChgStyle.getColor(
                                toFloatDefault(
                                    item.buySellNum, 0f
                                )
                            )
                            if (mBinding.tvBuySellNum != null) {
                                if (JNumber.getFloat(item.buySellNum) > 0) {
                                    mBinding.tvBuySellNum?.text =
                                        "+${StockUtil.formatValueWithUnit(item.buySellNum)}"
                                } else {
                                    mBinding.tvBuySellNum?.text = StockUtil.formatValueWithUnit(item.buySellNum)
                                }
                                mBinding.tvBuySellNum?.setTextColor(buySellColor)
                            }
                        }
                    }?.models = list
                }
            }
        } else {
            showEmptyTotalList(true)
        }
    }

    /**
     * Fills the tracking chart and list from one response. Null data or an empty list shows the
     * empty chart. A null list leaves the previous state.
     */
    fun setStockfundTracking(stockfundTracking: ResponseStockfundTracking) {
        val data = stockfundTracking.data
        if (data != null) {
            val updateDate = data.updateDate
            // A missing update date keeps whatever update text is already shown.
            if (updateDate != null) {
                mBinding?.chartBinding?.tvUpdateDate?.text =
                    "${getStr(R.string.geng_xin)}${JDate.getBackslashedDate(updateDate)}"
            }
            val list = data.list
            if (list != null) {
                if (list.isEmpty()) {
                    showEmptyChart(true)
                } else {
                    // Clearing first keeps a refresh from stacking the new rows on top of the old
                    // ones.
                    mListBean.clear()
                    // The rows are copied in reverse. For example, a server list [d3, d2, d1]
                    // becomes mListBean [d1, d2, d3].
                    mListBean.addAll(list.asReversed())
                    showEmptyChart(false)
                    // Chart items are kept in reverse order of the list
                    val data: ArrayList<StockLineBarView2.StockItem> =
                        ArrayList<StockLineBarView2.StockItem>()
                    // Inserting each item at index 0 reverses the list again. With [d3, d2, d1],
                    // the chart data ends as [d1, d2, d3], so chart index i and mListBean[i] are
                    // the same day.
                    for (item in list) {
                        // Each chart item carries the net buy/sell value, the value, the turnover,
                        // an empty string and the trade date.
                        data.add(0,
                            StockLineBarView2.StockItem(
                                item.netBuySellValue, item.value,
                                item.turnover, "", item.tradeDate
                            )
                        )
                    }
                    mBinding?.chartBinding?.lineBarView?.setData(data)
                    mBinding?.trackingList?.setHasFixedSize(true)
                    // The list below the chart keeps the server order, unlike the chart and
                    // mListBean.
                    mBinding?.trackingList?.linear()?.setup {
                        addType<ResponseStockfundTracking.ListBean>(R.layout.stock_analysis_data_list_item)
                        onBind {
                            val mBinding = getBinding<StockAnalysisDataListItemBinding>()
                            mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
                            val item = getModel<ResponseStockfundTracking.ListBean>()
                            mBinding.tvDate.text = JDate.getBackslashedDate(item.tradeDate)
                            val color = StockChgStyle(context).getColor(
                                toFloatDefault(
                                    item.netBuySellValue,
                                    0f
                                )
                            )
                            // Same sign rule as in the tip: a "+" only for positive values, and
                            // the color comes from the parsed value with a 0f fallback.
                            if (JNumber.getFloat(item.netBuySellValue) > 0) {
                                mBinding.tvNetBuySell.text =
                                    "+${StockUtil.formatValueWithUnit(item.netBuySellValue)}"
                            } else {
                                mBinding.tvNetBuySell.text =
                                    StockUtil.formatValueWithUnit(item.netBuySellValue)
                            }
                            mBinding.tvNetBuySell.setTextColor(color)
                            mBinding.tvValue.text = StockUtil.formatValueWithUnit(item.value)
                            mBinding.tvTurnover.text = StockUtil.formatValueWithUnit(item.turnover)

                        }
                    }?.models = list
                }
            }
        } else {
            // No data at all shows the empty chart view.
            showEmptyChart(true)
        }
    }

    companion object {
        /**
         * Opens this screen. The extra keys here must match the ones onCreate reads.
         */
        fun intentMe(context: Context, itemBaseInfo: ItemBaseInfo?, stockCode: String?) {
            val intent = Intent(context, StockAnalysisCryptoETFDetailActivity::class.java)
            // The cast selects the Parcelable overload of putExtra; a null itemBaseInfo is stored
            // as null.
            intent.putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable?)
            intent.putExtra("stockCode", stockCode)
            // An Activity context can start the screen directly, with no extra flags.
            if (context is Activity) {
                context.startActivity(intent)
                return
            }
            // Starting from a non-Activity context needs a new task
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
