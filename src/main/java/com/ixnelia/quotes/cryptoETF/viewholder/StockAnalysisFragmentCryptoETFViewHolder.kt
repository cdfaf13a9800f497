/*
 * Drives an ETF fund-flow screen from one data-bound view: a line/bar chart of daily net buy/sell
 * with value and turnover, a short tracking list, and a cumulative buy/sell table. Construction
 * binds the view, styles the chart, shows both empty states and wires the tip, share and detail
 * buttons. The owner then pushes responses through setStockfundTracking and
 * setStockfundCumulative, which swap the empty states for content. The tracking list is kept in
 * mListBean in the same order as the chart's data, so the chart's long-press listener can look up
 * a day by position and fill the floating tooltip.
 */
package com.ixnelia.quotes.cryptoETF.viewholder

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.reportService.stockdata.MarketStates
import com.evdevan.comm.share.DisclaimersSharingConfig
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.util.getStr
import com.velverio.market.util.toFloatDefault
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.activity.StockAnalysisCryptoETFDetailActivity
import com.ixnelia.quotes.cryptoETF.bean.ResponseStockfundCumulative
import com.ixnelia.quotes.cryptoETF.bean.ResponseStockfundTracking
import com.ixnelia.quotes.cryptoETF.viewmodel.StockAnalysisCryptoETFViewModel
import com.ixnelia.quotes.databinding.FragmentStockAnalysisCryptoetfBinding
import com.ixnelia.quotes.databinding.StockAnalysisDataListItemBinding
import com.ixnelia.quotes.databinding.StockAnalysisTotalListItemBinding
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.view.StockLineBarView2
import kotlin.math.min
import unnamed.MarketTabConfig

/**
 * The view must be the root of the fragment layout that FragmentStockAnalysisCryptoetfBinding
 * binds. stockCode goes to the chart and to the detail screen. mContext is cast to Activity when
 * sharing.
 */
