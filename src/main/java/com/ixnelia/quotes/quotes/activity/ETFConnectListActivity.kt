/*
 * Shows a ranked list of securities for the "security" value passed in the intent, and keeps it
 * fresh by asking the view model again every five seconds while the screen is visible. Each
 * request sends the stored security, sort type, sort direction and start index. Results come back
 * through two LiveData streams: handleRdsResult pads and forwards the raw rank list to
 * ChangeToSotckListNeedData, and handleListData puts rows into the table. Header clicks change the
 * sort fields, and scrolling pauses polling until scrolling stops. initObserver must run before
 * initView, because initView reads the view model.
 */
package com.ixnelia.quotes.quotes.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.RxJavaUtils
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.MarketBaseActivity
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils
import com.velverio.market.service.stockSocket.response.RDSRankResponse
import com.velverio.market.util.getStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.QuotesActivityEtfconnectList2Binding
import com.ixnelia.quotes.quotes.bean.ETFConnectItemData
import com.ixnelia.quotes.quotes.mvvm.ETFConnectListViewModel
import io.reactivex.disposables.Disposable
import unnamed.MarketPromptViewHolder

class ETFConnectListActivity : MarketBaseActivity() {
    private lateinit var binding: QuotesActivityEtfconnectList2Binding
    private var security = ""
    /**
     * Sort type sent until a header is clicked; onHeaderClick replaces it with the entity's
     * sortType.
     */
    private var currentSortType = 16  //当前排序方式
    /**
     * Index of the first visible row after scrolling stops; every request sends it, so the view
     * model can fill rows at that offset.
     */
    private var start = 0//当天显示的股票的开始序列号
    private var total = 0//数据总数


    /**
     * Handle for the polling interval; it is disposed and cleared in stopTimeTask.
     */
    private var intervalTask: Disposable? = null
    private val REQUEST_REAL_TIME = 5000L//定时请求间隔时间
    /**
     * Delay before the one-off request that follows a scroll stop.
     */
    private val REQUEST_REAL_TIME2 = 200L//滚动停止后请求的延迟时间

    private val CHANGE_RESET_DATA = 101
    /**
     * handleRdsResult forwards data only while this equals CHANGE_RESET_DATA.
     */
    private var requestState = CHANGE_RESET_DATA//网络请求状态

    /**
     * Sort direction taken from the clicked header's sortDir; 0 until the first click.
     */
    private var mSort: Int = 0//表头单元格排序状态

    private lateinit var viewModel: ETFConnectListViewModel
    /**
     * Padding happens only on the first non-empty response.
     */
    private var isFirstRequest = true

    private fun handleRdsResult(response: RDSRankResponse?) {
        // A null response or stext gives a total of 0, which makes the padding loop below do
        // nothing.
        total = response?.stext?.total ?: 0
        val list: MutableList<RDSRankResponse.StextBean.ListBean>? = response?.stext?.list
        if (!list.isNullOrEmpty()) {
            if (isFirstRequest) {
                //第一次请求，把假数据补全
                for (index in list.size until total) {
                    list.add(index, RDSRankResponse.StextBean.ListBean())
                }
                isFirstRequest = false
            }
            if (requestState == CHANGE_RESET_DATA) viewModel.ChangeToSotckListNeedData(list as ArrayList<RDSRankResponse.StextBean.ListBean>, start, getStr(R.string.trade_gu))
        }
        // Runs even when the list is null or empty.
        binding.a.finishRefresh()
    }

    private fun handleListData(list: ArrayList<IBaseTableViewItemEntity>?) {
        if (list != null) {
            binding.a.setItemListData(list)
        }
        // Closes the dialog opened in onCreate, even when no list arrived.
        closeLoadingDialog()
    }

    private fun onItemClick(item: IBaseTableViewItemEntity?) {
        // Assumes every row is an ETFConnectItemData; a null type is passed on as an empty string.
        val entity: ETFConnectItemData = item as ETFConnectItemData
        val name: String? = entity.name
        val code: String? = entity.code
        val type: String? = entity.type
        MarketActivityStartUtils.startStockDetailActivity(context, name, code, type ?: "")
    }

