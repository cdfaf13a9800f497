/*
 * Shows one stock's daily short-selling or short-position history as a chart above a horizontally
 * scrollable table, loaded from StockShortSellingViewModel in pages of 1000 rows. onCreate reads
 * the intent extras into flags, then initView builds the title, table header, chart and list,
 * initListener wires paging, refresh and scroll syncing, initObserver turns each UI state into
 * list, chart and refresh-layout updates, and initData asks for the first page. The page counter
 * mPageNo and the two row lists are shared by the listeners and the observer. A new intent resets
 * the page and rebuilds the views in place.
 */
package com.ixnelia.quotes.stock.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.base.BaseLoadingEmptyView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.ScreenUtils
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.listener.ITableScrollView
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import com.velverio.market.view.tableview.view.BaseTableScrollView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockShortSellingDailyActivityBinding
import com.ixnelia.quotes.stock.adapter.StockShortSellingAdapter
import com.ixnelia.quotes.stock.bean.StockShortSellingEntity
import com.ixnelia.quotes.stock.mvvm.ShortSellingUIState
import com.ixnelia.quotes.stock.mvvm.StockShortSellingViewModel
import com.ixnelia.quotes.stock.view.StockMoveHeaderView
import com.ixnelia.quotes.stock.view.StockShortSellingChartView
import com.ixnelia.quotes.stock.viewholder.StockScrollingBindingViewHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import unnamed.AppConfig
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 *   @Description : 每日空控、空头头寸
 */
