/*
 * Keeps watchlist and position stock lists split by market and turns them into flat display lists
 * with market header rows. initMyStockListGroupMap sorts stocks into HK, HS, US, US option and
 * position buckets, moves stick-top stocks to the front of each market bucket, and keys the
 * buckets by market code together with the full list. getAllGroupSortStockList joins the market
 * buckets in an order set by whether the US market is open, putting a count header before each
 * non-empty one. The all-group path also stores its map, publishes the buckets in the public
 * fields and refills casuallyBeans; the custom and position paths keep separate maps.
 */
package com.ixnelia.watchlist.group.utils.map

import com.evdevan.comm.R
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.watchlist.WatchListMarketStateUtils
import com.ixnelia.core.data.watchlist.utils.WatchListMemoryOperateUtils
import com.ixnelia.watchlist.group.model.MyStockGroupTitleListBean
import com.ixnelia.watchlist.group.utils.isGroupCodeInDefaultGroup
import unnamed.MarketType
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

/**
 * @Description     : 自选和持仓 内部使用的列表，数据来源于 内存，http
 */
object WatchListGroupFullInfoMapUtils {

    /**
     * Map from the last sortAllMyStockListByEQ call. It is null until that call, so lookups,
     * single-market sorts and clears through it do nothing before then. Its market lists are the
     * same objects that are published in the myNewStockList fields.
     */
    private var groupsAllStockMap: MutableMap<String, ArrayList<StockInList>>? = null

    /**
     * Map built by the last custom-group sort; cleanGroupMapByGroupType empties it for non-default
     * group codes.
     */
    private var customGroupsMap: MutableMap<String, ArrayList<StockInList>>? = null
    /**
     * Map built by the last position sort; no method in this object clears it.
     */
    var positionGroupsMap: MutableMap<String, ArrayList<StockInList>>? = null

    /**
     * Per-market buckets from the last all-group sort, exposed as plain Java fields. Each sort
     * puts a newly built list here, so a reference kept from before that sort goes stale.
     */
    @JvmField
    var myNewStockListHK: ArrayList<StockInList> = arrayListOf()
    @JvmField
    var myNewStockListHS: ArrayList<StockInList> = arrayListOf()
    @JvmField
    var myNewStockListUS: ArrayList<StockInList> = arrayListOf()
    @JvmField
    var myNewStockListUSOption: ArrayList<StockInList> = arrayListOf()

    /**
     * Reset and recomputed by every display sort, including custom and position sorts, so they
     * describe whichever map was sorted last. Each is true when that map's US or US option bucket
     * is non-empty.
     */
    @JvmField
    var isAllGroupHasUSStock: Boolean = false
    @JvmField
    var isAllGroupHasUSOptionStock: Boolean = false
    private var isAllGroupHasHKStock: Boolean = false

    /**
     * lockGroup guards bucket building and lockTop guards stick-top moves. lockTop is taken either
     * alone or while lockGroup is already held, and never the other way round.
     */
    private val lockGroup = ReentrantLock()
    private val lockTop = ReentrantLock()


    //---------------全部分组 增加 标题控制 begin---------------

    /**
     *  把 marketStockList 连同 header 添加到 allGroupSortStockList，按需添加到缓存的大列表里 casuallyBeans
     */
    private fun addToAllGroupList(
        marketStockList: ArrayList<StockInList>?,
        allGroupSortStockList: ArrayList<StockInList>,
        header: StockInList,
        casuallyBeans: ArrayList<StockInList>,
        isAddToCasuallyBeans: Boolean
    ) {
        // A null bucket adds nothing, and an empty bucket adds no header, so a market with no
        // stocks leaves no header row.
        if (marketStockList != null) {
            if (marketStockList.isNotEmpty()) {
                allGroupSortStockList.add(header)
            }
            allGroupSortStockList.addAll(marketStockList)
            // Only the all-group path feeds casuallyBeans, and it receives the stocks without
            // header rows.
            if (isAddToCasuallyBeans) {
                casuallyBeans.addAll(marketStockList)
            }
        }
    }