class StockAnalysisFragmentCryptoETFViewHolder(
    private val mContext: Context,
    private val view: View,
    private val stockCode: String,
    private val mStockAnalysisCryptoETFViewModel: StockAnalysisCryptoETFViewModel,
) {

    /**
     * Most methods reach the binding through ?. calls. initView and shareTrackingImage use !!, so
     * a null binding fails during construction.
     */
    private val mBinding: FragmentStockAnalysisCryptoetfBinding? = DataBindingUtil.bind(view)
    /**
     * Holds a reversed copy of the last non-empty tracking list, in the same order as the chart
     * data. The long-press listener indexes it by chart position. It is replaced only when a
     * non-empty list arrives.
     */
    private var mListBean: ArrayList<ResponseStockfundTracking.ListBean> = ArrayList()
    private var mPageIndex: Int = -1
    private var mIndexTypeBg = 0
    private var mPageNum: Int = 60
    /**
     * Assigned in initView before the chart's rise/fall colors and the indicator arrows read it;
     * reading it any earlier throws.
     */
    private lateinit var colorStyle: StockChgStyle

    /**
     * Binding variables are set first so layout expressions see the skin and language flags.
     * initView must run before anything reads colorStyle. Both empty states stay visible until
     * data is pushed in.
     */
    init {
        mBinding?.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding?.isEn = BaseConfig.isEn()
        initView()
        showEmptyChart(true)
        showEmptyTotalList(true)
        initData()
        initListener()
        changeskin()
    }

    /**
     * Reads the skin flag once, at construction; a later skin change is not picked up here.
     */
    private fun changeskin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            mIndexTypeBg = R.drawable.arkclloement_radio_night
        } else {
            mIndexTypeBg = R.drawable.arkclloement_radio
        }
    }

    /**
     * Applies skin backgrounds, configures the chart view and wires the tip and share buttons. It
     * dereferences the binding with !!.
     */
    fun initView() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mBinding!!.layoutContent, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mBinding.rvTracking, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mBinding.rvTotal, BaseConfig.IS_NIGHT_SKIN)

        // Created before the chart chain below, which reads its up/down colors and their 50
        // variants.
        colorStyle = StockChgStyle(mContext)
        var stockLineBarView2 = mBinding.chartView.lineBarView
        stockLineBarView2?.setMarketCode(stockCode)
        stockLineBarView2 = mBinding.chartView.lineBarView
        // All setters are chained on the same chart view, and the chain ends in refreshStyle.
        // Rise, fall, highlight and grid colors come from colorStyle rather than from fixed color
        // resources.
        stockLineBarView2!!
            .setPanelsVisible(true, true)
            .setShowFlags(booleanArrayOf(true, true, true, false))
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
            .setUseSecondaryValue(true)
            .setMarkerFlags(true, true)
            .setAxisType(StockLineBarView2.AXIS_TYPE_EDGE)
            .setDrawMode(StockLineBarView2.VALUE_ABSOLUTE)
            .setLabelFormats(StockLineBarView2.FORMAT_VOLUME, StockLineBarView2.FORMAT_VOLUME)
            .setAxisFormats(StockLineBarView2.FORMAT_BIG_NUMBER, StockLineBarView2.FORMAT_PERCENT)
            .setGridLineColors(
                mContext.resources.getColor(R.color.fundflow_itemdive_day),
                mContext.resources.getColor(R.color.night_base_item_divide_color)
            )
            .setAxisTextColors(
                mContext.resources.getColor(R.color.jyb_base_color_666),
                mContext.resources.getColor(R.color.jyb_base_color_night_858B96)
            )
            .setLabelColors(
                mContext.resources.getColor(R.color.jyb_base_color_666),
                mContext.resources.getColor(R.color.jyb_base_color_night_858B96)
            )
            .setVolumeColors(
                mContext.resources.getColor(R.color.color_FE6900),
                mContext.resources.getColor((R.color.color_FE6900))
            )
            .setLineColors(
                mContext.resources.getColor(R.color.color_F2A84B),
                mContext.resources.getColor((R.color.color_F2A84B))
            )
            .setBarColors(
                mContext.resources.getColor(R.color.jyb_base_color_308),
                mContext.resources.getColor((R.color.jyb_base_color_308))
            )
            .setRiseColors(
                colorStyle.upColor,
                colorStyle.upColor,
                colorStyle.downColor,
                colorStyle.downColor
            )
            .setSecondaryBarColors(
                colorStyle.upColor_50,
                colorStyle.upColor_50,
                colorStyle.downColor_50,
                colorStyle.downColor_50
            )
            .setHighlightColors(colorStyle.upColor, colorStyle.upColor)
            .setGridColors(colorStyle.downColor, colorStyle.downColor)
            .setTrendColors(
                mContext.resources.getColor(R.color.color_FFBE3D),
                mContext.resources.getColor((R.color.color_FFBE3D))
            )
            .setFillGradient(false).refreshStyle()
        // Installed after configuration. The listener reads mListBean, which stays empty until
        // setStockfundTracking delivers a non-empty list.
        setChartTouchListener()

        mBinding.btnTip.setOnClickListener {
            onTipClick(it)
        }

        // VersionConfigUtils decides whether the share button is visible; the click handler is
        // attached either way.
        VersionConfigUtils.setShareNeedVisibility(mBinding.btnShare)
        mBinding.btnShare.setOnClickListener {
            onShareClick(it)
        }

        // 设置图表标箭头题颜色
        mBinding.chartView.upIndicator?.setBackgroundColor(colorStyle.upColor)
        mBinding.chartView.downIndicator?.setBackgroundColor(colorStyle.downColor)
    }

    fun clickTip() {

    }

    fun initData() {

    }

    /**
     * Wired separately from initView, so the detail button works only after this call.
     */
    fun initListener() {
        mBinding?.btnDetail?.setOnClickListener {
            onDetailClick(it)
        }
    }

    /**
     * 注册Item
     */
    private fun setupTrackingList(
        holder: StockAnalysisFragmentCryptoETFViewHolder,
        rvAdapter: BindingAdapter,
        recyclerView: RecyclerView
    ) {
        // Registers the tracking model type against its row layout. onBind then sends every bound
        // row to bindTrackingItem.
        rvAdapter.addType<ResponseStockfundTracking.ListBean>(R.layout.stock_analysis_data_list_item)
        rvAdapter.onBind {
            bindTrackingItem(holder, this)
        }
    }

    /**
     * 注册Item
     */
    private fun setupCumulativeList(
        holder: StockAnalysisFragmentCryptoETFViewHolder,
        rvAdapter: BindingAdapter,
        recyclerView: RecyclerView
    ) {
        rvAdapter.addType<ResponseStockfundCumulative.ListBean>(R.layout.stock_analysis_total_list_item)
        rvAdapter.onBind {
            bindCumulativeItem(holder, this)
        }
    }

    /**
     * 绑定Item
     */
    private fun bindTrackingItem(
        holder: StockAnalysisFragmentCryptoETFViewHolder,
        itemHolder: BindingAdapter.BindingViewHolder,
    ) {
        val item = itemHolder.getModel<ResponseStockfundTracking.ListBean>()

        // Create the item binding once and cache it on the holder
        val binding: StockAnalysisDataListItemBinding =
            if (itemHolder.viewBinding == null) {
                // On the first bind of a view holder, the row binding is created and stored in
                // itemHolder.viewBinding. Later binds of that recycled holder reuse it through the
                // cast. This works because each adapter registers a single row type.
                StockAnalysisDataListItemBinding.bind(itemHolder.itemView)
                    .also { itemHolder.viewBinding = it }
            } else {
                itemHolder.viewBinding as StockAnalysisDataListItemBinding
            }
        // Set on every bind, so rows follow the skin flag as it stands at bind time.
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        binding.tvDate.text = JDate.getBackslashedDate(item.tradeDate)
        // 涨跌值
        val chgcolor = StockChgStyle(holder.mContext).getColor(
            toFloatDefault(
                item.netBuySellValue,
                0F
            )
        )
        binding.tvNetBuySell.apply {
            val text = StockUtil.formatValueWithUnit(item.netBuySellValue)
            // A "+" prefix is added only when the parsed value is above zero; zero and negative
            // values are shown as formatted. The color comes from toFloatDefault with 0 as
            // fallback. For example, "1200" gets "+" and the up color. The sign test uses
            // JNumber.getFloat, while the color uses toFloatDefault.
            if (JNumber.getFloat(item.netBuySellValue) > 0) {
                setText("+".plus(text))
            } else {
                setText(text)
            }
            // 设置涨跌颜色
            setTextColor(chgcolor)
        }
        binding.tvValue.apply {
            text = StockUtil.formatValueWithUnit(item.value)
        }
        binding.tvTurnover.apply {
            text = StockUtil.formatValueWithUnit(item.turnover)
        }
    }

    /**
     * 绑定items
     */
    private fun bindCumulativeItem(
        holder: StockAnalysisFragmentCryptoETFViewHolder,
        itemHolder: BindingAdapter.BindingViewHolder,
    ) {
        // Uses the same create-once, reuse-later binding pattern as bindTrackingItem, with the
        // cumulative row binding.
        val item = itemHolder.getModel<ResponseStockfundCumulative.ListBean>()

        // Create the item binding once and cache it on the holder
        val binding: StockAnalysisTotalListItemBinding =
            if (itemHolder.viewBinding == null) {
                StockAnalysisTotalListItemBinding.bind(itemHolder.itemView)
                    .also { itemHolder.viewBinding = it }
            } else {
                itemHolder.viewBinding as StockAnalysisTotalListItemBinding
            }
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        binding.tvSpan?.apply {
            // item.span is substituted into the jinxri format string.
            setText(context.resources.getString(R.string.jinxri, item.span))
        }

        // 买卖差
        val style = StockChgStyle(holder.mContext)
        // One StockChgStyle serves both colored columns of the row.
        val chgcolor = style.getColor(
            toFloatDefault(
                item.buySellValue,
                0F
            )
        )

        binding.tvBuySellValue?.apply {
            val text = StockUtil.formatValueWithUnit(item.buySellValue)
            // Follows the same "+"-only-above-zero rule as the tracking net value.
            if (JNumber.getFloat(item.buySellValue) > 0) {
                setText("+".plus(text))
            } else {
                setText(text)
            }
            // 设置涨跌颜色
            setTextColor(chgcolor)
        }

        // 买卖数
        val buycolor = style.getColor(
            toFloatDefault(
                item.buySellNum,
                0F
            )
        )

        // The count is colored from its own sign, independently of buySellValue. A row with a
        // positive value and a negative count therefore shows the two columns in different colors.
        binding.tvBuySellNum?.apply {
            val text = StockUtil.formatValueWithUnit(item.buySellNum)
            if (JNumber.getFloat(item.buySellNum) > 0) {
                setText("+".plus(text))
            } else {
                setText(text)
            }
            // 设置涨跌颜色
            setTextColor(buycolor)
        }
    }

    /**
     * 提示
     */
    private fun onTipClick(view: View) {
        clickTip()
    }

    /**
     * 分享
     */
    private fun onShareClick(view: View) {
        // The cached report, base info and market states are read at click time, before the delay,
        // so the share uses the values current at the click.
        val report = StockInfoCacheConfig.globalIemReport
        val baseInfo = StockInfoCacheConfig.globalItemBaseInfo
        val marketStates = StockInfoCacheConfig.globalMarketStates
        // After 50 ms, shareTrackingImage runs with this holder, the clicked share button and the
        // tick value passed by the delay helper.
        RxJavaUtils.delayTime(50L) {
            shareTrackingImage(view, this, report, baseInfo, marketStates, it)
        }

    }

    /**
     * 详情
     */
    private fun onDetailClick(view: View) {
        // Opens the detail screen with the globally cached base info and this holder's stockCode.
        StockAnalysisCryptoETFDetailActivity.intentMe(
            mContext,
            StockInfoCacheConfig.globalItemBaseInfo,
            stockCode
        )
    }

    /**
     * 分享图片
     */
    private fun shareTrackingImage(
        shareImageView: View,
        holder: StockAnalysisFragmentCryptoETFViewHolder,
        report: ItemReport?,
        baseInfo: ItemBaseInfo?,
        marketStates: MarketStates?,
        tick: Long
    ) {
        // The try lets the catch block restore the hidden buttons if anything below throws.
        try {
            shareImageView.visibility =
                View.GONE
            // The share button and detail button are hidden before shareContent is captured, so
            // neither appears in the bitmap.
            holder.mBinding!!.btnDetail.visibility =
                View.GONE
            val param = ShareParam()
            param.orgBitmap =
                JImageUtil.getCanvasShotView(holder.mBinding.shareContent)
            param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
            param.isNeedTitle = false
            param.titleText =
                holder.mContext.getString(R.string.jijinzhuizong)
            param.isNeedMZSMInFoot = true
            param.isNight = MarketTabConfig.isNightSkin
            param.isNeedPrice = true
            param.itemReport = report
            param.itemBaseInfo = baseInfo
            param.marketStates = marketStates
            param.disclaimersConfig = DisclaimersSharingConfig.CryptoETF_Disclaimers
            // mContext must be an Activity. Any other context throws ClassCastException here,
            // which the catch handles by restoring the buttons.
            BaseRouteService.showTOPQRcodeShareDialog(
                holder.mContext as Activity,
                param,
                null
            )
            // The buttons are restored right after the dialog is requested; the bitmap was already
            // captured above.
            shareImageView.visibility = View.VISIBLE
            holder.mBinding.btnDetail.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            // The failure path restores the same two views as the success path.
            shareImageView.visibility = View.VISIBLE
            holder.mBinding!!.btnDetail.visibility = View.VISIBLE
        }
    }

    /**
     * Outcomes by input: null data shows the empty chart. A null list leaves the chart and list as
     * they were. An empty list shows the empty chart but keeps the previous mListBean. A non-empty
     * list refreshes mListBean, the chart and the tracking list.
     */
    fun setStockfundTracking(stockfundTracking: ResponseStockfundTracking) {
        val mBinding = mBinding
        stockfundTracking.data?.apply {
            // The update date appears only when present, prefixed by the geng_xin string.
            updateDate?.let {
                mBinding?.chartView?.tvUpdateDate?.text = getStr(R.string.geng_xin) + JDate.getBackslashedDate(it)
            }
            list?.apply {
                if (this.isEmpty()) {
                    showEmptyChart(true)
                } else {
                    // Reversing here matches the chart order built below. For a response [A,B,C],
                    // mListBean becomes [C,B,A]. Inserting each item at index 0 also yields chart
                    // data [C,B,A], so chart position 0 maps to mListBean[0], which is C.
                    mListBean.clear()
                    mListBean.addAll(this.reversed())
                    showEmptyChart(false)
                    // Each StockItem carries net buy/sell, value, turnover, an empty string, and
                    // the trade date.
                    val data = ArrayList<StockLineBarView2.StockItem>()
                    this.forEach {
                        data.add(
                            0, StockLineBarView2.StockItem(
                                it.netBuySellValue,
                                it.value,
                                it.turnover,
                                "",
                                it.tradeDate
                            )
                        )
                    }
                    mBinding?.chartView?.lineBarView?.setData(data)
                    // The list shows at most the first 10 items, in response order rather than
                    // reversed. A 25-item response shows items 0 to 9; a 4-item response shows all
                    // 4.
                    mBinding?.rvTracking?.linear()
                        ?.setup { setupTrackingList(this@StockAnalysisFragmentCryptoETFViewHolder, this, it) }
                        ?.models = this.subList(0, min(this.size, 10))
                }
            }
        } ?:
        showEmptyChart(true)
    }

    /**
     * The header's quantity title gets a BTC suffix when etfType is 1 and an ETH suffix when it is
     * 2. Any other type leaves the title unchanged. A null data, a null list or an empty list all
     * show the cumulative empty state.
     */
    fun setStockfundCumulative(stockfundCumulative: ResponseStockfundCumulative) {
        val mBinding = mBinding
        stockfundCumulative.data?.apply {
            if (etfType == 1) {
                mBinding?.totalListHeader?.apply {
                    tvBuySellNumTitle?.setText("${getStr(R.string.maimaishuliang)}(BTC)")
                }
            } else if (etfType == 2) {
                mBinding?.totalListHeader?.apply {
                    tvBuySellNumTitle?.setText("${getStr(R.string.maimaishuliang)}(ETH)")
                }
            }
            // Unlike the tracking list, a null list here shows the empty state through the elvis
            // branch. A non-empty list is shown in full, with no cap.
            list?.apply {
                if (this.isEmpty()) {
                    showEmptyTotalList(true)
                } else {
                    showEmptyTotalList(false)
                    mBinding?.rvTotal?.linear()
                        ?.setup { setupCumulativeList(this@StockAnalysisFragmentCryptoETFViewHolder, this, it) }
                        ?.models = this
                }
            } ?:
            showEmptyTotalList(true)
        } ?:
        showEmptyTotalList(true)
    }

    /**
     * Registers the chart callbacks. Only the long-press callback acts; it positions and fills the
     * tooltip from mListBean.
     */
    fun setChartTouchListener() {
        mBinding?.chartView?.lineBarView?.setItemListener(object : StockLineBarView2.ItemListener {
            override fun onItemLoadMore() {

            }

            override fun onLongItemRect(isVisb: Boolean, isLeft: Boolean, position: Int) {
                // A position of -1, or one past the end of mListBean, hides the tooltip and stops.
                if (position == -1 || position > mListBean.size) {
                    mBinding?.chartView?.tipLayout?.visibility = View.GONE
                    return
                } else {
                    // When the chart reports the press as not visible, the tooltip is hidden
                    // before any layout or text changes.
                    if (isVisb) {
                        mBinding?.chartView?.tipLayout?.visibility = View.VISIBLE
                    } else {
                        mBinding?.chartView?.tipLayout?.visibility = View.GONE
                        return
                    }
                }
                val layoutParams = mBinding?.chartView?.tipLayout?.layoutParams as RelativeLayout.LayoutParams
                // Anything thrown inside is swallowed by the empty catch, so the tooltip keeps
                // whatever it showed before.
                try {
                    val item = mListBean[position]
                    // Both alignment rules are removed before one is added, so the tooltip never
                    // carries left and right alignment at once. isLeft pins it to the parent's
                    // left edge; otherwise it is pinned to the right edge.
                    if (isLeft) {
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    } else {
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                    mBinding?.chartView?.tipLayout?.layoutParams = layoutParams
                    mBinding?.chartView?.tvTipDate?.apply {
                        text = JDate.getBackslashedDate(item.tradeDate)
                    }
                    // Applies the same sign and color rule as the tracking rows.
                    val color = StockChgStyle(mContext)
                        .getColor(
                            toFloatDefault(item.netBuySellValue, 0F)
                        )
                    mBinding?.chartView?.tvTipNetValue?.apply {
                        if (JNumber.getFloat(item.netBuySellValue) > 0) {
                            text = "+".plus(StockUtil.formatValueWithUnit(item.netBuySellValue))
                        } else {
                            text = StockUtil.formatValueWithUnit(item.netBuySellValue)
                        }
                        // 设置涨跌颜色
                        setTextColor(color)
                    }
                    mBinding?.chartView?.tvTipValue?.text = StockUtil.formatValueWithUnit(item.value)
                    mBinding?.chartView?.tvTipTurnover?.text = StockUtil.formatValueWithUnit(item.turnover)
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * When show is true, both empty views are made visible and told to show their empty state, and
     * the chart container and tracking list are hidden together. When false, the reverse applies,
     * so the chart and the tracking list always share visibility.
     */
    fun showEmptyChart(show: Boolean) {
        val mBinding = mBinding
        if (show) {
            mBinding?.chartView?.emptyView?.visibility = View.VISIBLE
            mBinding?.chartView?.emptyView?.showEmpty()
            mBinding?.chartEmptyView?.visibility = View.VISIBLE
            mBinding?.chartEmptyView?.showEmpty()
            mBinding?.chartView?.chartContainer?.visibility = View.GONE
            mBinding?.rvTracking?.visibility = View.GONE
        } else {
            mBinding?.chartView?.emptyView?.visibility = View.GONE
            mBinding?.chartEmptyView?.visibility = View.GONE
            mBinding?.chartView?.chartContainer?.visibility = View.VISIBLE
            mBinding?.rvTracking?.visibility = View.VISIBLE
        }
    }

    /**
     * Works like showEmptyChart, but only for the cumulative empty view and the cumulative list.
     */
    fun showEmptyTotalList(show: Boolean) {
        val mBinding = mBinding
        if (show) {
            mBinding?.totalEmptyView?.visibility = View.VISIBLE
            mBinding?.totalEmptyView?.showEmpty()
            mBinding?.rvTotal?.visibility = View.GONE
        } else {
            mBinding?.totalEmptyView?.visibility = View.GONE
            mBinding?.rvTotal?.visibility = View.VISIBLE
        }
    }
}