class StockShortSellingActivity : StockBaseTopPriceActivity(), View.OnClickListener, ITableScrollView,
    StockScrollingBindingViewHolder.OnItemClickListener {
    private var itemBaseInfo: ItemBaseInfo? = null        //  股票列表item
    lateinit var mBinding : StockShortSellingDailyActivityBinding
    private var mStockCode:String? = null
    private var isFromFlutter = false   // 是否从flutter过来
    /**
     * When true, the screen shows short positions instead of daily short selling; it picks the
     * title, the date column caption, the table headers, the chart type and the request type.
     */
    private var isShortPosition = false
    /**
     * Set from ReportBase.isUS on the item code; it changes the table headers and adapter and is
     * passed negated to initRefreshLayout.
     */
    private var isUSStock = false

    /**
     * Rows in the order the pages arrive, used by the table adapter.
     */
    private var dataList = arrayListOf<StockShortSellingEntity>()
    /**
     * The same rows with each page reversed and put in front of the earlier pages, used by the
     * chart. Example: page 1 [a,b,c] gives [c,b,a]; page 2 [d,e] then gives [e,d,c,b,a].
     */
    private var dataListChart = arrayListOf<StockShortSellingEntity>()
    private var startDate = ""
    private var endDate = ""

    /**
     * 1-based page index sent with every request. Load-more raises it, refresh resets it, and an
     * error on a later page lowers it again.
     */
    private  var mPageNo = 1
    private var adapter: StockShortSellingAdapter?= null
    private lateinit var viewModel: StockShortSellingViewModel

    private lateinit var shortSellingChartView: StockShortSellingChartView

    private lateinit var stockMoveHeader: StockMoveHeaderView
    private lateinit var ivRighttitleScrollBg: ImageView
    lateinit var scrollHeaderView: BaseTableScrollView


    private fun changeSkin() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before anything below, because initView and the listeners reach
        // every view through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.stock_short_selling_daily_activity)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.hintDiagram.isNight = BaseConfig.IS_NIGHT_SKIN
        intent?.let {
            itemBaseInfo = it.getParcelableExtra<ItemBaseInfo>("itemBaseInfo")
            isShortPosition = it.getBooleanExtra("isShortPosition", false)
            isFromFlutter = it.getBooleanExtra("isFromFlutter", false)
            // The inherited isNotFromStockDetail flag follows isFromFlutter.
            isNotFromStockDetail = isFromFlutter
            mStockCode = itemBaseInfo?.m_itemcode
            itemBaseInfo?.let { item ->
                isUSStock = ReportBase.isUS(item.m_itemcode)
            }
        }
        // The view model must be created before initView, because setBottomListView asks it for
        // the header entities.
        viewModel = ViewModelProvider(this)[StockShortSellingViewModel::class.java]
        // This order matters: initView fills the lateinit chart and scroll header views that
        // initListener uses, and initData is called last so a response has an observer to reach.
        initView()
        initListener()
        initObserver()
        initData()
    }

    private fun initData() {
        // The top price view is filled only when an item was passed; the data request runs either
        // way.
        itemBaseInfo?.let { initTopPriceView(mBinding.bottomView, it) }
        getData()
    }

    private fun initListener() {
        mBinding.rlTitle.ib_title_right.setOnClickListener { sharePage() }
        // Load-more from the chart fetches the next page and shows the chart's loading state for
        // five seconds, in a coroutine tied to the activity lifecycle.
        shortSellingChartView.setOnLoadMoreListener {
            mPageNo++
            shortSellingChartView.run {
                lifecycleScope.launch {
                    showLoading(true)
                    delay(5.seconds)
                    showLoading(false)
                }
            }
            getData()
        }

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more from the refresh layout only moves to the next page and requests it.
                mPageNo++
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh starts again at page 1 and updates the stock price. The page-1
                // success branch then clears both lists.
                mPageNo = 1


                //更新股價
                setStockPrice(itemBaseInfo)

                getData()
            }

        })

        scrollHeaderView.addOnScrollChange(object : OnScrollChangedListener {

            override fun abort() {
                scrollHeaderView.abortScroll()
            }

            override fun onFling(velocityX: Int) {
                onFlingChild(velocityX)
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                //如果滑动到最右边
                if (l >= scrollHeaderView.maxScrollX) {
                    // The right-edge background image is hidden once the header reaches its
                    // maximum horizontal scroll and shown otherwise. The offset is then passed on
                    // to onScrollX.
                    ivRighttitleScrollBg.gone()
                } else {
                    ivRighttitleScrollBg.visible()
                }
                onScrollX(l, t)
            }
        })


        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // On every vertical scroll of the list, newly bound rows are moved to the header's
                // current horizontal offset so that the columns stay lined up.
                recycleViewScrollTo(false, scrollHeaderView.scrollX)
            }
        })
    }

    private fun initObserver() {
        viewModel.shortSellingList.observe(this) {
            // Refresh and the loading dialog are ended for every state before the branches run.
            mBinding.refreshLayout.finishRefresh()
            closeLoadingDialog()

            when(it) {
                is ShortSellingUIState.Success -> {
                    //重置page
                    if (mPageNo == 1) {
                        // Page 1 replaces all earlier rows, both after a refresh and after a new
                        // intent.
                        dataList.clear()
                        dataListChart.clear()
                    }

                    val data = it.data
                    //最后一页
                    if (mPageNo != 1 && it.data.size < 1000) {
                        // A later page with fewer than 1000 rows is the last one, so load-more is
                        // finished with no more data. Page 1 never marks the end, even when it is
                        // short.
                        getRefreshLayout().finishLoadMore(200, true, true)
                    } else {
                        getRefreshLayout().R(false)
                        getRefreshLayout().finishLoadMore(100, true, false)
                    }

                    //添加数据
                    dataList.addAll(data)
                    //调整反序
                    data.reverse()
                    // data.reverse() reverses the list held by the state itself, so dataList above
                    // must get its rows before this call, in their original order.
                    dataListChart.addAll(0, data)
                    //重置列表状态
                    mBinding.loadingEmptyView.showSuccess()
                    //更新表格
                    shortSellingChartView.setData(dataListChart, mPageNo, 30)
                    // The chart always gets the whole accumulated list, and the adapter gets
                    // dataList.
                    adapter?.updateData(dataList)

                    //同步ScrollX位置
                    recycleViewScrollTo(false, scrollHeaderView.scrollX)
                    shortSellingChartView.setUpdateDate(it.updateDate, isShortPosition)
                }
                ShortSellingUIState.Error -> {
                    // Only the page that failed is taken back, so the next load-more asks for it
                    // again; page 1 stays at 1.
                    if (mPageNo > 1) {
                        mPageNo--
                    }
                    getRefreshLayout().finishLoadMore(100, true, false)
                }
                ShortSellingUIState.Empty -> {
                    getRefreshLayout().finishLoadMore(100, true, false)
                    shortSellingChartView.showLoading(false)

                    // The empty view is shown only when no earlier page has produced rows, so an
                    // empty later page keeps the table already on screen.
                    if (dataList.isEmpty()) {
                        mBinding.loadingEmptyView.showEmpty()
                    }
                }
            }
        }
    }

    private fun initView() {
        setStatusBarTheme(mBinding.rlTitle.tvStatusBar) // 标题栏与状态栏一体化

        setTitleBackPress()
        // The title text is chosen with the same isShortPosition flag that sets the request type,
        // so the two always match.
        mBinding.rlTitle.setTitle(getStr(if (isShortPosition) R.string.kongtoutoucun else R.string.meirigukong))
        if (!VersionBConfig.isNeedShare()) {
            mBinding.rlTitle.setRightVisibility(View.GONE)
        }

        mBinding.bottomView.setLineBottomVisible(false)
        //标题
        val titleBar = findViewById<TextView>(R.id.title_name)!!
        titleBar.text = getStr(if (isShortPosition) R.string.pi_lu_date else R.string.jiaoyiri)
        ChangeSkinUtils.getInstance().setBaseA6A9B6Color(titleBar, BaseConfig.IS_NIGHT_SKIN)

        // 初始化表格
        stockMoveHeader = findViewById<StockMoveHeaderView>(R.id.stock_move_header)!!
        ivRighttitleScrollBg = findViewById<ImageView>(R.id.iv_righttitle_scroll_bg)!!

        scrollHeaderView = stockMoveHeader.hscrollviewHeader

        //初始化刷新加载组件
        mBinding.refreshLayout.initRefreshLayout(!isUSStock)

        shortSellingChartView = mBinding.hintDiagram.stockDiagramShortSellingChartView
        // The chart is set up with the short-position flag and the current item, so initView has
        // to run again whenever these change, as onNewIntent does.
        shortSellingChartView.setShortSellingTypeConfig(isShortPosition, true, itemBaseInfo)

        setBottomListView()

        changeSkin()
    }

    private fun setBottomListView() {
        // The headers depend on both flags. The !! throws when the view model returns null.
        val listHeaderValue = viewModel.getShortSellingDailyHeaderItemEntities(isShortPosition, isUSStock)
        // 表头点击不做处理
        stockMoveHeader.setHeaderTitles(listHeaderValue!!) { _: IBaseTableViewHeaderItemEntity ->
        }

        // 配置 RecyclerView
        mBinding.recyclerView.setItemViewCacheSize(40)
        mBinding.recyclerView.setHasFixedSize(true)

        // 配置 RecycledViewPool
        val viewPool = RecyclerView.RecycledViewPool()
        // The shared pool keeps up to 30 recycled views of view type 1.
        viewPool.setMaxRecycledViews(1, 30)
        mBinding.recyclerView.setRecycledViewPool(viewPool)

        // 配置适配器
        adapter = StockShortSellingAdapter(
            this,
            this,
            isShortPosition,
            isUSStock
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
    }


    override fun onClick(v: View?) {
    }


    private fun getData() {
        // A missing item code is sent as an empty string. The page size of 1000 must stay equal to
        // the last-page threshold in initObserver.
        viewModel.getShortSellDataByType(mStockCode ?: "", mPageNo, 1000, isShortPosition)
    }

    /** 点击分享按钮 */
    private fun sharePage() {
        // Sharing passes the current item, the night-skin state and a 51 dp height to the bottom
        // QR-code share dialog.
        val param = ShareParam()
        param.qrCodeUrl = IShareRouter.ANDROID_DOWNLOAD_URL
        param.height = ScreenUtils.dip2px(51f)
        param.isNight = AppConfig.isNightSkin
        param.itemBaseInfo = itemBaseInfo
        param.isNeedMZSMInFoot = true
        BaseRouteService.showBottomQRcodeShareDialog(this, param, null)
    }

    override fun getBaseLoadingEmptyView(): BaseLoadingEmptyView {
        return mBinding.loadingEmptyView
    }

    override fun getRecyclerViewItem(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

    override fun getScrollviewHeader(): BaseTableScrollView {
        return stockMoveHeader.hscrollviewHeader
    }


    /**
     * With FLAG_ACTIVITY_SINGLE_TOP set by intentMe, opening this screen again while it is on top
     * brings the new extras here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        itemBaseInfo = intent.getParcelableExtra<ItemBaseInfo>("itemBaseInfo")
        isShortPosition = intent.getBooleanExtra("isShortPosition", false)
        isFromFlutter = intent.getBooleanExtra("isFromFlutter", false)
        isNotFromStockDetail = isFromFlutter
        mStockCode = itemBaseInfo?.m_itemcode
        // isUSStock falls back to false when no item was passed.
        isUSStock = itemBaseInfo?.let { ReportBase.isUS(it.m_itemcode) } ?: false
        // Going back to page 1 makes the next success clear the old stock's rows.
        mPageNo = 1
        // Only the views and data are rebuilt. The listeners and the observer from onCreate stay
        // attached and keep reading the updated fields.
        initView()
        initData()
    }
    override fun onItemClick(position: Int) {
    }

    companion object {
        //自定义进入方法
        fun intentMe(context: android.content.Context, isShortPosition:Boolean = false, itemBaseInfo: ItemBaseInfo?) {
            // The item is put in the intent as a Parcelable under the same keys that onCreate and
            // onNewIntent read.
            val intent = android.content.Intent(context, StockShortSellingActivity::class.java)
            intent.putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable?)
            intent.putExtra("isShortPosition", isShortPosition)
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