    /**
     * 自选全部分组 按照市场顺序排序 增加header
     */
    private fun getAllGroupSortStockList(
        groupsAllStockMap: MutableMap<String, ArrayList<StockInList>>,
        isFromAllGroup: Boolean
    ): ArrayList<StockInList> {
        val holdMgr = PortfolioLogic.getInstance(BaseApplication.baseContext)
        val marketStateBean = WatchListMarketStateUtils.getMarketStateBean(holdMgr.states)

        // The flags are cleared first so that the getGroupTypeMyStockList calls below set the US
        // and US option flags afresh from this map.
        isAllGroupHasUSStock = false
        isAllGroupHasHKStock = false
        isAllGroupHasUSOptionStock = false

        val allGroupSortStockList: ArrayList<StockInList> = arrayListOf()

        // Each call returns a header row, titled with the market name and count, plus the bucket
        // itself, which is an empty list if the key is missing. These locals shadow the published
        // fields.
        val (hkHeader, myNewStockListHK) = getGroupTypeMyStockList(groupsAllStockMap, MarketType.HK.code)
        val (usOptionHeader, myNewStockListUSOption) = getGroupTypeMyStockList(groupsAllStockMap, MarketType.USOption.code)
        val (usHeader, myNewStockListUS) = getGroupTypeMyStockList(groupsAllStockMap, MarketType.US.code)
        val (hsHeader, myNewStockListHS) = getGroupTypeMyStockList(groupsAllStockMap, MarketType.HS.code)

        // Only the all-group sort publishes the buckets and restarts casuallyBeans, so custom and
        // position sorts leave both alone.
        if (isFromAllGroup) {
            holdMgr.casuallyBeans.clear()
            this.myNewStockListHK = myNewStockListHK
            this.myNewStockListHS = myNewStockListHS
            this.myNewStockListUS = myNewStockListUS
            this.myNewStockListUSOption = myNewStockListUSOption
        }
        //排序为：第一个value显示在排第一个分类下
        val (marketStockLists, headers) = if (marketStateBean.isUSOpen) { //美股需要第一个显示美股代码
            listOf(
                myNewStockListUS, myNewStockListUSOption, myNewStockListHK, myNewStockListHS
            ) to listOf(
                usHeader, usOptionHeader, hkHeader, hsHeader
            )
        } else { //非美股交易时间显示 港股最热门
            listOf(
                myNewStockListHK, myNewStockListHS, myNewStockListUS, myNewStockListUSOption
            ) to listOf(
                hkHeader, hsHeader, usHeader, usOptionHeader
            )
        }
        // zip pairs each bucket with its header by position, so both lists above must keep the
        // same order.
        marketStockLists.zip(headers).forEach { (marketStockList, header) ->
            addToAllGroupList(marketStockList, allGroupSortStockList, header, holdMgr.casuallyBeans, isFromAllGroup)
        }
        return allGroupSortStockList
    }

    /**
     * Builds a header title such as the HK label followed by "(3)" for three stocks. Position, all
     * and unknown codes share the all-stocks label, and a null list gets no count.
     */
    private fun getGroupListSize(stockList: ArrayList<StockInList>?, groupEnumType: String): String {
        val groupName = when (groupEnumType) {
            MarketType.HK.code -> {
                BaseApplication.context_language.getString(R.string.trade_ganggu)
            }

            MarketType.US.code -> {
                BaseApplication.context_language.getString(R.string.stock_meigu)
            }

            MarketType.HS.code -> {
                BaseApplication.context_language.getString(R.string.a_stock)
            }

            MarketType.USOption.code -> {
                BaseApplication.context_language.getString(R.string.stock_qiquan)
            }
            MarketType.Position.code -> {
                BaseApplication.context_language.getString(R.string.all_stocks)
            }
            MarketType.ALL.code -> {
                BaseApplication.context_language.getString(R.string.all_stocks)
            }

            else -> {
                BaseApplication.context_language.getString(R.string.all_stocks)
            }
        }
        val countItem = if (stockList != null) "(${stockList.size})" else ""
        return  "${groupName}$countItem"

    }

    /**
     * 通过标题 获取其它列表
     */
    private fun getStockListFromMap(
        groupsAllStockMap: MutableMap<String, ArrayList<StockInList>>?,
        groupType: String
    ): ArrayList<StockInList> {
        // A missing map or key gives a new empty list, so callers never get null.
        return groupsAllStockMap?.get(groupType) ?: arrayListOf()
    }

