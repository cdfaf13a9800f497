package com.ixnelia.watchlist.group.data

import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.ixnelia.watchlist.group.model.WatchListStockAddToGroupIntentModel

/**
 * The stocks that the group dialog was opened for, by stock code, in the order they were put;
 * kept while the dialog is open and cleaned when it is dismissed.
 */
object WatchListStockAddToGroupIntentCache {

    private val intentGroupMap = LinkedHashMap<String, WatchListStockAddToGroupIntentModel>()

    @Synchronized
    fun putGroupIntentModel(code: String?, model: WatchListStockAddToGroupIntentModel) {
        intentGroupMap[code ?: ""] = model
    }

    @Synchronized
    fun cleanGroupIntentModel() {
        intentGroupMap.clear()
    }

    @Synchronized
    fun isIntentGroupMapEmpty(): Boolean = intentGroupMap.isEmpty()

    @Synchronized
    fun getIntentGroupMapSize(): Int = intentGroupMap.size

    @Synchronized
    fun getFirstGroupMapIntentModel(): WatchListStockAddToGroupIntentModel? = intentGroupMap.values.firstOrNull()

    /** The cached stocks, each with the option expiration it was opened with. */
    @Synchronized
    fun getIntentGroupMapStockListAndTime(): List<StockInList> =
        intentGroupMap.values.mapNotNull { model ->
            model.stockInList?.also { stock ->
                if (!model.expirationTime.isNullOrEmpty()) {
                    stock.option_expiration = model.expirationTime
                }
            }
        }
}
