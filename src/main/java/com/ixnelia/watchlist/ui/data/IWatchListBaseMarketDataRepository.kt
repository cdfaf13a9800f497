package com.ixnelia.watchlist.ui.data

import androidx.lifecycle.LifecycleOwner
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.velverio.market.module.portfolio.bean.MyStockSimpleOlBean
import com.ixnelia.watchlist.ui.bean.WatchListFullInfoResult
import kotlinx.coroutines.flow.Flow

/**
 * A quote source of the watchlist: the stock quotes (market socket) or the US option quotes.
 */
interface IWatchListBaseMarketDataRepository {

    /** The quote fields of the codes, as rows of the group. */
    fun getMyStockMarketFields(
        myStockList: ArrayList<String>,
        groupType: String,
        sortDir: Int,
        sortID: Int,
    ): Flow<WatchListFullInfoResult>

    /** Subscribes the codes shown on screen to quote pushes. */
    fun registerStock(viewLifecycleOwner: LifecycleOwner, currentRequestCodes: ArrayList<String>)

    /** The small time-sharing lines of the rows. */
    fun requestMyStockSimpleOlData(currentScreenStockList: List<StockInList>): Flow<ArrayList<MyStockSimpleOlBean>>
}