    /**
     * 传入股票类型 获取 定制好的 股票列表
     * @return <标题,列表集合List>
     */
    private fun getGroupTypeMyStockList(
        groupsAllStockMap: MutableMap<String, ArrayList<StockInList>>,
        groupEnumType: String
    ): MyStockGroupTitleListBean {
        val stockListFromMap = getStockListFromMap(groupsAllStockMap, groupEnumType)
        // The flags are only ever set to true here; clearing them is left to
        // getAllGroupSortStockList.
        if ((groupEnumType == MarketType.US.code) && stockListFromMap.isNotEmpty()) {
            isAllGroupHasUSStock = true
        }

        if ((groupEnumType == MarketType.USOption.code) && stockListFromMap.isNotEmpty()) {
            isAllGroupHasUSOptionStock = true
        }

        val stockInList = StockInList(getGroupListSize(stockListFromMap,groupEnumType))
        return MyStockGroupTitleListBean(stockInList, stockListFromMap)
    }
    //---------------全部分组 增加 标题控制 end---------------


    /**
     * 把股票重新排序的后的置顶股票 置顶
     */
    private fun moveStickTopStock(myNewStockList: ArrayList<StockInList>?, myStockStickTop: CopyOnWriteArrayList<String>?) {
        val topCodeSet: List<StockInList>

        // Holding lockTop makes the filter, remove and reinsert one step against other stick-top
        // moves.
        lockTop.lock() // 获取锁
        try {
            // Stick-top stocks are those whose isStickTop flag is set. Example: [a, B*, c, D*]
            // becomes [B, D, a, c], and the top stocks keep their relative order. A null list is
            // left alone.
            topCodeSet = myNewStockList?.filter {
                it.isStickTop
            } ?: emptyList()

            //删除原位置股票
            myNewStockList?.removeAll(topCodeSet)

            //把置顶股票放置首位
            myNewStockList?.addAll(0, topCodeSet)
        } finally {
            lockTop.unlock() // 释放锁
        }
    }


    /**
     * 根据市场类型 对股票进行分类
     */
    private fun setAllMarketGroupMap(
        myAllStockList: ArrayList<StockInList>,
        myNewStockListHK: ArrayList<StockInList>,
        myNewStockListPosition: ArrayList<StockInList>,
        myNewStockListHS: ArrayList<StockInList>,
        myNewStockListUSOption: ArrayList<StockInList>,
        myNewStockListUS: ArrayList<StockInList>
    ) {
        // A stock lands in every bucket whose test it passes, so a position stock also appears in
        // its market bucket, and mItemGroupType keeps the last market that matched.
        myAllStockList.forEachIndexed stockList@{ index, stockInList ->
            val code = stockInList.m_code
            if (ReportBase.isHK(code)) {
                isAllGroupHasHKStock = true
                stockInList.mItemGroupType = MarketType.HK.code
                myNewStockListHK.add(stockInList)
            }
            if (stockInList.isPosition) {
                myNewStockListPosition.add(stockInList)
            }
            if (ReportBase.isChinaMarket(code)) {
                stockInList.mItemGroupType = MarketType.HS.code
                myNewStockListHS.add(stockInList)
            }
            // US, GI and GF codes all count as US and are split by type into the option and
            // non-option buckets; getUSStock and getUSOption use the same split.
            if ((ReportBase.isUS(code)) ||
                (ReportBase.isGI(code)) ||
                (ReportBase.isGF(code))
            ) {
                if (stockInList.m_type == ReportBase.TTK_MARKET_TYPE_US_OPTION) {
                    stockInList.mItemGroupType = MarketType.USOption.code
                    myNewStockListUSOption.add(stockInList)
                } else {
                    isAllGroupHasUSStock = true
                    stockInList.mItemGroupType = MarketType.US.code
                    myNewStockListUS.add(stockInList)
                }
            }
        }
    }



