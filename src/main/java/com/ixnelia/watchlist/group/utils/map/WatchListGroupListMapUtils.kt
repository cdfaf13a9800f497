/*
 * Keeps one shared in-memory list of watchlist group models that callers replace, append to, edit
 * or delete by group code, and writes a reordered group list into the current user's cached
 * group-list response. The getter returns the live list itself, so changes made through it are
 * seen by every other method.
 */
package com.ixnelia.watchlist.group.utils.map

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.utils.AccountUtils
import com.ixnelia.core.data.watchlist.response.WatchListGroupListResponse
import com.ixnelia.core.data.watchlist.utils.WatchListSerialNoManager
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import kotlin.text.toIntOrNull

object WatchListGroupListMapUtils {
    private var watchlistGroupItemModels:MutableList<WatchlistGroupItemModel> = mutableListOf()

    private fun deleteWatchlistGroupItem(groupCode: String) {
        // Removes every entry with this code, duplicates included.
        watchlistGroupItemModels.removeAll { it.groupCode == groupCode }
    }

    fun deleteWatchlistGroupItems(deleteGroupList: MutableList<WatchlistGroupItemModel>) {
        deleteGroupList.forEach { deleteWatchlistGroupItem(it.groupCode) }
    }

    fun getWatchListGroupItemModels(): MutableList<WatchlistGroupItemModel> {
        return watchlistGroupItemModels
    }

    fun setWatchlistGroupItems(watchlistGroupItemModels: MutableList<WatchlistGroupItemModel>) {
        // An empty input returns early and keeps the old contents; clearWatchlistGroupItems is the
        // way to empty the list.
        if (watchlistGroupItemModels.isEmpty()){
            return
        }
        this.watchlistGroupItemModels.apply {
            clear()
            addAll(watchlistGroupItemModels)
        }
        LogUtils.d("watchlistGroupItemModels ${this.watchlistGroupItemModels.map { it.groupName }}")
    }

    fun addWatchlistGroupItem(watchlistGroupItemModel: WatchlistGroupItemModel) {
        this.watchlistGroupItemModels.add(watchlistGroupItemModel)
    }

    fun clearWatchlistGroupItems() {
        watchlistGroupItemModels.clear()
    }

    fun sortGroupList(groupList: MutableList<WatchlistGroupItemModel>) {
        val userId = AccountUtils.getUserId()
        val response = WatchListSerialNoManager.getGroupListResponse(userId)
        // When no cached response exists for the user, nothing is saved.
        response?.let {
            val serialNo = it.data.serial_no
            // Keeps the given order, uses the group code's hashCode as the second field, 0 for the
            // default tab and 1 otherwise, and parses stockTotal, so "12" gives 12 and "" gives 0.
            val groups = groupList.map { WatchListGroupListResponse.Data.Groups(it.groupCode, it.groupCode.hashCode(), it.groupName, if (it.isDefaultTab) 0 else 1, it.stockTotal.toIntOrNull() ?: 0) }
            it.data.group_list = groups
            WatchListSerialNoManager.saveGroupListSerialNo(userId, serialNo, response)
        }
    }

    fun updateWatchlistGroupItem(updateWatchListGroupModel: WatchlistGroupItemModel) {
        // 找到与groupCode匹配的元素的索引
        val index = this.watchlistGroupItemModels.indexOfFirst {
            it.groupCode == updateWatchListGroupModel.groupCode
        }

        // 如果找到了元素的索引，则更新该元素
        if (index != -1) {
            this.watchlistGroupItemModels[index] = updateWatchListGroupModel
        }
    }
}
