/*
 * Loads one watchlist group's stock list, merges quote data into it, sorts it and publishes the
 * result through two LiveData streams. The local list (the key-value cache for logged-out users,
 * otherwise the DB) is posted first as a DB state. The server list, marked with event codes, is
 * posted as the code list. getStockListRDSAndODSDataByGroupType then stores the full-info list as
 * both defaultSortMyStockList and sortMyStockList, and getRDSMarketData merges RDS quotes into a
 * copy of one of them before re-sorting. Those two fields are also read by the simple-data
 * collectors in the sibling file, and both jobs are cancelled before new ones start.
 */
package com.ixnelia.watchlist.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.service.remark.StockRemarkService
import com.ixnelia.core.data.watchlist.api.WatchListStockListApi
import com.ixnelia.core.data.watchlist.repository.WatchListDBRepository
import com.ixnelia.core.data.watchlist.utils.WatchListMemoryOperateUtils
import com.ixnelia.watchlist.data.WatchListKVConfig
import com.ixnelia.watchlist.group.utils.WatchListGroupDataUtils
import com.ixnelia.watchlist.group.utils.WatchListGroupManager
import com.ixnelia.watchlist.group.utils.map.WatchListGroupFullInfoMapUtils
import com.ixnelia.watchlist.ui.bean.MyStockListSortComparator
import com.ixnelia.watchlist.ui.bean.WatchListFullInfoResult
import com.ixnelia.watchlist.ui.data.MyStockListViewModelDataCoordinator
import com.ixnelia.watchlist.ui.utils.WatchListDataCombineUtils
import com.ixnelia.watchlist.ui.utils.WatchListMyStockWithGroupCacheUtils
import com.ixnelia.watchlist.ui.utils.WatchlistUtils
import com.solvanix.crypto.core.utils.timeout
import java.util.Objects
import kotlin.collections.sortedWith
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch
import unnamed.DrawableUtils
import unnamed.MarketType

