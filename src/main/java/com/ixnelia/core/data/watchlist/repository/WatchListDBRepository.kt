/*
 * Stores each watch-list group of the signed-in account as one database entity, reached through
 * the DAO by group code plus the user id from AccountUtils. Saving replaces the stock list of an
 * existing entity or inserts a new one. Serial-number updates copy the stored entity and write it
 * back, so they take effect only after the group has been saved.
 */
package com.ixnelia.core.data.watchlist.repository

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.utils.AccountUtils
import com.ixnelia.core.data.db.dao.WatchListDao
import com.ixnelia.core.data.db.entity.WatchListTableEntity

class WatchListDBRepository(private val watchListDao: WatchListDao) {

    // 增加WatchList的元素
    private suspend fun addWatchListItems(groupCode: String, groupName: String?, newItems: List<StockInList>) {
        // Upsert: copy keeps every field not named here, such as the stored serial number, and
        // replaces the whole stock list rather than merging it.
        val existingEntity = getWatchListTableEntity(groupCode) // 获取已存在的 WatchListTableEntity

        if (existingEntity != null) {
            // 如果记录存在，更新 groupName 和 watchList 字段
            val updatedEntity = existingEntity.copy(
                groupName = groupName ?: "",
                watchList = newItems,
            )
            watchListDao.updateWatchListTableEntity(updatedEntity)
        } else {
            // 如果记录不存在，创建一个新的 WatchListTableEntity
            val userId = AccountUtils.getUserId()
            val newEntity = WatchListTableEntity(
                userId = userId,
                groupCode = groupCode,
                groupName = groupName ?: "",
                watchList = newItems
            )
            // A new row takes the current user id, and in both branches a null groupName is stored
            // as an empty string.
            watchListDao.insert(newEntity)
        }
    }

    // 获取 WatchList 元素的方法
    private suspend fun getWatchListItems(groupCode: String): List<StockInList>? {
        val entity = getWatchListTableEntity(groupCode)
        // Null when the group has no row, unlike an empty saved list.
        return entity?.watchList
    }

    // 删除分组
    suspend fun deleteWatchListItem(groupCode: List<String>) {
        groupCode.forEach {
            // Each code is deleted together with the current user id, and an empty list deletes
            // nothing.
            val userId = AccountUtils.getUserId()
            watchListDao.deleteByGroupName(it,userId)
        }
    }

    //查询我的股票列表
    suspend fun getLocalMyStockListByType(groupType: String): List<StockInList>? {
        val dbStockInList = getWatchListItems(groupType)
        LogUtils.d("getDBMyStockListFirst ${dbStockInList?.size} groupType $groupType ")
        return dbStockInList
    }

    //通过分组code获取最新值
    suspend fun getWatchListTableEntity(groupCode: String): WatchListTableEntity? {
        return watchListDao.getWatchListTableEntityByGroupCode(groupCode,AccountUtils.getUserId())
    }

    // 把我的自选股数据保存在数据库中
    suspend fun saveMyStockList(groupType: String, groupName: String?, stockInList: ArrayList<StockInList>) {
        addWatchListItems(groupType, groupName, stockInList)
    }

    suspend fun updateSerialNo(groupCode: String, serialNo: String) {
        // With no row yet, the serial number is dropped rather than inserted.
        val existingEntity = getWatchListTableEntity(groupCode) ?: return

        val updateEntity = existingEntity.copy(serialNo = serialNo)
        updateWatchListTableEntity(updateEntity)
    }

    suspend fun updateWatchListTableEntity(watchListTableEntity: WatchListTableEntity){
        watchListDao.updateWatchListTableEntity(watchListTableEntity)
    }

}
