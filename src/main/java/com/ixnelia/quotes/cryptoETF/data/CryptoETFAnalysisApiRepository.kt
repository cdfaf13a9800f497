package com.ixnelia.quotes.cryptoETF.data

import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * The crypto ETF analysis requests to the server. Not in the first commit: written from its
 * callers over the table request (collectTableData).
 */
class CryptoETFAnalysisApiRepository {

    /** The spot ETFs' analysis table of the market, sorted by [sortField] in [sortType] (1 asc, 2 desc). */
    fun getCryptoETFAnalysisTableData(
        isUsEtf: Boolean,
        analysisType: Int,
        sortField: Int,
        sortType: Int
    ): Flow<CryptoETFAnalysisListResponse> = flow {
        collectTableData(isUsEtf, sortField, sortType, analysisType)
    }.filterNotNull()
}