    private fun onTimerTick(aLong: Long?) {
        //定时请求最新数据
        requestState = CHANGE_RESET_DATA
        getNetWorkData()
    }

    private fun onHeaderClick(entity: IBaseTableViewHeaderItemEntity?) {
        // entity!! throws if the header callback delivers null.
        mSort = entity!!.sortDir//设置当前按钮排序状态
        currentSortType = entity.sortType//当前表头排序类型
        requestState = CHANGE_RESET_DATA//更新数据
        // Requests straight away with the new sort; because the fields are updated first, later
        // timer ticks and scroll stops keep this sort.
        viewModel.requstRDSData(security, entity.sortType, entity.sortDir, start)
    }

    private fun initObserver() {
        //排行数据观察
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(ETFConnectListViewModel::class.java)
        viewModel.rdsResultData_2.observe(this) { response: RDSRankResponse? ->
            handleRdsResult(
                response
            )
        }
        //列表数据观察
        viewModel.etfConnectListData_2.observe(this) { list: ArrayList<IBaseTableViewItemEntity>? ->
            handleListData(
                list
            )
        }
    }

    private fun startTimeTask() {
        // Disposing first means repeated calls from onResume and each scroll stop replace the
        // interval rather than adding another.
        stopTimeTask()
        if (null == intervalTask) {
            // Each tick goes to onTimerTick, which marks the state for reset and requests again.
            intervalTask = RxJavaUtils.intervalDelay(0, REQUEST_REAL_TIME) { aLong: Long -> onTimerTick(aLong) }
        }
    }

    private fun stopTimeTask() {
        if (null != intervalTask && !intervalTask!!.isDisposed) {
            intervalTask!!.dispose()
            // Clearing the field lets startTimeTask's null check create a new interval.
            intervalTask = null
        }
    }

    fun getNetWorkData() {
        viewModel.requstRDSData(security, currentSortType, mSort, start)
    }

    fun initView() {
        val b_showPrompt = MarketAuthorityUtils.isUSPromptByMarket("mkt_hk")
        MarketPromptViewHolder(findViewById<View>(R.id.include_bottom_tips), b_showPrompt, context)
        //设置表头及表头排序点击事件
        binding.a.setHeaderCanLickHideTitles(viewModel.getTopTitListData(), true) { entity: IBaseTableViewHeaderItemEntity? -> onHeaderClick(entity) }
        //设置表格点击事件
        binding.a.setOnItemClickListener { item: IBaseTableViewItemEntity? -> onItemClick(item) }
        //设置recycleView 滚动监听
        binding.a.setRecycleViewScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstPosition = layoutManager.findFirstVisibleItemPosition()
                        // The visible position becomes the request offset for later polls.
                        start = firstPosition
                        //当前页面的起始下标索引
                        startTimeTask()
                        // Requests once more 200 ms after scrolling stops, separately from the
                        // restarted interval.
                        RxJavaUtils.delayTime(REQUEST_REAL_TIME2) { aLong: Long -> onDelayTick(aLong) }
                    }
                } else {
                    //滚动中...停止刷新
                    stopTimeTask()
                }
            }

            private fun onDelayTick(aLong: Long?) {
                //滚动停止后，立即请求更新一次数据
                getNetWorkData()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.quotes_activity_etfconnect_list2)
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        val intent = intent
        // If the extra is missing, Kotlin's toString on a null String gives "null", which is then
        // sent as the security.
        security = intent?.getStringExtra("security").toString()
        setStatusBarTheme(binding.c.tvStatusBar)
        setTitleBackPress()
        initObserver()
        initView()
        // The first request uses the defaults: sort type 16, direction 0, start 0.
        showLoadingDialog()
        getNetWorkData()
    }


    override fun onResume() {
        super.onResume()
        // Polling runs only between onResume and onStop.
        startTimeTask()
    }

    override fun onStop() {
        super.onStop()
        stopTimeTask()
    }
}
