/*
 * Shows a ranked hot-stock table that loads from SearchHotListViewModel on first visibility, on
 * pull-to-refresh and on a 5000 ms timer while the page is visible and resumed. Every load path
 * goes through getData, which asks the view model only when the market-data permission for
 * mSearchType is held and otherwise empties the table. Results come back through the hotDataList
 * LiveData observed in initObserver and are applied in onHotListStateChanged. The timer is started
 * from onResume and onUserVisible and disposed from onStop and onUserInVisible, with intervalTask
 * as the single handle they share.
 */
package com.ixnelia.search.fragment

import android.view.View
import androidx.fragment.app.viewModels
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.delegate.argument
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.getColor
import com.velverio.market.util.setVisible
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.module_search.R
import com.ixnelia.module_search.databinding.SearchHotlistFirstcolumItemBinding
import com.ixnelia.module_search.databinding.SearchHotlistFragmentBinding
import com.ixnelia.search.bean.HotListRankItem
import com.ixnelia.search.mvvm.HotListUIState
import com.ixnelia.search.mvvm.SearchHotListViewModel
import org.greenrobot.eventbus.EventBus
import io.reactivex.disposables.Disposable
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 个股热榜
 */
class SearchHotListFragment :
    BaseVBAndroidXLazyFragment<SearchHotlistFragmentBinding>(R.layout.search_hotlist_fragment),
    View.OnClickListener {


    companion object {

        fun newInstance(
            type: Int,
            fromStock: Boolean,
            isSelect: Boolean
        ) = SearchHotListFragment().apply {
            // The three values go through the argument() delegates declared below rather than
            // plain fields.
            mSearchType = type
            mIsFromStockMain = fromStock
            mIsSelect = isSelect
        }

    }

    private var mSearchType: Int by argument()

    private var mIsFromStockMain by argument<Boolean>()

    private var mIsSelect by argument<Boolean>()

    /**
     * Handle of the running timer; null when no timer has been started or after stopTimeTask
     * disposed it.
     */
    private var intervalTask: Disposable? = null

    /**
     * One list instance is kept and refilled in place, and the same instance is handed to the
     * table on every update.
     */
    private var listItems = ArrayList<IBaseTableViewItemEntity>()

    private val mViewModel: SearchHotListViewModel by viewModels()

    private fun onRefreshData(tt: RefreshLayout) {
        getData()
    }

    private fun changeSkin() {
    }

    /**
     * Used whenever the permission check fails, so a user without rights sees the empty view
     * instead of rows left over from an earlier load.
     */
    private fun clearHotListData() {
        listItems.clear()
        mBinding.dataListView.setItemListData(listItems)
        mBinding.dataListView.mBaseRefreshRecycleView.setEmptyView();
    }

    /**
     * i is the zero-based row position, shown as i + 1; for example i = 0 shows "1" in red, and
     * ranks 1 to 3 get fixed colors while rank 4 onward uses the skin's base text color for the
     * current night flag.
     */
    private fun bindFirstColumnItem(
        i: Int,
        item: HotListRankItem,
        binding: SearchHotlistFirstcolumItemBinding
    ) {
        binding.fristitem1.text = StockUtil.getStockCode(item.code)
        binding.fristitem2.text = item.name
        binding.topIndex.text = "${i + 1}"
        when (i) {
            0 -> binding.topIndex.setTextColor(getColor(R.color.jyb_base_color_red))
            1 -> binding.topIndex.setTextColor(getColor(R.color.color_FD7C48));
            2 -> binding.topIndex.setTextColor(getColor(R.color.base_ffcc3f));
            else -> ChangeSkinUtils.setBase333(binding.topIndex, BaseConfig.IS_NIGHT_SKIN)
        }
    }

    private fun onIntervalTick(l: Long) {
        getData()
    }

    private fun getData() {
        if (isHavingPermissions()) {
            mViewModel.getHotListData(mSearchType)
        } else {
            clearHotListData()
        }
    }

    // type 1 is always allowed, type 3 needs US market data, the rest need A-share data
    private fun isHavingPermissions(): Boolean {
        return if (mSearchType == 1) {
            true
        } else if (mSearchType == 3) {
            MarketDataAuthorityControl.isCanShowUSMarketData()
        } else {
            !MarketDataAuthorityControl.isNoNeedAStockMarket()
        }
    }

    /**
     * finishRefresh and setSuccess run for every state, so the refresh indicator stops on a failed
     * load too; on a non-Success state the rows already shown are kept and the empty view appears
     * only when there are none.
     */
    private fun onHotListStateChanged(state: HotListUIState) {
        mBinding.dataListView.mBaseRefreshRecycleView.finishRefresh()
        mBinding.dataListView.mBaseRefreshRecycleView.setSuccess()
        when (state) {
            is HotListUIState.Success -> {
                // Permission is checked again when the result arrives, so a response is dropped if
                // the permission is not held at that moment.
                if (isHavingPermissions()) {
                    listItems.clear()
                    listItems.addAll(state.data)
                    mBinding.dataListView.setItemListData(listItems)
                } else {
                    clearHotListData()
                }
            }
            else -> if (listItems.isEmpty()) {
                mBinding.dataListView.mBaseRefreshRecycleView.setEmptyView()
            }
        }
    }

    /**
     * stopTimeTask runs first so that repeated onResume and onUserVisible calls never leave two
     * timers running; no timer starts without permission, and each tick calls getData.
     */
    private fun startTimeTask() {
        stopTimeTask()
        if (intervalTask == null && isHavingPermissions()) {
            intervalTask =
                RxJavaUtils.intervalDelay(5000L, 5000L) {
                    onIntervalTick(it)
                }
        }
    }

    private fun stopTimeTask() {
        if (intervalTask != null && !intervalTask!!.isDisposed) {
            intervalTask!!.dispose()
            intervalTask = null
        }
    }

    /**
     * The cast assumes every table row is a HotListRankItem; any other entity type would throw
     * ClassCastException. The detail screen gets the code and name with an empty third field.
     */
    private fun onItemClick(entity: IBaseTableViewItemEntity) {
        val item = entity as HotListRankItem
        MarketActivityStartUtils.startStockDetailActivity(
            context, ItemBaseInfo(item.code, item.name, "")
        )
    }

    override fun initObserver() {
        super.initObserver()
        // Bound to viewLifecycleOwner, so state updates stop reaching the binding once the view is
        // destroyed.
        mViewModel.hotDataList.observe(viewLifecycleOwner) {
            onHotListStateChanged(it)
        }
    }
    override fun initView() {
        initListener()
        changeSkin()
    }

    private fun initListener() {
        mBinding.dataListView.mBaseRefreshRecycleView.onRefreshLoadMoreListener({
            onRefreshData(it)
        })

        mBinding.dataListView.setOnItemClickListener {
            onItemClick(it)
        }
    }

    /**
     * Headers and the first-column binder must be in place before getData, which is why
     * onFirstUserVisible calls this first.
     */
    private fun initData() {
        mBinding.dataListView.setHeaderTitles<IBaseTableViewHeaderItemEntity>(mViewModel.headerItemEntities)
        mBinding.dataListView.addFirstColumnItemLayout(R.layout.search_hotlist_firstcolum_item)
            .onBindFirstColumItemLayout(::bindFirstColumnItem)
    }

    override fun onClick(v: View) {

    }

    /**
     * The title is hidden for type 2 and switched to its US market form for type 3.
     */
    override fun onFirstUserVisible() {
        mBinding.dataListView.mBaseRefreshRecycleView.showLoading()
        mBinding.tvListTitle.setVisible(mSearchType != 2)
        mBinding.tvListTitle.setUSMarketView(mSearchType == 3)
        initData()
        getData()
    }

    override fun onResume() {
        super.onResume()
        startTimeTask()
    }

    override fun onStop() {
        super.onStop()
        stopTimeTask()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The timer runs only while the page is visible; onUserVisible starts it again.
     */
    override fun onUserInVisible() {
        super.onUserInVisible()
        stopTimeTask()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        startTimeTask()
    }


}
