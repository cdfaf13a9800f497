/*
 * Shows short-selling history as a line and bar chart, with a popup for a long-pressed day, a
 * spinning loading icon, and buttons that open detail or landscape screens. Callers configure it
 * with setShortSellingTypeConfig, which picks share-position or ratio mode, detail-page mode,
 * landscape mode and the stock, and then feed pages of entities through setData. setData turns
 * each page into chart items and either replaces the chart or adds the page in front of it. The
 * chart reports back through onItemLoadMore, which is forwarded to the load-more listener, and
 * through onLongItemRect, which fills the popup from the same dataList at the index the chart
 * gives.
 */
package com.ixnelia.quotes.stock.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.util.getStr
import com.velverio.market.util.setVisible
import com.velverio.market.util.setViewHeight
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockShortSellingChartViewBinding
import com.ixnelia.quotes.stock.utlis.StockPageStarter
import com.ixnelia.quotes.stock.bean.StockShortSellingEntity

import unnamed.LoginNavigator

/**
 * Implements the chart's ItemListener, so the chart sends its load-more and long-press events to
 * this view.
 */
class StockShortSellingChartView : LinearLayout, StockLineBarView2.ItemListener {


    /**
     * Set in the constructor before any other setup, so every later method can use it.
     */
    lateinit var mBinding: StockShortSellingChartViewBinding
    /**
     * Assigned in initView. It must exist before setShortSellingTypeConfig or setData changes the
     * visible count or pushes data.
     */
    private lateinit var stockLineBarView: StockLineBarView2

    //false 显示空头占比，true显示空头头寸
    private var isShortPosition = false
    private val pageSize = 30
    private var pageIndex = 1
    /**
     * Replaced as a whole on each non-empty setData. Only its size is read elsewhere, in the
     * load-more log.
     */
    private var chartList = ArrayList<StockLineBarView2.StockItem>()
    /**
     * The last list passed to setData. The popup reads it by the chart's index, so it must line up
     * with what the chart shows.
     */
    private var dataList = ArrayList<StockShortSellingEntity>()
    private var isDetailActivity = false
    private var itemBaseInfo: ItemBaseInfo? = null
    /**
     * Derived from the stock code in setShortSellingTypeConfig and left false when no ItemBaseInfo
     * is given. When true, load-more is blocked and the US row is shown in position mode.
     */
    private var isUSStock = false
    private var loadMoreListener: (() -> Unit)? = null
    /**
     * Created once in initAnima and reused, so that start and cancel always act on the same
     * animator.
     */
    private var loadingAnimator: ObjectAnimator? = null

    constructor(context: Context) : this(context, null)

    /**
     * The order matters: the layout is inflated into this view first, then initView looks up the
     * chart inside it, and only then are the animator and click listeners set up.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        mBinding = StockShortSellingChartViewBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.isEn = BaseConfig.isEn
        initView()

        initAnima()
        initListener()
    }

    companion object {
        private const val STOCKLINEBARVIEW_SHOWSIZE = 27

        /**
         * Number of grid rows passed to setGridRows.
         */
        private const val STOCKLINEBARVIEW_TOPLINEAVERAGE = 5
        /**
         * The detail and show-all buttons both lead to the same navigation in
         * gotoShortSellingActivity.
         */
        fun onDetailButtonClick(chartView: StockShortSellingChartView, view: View?) {
            chartView.gotoShortSellingActivity()
        }

        fun onShowAllButtonClick(chartView: StockShortSellingChartView, view: View?) {
            chartView.gotoShortSellingActivity()
        }

