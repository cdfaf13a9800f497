package com.ixnelia.quotes.cryptoETF.data

import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisLineResponse
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisListResponse
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * The crypto ETF analysis requests to the server. Not in the first commit: written from its
 * callers over the table, discount table and line requests (collectTableData,
 * collectDiscountTableData, collectLineData).
 */
class CryptoETFAnalysisApiRepository {

    private val rdsRepository = CryptoETFAnalysisRDSRepository()

    /** The spot ETFs' analysis table of the market, sorted by [sortField] in [sortType] (1 asc, 2 desc). */
    fun getCryptoETFAnalysisTableData(
        isUsEtf: Boolean,
        analysisType: Int,
        sortField: Int,
        sortType: Int
    ): Flow<CryptoETFAnalysisListResponse> = flow {
        collectTableData(isUsEtf, sortField, sortType, analysisType)
    }.filterNotNull()

    /**
     * The HK spot ETFs of a coin ([currencyType] 1 BTC, 2 ETH) with their premium/discount on
     * [tradeDate] (empty: the newest); for the newest day their price, change, turnover and volume
     * come from the market socket (produceDiscountAnalysis, which also sorts by those).
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getCryptoETFAnalysisDiscountTableData(
        currencyType: Int,
        sortField: Int,
        sortType: Int,
        tradeDate: String
    ): Flow<CryptoETFAnalysisResponse> = flow {
        collectDiscountTableData(tradeDate, sortField, sortType, currencyType)
    }.filterNotNull().flatMapLatest { response ->
        if (tradeDate.isEmpty()) channelFlow {
            produceDiscountAnalysis(response, sortField, rdsRepository, sortType)
        } else flowOf(response)
    }

    /** The coin's HK spot ETFs' premium lines: [lineType] 1 the day's minutes, 2 by day. */
    fun getCryptoETFAnalysisLineData(currencyType: Int, lineType: Int): Flow<CryptoETFAnalysisLineResponse> = flow {
        collectLineData(currencyType, lineType)
    }.filterNotNull()
}
