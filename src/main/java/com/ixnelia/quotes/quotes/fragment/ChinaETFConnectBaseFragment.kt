/*
 * Shows a ranked table of ETF connect quotes for one security type and keeps it current by polling
 * on a repeating timer. Each timer tick calls getNetWorkData, which asks the view model for ranked
 * data. The view model's rdsResultData_2 reply goes through onRdsResponse and
 * ChangeToSotckListNeedData, and etfConnectListData_2 then fills the table. The fields security,
 * currentSortType, mSort and start are the request parameters shared by every request. Polling
 * starts on first visibility, after observers are registered, and restarts when the fragment is
 * visible again or scrolling comes to rest. It stops while scrolling, when the fragment is hidden
 * and on stop.
 */
package com.ixnelia.quotes.quotes.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.service.stockSocket.response.RDSRankResponse
import com.velverio.market.util.getStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.QuotesFragmentChinaEtfconnectListBinding
import com.ixnelia.quotes.quotes.bean.ETFConnectItemData
import com.ixnelia.quotes.quotes.mvvm.ETFConnectListViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.TimeoutConfig
import java.util.concurrent.TimeUnit

class ChinaETFConnectBaseFragment :
    BaseVMFragment<ETFConnectListViewModel, QuotesFragmentChinaEtfconnectListBinding>(R.layout.quotes_fragment_china_etfconnect_list) {

    companion object {

        val SECURITYTYPE_ETF_HGT = "etf-hgt"

        val SECURITYTYPE_ETF_SGT = "etf-sgt"

        val SECURITYTYPE_ETF_HSGT = "etf-hsgt"

        /**
         * The argument is stored under the key "security" and read back in onFirstUserVisible;
         * callers pass one of the three constants above.
         */
        fun newInstance(security: String): ChinaETFConnectBaseFragment {
            val fragment = ChinaETFConnectBaseFragment()
            val bundle = Bundle()
            bundle.putString("security", security)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the only polling subscription; openSocketTimer disposes any previous one first, so
     * ticks from an old timer do not overlap.
     */
    private var mTimer: Disposable? = null

    private var mSort = 0

    private var security = ""

    /**
     * Used as the delay in milliseconds before polling resumes after scrolling stops.
     */
    private val REQUEST_REAL_TIME = 200

    private val CHANGE_RESET_DATA = 101

    private var requestState = CHANGE_RESET_DATA

    /**
     * Sort type and mSort direction keep their defaults until a header is tapped, and are then
     * reused by every timer request.
     */
    private var currentSortType: Int = 16

    private var total = 0

    /**
     * Index of the first visible row, sent with each request so the reply matches the window the
     * user is looking at.
     */
    private var start = 0

    private var isFirstRequest = true  //首次请求用于进行表格布局用

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)

        mBinding.tableView.run {
            //表头点击
            setHeaderCanLickHideTitles(mViewModel.getTopTitListData(), true) { item: IBaseTableViewHeaderItemEntity -> onHeaderSortChanged(item) }

            setOnItemClickListener { item -> openStockDetail(item) }
            setRecycleViewScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                //当是静止状态的时候触发时间 开启socket 其余时刻关闭
                override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                    super.onScrollStateChanged(recyclerView, scrollState)
                    // For example, a drag closes the timer. When the list settles with row 40 at
                    // the top, start becomes 40 and polling resumes 200 ms later.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.layoutManager?.let {
                            if (it is LinearLayoutManager) {
                                start = it.findFirstVisibleItemPosition()
                                openSocketTimer(REQUEST_REAL_TIME)
                            }
                        }
                    } else {
                        closeSocketTimer()
                    }
                }
            })
        }
    }

    override fun isNeedResumeJudgeLazy(): Boolean {
        return true
    }

    override fun onFirstUserVisible() {
        arguments?.let {
            security = it.getString("security").toString()
        }
        showLoadingDialog(context)
        // Observers are registered here, which happens once and before the first timer tick, so
        // the first reply has a receiver.
        initObserver()
        openSocketTimer(0)
    }

    private fun initObserver() {
        mViewModel.rdsResultData_2.observe(this) {
            onRdsResponse(it)
        }
        mViewModel.etfConnectListData_2.observe(this) {
            onEtfListDataChanged(it)
        }
    }


    private fun onEtfListDataChanged(it: ArrayList<IBaseTableViewItemEntity>?) {
        it?.let {
            mBinding.tableView.setItemListData(it)
        }
        closeLoadingDialog()
    }

    private fun openSocketTimer(delayTime: Int) {
        closeSocketTimer()
        // Emits the first tick after delayTime ms and then one every TimeoutConfig timeout ms; a
        // delay of 0 requests at once.
        mTimer = Observable.interval(
            delayTime.toLong(),
            TimeoutConfig.getTimeout(context).toLong(),
            TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { l -> onSocketTimerTick(l) }
    }

    private fun closeSocketTimer() {
        mTimer?.dispose()
        mTimer = null
    }

    private fun openStockDetail(item: IBaseTableViewItemEntity) {
        // The cast relies on every table row being an ETFConnectItemData; a null type is passed on
        // as an empty string.
        item as ETFConnectItemData

        MarketActivityStartUtils.startStockDetailActivity(
            context, item.name, item.code,
            item.type ?: ""
        )
    }

    /**
     * Requests right away with the tapped header's values and the current start, and the stored
     * values keep later polls in the same order.
     */
    private fun onHeaderSortChanged(tableHeader: IBaseTableViewHeaderItemEntity) {
        //点击排序重新获取数据，状态 = 排序
        mSort = tableHeader.sortDir
        currentSortType = tableHeader.sortType
        requestState = CHANGE_RESET_DATA
        mViewModel.requstRDSData(security, tableHeader.sortType, tableHeader.sortDir, start)
    }

    fun getNetWorkData() {
        mViewModel.requstRDSData(security, currentSortType, mSort, start)
    }

    private fun onSocketTimerTick(l: Long?) {
        getNetWorkData()
    }

    /**
     *  处理 RDS 请求返回的数据
     * */
    private fun onRdsResponse(response: RDSRankResponse?) {
        // A missing total gives 0, so the padding loop below adds nothing.
        total = response?.stext?.total ?: 0
        response?.stext?.list?.let {
            if (it.isNotEmpty()) {
                // Only the first non-empty reply is padded in place with blank beans up to total
                // so the table has a row for every ranked item; 20 items with total 150 get 130
                // blanks.
                if (isFirstRequest) {
                    //首次用空项填充到总数
                    for (i in it.size until total) {
                        it.add(i, RDSRankResponse.StextBean.ListBean())
                    }
                    isFirstRequest = false
                }
                // The list is converted with the start offset and the unit string into rows that
                // reach the table through etfConnectListData_2.
                if (CHANGE_RESET_DATA == requestState) {
                    mViewModel.ChangeToSotckListNeedData(
                        it as ArrayList<RDSRankResponse.StextBean.ListBean>,
                        start,
                        getStr(R.string.base_shou)
                    )
                }
            }
        }

        // Refresh ends even when the reply is null or empty.
        mBinding.tableView.finishRefresh()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Returning to view restarts polling with no delay.
        openSocketTimer(0)
    }

    override fun onStop() {
        super.onStop()
        closeSocketTimer()
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        closeSocketTimer()
    }
}