class MyStockListFragmentDataViewModel(
    private val watchListDBRepository: WatchListDBRepository,
    private val dataCoordinator: MyStockListViewModelDataCoordinator,

    ) :
    ViewModel() {

    //被刷新的默认列表
    private var defaultSortMyStockList: List<StockInList>? = null

    //做过排序的列表
    var sortMyStockList: List<StockInList>? = null

    // 行情请求任务
    private var launchRDS: Job? = null

    // RDS 行情订阅任务
    private var rdsMarketDataJob: Job? = null

    // 获取 股票代码 列表
    private val _getMyStockCodeListLiveData = MutableLiveData<ArrayList<StockInList>>()
    var getMyStockCodeListLiveData: LiveData<ArrayList<StockInList>> = _getMyStockCodeListLiveData

    // 列表主ui状态
    private val _myStockListUISate = MutableLiveData<MyStockListUISate>()
    val myStockListUISate: LiveData<MyStockListUISate> = _myStockListUISate


    /**
     * Logged-out users get the cached list, filtered by market when groupType is the HK, HS, US or
     * USOption code; any other code returns the whole cache. Logged-in users read the DB list for
     * that type. A null result means there is nothing to show.
     */
    private suspend fun getLocalMyStockListData(groupType: String): List<StockInList>? {
        if (!AccountUtils.isLogin()) {
            //获取缓存list
            val cacheList = WatchListKVConfig.watchlistCacheUnLoginUser
            // The whole cache is mirrored into memory, not just the filtered part.
            WatchListMemoryOperateUtils.saveUnLoginUserCacheList(cacheList)
            //根据市场类型返回对应列表
            return when (groupType) {
                MarketType.HK.code -> WatchListGroupFullInfoMapUtils.getHKStock(WatchListKVConfig.watchlistCacheUnLoginUser)
                MarketType.HS.code -> WatchListGroupFullInfoMapUtils.getAStock(WatchListKVConfig.watchlistCacheUnLoginUser)
                MarketType.US.code -> WatchListGroupFullInfoMapUtils.getUSStock(WatchListKVConfig.watchlistCacheUnLoginUser)
                MarketType.USOption.code -> WatchListGroupFullInfoMapUtils.getUSOption(WatchListKVConfig.watchlistCacheUnLoginUser)
                else -> WatchListKVConfig.watchlistCacheUnLoginUser
            }
        }


        // Only reached when logged in.
        return watchListDBRepository.getLocalMyStockListByType(groupType)

    }

    /**
     * 请求 RDS的行情数据
     */
    private fun getRDSMarketData(
        requestList: ArrayList<StockInList>,
        groupType: String,
        sortDir: Int,
        sortID: Int
    ) {
        // The previous RDS collector is cancelled first, and cancelRDSJob also stops this one.
        rdsMarketDataJob?.cancel()
        // Each call replaces the previous collector, so only one RDS stream feeds the list.
        rdsMarketDataJob = viewModelScope.launch {
            // rds
            val rdsMarketDataFlow =
                dataCoordinator.getRDSMarketDataFlow(requestList, groupType, sortDir, sortID)
            // collectLatest drops the unfinished handling of an older emission when a newer one
            // arrives, and emissions without a stock list are ignored.
            rdsMarketDataFlow.collectLatest { fullInfoResult: WatchListFullInfoResult? ->
                fullInfoResult?.myStockList?.let { rdsStockList ->
                    // sortDir 为 0 时以默认列表为基准 否则以排序后的列表为基准
                    var sourceOldSortList =
                        if (sortDir == 0 && defaultSortMyStockList != null) defaultSortMyStockList?.toMutableList()
                        else sortMyStockList?.toMutableList()

                    // The merge works on a copy of the base list; when no base list exists yet,
                    // nothing is merged or posted.
                    sourceOldSortList?.run {

                        // 用rds行情更新基准表 完成后重新排序并刷新视图
                        WatchListDataCombineUtils.updateMyStockListWithRDSInfo(
                            viewModelScope,
                            rdsStockList, this
                        ) {
                            // After the merge, the field sortMyStockList is what gets sorted and
                            // posted.
                            sortMyStockListAndPostUIState(sortDir, sortID, groupType, sortMyStockList)
                        }
                    }

                }

            }
        }
    }

    /**
     * A null list posts nothing. Otherwise the sorted list is posted as FinalAllInfoListState. For
     * example, sortDir 0 with a stored default list posts the default order whatever list is
     * passed in.
     */
    fun sortMyStockListAndPostUIState(
        sortDir: Int,
        sortID: Int,
        groupType: String,
        currentMyStockList: List<StockInList>? = null
    ) {
        // 防御性判断 不是要判断 市场类型不一致
        if (currentMyStockList == null) return

        // This local value shadows the field of the same name, and the field itself is not changed
        // here.
        val sortMyStockList =
            sortMyStockList(sortDir, sortID, groupType, currentMyStockList)
        // postValue works from any thread, but if several posts land before the main thread runs,
        // only the last one reaches observers.
        _myStockListUISate.postValue(
            MyStockListUISate.FinalAllInfoListState(
                true,
                sortMyStockList
            )
        )
    }

    // 添加到DB中
    fun addWatchListToDB(groupType: String, myStockList: ArrayList<StockInList>) {
        // 异步添加进数据库
        viewModelScope.launch(Dispatchers.IO) {
            // Logged-in users save to the DB under the group name that matches groupType. If no
            // group matches, the name is null.
            if (AccountUtils.isLogin()) {
                //查询对应分组信息
                val groupName = WatchListGroupManager.getWatchListGroupList()
                    .firstOrNull { it.groupCode == groupType }?.groupName
                //保存
                watchListDBRepository.saveMyStockList(groupType, groupName, myStockList)
            } else {
                //存入缓存
                if (DrawableUtils.isAllGroup(groupType)) {
                    // For logged-out users, only the all-stocks group is cached, and lists for
                    // other groups are not stored.
                    WatchListKVConfig.watchlistCacheUnLoginUser = myStockList
                }
            }
        }
    }

    /**
     * 取消获取行情任务
     */
    fun cancelRDSJob() {
        // Affects the jobs started by getStockListRDSAndODSDataByGroupType and getRDSMarketData.
        launchRDS?.cancel()
        rdsMarketDataJob?.cancel()
    }

    /**
     * 获取最终自选股列表状态
     * @param currentScreenStockTimes 当前屏幕上显示的股票列表全部数据
     * @param isShowSimpleOl 是否显示简单版with盘后盘涨跌幅
     */
    fun getCurrentMyListData(
        currentScreenStockTimes: ArrayList<StockInList>?,
        isShowSimpleOl: Boolean,
        groupType: String,
        sortDir: Int,
        sortID: Int,
    ) {
        // A null or empty screen list requests nothing. The simple data is fetched only when
        // isShowSimpleOl is set, but the US snapshot is fetched for every non-empty list.
        if (currentScreenStockTimes?.isNotEmpty() == true) {
            if (isShowSimpleOl) {
                getMyStockSimpleOlData(currentScreenStockTimes, groupType)
            }

            //美股显示盘前盘后snapshot数据
            getUSSnapShotDataListByRDS(currentScreenStockTimes, groupType)
        }
    }

    /**
     * 获取db 的自选股数据
     */
    fun getDBMyStockListFirst(groupType: String) {
        // 获得DB中存储的自选股列表
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher, and a null result posts nothing.
            val needDiswashList = getLocalMyStockListData(groupType)
            needDiswashList?.let { myStockDBList ->
                val dealWithMyStockListBySort = WatchlistUtils.dealWithMyStockListBySort(
                    ArrayList(myStockDBList),
                    groupType
                )

                // The DB list is posted before any network result, so the screen has content
                // early.
                _myStockListUISate.postValue(
                    MyStockListUISate.DBListSate(dealWithMyStockListBySort)
                )

                // PortfolioLogic 的自选股列表为空时 用DB中的列表填充
                val instance = PortfolioLogic.getInstance(BaseApplication.context_language)
                // casuallyBeans gets the unsorted DB list, and only when it is still empty and the
                // DB list has items.
                if (instance.casuallyBeans.isEmpty() && myStockDBList.isNotEmpty())
                    instance.casuallyBeans.addAll(myStockDBList)

                // This group map is the fallback that getMyStockCodeListData posts when the server
                // list is null.
                WatchListMyStockWithGroupCacheUtils.addStockListToGroupMap(
                    groupType,
                    dealWithMyStockListBySort
                )
                WatchListMemoryOperateUtils.doDBAfterResult(dealWithMyStockListBySort)
            }
        }
    }


    /**
     * MARK :使用hold
     * 请求交易的当前持仓
     */
    fun getHoldStockList(
        onFinish: () -> Unit
    ) {
        // HoldStockListCollector ignores the values and calls onFinish once per emission.
        viewModelScope.launch {
            dataCoordinator.getHoldStockList()
                .flowOn(Dispatchers.IO)
                .collect(HoldStockListCollector(onFinish))
        }
    }

    /**
     * 请求 舆情 事件的股票 列表
     */
    fun getMyStockCodeListData(groupType: String, reRequest: Boolean) {
        viewModelScope.launch {
            val eventStockListFlow = WatchListStockListApi.geEventStockListData()
            val requestStockListByGroupFlow = dataCoordinator.watchListHttpRepository
                .getMyStockListApi(groupType).flowOn(Dispatchers.IO)

            // combine emits only after both flows have emitted, so a group request that completes
            // empty still yields null here. Example: event codes [X] mark the list entry whose
            // m_code is X with hasCompanyEvent = true.
            val combineEvent = requestStockListByGroupFlow.timeout(8.seconds).onEmpty {
                emit(null)
            }.combine(eventStockListFlow) { it, eventStockList ->
                //便利事件列表 根据标记对应列表元素
                eventStockList.takeIf { !it.isNullOrEmpty() }?.forEach { code ->
                    if (!it.isNullOrEmpty()) {
                        // Each event code scans the whole list, and the matching items are changed
                        // in place.
                        it.forEach { stockInList ->
                            if (stockInList.m_code == code) {
                                stockInList.hasCompanyEvent = true
                            }
                        }
                    }
                }
                // The same list object, with flags set, goes downstream.
                it
            }
            // 接收到 取自选股列表 后 根据对应市场 建立独立的数据key value
            combineEvent.collectLatest {
                // A null list posts the cached group map instead.
                if (it == null) {
                    val getStockListByGroupFromMap =
                        WatchListMyStockWithGroupCacheUtils.getStockListByGroupFromMap(groupType)
                    LogUtils.d("getMyStockCodeListData  0  $groupType  ")
                    _getMyStockCodeListLiveData.postValue(getStockListByGroupFromMap)
                } else {
                    // 按分组取出接口下来的数据
                    val requestStockListByGroup = WatchListGroupDataUtils.getStockInListByGroup(it, groupType)

                    LogUtils.d("getMyStockCodeListData  requestStockListByGroup ${requestStockListByGroup.size}  $groupType  ")

                    // The server list is filtered to the requested group before posting.
                    _getMyStockCodeListLiveData.postValue(requestStockListByGroup)
                }
            }
        }
    }

    /**
     * note 简单版余下行情源使用 ods
     */
    fun getMyStockSimpleOlData(currentScreenStockList: ArrayList<StockInList>, groupType: String) {
        // 美港A 美股列表 期权列表 做下拆分
        val (usOptionList, noneUsOptionList) = ArrayList<StockInList>().let { usOptionList ->
            ArrayList<StockInList>().let { noneUsOptionList ->
                currentScreenStockList.forEach { stockInList ->
                    if (WatchListBaseUtils.isUSOption(stockInList)) {
                        // 美股期权
                        usOptionList.add(stockInList)
                    } else {
                        // Everything that is not a US option goes to the ODS request.
                        noneUsOptionList.add(stockInList)
                    }
                }
                // Gives (options, non-options), destructured above in that order.
                usOptionList to noneUsOptionList
            }
        }

        viewModelScope.launch {
            // ods
            val requestNoneUSOption = dataCoordinator.watchlistStockRepository
                .requestMyStockSimpleOlData(noneUsOptionList)
                .flowOn(Dispatchers.IO)

            // Options are requested only when the group shows them and some exist. A failure
            // upstream yields an empty list, so a combine downstream still gets a value.
            if (DrawableUtils.isShowableOption(groupType) && usOptionList.isNotEmpty()) {
                val requestUSOption = dataCoordinator.watchListOptionRepository
                    .requestMyStockSimpleOlData(usOptionList)
                    .flowOn(Dispatchers.IO).timeout(3.seconds).catch {
                        LogUtils.d(" catch ${it.message}")
                        emit(ArrayList())
                    }

                // Both flows must emit before the merge. Example: 3 non-option beans plus 2 option
                // beans gives one list of 5.
                if (noneUsOptionList.isNotEmpty()) {
                    // 处理合流
                    requestNoneUSOption.combine(requestUSOption) { other, us ->
                        // 将 us 的结果追加到 other 中
                        other.addAll(us)
                        other
                    }.collect(MyStockSimpleOlDataCollector2(this@MyStockListFragmentDataViewModel))

                } else {
                    // Only options are on screen, so the ODS result is not waited for.
                    requestUSOption.collect(MyStockSimpleOlDataCollector3(this@MyStockListFragmentDataViewModel))
                }
            } else {
                // 只获得非期权相关的简单版的盘后代码
                requestNoneUSOption.collect(MyStockSimpleOlDataCollector4(this@MyStockListFragmentDataViewModel))
            }
        }
    }

    /**
     * 获取 自选股备注 列表
     */
    fun getRemarkListData(onFinish: () -> Unit) {
        // 添加备注的信息
        viewModelScope.launch {
            // RemarkListCollector replaces the remark cache and then calls onFinish.
            StockRemarkService.getAllRemarkForWatchList().collect(RemarkListCollector(onFinish))
        }

    }

    /**
     *     获取 更新 RDS ODS的行情 数据 并且更新 到自选股列表中
     */
    fun getStockListRDSAndODSDataByGroupType(
        requestList: ArrayList<StockInList>,
        groupType: String,
        sortDir: Int,
        sortID: Int
    ) {
        // Both jobs are stopped so that quotes from an older request cannot merge into the new
        // list.
        launchRDS?.cancel()
        rdsMarketDataJob?.cancel()
        launchRDS = viewModelScope.launch {
            dataCoordinator.getStockListRDSAndODSAllInfo(requestList, groupType, sortDir, sortID)
                // 切换到 IO 线程
                .flowOn(Dispatchers.IO)
                .collectLatest {

                    // 重新赋值
                    defaultSortMyStockList = it.myStockList
                    // Both fields point to the same list object until a sort or merge produces a
                    // new one.
                    sortMyStockList = it.myStockList

                    // When the sort ID is an RDS sort change, no sorted list is posted before the
                    // quotes are merged. Otherwise the current data is posted at once. Either way,
                    // each emission restarts the RDS collector.
                    if (WatchlistUtils.isRDSSortingChg(sortID)) {
                        // 请求并且更新行情数据到 自选股列表
                        getRDSMarketData(requestList, groupType, sortDir, sortID)
                    } else {
                        // 先按当前数据排序并刷新视图
                        sortMyStockListAndPostUIState(sortDir, sortID, groupType, sortMyStockList)

                        // 请求并且更新行情数据到 自选股列表
                        getRDSMarketData(requestList, groupType, sortDir, sortID)

                    }
                }
        }
    }

    /**
     * 获取美股盘前盘后snapshot数据
     */
    fun getUSSnapShotDataListByRDS(currentScreenStockList: ArrayList<StockInList>, groupType: String?) {
        dataCoordinator.watchlistStockRepository
            .getUSSnapShotDataListByRDS(currentScreenStockList, groupType) {
                // Posts the snapshot list as its own UI state, separate from the full list.
                _myStockListUISate.postValue(MyStockListUISate.UsPanHouSnapDataListSate(it))
            }
    }

    /**
     * 添加 lifecycle 以更新行情数据
     */
    fun registerStock(
        viewLifecycleOwner: LifecycleOwner,
        currentScreenStockList: ArrayList<StockInList>
    ) {
        // Registration is tied to viewLifecycleOwner.
        dataCoordinator.registerStock(viewLifecycleOwner, currentScreenStockList)
    }

    fun setDefaultSortMyStockList(list: ArrayList<StockInList>) {
        // Stores the reference as given, so later changes to the caller's list show through.
        defaultSortMyStockList = list
    }

    /**
    排序列表
     */
    fun sortMyStockList(
        sortDir: Int,
        sortID: Int,
        groupType: String,
        currentMyStockList: List<StockInList>,
    ): ArrayList<StockInList> {
        // With sortDir 0 and a stored default, the default order is used and currentMyStockList is
        // ignored. Otherwise currentMyStockList is sorted with the comparator. Either result is
        // copied into a new ArrayList before dealWithMyStockListBySort.
        return if ((sortDir == 0) && defaultSortMyStockList != null) {
            // 拷贝一份 不会影响全局的 defaultSortMyStockList
            val defaultSortMyStockList =
                (Objects.requireNonNull(defaultSortMyStockList))
            WatchlistUtils.dealWithMyStockListBySort(
                ArrayList(defaultSortMyStockList),
                groupType
            )
        } else {
            val sortMyStockList = currentMyStockList
                .sortedWith(MyStockListSortComparator(sortDir, sortID))
            WatchlistUtils.dealWithMyStockListBySort(
                ArrayList(sortMyStockList),
                groupType
            )
        }
    }
}
