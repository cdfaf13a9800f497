/*
 * Backs the watchlist screen with three LiveData streams: index snapshots, the watchlist group
 * list and the market open time. Index refresh builds one RxJava request per index, zips the
 * responses, parses them into the caller's own list on the IO scheduler and posts that list on the
 * main thread. Group lists come either straight from local storage (getWatchListGroupDataDBFirst)
 * or from the repository flow, which goes through compareGroupListGroup to decide whether to
 * reload and where to scroll. Market status is written into the shared PortfolioLogic states
 * before its time string is posted.
 */
package com.ixnelia.watchlist.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.callback.BaseCallBack
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.reportService.response.SnapIndex
import com.evdevan.comm.service.reportService.stockdata.MarketStates
import com.evdevan.comm.service.response.ResponseMarketOpenStatus
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.config.RDSSocketParser
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSStockIndexResponse
import com.ixnelia.watchlist.group.data.WatchListGroupRepository
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import com.ixnelia.watchlist.group.utils.WatchListGroupDataUtils
import com.ixnelia.watchlist.group.utils.WatchListGroupManager
import com.ixnelia.watchlist.group.utils.watchListOldPositionGroupType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn

import io.reactivex.Observable as Observable2
import io.reactivex.ObservableEmitter as RequestHandle
import io.reactivex.android.schedulers.AndroidSchedulers as Schedulers
import io.reactivex.schedulers.Schedulers as BackgroundScheduler

class MyStockMainViewModel constructor(private val watchlistGroupRepository: WatchListGroupRepository) : ViewModel() {

    /**
     * Receives the same list instance passed to getIndexReportList, after the parser has filled it
     * in place.
     */
    private val _snapIndexLiveData = MutableLiveData<ArrayList<SnapIndex>?>()
    var snapIndexLiveData = _snapIndexLiveData as LiveData<ArrayList<SnapIndex>?>


    private val _marketOpenStateLiveData = MutableLiveData<String?>()
    var marketOpenStateLiveData = _marketOpenStateLiveData as LiveData<String?>

    private val _groupListStateLiveData = MutableLiveData<GroupListItemState>()
    var groupListStateLiveData = _groupListStateLiveData as LiveData<GroupListItemState>

    // 旧的自选组列表
    var mOldWatchListGroupList: MutableList<WatchlistGroupItemModel>? = arrayListOf()

    companion object {

        // Only onNext is called on the emitter, so each callback for this code becomes one
        // emission and the source never completes from here.
        fun requestIndexData(code: String, handle: RequestHandle<Any>) {
            RDSRequestUtils.getInstance()
                .requestIndexDataByRDS(code) { resp: BaseRDSResponse ->
                    emitStockIndexResponse(handle, resp)
                }
        }

        // A response that is not an RDSStockIndexResponse makes this cast throw inside the RDS
        // callback.
        private fun emitStockIndexResponse(handle: RequestHandle<Any>, resp: BaseRDSResponse) {
            handle.onNext(resp as RDSStockIndexResponse)
        }

        // The responses arrive in the same order as the sources, so they line up with the
        // snapIndexs entries; the list is changed in place and returned as is, possibly null.
        private fun parseStockIndexResponses(
            snapIndexs: ArrayList<SnapIndex>?,
            it: Array<Any>,
        ) = run {
            it.forEach { response ->
                RDSSocketParser.getInstance().parseRDSStockIndexInfoDataForMyStock(
                    snapIndexs,
                    response as RDSStockIndexResponse
                )
            }
            snapIndexs
        }

        // An extension declared inside the companion so the companion code can reach the private
        // mutable LiveData; postValue makes it callable from any thread.
        private fun MyStockMainViewModel.postSnapIndexList(it: ArrayList<SnapIndex>) {
            _snapIndexLiveData.postValue(it)
        }

    }

