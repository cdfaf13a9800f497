/*
 * Works out pinned (stick-top) stock codes for watchlist editing. It counts how many pinned codes
 * a group shows, finds which pinned codes appear in every market's stock list, and orders a
 * group's codes with pinned ones first. The functions keep no state and do not depend on each
 * other. Each one reads the pinned list it is given without changing it and returns a new count or
 * list.
 */
package com.ixnelia.watchlist.edit.utils

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.ixnelia.watchlist.group.utils.isGroupCodeInDefaultGroup

import java.util.concurrent.CopyOnWriteArrayList

import unnamed.MarketType

/**
 * 编辑相关Utils
 */
object MyStockEditUtils {

    /**
     * 通过分组类型得到该分组里面的置顶股票数量；非默认分组时返回全部置顶数量
     * @param groupType 分组类型
     * @param myStockStickTop 置顶列表
     *
     * @return 该分组的置顶数量
     */
    fun getStickCodeCountByGroup(
        groupType: String,
        myStockStickTop: CopyOnWriteArrayList<String>?,
    ): Int {
        // For default groups, only codes belonging to the group's market are counted: US and
        // USOption count codes where ReportBase.isGW is true, HK counts isHK and HS counts
        // isChinaMarket, and any other default group code counts nothing. Example: group HK whose
        // pinned list has two codes passing isHK gives 2.
        if (isGroupCodeInDefaultGroup(groupType)) {
            var stickCount = 0
            myStockStickTop?.let {
                // An empty or null pinned list leaves the count at 0.
                if (it.isEmpty()) return@let

                run breaking@{
                    it.forEach continuing@{ code ->
                        if (((groupType ==
                                        MarketType.USOption.code) &&
                                    ReportBase.isGW(code)) || ((groupType ==
                                    MarketType.US.code) &&
                                    ReportBase.isGW(code)) || ((groupType ==
                                    MarketType.HK.code) &&
                                    ReportBase.isHK(code)) || ((groupType ==
                                    MarketType.HS.code) &&
                                    ReportBase.isChinaMarket(code))
                        ) {
                            stickCount++
                        }
                    }
                }
            }
            return stickCount
        } else {
            // Non-default groups count every pinned code; a null list gives 0.
            return myStockStickTop?.size ?: 0
        }
    }

    /**
     * 根据分组中的股票和置顶列表找出置顶里面存在的股票，
     * 只保留在每个市场列表中都存在的置顶code
     */
    private fun findStickTopListCommStock(
        myStockStickTop: CopyOnWriteArrayList<String>, //我的自选股置顶列表
        myNewStockLists: Map<String, ArrayList<StockInList>>, //新的我的自选股
    ): List<String> {
        // A pinned code is kept only if every market list in the map is non-empty and holds a
        // stock whose m_code equals it; with an empty map every pinned code is kept. The output
        // keeps the pinned list's order.
        val stickComCodes = mutableListOf<String>()
        run outLoop@{
            myStockStickTop.forEach loop@{ topCode ->
                var containsTopCode = false
                run inLoop@{
                    if (!myNewStockLists.isEmpty()) {
                        run newStockListsLoop@{
                            myNewStockLists.entries.forEach continuing@{
                                val stockListByMarket = it.value ?: arrayListOf()
                                if (stockListByMarket.isEmpty()) {
                                    // return@loop ends this pinned code's pass, so an empty market
                                    // list drops the code without checking the remaining markets.
                                    return@loop
                                } else {
                                    run inLoop@{
                                        stockListByMarket.forEach subContinuing@{ stock ->
                                            if (stock.m_code == topCode) {
                                                containsTopCode = true
                                                // Targets the nearer inLoop label, so only the
                                                // search in this market stops and the next market is
                                                // checked.
                                                return@inLoop
                                            }
                                        }
                                        // Reached only when this market lacks the code, which
                                        // drops it.
                                        return@loop
                                    }
                                }
                            }
                        }
                    } else {
                        containsTopCode = true
                    }
                }
                if (containsTopCode) {
                    stickComCodes.add(topCode)
                }
            }
        }
        return stickComCodes
    }

    /**
     * 按市场组装股票列表后，找出在各市场列表中都存在的置顶股票
     */
    fun findStickTopListCommStock(
        currentMyStockStickTop: CopyOnWriteArrayList<String>, //我的自选股置顶列表
        stocksHK: ArrayList<StockInList>, //新的我的自选股
        stocksA: ArrayList<StockInList>,
        stocksUS: ArrayList<StockInList>,
        stocksUSOption: ArrayList<StockInList>,
    ): List<String> {
        // Keys are the four MarketType codes, so a pinned code survives only when all four lists,
        // the option list included, are non-empty and contain it. Example: an empty stocksUSOption
        // makes the result empty.
        val stockLists = hashMapOf<String, ArrayList<StockInList>>()
        stockLists.put(MarketType.HK.code, stocksHK)
        stockLists.put(MarketType.HS.code, stocksA)
        stockLists.put(MarketType.US.code, stocksUS)
        stockLists.put(MarketType.USOption.code, stocksUSOption)
        return findStickTopListCommStock(currentMyStockStickTop, stockLists)
    }

    fun getStickTopListFromEdit(
        codes: List<String>,
        myStockStickTop: CopyOnWriteArrayList<String>,
        myAllStockStickTop: CopyOnWriteArrayList<String>,
        currentMyStockHasNoStickTopFirst: Boolean,
    ): ArrayList<ArrayList<String>> {
        // Copies codes so the caller's list is only read.
        val currentMyStockCodes = ArrayList(codes)

        val stickTopListWithStatus = arrayListOf<ArrayList<String>>()
        LogUtils.d(myStockStickTop)
        LogUtils.d(myAllStockStickTop)
        currentMyStockCodes.forEach {
            // The flag picks the whole-watchlist pinned list instead of the group's own; each code
            // becomes a [code, flag] pair where "1" marks pinned.
            if ((if (currentMyStockHasNoStickTopFirst) {
                    myAllStockStickTop
                } else {
                    myStockStickTop
                })?.contains(it) == true
            ) {
                stickTopListWithStatus.add(arrayListOf(it, "1"))
            } else {
                stickTopListWithStatus.add(arrayListOf(it, "0"))
            }
        }
        // Two filters put pinned pairs first and the rest after, each in input order. Example:
        // codes A, B, C with only C pinned give [C,1], [A,0], [B,0].
        return (stickTopListWithStatus.filter {
            it[1] == "1"
        } + stickTopListWithStatus.filter {
            it[1] == "0"
        }) as ArrayList<ArrayList<String>>
    }
}
