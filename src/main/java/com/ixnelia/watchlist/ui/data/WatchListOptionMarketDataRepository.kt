package com.ixnelia.watchlist.ui.data

import androidx.lifecycle.LifecycleOwner
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.velverio.market.module.portfolio.bean.MyStockSimpleOlBean
import com.ixnelia.option.core.data.ODSDataApiRepository
import com.ixnelia.watchlist.ui.bean.WatchListFullInfoResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The quote source of the US option rows: the option quote socket (ODS). The rows' quotes are the
 * server's option fields (collectMyStockFullInfo), the codes on screen are subscribed to its
 * pushes, and each row's time-sharing line is the server's brief time-sharing of the contract.
 */
class WatchListOptionMarketDataRepository : IWatchListBaseMarketDataRepository {

    override fun getMyStockMarketFields(
        myStockList: ArrayList<String>,
        groupType: String,
        sortDir: Int,
        sortID: Int,
    ): Flow<WatchListFullInfoResult> = callbackFlow {
        collectMyStockFullInfo(myStockList, groupType, sortDir, sortID)
    }

    override fun registerStock(viewLifecycleOwner: LifecycleOwner, currentRequestCodes: ArrayList<String>) {
        ODSDataApiRepository.registerOption(currentRequestCodes)
    }

    override fun requestMyStockSimpleOlData(currentScreenStockList: List<StockInList>): Flow<ArrayList<MyStockSimpleOlBean>> =
        requestMyStockSimpleOlData(currentScreenStockList, this)

    /** One contract's brief time-sharing line. */
    fun getSingleStockSimpleOl(code: String): Flow<MyStockSimpleOlBean> = singleStockSimpleOlFlow(code)
}
