package com.ixnelia.core.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evdevan.comm.service.reportService.stockdata.StockInList

/**
 * 作用：自选股表
 */
@Entity
data class WatchListTableEntity(
    /*主键id*/
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val userId: String? = null,
    val groupCode: String,
    val groupName: String = "",
    val serialNo: String = "",
    val totalCount: Int = 0,
    @ColumnInfo(name = "watchList") var watchList: List<StockInList>? = null,
)
