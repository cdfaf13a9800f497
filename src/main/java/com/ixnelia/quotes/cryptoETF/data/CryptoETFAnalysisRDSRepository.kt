package com.ixnelia.quotes.cryptoETF.data

import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisData
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisListResponse
import com.ixnelia.quotes.cryptoETF.type.CryptoAnalysisDiscountSortField
import com.ixnelia.quotes.cryptoETF.type.CryptoAnalysisSortField

/**
 * The crypto ETF analysis' market-socket side. Not in the first commit: the analysis view models
 * hold one, the RDS producers (CryptoETFAnalysisRDSProducer, CryptoETFAnalysisDiscountRDSProducer)
 * re-sort the rows by the figures the market socket gave them; written from those calls.
 */
class CryptoETFAnalysisRDSRepository {

    /** The discount table's figure sorted by for [sortField] (price, change, turnover, volume). */
    fun getSortByTagDiscount(sortField: Int): (CryptoETFAnalysisData) -> Double = when (sortField) {
        CryptoAnalysisDiscountSortField.PRICE.value -> { it -> it.price.toDouble() }
        CryptoAnalysisDiscountSortField.TURNOVER_AMOUNT.value -> { it -> it.turnover }
        CryptoAnalysisDiscountSortField.TURNOVER_VOLUME.value -> { it -> it.volume }
        else -> { it -> it.chgper.toDouble() }
    }

    /** The analysis table's figure sorted by for [sortField] (turnover or volume). */
    fun getSortByTagAnalysis(sortField: Int): (CryptoETFAnalysisListResponse.Data.Item) -> Double = when (sortField) {
        CryptoAnalysisSortField.TURNOVER_VOLUME.value -> { it -> it.volume }
        else -> { it -> it.turnover }
    }

    /** [list] ordered by [sortTag], largest first when [isDesSort]. */
    fun <T> sortListByField(list: List<T>, sortTag: (T) -> Double, isDesSort: Boolean): List<T> =
        if (isDesSort) list.sortedByDescending(sortTag) else list.sortedBy(sortTag)
}
