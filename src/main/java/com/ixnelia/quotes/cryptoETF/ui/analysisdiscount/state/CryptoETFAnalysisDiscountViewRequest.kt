/*
 * Holds the query for the premium/discount table (trade date, line type, currency type, sort type
 * and sort field), each with a default.
 */
package com.ixnelia.quotes.cryptoETF.ui.analysisdiscount.state

import com.ixnelia.quotes.cryptoETF.type.CryptoAnalysisDiscountSortField

data class CryptoETFAnalysisDiscountViewRequest(
        val tradeDate: String = "",
        val lineType: Int = 1,
        val currencyType: Int = 1,
        val sortType: Int = 2,
        val sortField: Int = CryptoAnalysisDiscountSortField.DEFAULT.value,
)