    // 指数更新
    fun getIndexReportList(snapIndexs: ArrayList<SnapIndex>?) {
        // A null or empty list sends no requests and leaves snapIndexLiveData unchanged.
        if (snapIndexs.isNullOrEmpty()) return

        // Builds one source per index in list order; for three indices zip waits until all three
        // have emitted once before it combines them.
        val operatorList = mutableListOf<Observable2<*>>().also {
            snapIndexs.apply {
                repeat(this.size) { i ->
                    it.add(getIndexDataByRDS(this[i].code))
                }
            }
        }

        Observable2.zip(operatorList) {
            val snapIndexListFetchHandle = parseStockIndexResponses(snapIndexs, it)
            snapIndexListFetchHandle
        }
            .subscribeOn(BackgroundScheduler.io())
            .observeOn(Schedulers.mainThread())
            .subscribe {
                // This cast holds because the combiner returns snapIndexs, which the early return
                // has already shown to be non-null.
                postSnapIndexList(it as ArrayList<SnapIndex>)
            }
    }

    // 获取指数数据
    private fun getIndexDataByRDS(code: String) = Observable2.create { handle: RequestHandle<Any> ->
        requestIndexData(code, handle)
    }


    /**
     * Wraps the list and scroll hints in a GroupListItemState; lists read from local storage
     * (isFromDB) are not written back to the cache, while every other list is saved through
     * WatchListGroupManager.
     */
    private fun postGroupListValue(
        cacheList: MutableList<WatchlistGroupItemModel>?,
        isNeedScroll: Boolean,
        scrollToPosition: Int,
        isFromDB: Boolean = false
    ) {
        LogUtils.d(
            "postGroupListValue cacheList ${cacheList?.size} isNeedScroll $isNeedScroll scrollToPosition $scrollToPosition"
        )
        val groupListItemState = GroupListItemState(
            cacheList,
            isNeedScroll,
            scrollToPosition,
            isFromDB = isFromDB
        )
        // This is a synchronous setValue, so callers must be on the main thread, unlike the
        // postValue calls elsewhere.
        _groupListStateLiveData.value = groupListItemState
        if (!isFromDB) {
            WatchListGroupManager.saveGroupListToCacheAndLocal(cacheList)
        }
    }


