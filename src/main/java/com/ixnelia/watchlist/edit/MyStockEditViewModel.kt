/*
 * Holds the edit-screen state for one watchlist group, chosen by mGroupType. At construction it
 * reads that group's cached stocks, splits them into per-market lists, records which codes are
 * pinned, and publishes a grouped row list and the pin state through StateFlows. sortStocksList
 * rebuilds the rows with one header per non-empty market, putting US first while the US market is
 * open and HK first otherwise. deleteStockSingle drops codes from every list before the request
 * and puts the earlier lists back if the repository reports failure. doCoverRequest saves a new
 * order, either to the local table and server when logged in or to the logged-out local list, and
 * reports the outcome through myStockApiResultState.
 */
package com.ixnelia.watchlist.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.drake.net.utils.scope
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.response.Response
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.evdevan.comm.service.watchlist.WatchListMarketStateUtils
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.language.LanguageTransferUtils
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.event.EditStockFinishNewEvent
import com.ixnelia.core.data.watchlist.repository.WatchListDBRepository
import com.ixnelia.module_watchlist.R
import com.ixnelia.watchlist.data.WatchListGroupTypeStockListCache
import com.ixnelia.watchlist.group.utils.WatchListGroupDataUtils
import com.ixnelia.watchlist.group.utils.isCanShowAllStockType
import com.ixnelia.watchlist.group.utils.isGroupCodeInDefaultGroup
import com.ixnelia.watchlist.group.utils.map.WatchListGroupFullInfoMapUtils
import com.ixnelia.watchlist.ui.data.WatchListHttpApiDataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.FlexibleEditItem
import unnamed.MarketType
import unnamed.MyStockEditItem
import unnamed.StockGroupHeader
import unnamed.DrawableUtils.isPositionGroup
import java.util.concurrent.CopyOnWriteArrayList

/**
 * mGroupType selects the cached group that is loaded and which branches run when rows are built,
 * orders are saved and pins are counted; the two repositories serve the server and local database
 * writes.
 */
