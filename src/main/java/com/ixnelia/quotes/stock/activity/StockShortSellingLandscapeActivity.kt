/*
 * Shows a landscape chart of a stock's short-selling or short-position data, loaded page by page
 * through StockShortSellingViewModel. onCreate reads the launch extras, then runs initView,
 * initListener, initObserver and initData in that order; initData sizes the chart and requests the
 * first page. The observer merges each page into two lists, and mPageNo decides whether a response
 * replaces or extends them. Load-more raises mPageNo, an Error response lowers it again, and
 * onNewIntent resets it to 1 and reloads.
 */
package com.ixnelia.quotes.stock.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.DisplayUtil
import com.velverio.market.module.base.ui.StockBaseTopPriceLandscapeActivity
import com.velverio.market.util.getDp
import com.velverio.market.view.tableview.view.BaseTableScrollView
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockShortSellingDailyActivityLandscapeBinding
import com.ixnelia.quotes.stock.bean.StockShortSellingEntity
import com.ixnelia.quotes.stock.mvvm.ShortSellingUIState
import com.ixnelia.quotes.stock.mvvm.StockShortSellingViewModel
import com.ixnelia.quotes.stock.view.StockShortSellingChartView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class StockShortSellingLandscapeActivity : StockBaseTopPriceLandscapeActivity(), View.OnClickListener {

    lateinit var mBinding: StockShortSellingDailyActivityLandscapeBinding
    private lateinit var shortSellingChartView: StockShortSellingChartView
    lateinit var scrollHeaderView: BaseTableScrollView

    private var mStockCode: String? = null

    private var isUSStock = false
    private var isShortPosition = false
    private var isFromFlutter = false
    private var itemBaseInfo: ItemBaseInfo? = null

    //网络请求
    private lateinit var viewModel: StockShortSellingViewModel

    /**
     * dataList keeps pages in arrival order, while dataListChart holds each page reversed and
     * prepended. For example, page 1 [a,b] then page 2 [c,d] gives dataList [a,b,c,d] and
     * dataListChart [d,c,b,a].
     */
    private var dataList = ArrayList<StockShortSellingEntity>()
    private var dataListChart = ArrayList<StockShortSellingEntity>()

    private var startDate = ""
    private var endDate = ""

    //页码
    private var mPageNo = 1

    companion object {
        /**
         * Sets only itemBaseInfo and isShortPosition, so a screen opened this way reads
         * isFromFlutter as false.
         */
        fun intentMe(context: Context, isShortPosition: Boolean = false, itemBaseInfo: ItemBaseInfo?) {
            val intent = Intent(context, StockShortSellingLandscapeActivity::class.java)
            intent.putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable?)
            intent.putExtra("isShortPosition", isShortPosition)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.stock_short_selling_daily_activity_landscape)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN

        // The extras are read before initView, because initView passes isShortPosition and
        // itemBaseInfo to the chart config. When itemBaseInfo is absent, mStockCode stays null and
        // isUSStock stays false.
        intent?.let {
            itemBaseInfo = it.getParcelableExtra("itemBaseInfo")
            isShortPosition = it.getBooleanExtra("isShortPosition", false)
            isFromFlutter = it.getBooleanExtra("isFromFlutter", false)
            isNotFromStockDetail = isFromFlutter
            mStockCode = itemBaseInfo?.m_itemcode
            itemBaseInfo?.let { item ->
                isUSStock = ReportBase.isUS(item.m_itemcode)
            }
        }

        // initView must come first because it assigns the lateinit shortSellingChartView, which
        // the listener and observer both use.
        viewModel = ViewModelProvider(this).get(StockShortSellingViewModel::class.java)
        initView()
        initListener()
        initObserver()
        initData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        itemBaseInfo = intent.getParcelableExtra("itemBaseInfo")
        isShortPosition = intent.getBooleanExtra("isShortPosition", false)
        isFromFlutter = intent.getBooleanExtra("isFromFlutter", false)
        isNotFromStockDetail = isFromFlutter
        mStockCode = itemBaseInfo?.m_itemcode
        // Resetting to 1 makes the next Success clear both lists rather than append to the
        // previous stock's data.
        mPageNo = 1
        shortSellingChartView.setShortSellingTypeConfig(
            isShortPosition, true, itemBaseInfo, true
        )
        initData()
    }


    private fun initView() {
        shortSellingChartView = mBinding.chartView

        mBinding.topPriceView.setLineBottomVisible(false)

        //空头仓位带views
        shortSellingChartView.setShortSellingTypeConfig(
            isShortPosition, true, itemBaseInfo, true
        )

        changeSkin()
    }

    private fun initData() {

        itemBaseInfo?.let {
            initTopPriceView(mBinding.topPriceView, it)
            val screenHeight = DisplayUtil.getScreenHeight(this)

            // When the authority tip is shown, the chart gets the screen height minus 170dp.
            // Otherwise a fixed 270dp is used only on screens taller than 1260 pixels, so a
            // 1080-pixel screen with no tip keeps the chart's default height.
            if (mBinding.topPriceView.isAuthorityTipHasShow()) {
                mBinding.chartView.setLandScapeConfig(screenHeight - getDp(170))
            } else if (screenHeight > 1260) {
                mBinding.chartView.setLandScapeConfig(getDp(270))
            }
        }

        // Runs even without itemBaseInfo, in which case the request goes out with an empty code.
        getData()
    }

    private fun getData() {
        // Asks for up to 1000 rows per page for the current mPageNo.
        viewModel.getShortSellDataByType(mStockCode ?: "", mPageNo, 1000, isShortPosition)
    }

    private fun changeSkin() {

    }

    private fun initListener() {

        shortSellingChartView.setOnLoadMoreListener {
            // The page is raised before the request goes out, and an Error response steps it back.
            mPageNo++

            lifecycleScope.launch {
                // The loading indicator stays up for a fixed 5 seconds whatever the response does.
                // An Empty response hides it early, but this coroutine still hides it again when
                // the 5 seconds end.
                shortSellingChartView.showLoading(true)
                delay(5.seconds)
                shortSellingChartView.showLoading(false)
            }

            getData()
        }
    }

    private fun initObserver() {
        viewModel.shortSellingList.observe(this) {
            closeLoadingDialog()
            when (it) {
                is ShortSellingUIState.Success -> {
                    // Only page 1 replaces the lists; later pages extend them.
                    if (mPageNo == 1) {
                        dataList.clear()
                        dataListChart.clear()
                    }

                    val data = it.data

                    dataList.addAll(data)

                    // Reverses the response list in place after it has been copied into dataList,
                    // so dataList keeps the server order and only the chart list gets the reversed
                    // order.
                    data.reverse()

                    dataListChart.addAll(0, data)

                    shortSellingChartView.setData(dataListChart, mPageNo, 80)

                    shortSellingChartView.setUpdateDate(it.updateDate, isShortPosition)
                }
                ShortSellingUIState.Empty -> {
                    shortSellingChartView.showLoading(false)
                }
                ShortSellingUIState.Error -> {
                    // Stepping back lets the next load-more ask for the same failed page again,
                    // while page 1 never drops below 1.
                    if (mPageNo > 1) {
                        mPageNo--
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {

    }
}
