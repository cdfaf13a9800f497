/*
 * Keeps three values persisted through serial delegates in an mmap-backed store: group lists keyed
 * by user id, a cached stock list for users who are not logged in, and a sort value per group
 * type. Each update copies the current value into a mutable collection, changes it and assigns the
 * copy back, so the change goes through the delegate's setter.
 */
package com.ixnelia.watchlist.data

import com.drake.serialize.serialize.serial
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.ixnelia.core.data.watchlist.utils.WatchListMemoryOperateUtils
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import unnamed.MmapConfig

@MmapConfig(mmapID = "watchList_config")
object WatchListKVConfig {

    private var watchlistGroupItemModels: Map<String,List<WatchlistGroupItemModel>> by serial(emptyMap())

    var watchlistCacheUnLoginUser: List<StockInList>? by serial(emptyList())

    // 自选分组类型排序
    private var groupTypeSortMap: Map<String, Int> by serial(emptyMap())

    /*
   *  保存未登陆用户自选数据
  * */
    fun addUnLoginStock(stockInList: StockInList) {
        // If the cached list is null, newList stays null and the stock is not added; otherwise new
        // stocks go to the front.
        val newList = watchlistCacheUnLoginUser?.toMutableList()
        newList?.add(0, stockInList)
        watchlistCacheUnLoginUser = newList
    }

    fun get(key: String): Int? {
        return groupTypeSortMap[key]
    }

    fun addOrUpdate(key: String, value: Int) {
        val newMap = groupTypeSortMap.toMutableMap()
        newMap[key] = value
        groupTypeSortMap = newMap
    }


    /*
   *  获取未登陆用户自选数据
  * */
    fun getUnLoginStockList() {
        val  unLoginStockList = watchlistCacheUnLoginUser
        WatchListMemoryOperateUtils.saveUnLoginUserCacheList(unLoginStockList)
    }


    /*
   * 保存自选分组数据
  * */
    fun saveWatchlistGroupData(uId: String, list: List<WatchlistGroupItemModel>) {
        val mutableMap = watchlistGroupItemModels.toMutableMap()
        mutableMap[uId] = list
        watchlistGroupItemModels = mutableMap
    }


    fun getGroupListByUserId(userId: String): List<WatchlistGroupItemModel>? {
        return watchlistGroupItemModels[userId]
    }

    fun deleteUnLoginStock(code: ArrayList<String>) {

        // Drops every cached stock whose m_code appears in code; duplicate codes make no
        // difference.
        val newList = watchlistCacheUnLoginUser?.filter {
            !code.contains(it.m_code)
        }
        watchlistCacheUnLoginUser = newList
    }

}
