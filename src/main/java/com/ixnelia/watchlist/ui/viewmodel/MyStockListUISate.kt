package com.ixnelia.watchlist.ui.viewmodel

import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.velverio.market.module.portfolio.bean.MyStockSimpleOlBean
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean

/**
 * Each subclass carries one kind of stock list for the watchlist screen. Because the class is
 * sealed, a when expression over it can be exhaustive, so adding a subclass makes every such
 * expression handle the new state before it compiles.
 */
sealed class MyStockListUISate {
    /**
     * State holding the stock list from the database.
     *
     * @param myStockList the list of stock data, may be null.
     */
    data class DBListSate(
        val myStockList: List<StockInList>?
    ) : MyStockListUISate()


    /**
     * Provides information about a simple list.
     *
     * @property simpleOlList list of MyStockSimpleOlBean objects. Represents the simple list to be used.
     *
     */
    data class SimpleOLListSate(
        val simpleOlList: List<MyStockSimpleOlBean>
    ) : MyStockListUISate()


    /**
     * Represents a state of usPanHouItemDataList.
     *
     * @property usPanHouItemDataList a list of [USPanHouSnapshotItemBean] objects that represent the state of usPanHouItemDataList.
     */
    data class UsPanHouSnapDataListSate(
        val usPanHouItemDataList: List<USPanHouSnapshotItemBean>
    ) : MyStockListUISate()



    /**
     * Represents the state of the final list with all info.
     *
     * @property isLocalSorted indicates if the list is locally sorted
     * @property myStockList is the list of stocks
     */
    data class FinalAllInfoListState(
        val isLocalSorted: Boolean,
        val myStockList: List<StockInList>?
    ) : MyStockListUISate()
}
