/*
 * Shows one of two Hong Kong fund tables, either the ETF list or the leveraged and inverse list,
 * chosen by the isETFFund argument, and keeps it fresh by polling. A timer calls getNetWorkData,
 * which asks the view model for rows using the current sort type, sort direction and start offset.
 * On the first response of a sort, the observers pad the list to the reported total, then hand it
 * and start to the view model. The view model publishes the finished rows through a third LiveData
 * that fills the table. Sort clicks, scrolling and visibility changes all update or restart that
 * timer.
 */
package com.ixnelia.quotes.quotes.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.service.stockSocket.response.RDSMarketBlockRankResponse
import com.velverio.market.service.stockSocket.response.RDSRankResponse
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.QuotesFragmentChinaEtfconnectListBinding
import com.ixnelia.quotes.quotes.bean.ETFConnectItemData
import com.ixnelia.quotes.quotes.mvvm.ETFHKListViewModel
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.TimeoutConfig
import unnamed.initSortView

/**
 * 港股ETF\杠杆反向ETF列表
 */
class ETFHKListFragment : BaseVMFragment<ETFHKListViewModel, QuotesFragmentChinaEtfconnectListBinding>(R.layout.quotes_fragment_china_etfconnect_list) {
    /**
     * Read only by comparing it with true, so a missing argument selects the leveraged and inverse
     * list.
     */
    private var isETFFund: Boolean? by argumentNullable()  //true为ETF基金，false为杠杆和反向基金

    private var mSort = 0  //排序方式
    private var mTimer: Disposable? = null
    /**
     * Index of the first visible row; it is sent as the request offset and passed along when
     * converting each response.
     */
    private var start = 0
    /**
     * Row count reported by the latest response; it drives the padding on the first request.
     */
    private var total = 0
    /**
     * Delay in milliseconds before polling resumes once a scroll settles.
     */
    private val REQUEST_REAL_TIME: Int = 200
    private var currentSortType = 16  //当前排序条件
    private var isFirstRequest = true //是否是第一次获取列表数据，只有第一次获取的数据才做空数据填充

    override fun initView() {
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.tableView.getBaseLoadingEmptyView()?.bindView(mBinding.tableView.getRecyclerViewItem())
        // A sort change resets paging: the next response is padded again, the offset goes back to
        // 0, the list scrolls to the top and data is fetched at once rather than waiting for the
        // timer.
        initSortView(mBinding.tableView, mViewModel.getTopTitListData(isETFFund)) { sortBean ->
            mSort = sortBean.sortDir
            currentSortType = sortBean.sortType
            isFirstRequest = true
            start = 0
            mBinding.tableView.getRecyclerViewItem()?.scrollToPosition(0)
            getNetWorkData()
        }
        mBinding.tableView.setOnItemClickListener {
            val item = it as ETFConnectItemData
            MarketActivityStartUtils.startStockDetailActivity(context, item.name, item.code, item.type ?: "")
        }
        mBinding.tableView.setRecycleViewScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Polling restarts only once scrolling
                // stops, and any drag or fling stops it, so no refresh runs while the list moves.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        // The top visible row becomes the offset for the following requests.
                        start = layoutManager.findFirstVisibleItemPosition()
                        openSocketTimer(REQUEST_REAL_TIME)
                    }
                } else closeSocketTimer()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun onFirstUserVisible() {
        showLoadingDialog(context)
        // Observers are registered before the first timer starts, so the first response already
        // has a listener.
        initObserver()
        openSocketTimer(0)
    }

    override fun isNeedResumeJudgeLazy(): Boolean {
        return true
    }

    override fun onUserVisible() {
        super.onUserVisible()
        openSocketTimer(0)
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        closeSocketTimer()
    }

    override fun onStop() {
        super.onStop()
        closeSocketTimer()
    }

    /**
     * 港股连接代码
     */
    private fun initObserver() {
        mViewModel.getETFFundsResultData().observe(this) { response ->
            if (response == null && isFirstRequest) {
                mBinding.tableView.setEmptyView()
            } else {
                mBinding.tableView.setSuccess()
                total = response?.stext?.data?.total ?: 0
                response?.stext?.data?.list?.takeIf { it.isNotEmpty() }?.let {
                    if (isFirstRequest){
                        // Placeholder rows are appended so the table is as long as the full
                        // result. For example, 20 returned rows with a total of 150 gets 130 blank
                        // items, so scrolling can reach later offsets.
                        for (i in it.size until total){
                            it.add(i, RDSMarketBlockRankResponse.ItemData())
                        }
                        isFirstRequest = false
                    }
                    mViewModel.changeToETFFundsListNeedData(it, start)
                }
            }
            closeLoadingDialog()
        }
        mViewModel.getLeveragedAndReverseFundsrdsResultData().observe(this) { response ->
            if (response == null && isFirstRequest) {
                mBinding.tableView.setEmptyView()
            } else {
                mBinding.tableView.setSuccess()
                total = response?.stext?.total ?: 0
                response?.stext?.list?.takeIf { it.isNotEmpty() }?.let {
                    if (isFirstRequest){
                        for (i in it.size until total){
                            it.add(i, RDSRankResponse.StextBean.ListBean())
                        }
                        isFirstRequest = false
                    }
                    // This branch mirrors the ETF branch, but for the leveraged and inverse
                    // response shape.
                    mViewModel.changeToLeveragedAndReverseFundsListNeedData(it as ArrayList<RDSRankResponse.StextBean.ListBean>, start)
                }
            }
            closeLoadingDialog()
        }
        mViewModel.getETFConnectListData().observe(this) { it ->
            it?.let {
                // Both fund observers end here, because the view model pushes its converted rows
                // through this LiveData.
                mBinding.tableView.setItemListData(it)
            }
        }
    }

    private fun openSocketTimer(delayTime: Int) {
        // Any running timer is disposed first, so repeated calls never leave two polls running.
        closeSocketTimer()
        // The first tick comes after delayTime milliseconds, so 0 fetches at once, and later ticks
        // repeat at the configured timeout.
        val connectSocketPreNet = Observable.interval(delayTime.toLong(), TimeoutConfig.getTimeout(context).toLong(), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
        mTimer = connectSocketPreNet.subscribe { getNetWorkData() }
    }

    private fun closeSocketTimer() {
        mTimer?.dispose()
        mTimer = null
    }

    fun getNetWorkData() {
        if (isETFFund == true){
            mViewModel.requestETFFundData(currentSortType, mSort, start)
        }else{
            mViewModel.requstRDSData(currentSortType, mSort, start)
        }
    }

    companion object {
        /**
         * @param isETFFund 为true则作为ETF基金来展示，否则就当作杠杆和反向基金展示
         */
        fun newInstance(isETFFund : Boolean = true): ETFHKListFragment {
            val fragment = ETFHKListFragment()
            // Set through the argument delegate before the fragment is attached, so the value is
            // kept in its arguments.
            fragment.isETFFund = isETFFund
            return fragment
        }
    }
}
