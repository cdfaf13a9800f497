/*
 * Shows one broker's holdings for a stock in a single RecyclerView, where a vlayout
 * DelegateAdapter stacks a chart adapter, a sticky title adapter and a paged list adapter.
 * initView reads the intent extras and builds the broker picker. initData uses that picker, so
 * initView has to run first; initData then registers the LiveData observers, builds the adapters,
 * sends the first requests and attaches the listeners. The view model answers through LiveData,
 * and the observers fill the adapters and close the refresh or load-more state. pageNum is shared
 * by refresh, load-more, broker selection and EventBus filter changes; setting it to 1 makes the
 * next response replace the list instead of extending it.
 */
package com.ixnelia.quotes.stock.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdevan.comm.bean.CommListItemSelectBean
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.rds.StockSocketByteEvent
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.image.JImageUtil
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.service.market.response.BrokerHoldStockListItem
import com.velverio.market.service.market.response.ResponseBrokerHoldStockList
import com.velverio.market.util.initSmartRefreshLayout
import com.velverio.market.util.setOnRefreshLoadMoreListener
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockBrokerholdActivityListBinding
import com.ixnelia.quotes.quotes.bean.response.MarketGetBrokerHoldChangeResonse
import com.ixnelia.quotes.stock.adapter.StockBrokerHoldFenBuListAdapter
import com.ixnelia.quotes.stock.adapter.StockBrokerHoldFenBuStickyTitleAdapter
import com.ixnelia.quotes.stock.adapter.StockBrokerHoldListChartAdapter
import com.ixnelia.quotes.stock.event.OnBrokerHoldListChangeTypeEvent
import com.ixnelia.quotes.stock.mvvm.StockBrokerHoldViewModel
import com.ixnelia.quotes.stock.viewholder.BrokerHoldSelectBrokerViewHolder
import java.util.LinkedList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MarketTabConfig
import unnamed.ShareCallback
import unnamed.SharePlatform

