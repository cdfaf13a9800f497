/*
 * Fills live quote fields into the rows of a discount analysis response and emits that response
 * once. produceDiscountAnalysis collects each row's etfCode, requests base price info through
 * MarketRDSRequestUtils, and then suspends in awaitClose. The request's callback runs
 * sortAndSendDiscount. That function copies the quotes onto the rows, re-sorts them through the
 * repository for four sort fields, and passes the response to trySendAndClose.
 */
package com.ixnelia.quotes.cryptoETF.data

import com.velverio.market.service.stockSocket.MarketRDSRequestUtils
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toFloatDefault
import com.velverio.market.util.trySendAndClose
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisData
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisResponse
import com.ixnelia.quotes.cryptoETF.type.CryptoAnalysisDiscountSortField
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<CryptoETFAnalysisResponse>.produceDiscountAnalysis(
    response: CryptoETFAnalysisResponse, sortField: Int,
    repository: CryptoETFAnalysisRDSRepository, sortType: Int
) {
    // These rows are the same objects the response holds, so the quote fields set later show up in
    // the response even when no re-sort happens.
    val mList: List<CryptoETFAnalysisData> = response.data.list

    val etfCodeList: MutableList<String> = mList.map {
        it.etfCode
    }.toMutableList()

    MarketRDSRequestUtils.requestBasePriceInfoByRDS(etfCodeList) { priceList ->
        sortAndSendDiscount(
            mList = mList,
            sortField = sortField,
            repository = repository,
            sortType = sortType,
            response = response,
            priceList = priceList
        )
    }

    // Keeps the producer suspended until the channel closes, so the callback still has an open
    // channel to send into.
    awaitClose { }
}

private fun ProducerScope<CryptoETFAnalysisResponse>.sortAndSendDiscount(
    mList: List<CryptoETFAnalysisData>,
    sortField: Int,
    repository: CryptoETFAnalysisRDSRepository,
    sortType: Int,
    response: CryptoETFAnalysisResponse,
    priceList: List<RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO>
) {
    mList.forEach {
        // Each row scans the whole price list. A row without a matching code keeps its old values,
        // a repeated code lets the last match win, and a value that can't be converted becomes 0.
        priceList.forEach { rdsData ->
            if (it.etfCode == rdsData.code) {
                it.price = toFloatDefault(rdsData.xj, 0f)
                it.chgper = toFloatDefault(rdsData.zdf, 0f)
                it.turnover = toDoubleOrDefault(rdsData.ze, 0.0)
                it.volume = toDoubleOrDefault(rdsData.zl, 0.0)
            }
        }
    }

    // Only these four fields are re-sorted; any other sortField keeps the received order. sortType
    // 2 means descending (the request's and the table header's default), 1 ascending.
    if (sortField == CryptoAnalysisDiscountSortField.TURNOVER_AMOUNT.value
        || sortField == CryptoAnalysisDiscountSortField.TURNOVER_VOLUME.value
        || sortField == CryptoAnalysisDiscountSortField.PRICE.value
        || sortField == CryptoAnalysisDiscountSortField.CHANGE_RATE.value
    ) {
        // The repository turns the numeric sortField into the tag that sortListByField sorts by.
        val sortTag = repository.getSortByTagDiscount(sortField)
        val isDesSort = sortType == 2
        val sortedFieldList = repository.sortListByField(mList, sortTag, isDesSort)
        response.data.list = sortedFieldList
    }

    // Runs only inside the RDS callback, so the response goes out after the quotes are merged.
    trySendAndClose(response)
}
