package com.ixnelia.core.data.db.data

import androidx.room.TypeConverter
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a group's stock list in one text column of the watchlist table, as JSON.
 */
class WatchListItemConvert {

    @TypeConverter
    fun fromWatchListItemList(list: List<StockInList>?): String? =
        list?.let { Gson().toJson(it) }

    @TypeConverter
    fun toWatchListItemList(json: String?): List<StockInList> =
        if (json.isNullOrEmpty()) emptyList()
        else Gson().fromJson(json, object : TypeToken<List<StockInList>>() {}.type)
}