class StockBrokerHoldListActivity :
    BaseVMActivity<StockBrokerHoldViewModel, StockBrokerholdActivityListBinding>(R.layout.stock_brokerhold_activity_list) {
    private var mStockCode: String? = null
    private var itemBaseInfo: ItemBaseInfo? = null
    private lateinit var brokerNameViewHolder: BrokerHoldSelectBrokerViewHolder
    private var brokerName: String? = ""
    private var brokerList: java.util.ArrayList<CommListItemSelectBean>? = null

    /**
     * The four filter values below are sent with every holdings request and are overwritten only
     * by OnBrokerHoldListChangeTypeEvent.
     */
    private var mSortType = 6
    private var mAsc = 0
    private var selectTypeDay = 1
    private var selectQueryType = 3
    /**
     * One-based page index. Load-more increments it, and refresh, a broker selection or a changed
     * filter puts it back to 1.
     */
    private var pageNum: Int = 1
    /**
     * Also the last-page test: a response with fewer than 20 rows ends load-more.
     */
    private val pageSize: Int = 20
    private var currentBrokerCode: String? = ""
    /**
     * Holds every page loaded since the last page-1 response, and is handed whole to
     * fenBuListAdapter after each page.
     */
    private var brokerHoldStockList: ArrayList<BrokerHoldStockListItem> = ArrayList()


    lateinit var holdChartAdapter: StockBrokerHoldListChartAdapter
    private lateinit var fenBuStickyTitleAdapter: StockBrokerHoldFenBuStickyTitleAdapter
    private lateinit var fenBuListAdapter: StockBrokerHoldFenBuListAdapter

    private lateinit var delegateAdapter: DelegateAdapter


    private fun changeSkin() {
    }

    /**
     * brokerNameViewHolder is lateinit and is assigned in initView, so calling this before
     * initView would throw.
     */
    override fun initData() {
        initObserver()
        brokerName?.let {
            brokerNameViewHolder.setBrokerName(it)
        }

        //初始化竖向线性布局
        val layoutManager = VirtualLayoutManager(context)
        mBinding.b.layoutManager = layoutManager

        //设置复用
        val viewPool = RecyclerView.RecycledViewPool()
        mBinding.b.setRecycledViewPool(viewPool)

        delegateAdapter = DelegateAdapter(layoutManager)

        //数据
        val adapters: MutableList<DelegateAdapter.Adapter<*>> = LinkedList()
        //柱类
        holdChartAdapter = StockBrokerHoldListChartAdapter(this, mStockCode, itemBaseInfo)
        adapters.add(holdChartAdapter)

        fenBuStickyTitleAdapter = StockBrokerHoldFenBuStickyTitleAdapter();
        adapters.add(fenBuStickyTitleAdapter)
        fenBuListAdapter = StockBrokerHoldFenBuListAdapter();
        adapters.add(fenBuListAdapter)

        delegateAdapter.setAdapters(adapters)
        mBinding.b.adapter = delegateAdapter

        getData()

        initListener()
    }


    /**
     * Sends the full current state on each call, so every change of broker, page or filter only
     * has to update fields and call this.
     */
    private fun getBrokerHoldListDataByType() {
        mViewModel.requestBrokerHoldStocks(currentBrokerCode, pageNum, pageSize, selectQueryType, selectTypeDay, mSortType, mAsc)

    }

    private fun getChartData() {
        // Today's date is formatted and parsed with the same yyyy-MM-dd pattern to get a Date for
        // JDate.getLastYearDate, and the result goes to requestKlineData next to an empty first
        // argument.
        val lastYearDate = JDate.getLastYearDate(JDate.stringToDate(JDate.getTodayDate("yyyy-MM-dd"), "yyyy-MM-dd"), 5, -1)
        mViewModel.requestKlineData("", lastYearDate)
        mViewModel.requestHoldChange(currentBrokerCode)
    }

    /**
     * On first load currentBrokerCode may still be empty. The broker-list observer then takes the
     * first broker and requests holdings and chart again.
     */
    private fun getData() {
        mViewModel.requestBrokerList("")
        getBrokerHoldListDataByType()
        getChartData()
    }


    private fun initListener() {
        //刷新，加载更多
        mBinding.d.setOnRefreshLoadMoreListener({
            pageNum = 1
            getData()
        }) {
            //加载更多回调
            pageNum++
            getBrokerHoldListDataByType()
        }
        //分享按钮回调
        holdChartAdapter.setOnShareListener {
            // Hides the share control before the screenshot so it is left out of the captured
            // bitmap. Each callback below shows it again, whether sharing succeeds, fails or is
            // cancelled.
            holdChartAdapter.setShareVisibility(View.GONE)
            val shareParam = ShareParam()
            shareParam.orgBitmap = JImageUtil.getCanvasShotView(holdChartAdapter.rootView)
            shareParam.qrCodeUrl = IShareRouter.ANDROID_DOWNLOAD_URL
            shareParam.titleText = brokerName
            shareParam.setNeedMZSMInFoot(false)
            shareParam.isNight = MarketTabConfig.isNightSkin
            BaseRouteService.showTOPQRcodeShareDialogCancel(this, shareParam, object : ShareCallback {
                override fun onStart(platform: SharePlatform) {}
                override fun onResult(platform: SharePlatform, mRet: Any?) {
                    holdChartAdapter.setShareVisibility(View.VISIBLE)
                }

                override fun onError(platform: SharePlatform, t: Throwable) {
                    holdChartAdapter.setShareVisibility(View.VISIBLE)
                }

                override fun onCancel(platform: SharePlatform) {
                    holdChartAdapter.setShareVisibility(View.VISIBLE)
                }
            })
        }
    }

    /**
     * mStockCode comes from itemBaseInfo, so it stays null when that extra is absent.
     */
    override fun initView() {
        /*参数设置*/
        intent?.let {
            itemBaseInfo = it.getParcelableExtra("itemBaseInfo")
            currentBrokerCode = it.getStringExtra("brokerCode")
            brokerName = it.getStringExtra("brokerName")
            mStockCode = itemBaseInfo?.m_itemcode
        }


        //dataBinding 设置包含页面转场时状态栏高度的view
        this.setStatusBarTheme(mBinding.e.tvStatusBar)

        //头布局
        setTitleBackPress()

        mBinding.d.initSmartRefreshLayout(true)

        changeSkin()

        // A picked broker reloads the holdings from page 1 and the chart, but not the broker list.
        brokerNameViewHolder = BrokerHoldSelectBrokerViewHolder(
            this,
            mBinding.a,
            object : BrokerHoldSelectBrokerViewHolder.OnSelectListener {
                override fun onSelect(bean: CommListItemSelectBean) {
                    currentBrokerCode = bean.code
                    brokerName = bean.name
                    pageNum = 1
                    getBrokerHoldListDataByType()
                    getChartData()
                }

            }
        )
    }


    /**
     * Undoes the load-more increment so that a retry asks for the same page. For example, if page
     * 3 fails, pageNum goes back to 2 and the next load-more requests 3 again. Page 1 is never
     * lowered.
     */
    private fun onLoadMoreFailed() {
        if (pageNum > 1) pageNum--
        mBinding.d.finishLoadMore(false)
    }

    private fun initObserver() {
        mViewModel.brokerHoldStockList.observe(this) { dto: ResponseBrokerHoldStockList.DataDTO? ->
            /*刷新*/
            mBinding.d.finishRefresh()
            if (dto != null) {
                fenBuStickyTitleAdapter.updateFenBuData(selectQueryType, dto)
                val brokerHoldStockListRsVos = dto.brokerHoldStockListRsVos
                if (brokerHoldStockListRsVos != null) {
                    // A page-1 response replaces the rows and later pages append to them, which is
                    // why every path that starts over sets pageNum to 1 first.
                    if (pageNum == 1) {
                        brokerHoldStockList.clear()
                    }
                    brokerHoldStockList.addAll(brokerHoldStockListRsVos)
                    fenBuListAdapter.updateBrokerListData(selectQueryType, dto, brokerHoldStockList)


                    // The third argument is the no-more-data flag. With pageSize 20, a page of 20
                    // rows keeps load-more on, while 15 rows or an empty page turn it off.
                    if (brokerHoldStockListRsVos.isNotEmpty()) {
                        if (brokerHoldStockListRsVos.size < pageSize)
                            mBinding.d.finishLoadMore(100, true, true)
                        else
                            mBinding.d.finishLoadMore(100, true, false)
                    } else {
                        mBinding.d.finishLoadMore(100, true, true)
                    }
                } else {
                    onLoadMoreFailed()
                }
            } else {
                onLoadMoreFailed()
            }
        }

        // The first broker is chosen only when neither the intent nor an earlier selection
        // supplied a code. After that, the picker always receives the list together with the
        // current code.
        mViewModel.allBrokersListLiveData.observe(this) {
            if (it != null) {
                brokerList = it
                if (TextUtils.isEmpty(currentBrokerCode)) {
                    currentBrokerCode = it[0].code
                    brokerName = it[0].name
                    brokerNameViewHolder.setBrokerName(brokerName!!);
                    getBrokerHoldListDataByType()
                    getChartData()
                }
                currentBrokerCode?.let { code ->
                    brokerNameViewHolder.setBrokerListData(brokerList!!, code);
                }
            }
        }
        mViewModel.holdChangeResponse.observe(this) { data: MarketGetBrokerHoldChangeResonse.Databean? ->
            holdChartAdapter.updateHeaderData(data)
        }
    }

    companion object {
        /**
         * The extra keys must match the ones initView reads back.
         */
        fun intentMe(
            context: Context,
            itemBaseInfo: ItemBaseInfo?,
            brokerCode: String?,
            brokerName: String?
        ) {
            val intent = Intent(context, StockBrokerHoldListActivity::class.java)
            // The cast picks the Parcelable overload of putExtra.
            intent.putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable?)
            intent.putExtra("brokerCode", brokerCode)
            intent.putExtra("brokerName", brokerName)
            context.startActivity(intent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveBrokerHoldListChangTypeEvent(event: OnBrokerHoldListChangeTypeEvent) {
        // Computed before selectQueryType is overwritten on the next line; comparing afterwards
        // would always find the values equal.
        val queryTypeChanged = event.currentQueryType != selectQueryType
        selectQueryType = event.currentQueryType

        val asc = event.asc
        // Any change of sort direction, day type, sort type or query type restarts at page 1.
        if (asc != mAsc || event.dayType != selectTypeDay || event.sortType != mSortType || queryTypeChanged) {
            pageNum = 1
        }
        selectTypeDay = event.dayType
        mAsc = asc
        mSortType = event.sortType
        // A filter change reloads only the holdings list, not the chart or the broker list.
        getBrokerHoldListDataByType()
    }

    override fun onResume() {
        super.onResume()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiver(event: StockSocketByteEvent) {
        // Socket K-line updates go only to the chart adapter. It is lateinit, so an event
        // delivered before initData would throw.
        holdChartAdapter.onSocketKlineEvent(event)

    }


}
