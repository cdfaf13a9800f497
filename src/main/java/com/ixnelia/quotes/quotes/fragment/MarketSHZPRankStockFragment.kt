/*
 * Shows a paged, sortable ranking table. StockReportInfoViewModel is asked for COUNT rows from
 * offset start, and the table is redrawn each time marketSHZPLiveData emits. Sort direction, sort
 * type and channel come from header clicks or the sort view. A header click or a sort-view change
 * resets start to 0 and requests the page again, and both also ask the hosting
 * MarketSHZPRankActivity to refresh its shared data. While the fragment is resumed, a 30-second
 * interval requests the current page again, and an RDS login event reloads the first page if the
 * fragment is visible. onStop stops both.
 */
package com.ixnelia.quotes.quotes.fragment

import android.os.Bundle
import android.view.View
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.event.RDSLoginSuccessEvent
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.RxJavaUtils
import com.velverio.market.module.base.delegate.argument
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketShzpRankFragmentBinding
import com.ixnelia.quotes.quotes.activity.MarketSHZPRankActivity
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.mvvm.StockReportInfoViewModel
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketSHZPRankStockFragment :
    BaseVMFragment<StockReportInfoViewModel, MarketShzpRankFragmentBinding>(R.layout.market_shzp_rank_fragment),
    View.OnClickListener {

    companion object {

        const val COUNT = 100

        /**
         * Builds a fresh instance and sets its four argument-backed properties before the fragment
         * is shown, so later reads in request and click code find them set.
         */
        fun newInstance(
            type: Int,
            fromStock: Boolean,
            stockCode: String?,
            isSelect: Boolean
        ): MarketSHZPRankStockFragment {
            val masterSHZPFragment = MarketSHZPRankStockFragment()
            masterSHZPFragment.mShzpType = type
            masterSHZPFragment.mIsFromStockMain = fromStock
            masterSHZPFragment.mStockCode = stockCode
            masterSHZPFragment.mIsSelect = isSelect
            return masterSHZPFragment
        }
    }

    private var mShzpType: Int by argument()
    private var mIsFromStockMain: Boolean by argument()
    private var mIsSelect: Boolean by argument()
    private var mStockCode: String? by argumentNullable()

    //排序 顺序还是倒叙
    private var mSort = 0

    //分页 开始
    private var start = 0

    //是否是加载第一页加载完数据
    private var isHasLoad = false

    // 当前选中的排序类型, ID
    private var currentSortType = 34

    // 当前选中的通道
    private var currentTongJiType = MarketViewKTUtils.SHZP_Current_TongJiType

    /**
     * Holds only the latest response, because onDataLoaded clears it before adding the new list
     * instead of appending.
     */
    var shzpListItems = arrayListOf<IBaseTableViewItemEntity>()

    /**
     * Set while the refresh interval runs; stopTimeTask disposes it and sets it back to null.
     */
    var intervalTask: Disposable? = null


    private fun changeSkin() {
        //主题改变
    }

    fun getFragmentCurrentSortType(): Int = currentSortType

    fun getFragmentTongJiType(): Int = currentTongJiType

    /**
     * 修改排序类型
     */
    private fun onSortTypeChanged(sortDir: Int, sortType: Int, tongJiType: Int) {
        mSort = sortDir
        currentSortType = sortType
        currentTongJiType = tongJiType
        // Written back to the shared value so other users of MarketViewKTUtils see the same
        // channel.
        MarketViewKTUtils.SHZP_Current_TongJiType = currentTongJiType
        MarketViewKTUtils.setCurrentHeaderName(mBinding.tableView, currentTongJiType)
        // A new sort or channel must start again from the first page, or the old offset would skip
        // rows.
        start = 0
        getSHZPData()
        getShareData()
    }

    /**
     * 加载更多
     */
    private fun loadNextPage() {
        // Moves the offset one page forward, for example 0 to 100 and then 200, and requests that
        // slice with the current sort.
        start += COUNT
        getSHZPData()
    }

    /**
     * 头部item的事件
     */
    private fun onHeaderSortClick(entity: IBaseTableViewHeaderItemEntity) {

        start = 0
        mSort = entity.sortDir
        currentSortType = entity.sortType
        getSHZPData()

        getShareData()
    }


    /***
     * 倒计时时间
     */
    private fun onTimerTick(time: Long) {
        getSHZPData()
    }

    /**
     * 请求排行数据
     */
    private fun getSHZPData() {
        mViewModel.requestItemSHZPRank(mStockCode, mShzpType, currentSortType, mSort, currentTongJiType, start, COUNT)
    }

    private fun getShareData() {
        // Does nothing when the fragment is detached; otherwise it passes the current sort type
        // and channel to the host activity.
        activity?.let {
            (it as MarketSHZPRankActivity).requestSHZPAllData(currentSortType, currentTongJiType)
        }
    }

    private fun initListener() {
        mBinding.tableView.setOnItemClickListener {
            onStockItemClick(it)
        }

        // The sort view is given the current direction, type and channel as its starting state.
        mBinding.sortView.setSortTypeListener(mSort, currentSortType, currentTongJiType) { sortDir, sortType, tongJiType ->
            onSortTypeChanged(sortDir, sortType, tongJiType)
        }

        mBinding.tableView.onRefreshLoadMoreListener(
            { onRefreshData(it) },
            { loadNextPage() }
        )
    }

    /**
     * 监听所有时间的回调
     */
    private fun initObserver() {
        mViewModel.marketSHZPLiveData.observe(
            viewLifecycleOwner
        ) {
            onDataLoaded(it)
        }
    }

    /**
     * 排行的item的单子点击
     */
    private fun onStockItemClick(entity: IBaseTableViewItemEntity) {

        // Each table row here is treated as a MarketSHZPRankItem.
        val cItem: MarketSHZPRankItem = entity as MarketSHZPRankItem
        // The stock info comes from the global cache, not from the clicked row.
        val item: ItemBaseInfo = StockInfoCacheConfig.globalItemBaseInfo
        MarketViewKTUtils.onStockShzpItemClick(context!!, currentTongJiType, item, cItem)
    }

    /**
     * 设置加载分页和事件戳
     */
    private fun setLoadMoreStateUpdateTime() {
        if (!shzpListItems.isNullOrEmpty()) {
            val data: MarketSHZPRankItem = shzpListItems[0] as MarketSHZPRankItem
            // Compares the first row's total with the rows held. With total 250 and 100 rows, more
            // can be loaded; once size reaches 250 or more, the call passes true to mark no more
            // data.
            if (shzpListItems.size >= data.total) {
                mBinding.tableView.finishLoadMore(0, true, true)
            } else {
                mBinding.tableView.setNoMoreData(false)
            }
            mBinding.sortView.setUpdateTime(data)
        }
    }

    private fun startTimeTask() {
        //每30秒刷新一次数据
        stopTimeTask()
        intervalTask ?: kotlin.run {
            // Starts with a delay of 0, so the first tick fires at once and then every 30000 ms;
            // each tick requests the current page and offset.
            intervalTask = RxJavaUtils.intervalDelay(0, 30000) {
                onTimerTick(it)
            }
        }
    }

    private fun stopTimeTask() {
        intervalTask?.let {
            if (!it.isDisposed) {
                it.dispose()
                intervalTask = null
            }
        }

    }

    /**
     * 数据返回回来  转化数据
     */
    private fun onDataLoaded(list: MutableList<IBaseTableViewItemEntity>?) {
        // Both indicators are finished before the list is checked. A null or empty response stops
        // the spinners but keeps the rows already shown.
        mBinding.tableView.finishRefresh()
        mBinding.tableView.finishLoadMore()
        if (!list.isNullOrEmpty()) {
            shzpListItems.clear()
            shzpListItems.addAll(list)
            LogUtils.d(shzpListItems)
            setLoadMoreStateUpdateTime()
            mBinding.tableView.setItemListData(shzpListItems)
        }
    }

    private fun onRefreshData(refreshLayout: RefreshLayout) {
        start = 0
        getSHZPData()
    }

    override fun onFirstUserVisible() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        //监听数据
        initObserver()
        mBinding.tableView.setHeaderTitles(MarketViewKTUtils.setSHZPHeaderTitles()) { entity: IBaseTableViewHeaderItemEntity ->
            onHeaderSortClick(entity)
        }
        MarketViewKTUtils.setCurrentHeaderName(mBinding.tableView, currentTongJiType)
    }

    override fun initView() {
        initListener()
        changeSkin()
    }

    override fun onClick(v: View?) {
    }


    override fun isNeedResumeJudgeLazy(): Boolean = true

    //=============================重连rds 重新刷数据处理===============
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRDSLoginSuccessEvent(event: RDSLoginSuccessEvent) {
        // Only a visible fragment reloads after reconnecting, and it goes back to the first page.
        if (isVisibleToUser) {
            start = 0
            getSHZPData()
        }
    }


    override fun onResume() {
        super.onResume()
        // onResume can run many times, so the fragment registers only when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        startTimeTask()
    }

    override fun onStop() {
        super.onStop()
        stopTimeTask()
        // Pairs with the registration in onResume, so events stop arriving once the fragment is
        // stopped.
        EventBus.getDefault().unregister(this)
    }
}
