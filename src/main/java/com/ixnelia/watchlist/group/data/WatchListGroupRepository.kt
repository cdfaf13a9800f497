/*
 * Every group operation returns a Flow, which the caller collects to get the lists or the server's
 * answer. The repository itself holds no state here. The Int arguments fromType and type are
 * passed through as they are, and only an implementation gives them meaning.
 */
package com.ixnelia.watchlist.group.data

import com.ixnelia.core.data.watchlist.response.WatchListBaseGroupResultResponse
import com.ixnelia.core.data.watchlist.response.WatchListStockBaseApiResultResponse
import com.ixnelia.core.data.watchlist.response.WatchListStockGetGroupResponse
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import kotlinx.coroutines.flow.Flow

/**
 * The watchlist groups' data source (local cache and server): the group lists, a stock's groups,
 * and adding, renaming, sorting and deleting groups and a stock's group membership.
 */
interface WatchListGroupRepository {

    fun getWatchlistGroups(fromType: Int): Flow<List<WatchlistGroupItemModel>>

    fun getWatchlistGroupsForMyStockList(): Flow<List<WatchlistGroupItemModel>>

    fun getGroupByStock(code: String): Flow<WatchListStockGetGroupResponse>

    fun addGroup(newGroup: String): Flow<WatchListBaseGroupResultResponse>

    fun updateGroup(groupItemModel: WatchlistGroupItemModel): Flow<WatchListBaseGroupResultResponse>

    /**
     * Takes the whole group list in its new order rather than a single move.
     */
    fun sortWatchlistGroupList(groupList: List<WatchlistGroupItemModel>): Flow<WatchListBaseGroupResultResponse>

    /**
     * The caller passes the filtered list along with the type; the selection of what to delete is
     * made before this call.
     */
    fun deleteGroup(type: Int, filteredList: List<WatchlistGroupItemModel>): Flow<WatchListBaseGroupResultResponse>

    fun addStockToGroup(fromType: Int, groupList: List<WatchlistGroupItemModel>): Flow<WatchListStockBaseApiResultResponse>

    /**
     * For one stock code, the groups to drop and the groups to add arrive as two separate string
     * lists.
     */
    fun resetGroup(stockCode: String, fromType: Int, deleteList: List<String>, addList: List<String>): Flow<WatchListStockBaseApiResultResponse>
}
