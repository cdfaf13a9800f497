/*
 * Merges live turnover and volume into the items of an ETF analysis list and emits the response
 * once. produceAnalysis gathers each item's etfcode, requests base price info over RDS, and waits
 * in awaitClose while the callback runs sortAndSendAnalysis. When the sort field is turnover
 * amount or turnover volume, that function sorts the items through the repository. It then fills
 * the total, the remainder after the first five rows and each row's share before sending.
 */
package com.ixnelia.quotes.cryptoETF.data

import com.velverio.market.service.stockSocket.MarketRDSRequestUtils
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.trySendAndClose
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisListResponse
import com.ixnelia.quotes.cryptoETF.type.CryptoAnalysisSortField
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<CryptoETFAnalysisListResponse>.produceAnalysis(
    response: CryptoETFAnalysisListResponse, sortField: Int,
    repository: CryptoETFAnalysisRDSRepository, sortType: Int
) {
    val mList: List<CryptoETFAnalysisListResponse.Data.Item> = response.data.list

    val etfCodeList: MutableList<String> = mList.map {
        it.etfcode
    }.toMutableList()

    MarketRDSRequestUtils.requestBasePriceInfoByRDS(etfCodeList) { priceList ->
        sortAndSendAnalysis(
            mList = mList,
            sortField = sortField,
            repository = repository,
            sortType = sortType,
            response = response,
            priceList = priceList
        )
    }

    // Suspends until the channel closes; the send happens in the callback above.
    awaitClose { }
}

private fun ProducerScope<CryptoETFAnalysisListResponse>.sortAndSendAnalysis(
    mList: List<CryptoETFAnalysisListResponse.Data.Item>,
    sortField: Int,
    repository: CryptoETFAnalysisRDSRepository,
    sortType: Int,
    response: CryptoETFAnalysisListResponse,
    priceList: List<RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO>
) {
    mList.forEach {
        // Only turnover and volume are copied here. A row without a matching code keeps its
        // previous values.
        priceList.forEach { rdsData ->
            if (it.etfcode == rdsData.code) {
                it.turnover = toDoubleOrDefault(rdsData.ze, 0.0)
                it.volume = toDoubleOrDefault(rdsData.zl, 0.0)
            }
        }
    }

    if (sortField == CryptoAnalysisSortField.TURNOVER_AMOUNT.value
        || sortField == CryptoAnalysisSortField.TURNOVER_VOLUME.value
    ) {
        val sortTag = repository.getSortByTagAnalysis(sortField)
        // sortType 2 is descending, as the analysis requests send it (1 ascending)
        val isDesSort = sortType == 2
        // The figures below always use turnover, even when the list is sorted by volume, so "the
        // first five" means the first five rows in whatever order this sort produced.
        val sortedFieldList = repository.sortListByField(mList, sortTag, isDesSort)

        //总和
        val totalTurnover = sortedFieldList.sumOf { it.turnover }
        //其他
        val otherTurnover = totalTurnover - sortedFieldList.take(5).sumOf { it.turnover }
        // For example, turnovers 50, 20, 10, 8, 7 and 5 sorted descending give a total of 100. The
        // first five sum to 95, leaving a remainder of 5 and a percent of 0.05. With five rows or
        // fewer the remainder is 0.
        response.data.totalTurnoverOrScale = totalTurnover
        response.data.otherTurnoverOrScale = otherTurnover
        // The zero checks give 0 instead of NaN when every turnover is 0.
        response.data.otherTurnoverOrScalePercent =
            if (totalTurnover == 0.0) 0f else (otherTurnover / totalTurnover).toFloat()
        //占比
        sortedFieldList.forEach {
            it.turnoverPercent = if (totalTurnover == 0.0) 0f else (it.turnover / totalTurnover).toFloat()
        }

        response.data.list = sortedFieldList
    }

    // For other sort fields, the response goes out with the merged values but with its order and
    // totals unchanged.
    trySendAndClose(response)
}