    /**
     * 获取港股数据
     */
    fun getHKStock(myAllStockList: List<StockInList>?): ArrayList<StockInList> {
        // getHKStock, getAStock, getUSStock and getUSOption apply the same tests as
        // setAllMarketGroupMap but set no flags or group types. A null input gives an empty list.
        val hkStockList: ArrayList<StockInList> = arrayListOf()
        myAllStockList?.forEach {
            val code = it.m_code
            if (ReportBase.isHK(code)) {
                hkStockList.add(it)
            }
        }
        return hkStockList
    }


    /**
     * 获取A股数据
     */
    fun getAStock(myAllStockList: List<StockInList>?): ArrayList<StockInList> {
        val aStockList: ArrayList<StockInList> = arrayListOf()
        myAllStockList?.forEach {
            val code = it.m_code
            if (ReportBase.isChinaMarket(code)) {
                aStockList.add(it)
            }
        }
        return aStockList
    }


    /**
     * 获取美股数据
     */
    fun getUSStock(myAllStockList: List<StockInList>?): ArrayList<StockInList> {
        val usStockList: ArrayList<StockInList> = arrayListOf()
        myAllStockList?.forEach {
            val code = it.m_code
            if ((ReportBase.isUS(code)) ||
                (ReportBase.isGI(code)) ||
                (ReportBase.isGF(code))
            ) {
                if (it.m_type != ReportBase.TTK_MARKET_TYPE_US_OPTION) {
                    usStockList.add(it)
                }
            }
        }
        return usStockList
    }
    /**
     * 获取美股期权数据
     */
    fun getUSOption(myAllStockList: List<StockInList>?): ArrayList<StockInList> {
        val usOptionStockList: ArrayList<StockInList> = arrayListOf()
        myAllStockList?.forEach {
            val code = it.m_code
            if ((ReportBase.isUS(code)) ||
                (ReportBase.isGI(code)) ||
                (ReportBase.isGF(code))
            ) {
                if (it.m_type == ReportBase.TTK_MARKET_TYPE_US_OPTION) {
                    usOptionStockList.add(it)
                }
            }
        }
        return usOptionStockList
    }


    /**
     * 把传递过来的自选列表 放入缓存中[全部分组]
     * 1、从新归类
     * 2、置顶
     */
    fun sortAllMyStockListByEQ(myStocks: ArrayList<StockInList>): ArrayList<StockInList> {
        // Builds the map under lockGroup and keeps it as the all-group cache that later lookups
        // and single-market sorts work on, then flattens it while publishing the buckets.
        val groupsAllStockMap =
            initMyStockListGroupMap(myStocks, false, PortfolioLogic.getInstance(null).myStockStickTop )
        this.groupsAllStockMap = groupsAllStockMap
        return getAllGroupSortStockList(groupsAllStockMap, true)
    }

    /**
     * 处理默认分组选中分组  全部 A股  港股 期权 美股以及排序结果
     */
    fun sortDefaultGroupSingleMarket(
        list: ArrayList<StockInList>,
        groupType: String
    ){
        // Reorders the caller's list in place before it is copied into the cache.
        moveStickTopStock(list, PortfolioLogic.getInstance(null).myStockStickTop)
        val findValue = groupsAllStockMap?.get(groupType)
        // An existing market bucket is refilled in place, so the matching published myNewStockList
        // field, which is the same list object, shows the new order too. With no all-group map
        // yet, nothing is stored.
        if (findValue != null) {
            findValue.clear()
            findValue.addAll(ArrayList(list))
        } else{
            groupsAllStockMap?.put(groupType,ArrayList<StockInList>(list))
        }
    }

    /**
     * 自选自定义分组 按照编辑时 先固定时间 升级成新版本
     * 1、从新归类
     * 2、置顶 (自选分组 置顶没有缓存)
     */
    fun sortMyStockByEQForCustom(groupType: String, mCocks: ArrayList<StockInList>): ArrayList<StockInList> {
        // Custom groups take their stick-top codes from the memory cache entry for "top" and this
        // group.
        val cacheMyStockListByGroup = WatchListMemoryOperateUtils.getCacheMyStockListByGroup(
            "top", groupType) as CopyOnWriteArrayList<String>?
        customGroupsMap = initMyStockListGroupMap(mCocks, true, cacheMyStockListByGroup)
        customGroupsMap?.let {
            return getAllGroupSortStockList(it, false)
        }
        return arrayListOf()
    }

