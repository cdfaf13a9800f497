/*
 * Runs a screen section with two short-selling charts: mhsslvPosition for short positions and
 * mhsslvDailyMhsslv for daily data, both bound through data binding to the given view. On
 * construction it asks the view model for the first page, with a separate request for US codes,
 * then sets up the charts and the listeners. Each load-more advances that chart's own page counter
 * and requests the next page. Pages come back through setData, which adds them to the front of the
 * chart's list and redraws the chart with the whole list.
 */
package com.ixnelia.quotes.stock.viewholder

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.util.gone
import com.velverio.market.util.setImageSrcWithNightDay
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.FragmentStockAnalysisGksjBinding
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils
import com.ixnelia.quotes.stock.bean.StockShortSellingEntity
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.mvvm.StockShortSellingViewModel
import com.ixnelia.quotes.stock.view.StockShortSellingChartView
import unnamed.MarketTabConfig
import unnamed.ShareCallback
import unnamed.SharePlatform

/**
 * 每日和卖空区图页Holder
 */
class StockAnalysisFragmentGKSJViewHolder(
        val activity: Activity,
        val view: View,
        val stockCode: String?,
        val itemBaseInfo: ItemBaseInfo?,
        private val shortSellingViewModel: StockShortSellingViewModel,
) : View.OnClickListener {

    private val binding: FragmentStockAnalysisGksjBinding? = DataBindingUtil.bind(view)
    /**
     * Rows collected for the position chart. Each page from setData is added to the front, so the
     * list grows with every load-more and is never cleared here.
     */
    private var dataListChartPosition: ArrayList<StockShortSellingEntity> = arrayListOf()
    private var dataListChartDaily: ArrayList<StockShortSellingEntity> = arrayListOf()
    /**
     * Page counters start at 1 and the load-more listeners raise them before each request, so the
     * first load-more asks for page 2.
     */
    private var pageIndexPosition = 1
    private var pageIndexDaily = 1
    /**
     * Page size sent with every request this holder makes. setData gets its own pageSize argument
     * from the caller instead.
     */
    var pageSize = 1000
    private var isUSStock = false

    init {
        binding?.isNight = BaseConfig.IS_NIGHT_SKIN
        // Set once here. The same flag picks requestAllDataUS or requestAllData, and both start at
        // pageIndexDaily, which is still 1.
        isUSStock = ReportBase.isUS(stockCode)
        if (isUSStock) {
            shortSellingViewModel.requestAllDataUS(stockCode.orEmpty(), pageIndexDaily, pageSize)
        } else {
            shortSellingViewModel.requestAllData(stockCode.orEmpty(), pageIndexDaily, pageSize)
        }
        initView()
        initListener()
    }

    private fun initListener() {
        binding?.let { binding ->
            binding.ivShare.setOnClickListener(this)
            binding.ivHelp.setOnClickListener(this)
            // The position chart requests with true and the daily chart with false as the last
            // argument. This matches the shortPosition flag that setData uses to pick a list.
            binding.mhsslvPosition.setOnLoadMoreListener {
                pageIndexPosition++
                binding.mhsslvPosition.showLoading(true)
                // The delayed callback hides the spinner after 5000, so it clears even if no page
                // arrives; closeLoading can hide it sooner.
                RxJavaUtils.delayTime(5000) {
                    binding.mhsslvPosition.showLoading(false)
                }
                shortSellingViewModel.getShortSellingData(
                    stockCode.orEmpty(), pageIndexPosition, pageSize, true
                )
            }
            binding.mhsslvDailyMhsslv.setOnLoadMoreListener {
                pageIndexDaily++
                binding.mhsslvDailyMhsslv.showLoading(true)
                RxJavaUtils.delayTime(5000) {
                    binding.mhsslvDailyMhsslv.showLoading(false)
                }
                shortSellingViewModel.getShortSellingData(
                    stockCode.orEmpty(), pageIndexDaily, pageSize, false
                )
            }
        }
    }

    private fun initView() {
        binding?.let {
            // The first flag is true only for mhsslvPosition, which marks it as the position
            // chart.
            it.mhsslvDailyMhsslv.setShortSellingTypeConfig(false, false, itemBaseInfo)
            it.mhsslvPosition.setShortSellingTypeConfig(true, false, itemBaseInfo)
            setImageSrcWithNightDay(
                it.ivHelp, R.drawable.stock_question_icon_night,
                R.drawable.stock_question_icon_day
            )
            // The share icon is hidden when sharing is turned off. onClick still sends iv_share to
            // share.
            if (!VersionBConfig.isNeedShare()) {
                it.ivShare.gone()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_share -> {
                share()
            }
            R.id.iv_help -> {
                MarketViewKTUtils.gotoShortSellingH5()
            }
        }
    }

    fun share() {
        binding?.let { binding ->
            setShareVisible(View.GONE)
            val param = ShareParam()
            param.setNeedPrice(true)
            param.itemReport = StockInfoCacheConfig.globalIemReport
            param.itemBaseInfo = itemBaseInfo
            param.marketStates = StockInfoCacheConfig.globalMarketStates
            val bitmapList: MutableList<Bitmap> = ArrayList()
            // Only mhsslvDaily is captured. getBigBitmap merges the one-item list into the bitmap
            // that the dialog shows.
            val lastBitmap: Bitmap = JImageUtil.getCanvasShotView(binding.mhsslvDaily)
            bitmapList.add(lastBitmap)
            param.orgBitmap = JImageUtil.getBigBitmap(bitmapList)
            param.qrCodeUrl = IShareRouter.ANDROID_DOWNLOAD_URL
            param.setNight(MarketTabConfig.isNightSkin)
            param.setNeedMZSMInFoot(true)
            BaseRouteService.showTOPQRcodeShareDialogCancel(
                activity,
                param,
                object : ShareCallback {
                    override fun onStart(platform: SharePlatform) {}
                    override fun onResult(platform: SharePlatform, obj: Any) {
                        setShareVisible(View.VISIBLE)
                    }
                    override fun onCancel(platform: SharePlatform) {
                        setShareVisible(View.VISIBLE)
                    }

                    override fun onError(platform: SharePlatform, throwable: Throwable) {
                        setShareVisible(View.VISIBLE)
                    }
                }
            )
        }
    }

    /**
     * The owner calls this when a page arrives. pageIndex and pageSize go straight to the chart,
     * and tradeDate becomes its update date.
     */
    fun setData(
            data: ArrayList<StockShortSellingEntity>,
            shortPosition: Boolean,
            pageIndex: Int,
            pageSize: Int,
            tradeDate: String
    ) {
        binding?.let { binding ->
            data.reverse()
            if (shortPosition) {
                dataListChartPosition.addAll(0, data)
            } else {
                dataListChartDaily.addAll(0, data)
            }
            if (shortPosition) {
                binding.mhsslvPosition.apply {
                    setData(dataListChartPosition, pageIndex, pageSize)
                    setUpdateDate(tradeDate, true)
                }
            } else {
                binding.mhsslvDailyMhsslv.apply {
                    setData(dataListChartDaily, pageIndex, pageSize)
                    setUpdateDate(tradeDate, false)
                }
            }
        }

    }

    /**
     * Sets the same state on both charts, so a reply for one chart also changes the other chart's
     * spinner.
     */
    fun showLoading(loading: Boolean) {
        binding?.let { binding ->
            binding.mhsslvDailyMhsslv.apply {
                showLoading(loading)
            }
            binding.mhsslvPosition.apply {
                showLoading(loading)
            }
        }
    }

    fun closeLoading() {
        showLoading(false)
    }

    private fun setShareVisible(visible: Int) {
        binding?.let { binding ->
            binding.ivShare.visibility = visible
            binding.ivHelp.visibility = visible
        }
    }
}
