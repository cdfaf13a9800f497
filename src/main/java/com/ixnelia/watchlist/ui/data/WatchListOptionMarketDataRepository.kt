package com.ixnelia.watchlist.ui.data

import androidx.lifecycle.LifecycleOwner
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.velverio.market.module.portfolio.bean.MyStockSimpleOlBean
import com.ixnelia.watchlist.group.utils.map.WatchListGroupFullInfoMapUtils
import com.ixnelia.watchlist.ui.bean.WatchListFullInfoResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The quote source of the US option rows. Option quotes come from the option quote socket (ODS),
 * which is not in the build yet: until it is, the option rows are the ones the watchlist's own
 * list request gave (name, code, expiry; no live quote), no option is subscribed to pushes and no
 * option has a time-sharing line.
 */
class WatchListOptionMarketDataRepository : IWatchListBaseMarketDataRepository {

    override fun getMyStockMarketFields(
        myStockList: ArrayList<String>,
        groupType: String,
        sortDir: Int,
        sortID: Int,
    ): Flow<WatchListFullInfoResult> = flow {
        val held = WatchListGroupFullInfoMapUtils.myNewStockListUSOption
        emit(WatchListFullInfoResult(myStockList.mapNotNull { code -> held.firstOrNull { it.m_code == code } }, groupType))
    }

    override fun registerStock(viewLifecycleOwner: LifecycleOwner, currentRequestCodes: ArrayList<String>) {
        LogUtils.d("option quotes not subscribed (no option quote socket): $currentRequestCodes")
    }

    override fun requestMyStockSimpleOlData(currentScreenStockList: List<StockInList>): Flow<ArrayList<MyStockSimpleOlBean>> =
        flow { emit(ArrayList()) }
}