    /**
     * 持仓 按照编辑时 先固定时间 升级成新版本
     * 1、从新归类
     * 2、置顶 (持仓 置顶没有缓存)
     */
    fun sortMyStockByEQForPosition(myStocks: ArrayList<StockInList>): ArrayList<StockInList> {
        // Position sorts use the watchlist's stick-top codes and keep their map in
        // positionGroupsMap, leaving all-group state untouched apart from the shared flags.
        positionGroupsMap = initMyStockListGroupMap(myStocks, true, PortfolioLogic.getInstance(null).myStockStickTop)
        positionGroupsMap?.let {
            return getAllGroupSortStockList(it, false)
        }
        return arrayListOf()
    }


    //----------------------------------------------------------------------------
    //-----------根据 name 获取 股票分组列表数据----------------------------------
    //----------------------------------------------------------------------------

    /**
     * 从本地内存中获取列表
     * @return 列表实体类 集合
     */
    fun getMyStockListFromGroupMap(groupType: String): ArrayList<StockInList>? {
        // Returns the live cached list, so changes the caller makes change the cache. The result
        // is null when no all-group map exists or the type has no entry.
        groupsAllStockMap?.also {
            val map: ArrayList<StockInList>? = it[groupType]
            return map
        }
        return null
    }

    /**
     * 传入股票列表 获取 对应的归类map
     */
    fun initMyStockListGroupMap(
        myAllStockList: ArrayList<StockInList>,
        //是否从分组过来
        isAllGroup: Boolean,
        myStockStickTop: CopyOnWriteArrayList<String>?
    ): MutableMap<String, ArrayList<StockInList>> {
        lockGroup.lock()
        val initMyStockListGroupMap: LinkedHashMap<String, ArrayList<StockInList>> =
            linkedMapOf()
        try {
            val myNewStockListHK: ArrayList<StockInList> = arrayListOf()
            val myNewStockListHS: ArrayList<StockInList> = arrayListOf()
            val myNewStockListUS: ArrayList<StockInList> = arrayListOf()
            val myNewStockListUSOption: ArrayList<StockInList> = arrayListOf()
            val myNewStockListPosition: ArrayList<StockInList> = arrayListOf()
            //从原来列表中 过滤 出相关市场的 股票 外加 期权,美股，等特殊分组
            setAllMarketGroupMap(
                myAllStockList,
                myNewStockListHK, myNewStockListPosition, myNewStockListHS, myNewStockListUSOption, myNewStockListUS
            )

            //把置顶股票放置首位
            moveStickTopStock(myNewStockListHS, myStockStickTop)
            moveStickTopStock(myNewStockListUS, myStockStickTop)
            moveStickTopStock(myNewStockListUSOption, myStockStickTop)
            moveStickTopStock(myNewStockListHK, myStockStickTop)

            // The LinkedHashMap keeps the insertion order HK, HS, US, US option, position, all;
            // the position bucket has no stick-top move.
            initMyStockListGroupMap[MarketType.HK.code] = myNewStockListHK
            initMyStockListGroupMap[MarketType.HS.code] = myNewStockListHS
            initMyStockListGroupMap[MarketType.US.code] = myNewStockListUS
            initMyStockListGroupMap[MarketType.USOption.code] = myNewStockListUSOption
            initMyStockListGroupMap[MarketType.Position.code] = myNewStockListPosition
            // ALL maps to the caller's own list object, in its original order, not to a copy.
            initMyStockListGroupMap[MarketType.ALL.code] = myAllStockList

        } finally {
            lockGroup.unlock()
        }
        return initMyStockListGroupMap
    }

    fun cleanGroupMapByGroupType(groupType: String){
        // Default group codes clear both the HTTP map and the all-group cache. Any other code
        // clears only the custom-group map, and the position map is kept.
        if (isGroupCodeInDefaultGroup(groupType)) {
            WatchListGroupHttpMapUtils.myStockListHttpGroupsMap.clear()
            groupsAllStockMap?.clear()
        } else {
            customGroupsMap?.clear()
        }
    }
}
