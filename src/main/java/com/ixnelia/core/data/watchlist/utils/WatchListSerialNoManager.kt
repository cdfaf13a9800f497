/*
 * Keeps an in-memory cache of watchlist stock-list and group-list responses, each paired with the
 * serial number it was saved with, in two string-keyed maps created lazily on first access.
 * Callers store a response with its serial number through the save methods and later read either
 * part back by key. deleteStock edits cached stock lists in place, so later reads of those entries
 * return the trimmed lists. The clean methods empty one or both maps without replacing them.
 */
package com.ixnelia.core.data.watchlist.utils

import android.os.Build
import com.ixnelia.core.data.watchlist.model.WatchListGroupListSerialNoCacheModel
import com.ixnelia.core.data.watchlist.model.WatchListStockListSerialNoCacheModel
import com.ixnelia.core.data.watchlist.response.WatchListGroupListResponse
import com.ixnelia.core.data.watchlist.response.WatchListStockListResponse
import unnamed.Logger3

object WatchListSerialNoManager {
    // 自选股票数据缓存map <user_id,股票数据和版本号>
    private val stockListSerialNoCacheMap by lazy { createStockListCacheMap() }

    // 自选分组数据缓存map <user_id,分组数据和版本号>
    private val allGroupListSerialNoCacheMap by lazy { createGroupListCacheMap() }

    private fun createStockListCacheMap() = mutableMapOf<String, WatchListStockListSerialNoCacheModel>()

    private fun createGroupListCacheMap() = mutableMapOf<String, WatchListGroupListSerialNoCacheModel>()


    /**
     * Matches a cached stock to the delete list by stock_code alone.
     */
    private fun isStockInList(
        list: ArrayList<String>,
        stock: WatchListStockListResponse.Data.Stock
    ): Boolean {
        return if (list.contains(stock.stock_code)) true else false
    }

    fun cleanGroupListSerialNoCacheMap() {
        allGroupListSerialNoCacheMap.clear()
    }

    fun cleanSerialNoCacheMap() {
        cleanStockListSerialNoCacheMap()
        cleanGroupListSerialNoCacheMap()
    }

    fun cleanStockListSerialNoCacheMap() {
        stockListSerialNoCacheMap.clear()
    }

    /**
     * Each selected entry's stock_list is copied to a mutable list, matching stocks are removed
     * from the copy, and the copy is written back. With deleteList ["00700"] and a cached list of
     * 00700 and 09988, only 09988 remains.
     */
    fun deleteStock(
        deleteList: ArrayList<String>,
        group_code: String,
        isDeleteAll: Boolean
    ) {
        if (!stockListSerialNoCacheMap.isNullOrEmpty()) {
            stockListSerialNoCacheMap.let { map ->
                map.forEach { (key, value) ->
                    if (isDeleteAll || key == group_code) {
                        value?.defaultWatchListResponse?.data?.stock_list?.toMutableList()
                            ?.apply {
                                removeAll {
                                    isStockInList(deleteList, it)
                                }
                                Logger3.log("cachedata: $key" + "remove")

                            }?.let {
                                // This block runs only when the whole chain above was non-null, so
                                // the forced unwraps hold here.
                                value.defaultWatchListResponse!!.data!!.stock_list = it
                            }
                    }
                }
            }
        }
    }

    fun getGroupListResponse(user_id: String): WatchListGroupListResponse? =
        allGroupListSerialNoCacheMap[user_id]?.allGroupListResponse


    fun getGroupListSerialNo(user_id: String): String? =
        allGroupListSerialNoCacheMap[user_id]?.serialNo


    fun getStockListResponse(user_id: String) =
        stockListSerialNoCacheMap[user_id]?.defaultWatchListResponse

    fun getStockListSerialNo(user_id: String): String? =
        stockListSerialNoCacheMap[user_id]?.serialNo


    /**
     * Below API 24 nothing is stored, so the getters keep returning null for that key.
     */
    fun saveGroupListSerialNo(user_id: String, serialNo: String,res:WatchListGroupListResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // An existing entry is reused and overwritten, and a new one is built from the same
            // values, so the stored pair always matches the latest call.
            allGroupListSerialNoCacheMap.getOrPut(user_id) {
                WatchListGroupListSerialNoCacheModel(serialNo, res)
            }.run {
                this.serialNo = serialNo
                this.allGroupListResponse = res
            }
        }
    }

    fun saveStockListSerialNo(user_id: String, serialNo: String,res: WatchListStockListResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stockListSerialNoCacheMap.getOrPut(user_id) {
                WatchListStockListSerialNoCacheModel(serialNo, res)
            }.run {
                this.serialNo = serialNo
                this.defaultWatchListResponse = res
            }
        }

    }

}