    /**
     * Logged-out users get the default groups with no re-request flag; logged-in users get every
     * repository emission compared against the old list.
     */
    fun getWatchListGroupListData(reRequest: Boolean) {
        LogUtils.d(
            "getWatchListGroupListData reRequest $reRequest"
        )
        if (!AccountUtils.isLogin()) {
            compareGroupListGroup(WatchListGroupManager.getDefaultGroupListItemModel().toMutableList(), false)
            return
        }
        // The flow runs upstream on IO, is collected on the viewModelScope dispatcher and is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            watchlistGroupRepository.getWatchlistGroupsForMyStockList().flowOn(Dispatchers.IO)
                .collect { groupList ->
                    compareGroupListGroup(groupList.toMutableList(), reRequest)
                }
        }
    }


    /**
     * Shows stored groups before any network data; for a logged-in user an empty stored list posts
     * nothing, so the screen waits for getWatchListGroupListData.
     */
    fun getWatchListGroupDataDBFirst() {
        if (!AccountUtils.isLogin()) {
            postGroupListValue(
                WatchListGroupManager.getDefaultGroupListItemModel().toMutableList(),
                false,
                0,
                isFromDB = true
            )
        } else {
            val returnList: MutableList<WatchlistGroupItemModel> =
                WatchListGroupManager.getWatchListGroupListFirst().toMutableList()
            LogUtils.d(
                "getWatchListGroupDataDBFirst reRequest ${returnList.size}"
            )
            if (returnList.isNotEmpty()) {
                postGroupListValue(returnList, false, 0, isFromDB = true)
            }
        }
    }


    /**
     * Posts only when isNeedReloadAdapter reports a change; the scroll flag and the target
     * position are worked out from the new list, the old list and
     * WatchListGroupManager.hasAddNewGroup.
     */
    fun compareGroupListGroup(newGroupList: MutableList<WatchlistGroupItemModel>, reRequest: Boolean) {
        val isNeedAdapter: Pair<Boolean, Boolean> =
            WatchListGroupDataUtils.isNeedReloadAdapter(mOldWatchListGroupList, newGroupList)
        val isNeedReloadAdapter = isNeedAdapter.first
        val isNeedScroll = isNeedAdapter.second
        // 新增组需要滚动到底部
        val isNeedScrollToEnd = WatchListGroupDataUtils.isNeedScrollToEnd(
            newGroupList,
            mOldWatchListGroupList
        )
        // 旧的列表是否为默认组
        val isOldListIndefaultGroup: Boolean =
            WatchListGroupDataUtils.isOldListIsDefaultGroup(newGroupList, mOldWatchListGroupList)

        var scrollToPosition: Int
        // Three cases. Scrolling without adding at the end goes back to the old group type's
        // position. A new group at the end, when the old list was not the default group or a group
        // was just added, goes to the last index (five groups give 4). Every other case also uses
        // the old group type's position.
        if (isNeedScroll && !isNeedScrollToEnd) {
            scrollToPosition = WatchListGroupDataUtils.findOldGroupTypePosition(newGroupList)
        } else if (isNeedScrollToEnd && (!isOldListIndefaultGroup || WatchListGroupManager.hasAddNewGroup)) {
            scrollToPosition = newGroupList.size - 1
        } else {
            scrollToPosition = WatchListGroupDataUtils.findOldGroupTypePosition(newGroupList)
        }
        // With no old list to compare against, the position is forced to the top.
        if (mOldWatchListGroupList == null) scrollToPosition = 0
        LogUtils.d("isNeedReloadAdapter " + isNeedReloadAdapter + " isNeedScrollToEnd " + isNeedScrollToEnd + " isNeedScroll " + (isNeedScrollToEnd || isOldListIndefaultGroup || isNeedScroll) + " isOldListIsDefaultGroup " + isOldListIndefaultGroup + " scrollToPosition " + scrollToPosition + " oldPositionGroupType " + watchListOldPositionGroupType)
        // hasAddNewGroup is cleared only when a reload is posted, so a new-group flag survives
        // comparisons that post nothing.
        if (isNeedReloadAdapter) {
            // 更新完后，设置为false
            WatchListGroupManager.hasAddNewGroup = false
            // The view is told to scroll if any of the three conditions holds, even when the
            // position came from the fallback branch.
            postGroupListValue(
                newGroupList,
                isNeedScrollToEnd || isOldListIndefaultGroup || isNeedScroll,
                scrollToPosition
            )
        }
    }


    /**
     * The request goes through the shared BaseService with the account's request parameters, and
     * the answer comes back through the callback.
     */
    fun getMarketOpenStatus() {
        BaseService.getInstance()
            .getMarketOpenStatus(AccountUtils.getRequestSmart(BaseApplication.baseContext),
                object : BaseCallBack<ResponseMarketOpenStatus>() {
                    override fun onSuccess(responseMarketOpenStatus: ResponseMarketOpenStatus) {
                        val portfolioLogic: PortfolioLogic = PortfolioLogic.getInstance(BaseApplication.baseContext)
                        // When the response has no data, nothing is posted, so observers only see
                        // null on failure.
                        responseMarketOpenStatus.getData()?.let {
                            val marketTime: String? = it.time
                            portfolioLogic.marketOpenStatusTime = marketTime
                            // Copies each market flag onto the shared PortfolioLogic states
                            // object, which other screens read; without mkt_sta the previous flags
                            // stay in place.
                            if (it.mkt_sta != null) {
                                val marketStates: MarketStates = portfolioLogic.states
                                marketStates.A = it.mkt_sta.A
                                marketStates.B = it.mkt_sta.B
                                marketStates.C = it.mkt_sta.C
                                marketStates.E = it.mkt_sta.E
                                marketStates.EQ = it.mkt_sta.EQ
                                marketStates.N = it.mkt_sta.N
                                marketStates.X = it.mkt_sta.X
                            }
                            // postValue lets the callback run on any thread.
                            _marketOpenStateLiveData.postValue(marketTime)
                        }
                    }

                    // Failure is signalled to observers as a null market time.
                    override fun onFailure(code: Int, msg: String, error: String) {
                        _marketOpenStateLiveData.postValue(null)
                    }
                })
    }
}
