/*
 * Shows a live-updating table of crypto futures ETFs for either the US or the Hong Kong market.
 * The first time it becomes visible, it loads the list and starts a repeating Rx task held in
 * intervalTask that requests the list again. Polling stops while the list scrolls, while the
 * fragment is not visible and on destroy, and starts again when scrolling settles or the fragment
 * becomes visible. Header sorting reorders the list in the view model and updates sortField and
 * sortType, which each later poll sends. The observer on futuresListData_2 pushes every result
 * into the table.
 */
package com.ixnelia.quotes.cryptoETF.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.RxJavaUtils
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFFutureListData
import com.ixnelia.quotes.cryptoETF.viewmodel.CryptoETFSpotOrFuturesViewModel
import com.ixnelia.quotes.databinding.CryptoEtfFuturesFragmentLayoutBinding
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import io.reactivex.disposables.Disposable

class CryptoFuturesETFFragment : BaseVBAndroidXLazyFragment<CryptoEtfFuturesFragmentLayoutBinding>(R.layout.crypto_etf_futures_fragment_layout) {
    companion object {
        fun newInstance(isUsEtf: Boolean): CryptoFuturesETFFragment {
            return CryptoFuturesETFFragment().apply {
                this.isUsEtf = isUsEtf
            }
        }
    }

    // region 成员变量
    private val mViewModel: CryptoETFSpotOrFuturesViewModel by viewModels()
    private var isUsEtf: Boolean? by argumentNullable<Boolean>()

    //排序类型
    private var sortType = 0

    //排序字段
    private var sortField = 16

    /**
     * Handle of the running poll; startTimeTask schedules a new one only while this is null.
     */
    private var intervalTask: Disposable? = null

    /**
     * Poll period in milliseconds, passed as both arguments to RxJavaUtils.intervalDelay.
     */
    private val CHANGETIME: Long = 5000 //5秒刷新一次
    // endregion

    // region 初始化
    override fun initView() {
        initList()
    }

    override fun initObserver() {
        mViewModel.futuresListData_2.observe(this) {
            with(mBinding.cryptoEtfFuturesListTable) {
                if (!it.isNullOrEmpty()) {
                    getBaseLoadingEmptyView()?.showSuccess()
                    setItemListData(it)
                } else if ((getRecyclerViewItem()?.adapter?.itemCount ?: 0) == 0) {
                    getBaseLoadingEmptyView()?.showEmpty()
                }
            }
        }
    }

    override fun onFirstUserVisible() {
        // The loading state is shown only here; later polls update the table without it.
        mBinding.cryptoEtfFuturesListTable.getBaseLoadingEmptyView()?.showLoading()
        requestNetWorkData()

        // Polling begins the first time the fragment is shown, not in initView.
        startTimeTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimeTask()
    }
    // endregion

    // region 列表显示
    private fun initList() {
        with(mBinding.cryptoEtfFuturesListTable) {
            getBaseLoadingEmptyView()?.bindView(getRecyclerViewItem())
            setHeaderTitles<IBaseTableViewHeaderItemEntity>(mViewModel.topTitListData) {
                sortType = it.sortDir
                sortField = it.sortType
                // Sorting is applied through changeListDataBySortField rather than a new request;
                // the new sortField and sortType still go out with the next poll.
                mViewModel.changeListDataBySortField(sortField, sortType)
            }
            setOnItemClickListener {
                val data = it as CryptoETFFutureListData
                MarketActivityStartUtils.startStockDetailActivity(
                    context, ItemBaseInfo(data.code, data.name, "")
                )
            }
            setRecycleViewScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When scrolling stops, polling restarts only under a LinearLayoutManager; any
                    // other scroll state stops it, so the table is not refreshed during a scroll.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//静止状态
                        if (recyclerView.layoutManager is LinearLayoutManager) {
                            startTimeTask()
                        }
                    } else {//滚动状态
                        stopTimeTask()
                    }
                }
            })
        }
    }

    override fun onUserInVisible() {
        super.onUserInVisible()
        // Stops the poll while the fragment is hidden; onUserVisible starts it again.
        stopTimeTask()

    }

    override fun onUserVisible() {
        super.onUserVisible()
        startTimeTask()

    }
    // endregion

    // region 数据请求
    private fun requestNetWorkData() {
        // Any value other than true, including a missing argument, loads the Hong Kong list.
        isUsEtf.let {
            if (it == true) {
                mViewModel.requestFuturesListData(sortField = sortField, sortType = sortType)
            } else {
                mViewModel.requestHKFuturesListData(sortField = sortField, sortType = sortType)
            }
        }
    }

    private fun startTimeTask() {
        // Disposing first keeps a repeated start from adding a second interval next to one that is
        // already running.
        stopTimeTask()

        if (null == intervalTask) {
            intervalTask =
                RxJavaUtils.intervalDelay(CHANGETIME, CHANGETIME) {
                    requestNetWorkData()
                }
        }
    }

    private fun stopTimeTask() {
        intervalTask?.let {
            // intervalTask is set back to null only when the task was still active.
            if (!it.isDisposed) {
                it.dispose()
                intervalTask = null
            }
        }
    }
    // endregion
}