        /**
         * Opens the landscape screen by class name and passes the mode flag and stock info. In
         * portrait it is triggered by a click on the chart axis.
         */
        fun `openLandscapeActivity`(chartView: StockShortSellingChartView,short: Boolean, itemBaseInfo: ItemBaseInfo?) {
            StockPageStarter.start(StockPageStarter.STOCK + "activity.StockShortSellingLandscapeActivity", "intentMe", chartView.context, short, itemBaseInfo)
        }
    }

    /**
     * 到卖空量界面
     */
    private fun gotoShortSellingActivity() {
        // On the detail page, navigation goes through LoginNavigator with the market and mode.
        // Anywhere else, the detail activity is opened by name with the mode and stock info.
        if (isDetailActivity) {
            LoginNavigator.openSellingIfLoggedIn(context, isUSStock, isShortPosition)

        } else {
            StockPageStarter.start(StockPageStarter.STOCK + "activity.StockShortSellingActivity", "intentMe", context, isShortPosition, itemBaseInfo)
        }
    }

    private fun initAnima() {

        // One full turn per second, repeated without end; it runs only while the loading view is
        // shown and the view is attached to the window.
        val oa1 = ObjectAnimator.ofFloat(mBinding.loadingView, "rotation", 0f, 360f)
        oa1.duration = 1000
        oa1.repeatCount = ValueAnimator.INFINITE//设置动画重复次数
        oa1.interpolator = LinearInterpolator()
        loadingAnimator = oa1
    }

    /**
     * Starts only while the spinner is visible and not already running. This way the calls from
     * onAttachedToWindow and showLoading never restart a running turn.
     */
    private fun startLoadingAnimator() {
        if (mBinding.loadingView.visibility == View.VISIBLE && loadingAnimator?.isStarted == false) {
            loadingAnimator?.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoadingAnimator()
    }

    /**
     * Cancelled on detach so the endless rotation stops while the view is off the window.
     */
    override fun onDetachedFromWindow() {
        loadingAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun initListener() {
        mBinding.detailButton.setOnClickListener { onDetailButtonClick(this, it) }
        mBinding.showAllButton.setOnClickListener { onShowAllButtonClick(this, it) }
    }


    private fun initView() {

        // The !! throws if the inflated layout has no view with this id.
        stockLineBarView=findViewById<StockLineBarView2>(R.id.StockLineBarView)!!

        // color is used for the volume and bar colors, and color2 for the line color.
        val color = context.resources.getColor(R.color.jyb_base_color_308)
        val color2 = context.resources.getColor(R.color.color_FE6900)

        // The visible count of 30 set in this chain is replaced later by
        // setShortSellingTypeConfig, which uses 80 in landscape and 30 otherwise.
        stockLineBarView
            .setPanelVisibility(true, true)
            .setItemListener(this)

            //显示状态 成交量和涨跌线
            .setShowFlags(booleanArrayOf(true, true, true, false))

            //设置指标图 或者 分节显示或者单线显示
            .setBarMode(StockLineBarView2.BAR_STYLE_SOLID, true)

            //设置判取图条数
            .setVisibleCount(30)

            //设置指标图的方式 真实数值或者坐标轴等分方式
            .setAxisType(StockLineBarView2.AXIS_TYPE_EDGE)

            //设置格子平凡数
            .setGridRows(STOCKLINEBARVIEW_TOPLINEAVERAGE)

            //是否强制指标图的最小值为零
            .setAnchorMinZero(true)

            //强制指标画显示格式
            .setRightMinFixed(true)

            //设置图形展示方式 三种，不填充，填充底部，填充到最小值
            .setFillMode(StockLineBarView2.CHART_STYLE_DEFAULT)

            //设置左右line的数值显示格式
            .setLabelFormats(StockLineBarView2.FORMAT_PERCENT, StockLineBarView2.FORMAT_DECIMAL)

            //设置指标图的左右坐标轴的显示格式 几位数以上四舍五入成万，亿 -- 简化
            .setAxisFormats(StockLineBarView2.FORMAT_VOLUME, StockLineBarView2.FORMAT_VOLUME)

            //设置网格线的颜色
            .setGridLineColors(
                context.resources.getColor(R.color.fundflow_itemdive_day),
                context.resources.getColor(R.color.night_base_item_divide_color)
            )

            //设置左右轴标轴的字体颜色
            .setAxisTextColors(
                context.resources.getColor(R.color.color_A6A9B6),
                context.resources.getColor(R.color.color_666B74)
            )

            //设置左字轴的字体颜色
            .setLabelColors(
                context.resources.getColor(R.color.color_A6A9B6),
                context.resources.getColor(R.color.color_666B74)
            )

            //设置指标图的颜色
            .setVolumeColors(color, color)

            //设置横线的颜色
            .setLineColors(color2, color2)

            //设置满足判断条件颜色
            .setBarColors(color, color)
            .refreshStyle()
    }



    /**
     * Sent by the chart when it needs more history. For US stocks the listener is never called, so
     * only the loaded pages are shown.
     */
    override fun onItemLoadMore() {
        LogUtils.d("onItemLoadMore  ${chartList.size}")
        //开启加载更多
        if (!isUSStock) {
            loadMoreListener?.invoke()
        }
    }

    /**
     * The popup's visibility follows isVisible even when the list is empty or the index is out of
     * range. Its position and texts are updated only for a valid index while it is visible.
     */
    override fun onLongItemRect(isVisible: Boolean, left: Boolean, index: Int) {

        mBinding.popupLayout.setVisible(isVisible)
        if (dataList.isEmpty())
            return

        if (dataList.size > index && index >= 0) {
            if (isVisible) {
                val layoutParams = mBinding.popupLayout.layoutParams as RelativeLayout.LayoutParams
                // Both alignment rules are removed before one is added, so the popup is pinned to
                // only one side. If left is true, it sits at the parent's left edge, otherwise at
                // the right edge.
                if (left) {
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                } else {
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
                mBinding.popupLayout.layoutParams = layoutParams


                val entity = dataList[index]

                mBinding.tradeDateText.text = entity.tradeDate
                mBinding.sharesValueText.text = entity.sharesValueShow
                mBinding.ratioText.text = entity.ratioShow
                mBinding.volumeText.text = entity.volumeShow
                mBinding.closePriceText.text = entity.closePriceShow
                mBinding.zdfText.text = entity.zdfShow
                // The color comes from the price change value and is applied to both the close
                // price and the change text.
                val color = StockUnitUtils.getColorByPrice(entity.zdf!!.toDouble())
                mBinding.closePriceText.setTextColor(color)
                mBinding.zdfText.setTextColor(color)
                mBinding.daysText.text = entity.daysShow
                mBinding.avgVolumeText.text = entity.avgVolumeShow


            }
        }
    }

    /**
     * 显示已加载数据
     */
    fun setData(
        dataList: ArrayList<StockShortSellingEntity>,
        mPageNo: Int,
        mPageSize: Int,
        showSize: Int = STOCKLINEBARVIEW_SHOWSIZE
    ) {
        // Stored even when empty, which clears the popup's lookups but leaves the chart showing
        // its previous items.
        this.dataList = dataList
        showLoading(false)
        if (dataList.isNotEmpty()) {
            // Each entity becomes one chart item built from its ratio and close price as strings,
            // its shares value given twice, and its trade date.
            val stockItems = ArrayList<StockLineBarView2.StockItem>(dataList.size)
            for (entity in dataList) {
                stockItems.add(
                    StockLineBarView2.StockItem(
                        entity.ratio.toString(),
                        entity.closePrice.toString(),
                        entity.shares,
                        entity.shares,
                        entity.tradeDate
                    )
                )
            }

            chartList = stockItems

            LogUtils.d("setData ${stockItems.size} mPageNo $mPageNo mPageSize $mPageSize")
            // In landscape, once 80 or more rows are loaded (the landscape visible count), the
            // axis switches to time segments with a value of 6.
            if (mIsLandscape) {
                if (dataList.size >= 80) {
                    setDateShowType()
                }
            }

            // Page 1 replaces the chart's data. Any later page is passed to prependData, which
            // adds it in front of the existing items.
            if (mPageNo == 1) {
                stockLineBarView.updateData(chartList, true)
            } else {
                stockLineBarView.prependData(chartList, false, true)
            }
        }

    }

    /**
     * Acts on mBinding.chartView and switches its axis to time segments.
     */
    fun setDateShowType(){
        mBinding.chartView.setAxisType(StockLineBarView2.AXIS_TIME_SEGMENTS, 6)

    }

    private var mIsLandscape = false
    /**
     * Only changes the chart height. The landscape flag is set by setShortSellingTypeConfig.
     */
    fun setLandScapeConfig(height: Int) {
        val stockLineBarView: StockLineBarView2 = mBinding.chartView
        stockLineBarView.setViewHeight(height)

    }

    /**
     * 加载更多
     */
    fun setOnLoadMoreListener(onLoadMoreListener: () -> Unit) {
        loadMoreListener = onLoadMoreListener
    }


    /**
     * 设置类型 空头占比和空头而寸
     */
    fun setShortSellingTypeConfig(
        isShortPosition: Boolean,
        isDetailActivity: Boolean,
        itemBaseInfo: ItemBaseInfo?,
        isLandscape: Boolean = false
    ) {

        // Call this before setData, because setData reads mIsLandscape and onItemLoadMore reads
        // isUSStock.
        this.isShortPosition = isShortPosition

        this.isDetailActivity = isDetailActivity

        this.itemBaseInfo = itemBaseInfo

        itemBaseInfo?.let {
            isUSStock = ReportBase.isUS(it.m_itemcode)
        }

        mIsLandscape = isLandscape

        // Landscape hides both buttons and shows 80 bars. Portrait shows 30 bars and opens the
        // landscape screen when the axis is clicked.
        if(isLandscape){
            mBinding.detailButton.setVisible(false)
            mBinding.showAllButton.setVisible(false)
            stockLineBarView.setVisibleCount(80)
        }else{
            mBinding.chartView.setOnAxisClickListener { openLandscapeActivity(this,isShortPosition, itemBaseInfo) }
            stockLineBarView.setVisibleCount(30)
            // The button text depends on whether this view sits on the detail page.
            mBinding.detailButton.text = if (!isDetailActivity) getStr(R.string.see_detail) else getStr(
                R.string.chakanbangdan)

        }



        // Position mode also renames detailSharesLabel, while ratio mode leaves that label's text
        // unchanged.
        if (isShortPosition) {
            mBinding.titleShares.text = getStr(R.string.kongtoutoucun)
            mBinding.titleRatio.text = getStr(R.string.kongtoubilv)
            mBinding.labelShares.text = getStr(R.string.kongtoutoucun)
            mBinding.labelRatio.text = getStr(R.string.kongtoubilv)
            mBinding.detailSharesLabel.text = getStr(R.string.kongtoutoucun)

        } else {
            mBinding.titleShares.text = getStr(R.string.gukongzongliang)
            mBinding.titleRatio.text = getStr(R.string.gukongbilv)
            mBinding.labelShares.text = getStr(R.string.gukongzongliang)
            mBinding.labelRatio.text = getStr(R.string.gukongbilv)
        }

        // The long row and the volume text are shown only in ratio mode.
        mBinding.longRow.setVisible(!isShortPosition)
        mBinding.volumeText.setVisible(!isShortPosition)

        // The detail shares label is hidden on the detail page. The US row appears only for US
        // stocks in position mode.
        mBinding.detailSharesLabel.setVisible(!isDetailActivity)
        mBinding.shortUsRow.setVisible(isShortPosition && isUSStock)

    }

    /**
     * Position-mode dates carry only the day, and ratio-mode dates carry minutes too. For example,
     * "2020-01-02" becomes "2020/01/02". The result is appended to the localized update prefix.
     */
    fun setUpdateDate(date: String, shortPosition: Boolean) {
        val updateStr = getStr(R.string.update)
        val formatDate = if (shortPosition) {
            JDate.getFormatDate(date, "yyyy-MM-dd", "yyyy/MM/dd")
        } else {
            JDate.getFormatDate(date, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm")
        }
        mBinding.updateText.text = updateStr + formatDate
    }

    /**
     * Hiding cancels the spinner. Showing starts it only when the view is attached; otherwise
     * onAttachedToWindow starts it later.
     */
    fun showLoading(isVisible: Boolean) {
        mBinding.loadingView.setVisible(isVisible)
        if (isVisible) {
            if (isAttachedToWindow) startLoadingAnimator()
        } else {
            loadingAnimator?.cancel()
        }
    }
}
