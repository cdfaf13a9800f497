/*
 * Helpers for the watchlist screen that sort, filter and flag StockInList items and map sort IDs
 * and directions between the front end, RDS and ODS. dealWithMyStockListBySort picks a sort
 * routine from the group code, and doAddStockExtraInfo marks items as stick-top or position.
 * requestSubscribeRdsIndexData fills the shared subscribeSnapCodes list, then asks the socket
 * manager to connect. Its callback, subscribeStocksOnConnect, registers a snapshot copy of those
 * codes for snap-index pushes.
 */
package com.ixnelia.watchlist.ui.utils

import android.os.SystemClock

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.velverio.market.service.stockSocket.StockSocketManager
import com.ixnelia.core.data.watchlist.utils.WatchListMemoryOperateUtils
import com.ixnelia.option.core.type.ODSFieldsType
import com.ixnelia.watchlist.group.utils.isGroupCodeInDefaultGroup
import com.ixnelia.watchlist.group.utils.map.WatchListGroupFullInfoMapUtils

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

import unnamed.DrawableUtils

object WatchlistUtils {

    /**
     * Runs as the socket connect callback and registers the given codes whether or not the
     * connection succeeded. The 50 ms sleep blocks whichever thread calls it before the subscribe
     * request is sent.
     */
    fun subscribeStocksOnConnect(riseForHKStockList: ArrayList<String>, isSuccess: Boolean) {
        LogUtils.d("连接socket" + isSuccess + "订阅股票")
        SystemClock.sleep(50L)
        StockSocketManager.getInstance(null).requestItemChannelForMyStock(riseForHKStockList, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
    }

    /**
     * 按分组排序，并加工数据
     */
    fun dealWithMyStockListBySort(
            srcList: ArrayList<StockInList>,
            groupCode: String
    ): java.util.ArrayList<StockInList> {
        // The first three branches take the new list returned by the sort helper. The default
        // single-market branch sorts srcList in place and returns that same list.
        var myStockList: java.util.ArrayList<StockInList>
        when {
            DrawableUtils.isAllGroup(groupCode) -> { //全部
                myStockList = WatchListGroupFullInfoMapUtils.sortAllMyStockListByEQ(srcList)
            }
            DrawableUtils.isPositionGroup(groupCode) -> { //持有分组
                myStockList = WatchListGroupFullInfoMapUtils.sortMyStockByEQForPosition(srcList)
            }
            !isGroupCodeInDefaultGroup(groupCode) -> { //自选分组
                myStockList = WatchListGroupFullInfoMapUtils.sortMyStockByEQForCustom(groupCode, srcList)
            }
            else -> { //默认分组-单个市场
                WatchListGroupFullInfoMapUtils.sortDefaultGroupSingleMarket(srcList, groupCode)
                myStockList = srcList
            }
        }
        // The loop walks srcList, not the sorted result, so every element gets its simple-OL cache
        // flag however the group was sorted.
        for (stockInList in srcList) {
            stockInList.isHasLoadSimpleOL = MyStockUtils.isSimpleOlCache(stockInList.m_code)
        }

        LogUtils.d("dealWithMyStockListBySort myStockList " + myStockList.size.toString() + " " + groupCode)
        return myStockList
    }

    fun twoListIsEqualSize(codesMyStockList: ArrayList<String>, groupCodeMyStockList: ArrayList<StockInList>): Boolean {
        // True when the two sizes differ by at most one. For 10 codes, a group list of 9, 10 or 11
        // passes and 8 or 12 fails. An empty code list gives -1 as the lower bound, so only the
        // upper bound of 1 applies.
        return codesMyStockList.size - 1 <= groupCodeMyStockList.size && groupCodeMyStockList.size <= codesMyStockList.size + 1
    }

    /**
     * 期权排序：未过期在前，已过期在后
     */
    fun sortOptionListWithExpiredState(listData: List<StockInList>): List<StockInList> {
        val expiredList = ArrayList<StockInList>()
        val noExpiredList = ArrayList<StockInList>()
        for (stockInList in listData) {
            // Any status other than -101 goes to the first bucket. Each bucket keeps its input
            // order, so the result is a stable partition.
            if (stockInList.status != -101) {
                noExpiredList.add(stockInList)

            } else {
                expiredList.add(stockInList)
            }
        }
        return noExpiredList + expiredList
    }

    /**
     * RDS排序是否为涨跌相关字段
     */
    fun isRDSSortingChg(sortId: Int): Boolean {
        // True only for these three sort IDs; every other ID returns false.
        return (sortId == 80 || sortId == 82 || sortId == 87)
    }

    var holdList: List<String>? = null

    /**
     * 获取前端sortID对应的ODS字段
     * @param sortID 前端sortID
     */
    fun getODSSortedFieldsType(sortID: Int): String? {
        // Front-end sort IDs with no ODS field return null, so callers must handle an unsupported
        // sort.
        return when (sortID) {
            16 -> ODSFieldsType.CHGPER.type // 涨幅
            6 -> ODSFieldsType.NOMINAL.type // 现价
            8 -> ODSFieldsType.TURNOVER.type // 成交额
            7 -> ODSFieldsType.SHARES.type // 成交量
            2 -> ODSFieldsType.PREVCLOSE.type // 昨收
            3 -> ODSFieldsType.OPEN.type // 开盘
            4 -> ODSFieldsType.HIGH.type // 最高
            5 -> ODSFieldsType.LOW.type // 最低
            15 -> ODSFieldsType.CHG.type // 涨跌
            else -> null
        }
    }

    /**
     * ODS排序类型转换
     * @param sortDir 前端sort类型
     * @return -1 → 0，1 → 1，其他返回null
     */
    fun getOptionSortDir(sortDir: Int): Int? {
        return if (sortDir == -1) {
            0
        } else if (sortDir == 1) {
            1
        } else
            null;
    }

    /**
     * Shared, mutable list of index codes. CopyOnWriteArrayList lets it be read while another
     * thread changes it.
     */
    var subscribeSnapCodes = CopyOnWriteArrayList<String>()
    /**
     * 订阅指数数据
     */
    fun requestSubscribeRdsIndexData() {
        // The list is reset to the three index codes only when "EHSTEC" is missing. If it is
        // present, whatever else the list holds is kept and subscribed.
        if (!subscribeSnapCodes.contains("EHSTEC")) {
            subscribeSnapCodes.clear()
            subscribeSnapCodes.add("EHSI")
            subscribeSnapCodes.add("EHSCEI")
            subscribeSnapCodes.add("EHSTEC")
        }
        // Copies the list now, so the connect callback registers a fixed snapshot even if
        // subscribeSnapCodes changes before the connection completes.
        val codes = ArrayList(this.subscribeSnapCodes)
        val stockSocketManager = StockSocketManager.getInstance(null)
        stockSocketManager.connect { subscribeStocksOnConnect(codes, it) }
    }

    /**
     * 我的自选是否进行本地排序
     * @param sortID 前端sortID
     */
    fun getIsNeedLocalSort(sortID: Int): Boolean {
        return sortID == 1001 || sortID == 1002
    }

    /**
     * 是否需要本地排序
     * @param sortID 前端sortID
     */
    fun isNeedLocalSorted(sortID: Int, sortDir: Int): Boolean {
        // Local sorting needs both a sort ID of 1001 or 1002 and a nonzero direction. A zero
        // direction always falls back to non-local sorting.
        return getIsNeedLocalSort(sortID) && sortDir != 0
    }

    /**
     * 附加额外信息
     * 置顶，持仓
     */
    fun doAddStockExtraInfo(stockList: List<StockInList>, groupCode: String): List<StockInList> {
        // The flags are set on the incoming objects themselves, so the caller's items are changed
        // too. Only the containing list is new.
        val resultList = java.util.ArrayList<StockInList>(stockList.size)
        val isDefaultGroup = isGroupCodeInDefaultGroup(groupCode)
        stockList.forEach {
            val stockCode = it.m_code

            if (isDefaultGroup) {
                it.isStickTop = PortfolioLogic.getInstance(null).myStockStickTop.contains(stockCode)
                it.isPosition = PortfolioLogic.getInstance(null).myStockPosition.contains(stockCode)

            } else {
                // Custom groups read the per-group cache. A missing cache gives null, which
                // compares as false, so the item is marked neither top nor position.
                it.isStickTop = WatchListMemoryOperateUtils.getCacheMyStockListByGroup("top", groupCode)?.contains(stockCode) == true
                it.isPosition = WatchListMemoryOperateUtils.getCacheMyStockListByGroup("position", groupCode)?.contains(stockCode) == true
            }
            resultList.add(it)

        }

        return resultList
    }

    /**
     * 自选列表是否含有美股数据（不含期权）
     */
    fun isMyStockListHasUsStock(myStockList: java.util.ArrayList<StockInList>): Boolean {
        // US options are skipped before the market check, so a list holding only US options
        // returns false.
        for (stockInList in myStockList) {
            if (!WatchListBaseUtils.isUSOption(stockInList)) {
                if (ReportBase.isUS(stockInList.m_code)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 自选列表是否含有期权数据
     */
    fun isMyStockListHasUSOption(myStockList: java.util.ArrayList<StockInList>): Boolean {
        for (stockInList in myStockList) {
            if (WatchListBaseUtils.isUSOption(stockInList)) {
                return true
            }
        }
        return false
    }

    /**
     * RDS排序方向转换为自选排序方向
     * @param myStockDir 排序方向
     * @return -1 → 0，0 → -1，1 → 1，其他返回0
     */
    fun rdsSortToMyStockDir(myStockDir: Int): Int {
        return when (myStockDir) {
            -1 -> 0
            0 -> -1
            1 -> 1
            else -> 0
        }


    }
}