class MyStockEditViewModel(
    private val mGroupType: String,
    private val httpApiDataRepository: WatchListHttpApiDataRepository,
    private val watchListDao: WatchListDBRepository
) : ViewModel() {

    /**
     * Stays null until sortStocksList first runs, so a group with no cached stocks never emits a
     * row list.
     */
    private val _myStockListByGroupState = MutableStateFlow<MyStockListState?>(null)
    val myStockListByGroupState: MutableStateFlow<MyStockListState?> = _myStockListByGroupState

    private val _myStockStickTopListState = MutableStateFlow<MyStockStickTopListState?>(null)
    val myStockStickTopState: MutableStateFlow<MyStockStickTopListState?> = _myStockStickTopListState

    /**
     * Both outcomes are sent as Result.success carrying true or false; nothing in this class ever
     * sets a Result.failure.
     */
    private val _myStockApiResultState = MutableStateFlow<Result<Boolean>?>(null)
    val myStockApiResultState: MutableStateFlow<Result<Boolean>?> = _myStockApiResultState

    // 股票数据集合
    private var stockInList: ArrayList<StockInList> = ArrayList()
    /**
     * Per-market lists filled by addToGroupsList; stockInList holds their union, and
     * stockPositionInList can repeat stocks that also sit in a market list.
     */
    private var stockAInList: ArrayList<StockInList> = ArrayList()
    private var stockHKInList: ArrayList<StockInList> = ArrayList()
    private var stockUSInList: ArrayList<StockInList> = ArrayList()
    private var stockUSOptionInList: ArrayList<StockInList> = ArrayList()
    private var stockPositionInList: ArrayList<StockInList> = ArrayList()

    // 排序后的集合
    private val coverCodes = java.util.ArrayList<StockInList>()
    /**
     * Second set of market lists filled from the same cached stocks as the working lists, kept
     * apart from them.
     */
    private val coverCodesHK = java.util.ArrayList<StockInList>()
    private val coverCodesHS = java.util.ArrayList<StockInList>()
    private val coverCodesUS = java.util.ArrayList<StockInList>()
    private val coverCodesUSOption = java.util.ArrayList<StockInList>()
    private val coverCodesCC = java.util.ArrayList<StockInList>()

    private var mLogic = PortfolioLogic.getInstance(BaseApplication.baseContext)
    /**
     * In getCustomStockList both lists start with the same pinned codes; copy-on-write lists allow
     * iteration while another reader changes them.
     */
    private var myAllStockStickTop = CopyOnWriteArrayList<String>()
    private var currentMyStockStickTop = CopyOnWriteArrayList<String>()

    /**
     * Rows for the edit list, cleared and refilled on each sortStocksList call.
     */
    private val mItems = ArrayList<FlexibleEditItem>()

    /**
     * Per-market lists used only by the logged-out path of doCoverRequest to rebuild the saved
     * list.
     */
    private var sortCodesAll: ArrayList<StockInList> = ArrayList()
    private var sortCodesHK: ArrayList<StockInList> = ArrayList()
    private var sortCodesHS: ArrayList<StockInList> = ArrayList()
    private var sortCodesUS: ArrayList<StockInList> = ArrayList()
    private var sortCodesUSOption: ArrayList<StockInList> = ArrayList()

    /**
     * Loading here means the StateFlows already hold data when the screen first collects, provided
     * the cache has the group.
     */
    init {
        getCustomStockList()
    }

    /**
     * Appends HK, A, US and US option in that order without clearing, so each call adds another
     * full copy; position stocks are left out.
     */
    private fun addAllMarketStockList() {
        stockInList.addAll(stockHKInList)
        stockInList.addAll(stockAInList)
        stockInList.addAll(stockUSInList)
        stockInList.addAll(stockUSOptionInList)
    }

    /**
     * Returns a new list and leaves the input untouched, e.g. deleting {"A"} from [A, B] gives [B]
     * while [A, B] stays as it was; deleteStockSingle relies on this to roll back.
     */
    private fun filterStockList(
        deleteSet: HashSet<String>,
        stockList: ArrayList<StockInList>
    ): ArrayList<StockInList> {
        return ArrayList(stockList.filter { !deleteSet.contains(it.m_code) })
    }

    /**
     * An empty code list returns before any request. The lists are trimmed before the server
     * answers; only the per-market lists are rolled back on failure, while mItems and the
     * StateFlows are not changed here.
     */
    fun deleteStockSingle(
        groupType: String?, isDeleteAll: Boolean, isSeletAll: Boolean, codes: ArrayList<String>
    ) {
        if (codes.isEmpty()) {
            return
        }

        // A hash set makes each per-stock membership test constant time while filtering six lists.
        val deleteSet = codes.toHashSet()
        // The old references must be taken before reassignment; since filterStockList builds new
        // lists, these still hold the full contents for the failure branch.
        val oldStockInList = stockInList
        val oldStockAInList = stockAInList
        val oldStockHKInList = stockHKInList
        val oldStockUSInList = stockUSInList
        val oldStockUSOptionInList = stockUSOptionInList
        val oldStockPositionInList = stockPositionInList
        stockInList = filterStockList(deleteSet, stockInList)
        stockAInList = filterStockList(deleteSet, stockAInList)
        stockHKInList = filterStockList(deleteSet, stockHKInList)
        stockUSInList = filterStockList(deleteSet, stockUSInList)
        stockUSOptionInList = filterStockList(deleteSet, stockUSOptionInList)
        stockPositionInList = filterStockList(deleteSet, stockPositionInList)

        httpApiDataRepository.delete(codes, groupType, false, isDeleteAll,
            {
                onDeleteFinished(isSeletAll, groupType, it)
            },
            {
                // Restores every list to its pre-delete contents so the screen data matches the
                // server again before the failure toast.
                stockInList = oldStockInList
                stockAInList = oldStockAInList
                stockHKInList = oldStockHKInList
                stockUSInList = oldStockUSInList
                stockUSOptionInList = oldStockUSOptionInList
                stockPositionInList = oldStockPositionInList
                JToast.toastCenter(R.string.base_fail)
            })
    }

    /**
     * Turns one market's stocks into edit rows. With pinned stocks leading, the first row of the
     * pinned block and the first row after it get no move-to-top action.
     */
    private fun addStockToItemList(
        stockGroupHeader: StockGroupHeader,
        stockList: ArrayList<StockInList>,
        groupSection: String
    ) {
        val stickStockList = stockList.filter { it.isStickTop }
        val stickTopCount = stickStockList.size
        val totalCount = stockList.size

        for (index in 0 until totalCount) {
            val stockInList = stockList[index]
            val stockCode = stockInList.m_code
            val stockName = stockInList.m_name
            val isUSOption = WatchListBaseUtils.isUSOption(stockInList)
            val isStickTop = stockInList.isStickTop
            // Example with 4 stocks, 2 pinned first: index 0 pinned gives false, index 1 gives
            // true, index 2 equals stickTopCount 2 and gives false, index 3 gives true.
            val isCanShowMoveToTop =
                if (isStickTop) index != 0 else index != stickTopCount

            // Only group types that show all stock types attach the market header to each row;
            // single-market groups get rows without one.
            val item =
                if (isCanShowAllStockType(mGroupType))
                    MyStockEditItem(stockCode, stockGroupHeader)
                else
                    MyStockEditItem(stockCode)

            item.title = StockUtil.getStockCode(stockCode)
            item.subtitle = stockName
            // Stores the MarketType code passed by sortStockItems, not the display name.
            item.marketType = groupSection
            item.setIsStickTop(isStickTop)
            item.setCanShowMoveToTopFlag(isCanShowMoveToTop)
            item.isUSOption = isUSOption
            item.stockInfo = stockInList
            mItems.add(item)
        }
    }

    /**
     * 根据分组类型添加股票列表
     */
    private fun addToDefaultGroupStockInListByGroupType() {
        if (isCanShowAllStockType(mGroupType)) {
            addAllMarketStockList()
        } else {
            if (mGroupType.equals(MarketType.HK.code)) {
                stockInList.addAll(stockHKInList)
            } else if (mGroupType.equals(MarketType.HS.code)) {
                stockInList.addAll(stockAInList)
            } else if (mGroupType.equals(MarketType.US.code)) {
                stockInList.addAll(stockUSInList)
            } else if (mGroupType.equals(MarketType.USOption.code)) {
                stockInList.addAll(stockUSOptionInList)
            } else if (mGroupType.equals(MarketType.Position.code)) {
                stockInList.addAll(stockPositionInList)
            }
        }
    }

    /**
     * 将股票添加到对应的市场分组列表中
     */
    private fun addToGroupsList(
        casuallyBeans: List<StockInList>,
        stockAInList: MutableList<StockInList>,
        stockHKInList: MutableList<StockInList>,
        stockUSInList: MutableList<StockInList>,
        stockUSOptionInList: MutableList<StockInList>,
        stockPositionInList: MutableList<StockInList>? = null
    ) {
        // Markets are tested in order China, HK, then US or GI, so a code matching none lands in
        // no market list. US and GI codes split into option and stock lists by
        // WatchListBaseUtils.isUSOption.
        casuallyBeans.forEach { stockInList ->
            when {
                ReportBase.isChinaMarket(stockInList.m_code) -> stockAInList.add(stockInList)
                ReportBase.isHK(stockInList.m_code) -> stockHKInList.add(stockInList)
                ReportBase.isUS(stockInList.m_code) || ReportBase.isGI(stockInList.m_code) -> {
                    if (WatchListBaseUtils.isUSOption(stockInList)) {
                        stockUSOptionInList.add(stockInList)
                    } else {
                        stockUSInList.add(stockInList)
                    }
                }
            }
            // Checked apart from the market test, so a held stock also lands in its market list;
            // with a null position list it is skipped here.
            if (stockInList.isPosition) {
                stockPositionInList?.add(stockInList)
            }
        }
    }

    /**
     * 获取自定义股票列表
     */
    private fun getCustomStockList() {
        // A null cache result leaves every list empty and both StateFlows null.
        val mergedListStockInList = WatchListGroupTypeStockListCache.getStocksInGroup(mGroupType)
        LogUtils.d("getCustomStockList groupType:$mGroupType size:${mergedListStockInList?.size}")
        mergedListStockInList?.let {
            // 处理分组列表
            addToGroupsList(
                it, stockAInList, stockHKInList, stockUSInList,
                stockUSOptionInList, stockPositionInList
            )
            // Same stocks routed again into the cover lists, with no position list.
            addToGroupsList(
                it, coverCodesHS, coverCodesHK, coverCodesUS, coverCodesUSOption
            )

            // 设置置顶列表
            val listStickTop = mergedListStockInList.filter { stock -> stock.isStickTop }

            // Pinned codes are taken from the cached order, so both pin lists start equal.
            listStickTop.forEach { stock ->
                myAllStockStickTop.add(stock.m_code)
                currentMyStockStickTop.add(stock.m_code)
            }

            // 添加所有市场股票列表
            addAllMarketStockList()

            // 排序股票列表
            sortStocksList()

            // 使用StateFlow发送置顶状态
            _myStockStickTopListState.value = MyStockStickTopListState(
                myAllStockStickTop,
                currentMyStockStickTop
            )
        }
    }

    /**
     * 港股优先排序
     */
    private fun hkFirstSorted() {
        // 港股
        sortStockItems(
            stockHKInList,
            BaseApplication.context_language.getString(R.string.trade_ganggu),
            MarketType.HK.code
        )
        // A股
        sortStockItems(
            stockAInList,
            LanguageTransferUtils.getInstance(MarketApplication.baseContext).A_STOCK,
            MarketType.HS.code
        )
        // 美股
        sortStockItems(
            stockUSInList,
            BaseApplication.context_language.getString(R.string.stock_meigu),
            MarketType.US.code
        )
        // 美股期权
        sortStockItems(
            stockUSOptionInList,
            BaseApplication.context_language.getString(R.string.qiquan),
            MarketType.USOption.code
        )
    }

    /**
     * 初始化默认分组列表
     */
    private fun initDefaultGroupList() {
        val mergedList: ArrayList<StockInList>? = if (isPositionGroup(mGroupType)) {
            val map = WatchListGroupFullInfoMapUtils.positionGroupsMap
            map?.get(mGroupType)
        } else {
            WatchListGroupFullInfoMapUtils.getMyStockListFromGroupMap(mGroupType)
        }

        mergedList?.let {
            // 处理分组列表
            addToGroupsList(
                it, stockAInList, stockHKInList, stockUSInList,
                stockUSOptionInList, stockPositionInList
            )
            addToGroupsList(
                it, coverCodesHS, coverCodesHK, coverCodesUS, coverCodesUSOption
            )

            // 处理未登录情况下的分组列表
            addToGroupsList(
                WatchListBaseUtils.myStockUnLogin, sortCodesHS,
                sortCodesHK, sortCodesUS, sortCodesUSOption
            )
        }
    }

    /**
     * 初始化默认分组置顶列表
     */
    private fun initDefaultGroupStickTopList() {
        myAllStockStickTop = mLogic.myStockStickTop
        currentMyStockStickTop = CopyOnWriteArrayList()

        val stickTopCodes = stockInList
            .filter { it.isStickTop }
            .map { it.m_code }

        if (stickTopCodes.isNotEmpty()) {
            currentMyStockStickTop.addAll(stickTopCodes)
        }

        // 使用StateFlow发送置顶状态
        _myStockStickTopListState.value = MyStockStickTopListState(
            myAllStockStickTop,
            currentMyStockStickTop
        )
    }

    /**
     * 设置API请求失败结果
     */
    private fun setApiFailResult() {
        // A failure still uses Result.success, with false as its value.
        _myStockApiResultState.value = Result.success(false)
    }

    /**
     * 设置API请求成功结果
     */
    private fun setApiSuccessResult() {
        // Collectors see true for a completed save; the logged-out path sets this without any
        // network call.
        _myStockApiResultState.value = Result.success(true)
    }

    /**
     * 按市场分组排序股票项目
     */
    private fun sortStockItems(
        stockList: ArrayList<StockInList>,
        marketName: String,
        marketCode: String
    ) {
        // Builds a new header per call, so each market section gets its own header object.
        sortStocks(
            stockList,
            StockGroupHeader(marketName),
            marketName,
            marketCode
        )
    }

    /**
     * 列表非空时设置分组标题并添加该分组的股票项
     */
    private fun sortStocks(
        listInList: ArrayList<StockInList>,
        stockGroupHeader: StockGroupHeader,
        marketName: String,
        marketCode: String
    ) {
        // An empty market adds neither header nor rows, so no empty section appears.
        if (listInList.isEmpty()) return

        stockGroupHeader.title = marketName
        addStockToItemList(
            stockGroupHeader,
            listInList,
            marketCode
        )
    }


    /**
     * 将sortCode列表按市场分组排序，美股开市时美股优先，否则港股优先
     */
    fun sortStocksList() {
        // Appends stockInList to coverCodes without clearing it first.
        val size: Int = stockInList.size
        for (index in 0 until size) {
            coverCodes.add(stockInList[index])
        }

        // Clearing stops rows from an earlier build from staying in front of the new ones.
        mItems.clear()
//          读取市场状态
        val states = mLogic.states
        // Market open state comes from the PortfolioLogic singleton's states at the moment of the
        // call, so the order is fixed until the next rebuild.
        if (WatchListMarketStateUtils.getMarketStateBean(states).isUSOpen) {
            usFirstSorted()
        } else {
            hkFirstSorted()
        }
        _myStockListByGroupState.value = MyStockListState(mItems, coverCodes)
    }


    /**
     * US stocks, then US options, then HK, then A shares; hkFirstSorted uses HK, A, US, options.
     */
    private fun usFirstSorted() {
//        美股
        sortStockItems(
            stockUSInList,
            BaseApplication.context_language.getString(R.string.stock_meigu),
            MarketType.US.code
        )
//        美股期权
        sortStockItems(
            stockUSOptionInList,
            BaseApplication.context_language.getString(R.string.qiquan),
            MarketType.USOption.code
        )
//        港股
        sortStockItems(
            stockHKInList,
            BaseApplication.context_language.getString(R.string.trade_ganggu),
            MarketType.HK.code
        )
//        A股
        sortStockItems(
            stockAInList,
            LanguageTransferUtils.getInstance(MarketApplication.baseContext).A_STOCK,
            MarketType.HS.code
        )
    }

    /**
     * When logged in, saves coverCode with pinned stocks moved to the front in their existing
     * relative order, e.g. [A, B*, C, D*] becomes [B*, D*, A, C]. When logged out, coverCode is
     * stored as given.
     */
    fun doCoverRequest(
        coverCode: ArrayList<StockInList>,
        currentMyStockStickTop: CopyOnWriteArrayList<String>?,
        myAllStockStickTop: CopyOnWriteArrayList<String>?,
        currentMyStockHasNoStickTopFirst: Boolean
    ) {
        // 置顶股票排在前面
        val sortedStocks = coverCode.filter { it.isStickTop} +
                coverCode.filter { !it.isStickTop }
        LogUtils.d(sortedStocks)
        // Logged-in saving starts two coroutines with no order between them: one rewrites the
        // local table and posts the edit-finished event, the other posts to the server. Only the
        // server call sets myStockApiResultState.
        if (AccountUtils.isLogin()) {
            scope {
                val localDbData = watchListDao.getWatchListTableEntity(mGroupType)

                // With no local row for the group the database write and event are skipped, but
                // the server request below still runs.
                if(localDbData == null){
                    return@scope
                }

                localDbData.watchList = sortedStocks
                watchListDao.updateWatchListTableEntity(localDbData)
                EventBus.getDefault()
                    .post(
                        EditStockFinishNewEvent(
                            mGroupType,
                            false,
                            true
                        )
                    )
            }


            // The empty collect only consumes the returned flow; the outcome reaches the screen
            // through the two callbacks.
            viewModelScope.launch {
                httpApiDataRepository.updateMyStockPostWithStickTop(
                    mGroupType,
                    ArrayList(sortedStocks),
                    {
                        setApiSuccessResult()
                    },
                    {
                        setApiFailResult()
                    }
                ).collect { }
            }

        } else {
            // 分组排序
            WatchListBaseUtils.getUnLoginStockList()?.let { unLoginAllStock ->
                sortCodesHK = WatchListGroupDataUtils.getStockInListByGroup(unLoginAllStock, MarketType.HK.code)
                sortCodesUS = WatchListGroupDataUtils.getStockInListByGroup(unLoginAllStock, MarketType.US.code)
                sortCodesUSOption = WatchListGroupDataUtils.getStockInListByGroup(unLoginAllStock, MarketType.USOption.code)
                sortCodesHS = WatchListGroupDataUtils.getStockInListByGroup(unLoginAllStock, MarketType.HS.code)
            }
            // The edited group's own market list replaces the one just read from the stored
            // logged-out list, keeping the other markets as stored.
            if (mGroupType == MarketType.HK.code) {
                sortCodesHK = coverCode
            } else if (mGroupType == MarketType.US.code) {
                sortCodesUS = coverCode
            } else if (mGroupType == MarketType.USOption.code) {
                sortCodesUSOption = coverCode
            } else if (mGroupType == MarketType.HS.code) {
                sortCodesHS = coverCode
            } else { // 自选
                sortCodesAll = coverCode
            }

            // The ALL group saves sortCodesAll alone; other types save HK, US, US option and A in
            // that order, e.g. [h1], [u1, u2], [], [a1] saves [h1, u1, u2, a1].
            if (mGroupType == MarketType.ALL.code) {
                WatchListBaseUtils.setMyStock(sortCodesAll)
            } else {
                val result = listOfNotNull(sortCodesHK, sortCodesUS, sortCodesUSOption, sortCodesHS)
                    .flatten()
                WatchListBaseUtils.setMyStock(result) // 修改本地
            }

            setApiSuccessResult()
        }
    }


    /**
     * Counts pinned stocks in the matching market list of the current state, e.g. 3 HK stocks with
     * 2 pinned gives 2; any other group type, ALL included, gives -1.
     */
    fun getStickTopNum(groupType: String): Int {
        return when (groupType) {
            MarketType.HK.code ->
                stockHKInList.filter { it.isStickTop }
                    .map { it.m_code }
                    .size
            MarketType.US.code ->
                stockUSInList.filter { it.isStickTop }
                    .map { it.m_code }
                    .size
            MarketType.HS.code ->
                stockAInList.filter { it.isStickTop }
                    .map { it.m_code }
                    .size
            MarketType.USOption.code ->
                stockUSOptionInList.filter { it.isStickTop }
                    .map { it.m_code }
                    .size
            MarketType.Position.code ->
                stockPositionInList.filter { it.isStickTop }
                    .map { it.m_code }
                    .size
            else -> -1
        }
    }

    companion object {
        /**
         * Runs from the delete success callback and touches no ViewModel lists. A select-all
         * delete with a known group clears that group's cached map entry, and a toast appears only
         * when the group is outside the default group.
         */
        fun onDeleteFinished(
            isSeletAll: Boolean,
            groupType: String?,
            response: Response
        ) {
            if (isSeletAll && groupType != null) {
                WatchListGroupFullInfoMapUtils.cleanGroupMapByGroupType(groupType)
            }
            if (!isGroupCodeInDefaultGroup(groupType)) {
                JToast.toastCenter(R.string.remove_success_from_group)
            }
        }

        /**
         * This failure callback does nothing: it shows no toast and changes no state.
         */
        fun ignoreResponse(response: Response) {
        }
    }
}
