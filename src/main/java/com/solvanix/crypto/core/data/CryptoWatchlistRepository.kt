package com.solvanix.crypto.core.data

import com.ixnelia.core.data.crypto.SetTopProducer
import com.ixnelia.core.data.crypto.WatchListCryptoListApi
import com.ixnelia.core.data.crypto.request.WatchListCryptoAddRequest
import com.ixnelia.core.data.crypto.request.WatchListCryptoDeleteRequest
import com.ixnelia.core.data.crypto.request.WatchListCryptoSortStockRequest
import com.ixnelia.core.data.crypto.response.WatchListCryptoListResponse
import com.solvanix.crypto.core.model.CryptoStockInList
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/**
 * The user's crypto watchlist on the server (the virtual-currency my-stock service): its codes,
 * the codes' quotes from a CDS server, and adding, deleting, ordering and moving a code to the top
 * (true when the server answered result 1).
 */
class CryptoWatchlistRepository : ICryptoWatchlistRepository {

    override fun getMyStockListApi(): Flow<ArrayList<String>> = callbackFlow { getMyStockListApi1() }

    override fun getMyStockListInfo(oldList: ArrayList<String>, serverType: Int): Flow<ArrayList<CryptoStockInList>> =
        callbackFlow { getMyStockListInfo2(oldList, serverType) }

    override fun add(code: String): Flow<Boolean> =
        WatchListCryptoListApi.requestStockApi(
            "/jybapp/virtualcurrency/addStock",
            WatchListCryptoAddRequest(listOf(WatchListCryptoAddRequest.Stock(code)))
        ).map { it.result == 1 }

    override fun delete(codes: ArrayList<String>): Flow<Boolean> =
        WatchListCryptoListApi.requestStockApi(
            "/jybapp/virtualcurrency/deleteStock",
            WatchListCryptoDeleteRequest(codes.map { WatchListCryptoDeleteRequest.Stocks(it) })
        ).map { it.result == 1 }

    override fun sort(codes: ArrayList<String>): Flow<Boolean> =
        WatchListCryptoListApi.requestStockApi(
            "/jybapp/virtualcurrency/sortStock",
            WatchListCryptoSortStockRequest(codes.map { WatchListCryptoSortStockRequest.Stocks(it) })
        ).map { it.result == 1 }

    override fun up(code: String): Flow<Boolean> =
        callbackFlow { SetTopProducer(code, null)(this) }.map { it.result == 1 }
}

/** Hands the codes of the watchlist response on (an empty list when there is none) and closes. */
internal class MyStockListApiCollector(
    private val scope: ProducerScope<ArrayList<String>>
) : FlowCollector<WatchListCryptoListResponse?> {
    override suspend fun emit(value: WatchListCryptoListResponse?) {
        val codes = ArrayList(value?.data?.virtualCurrency_list.orEmpty().map { it.code })
        WatchListCryptoListApi.trySendAndClose(scope, codes)
    }
}
