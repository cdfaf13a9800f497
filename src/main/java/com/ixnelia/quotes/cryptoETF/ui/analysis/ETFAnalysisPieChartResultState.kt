/*
 * Holds one immutable snapshot of the pie chart analysis: date, total value text, load-finished
 * flag and items.
 */
package com.ixnelia.quotes.cryptoETF.ui.analysis

import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisItem

/**
 * Defaults describe the state before loading: null texts, loader not finished, and no items.
 */
data class ETFAnalysisPieChartResultState(
    val date: String? = null,
    val totalValue: String? = null,
    val isLoaderFinish: Boolean = false,
    val cryptoETFAnalysisItems: List<CryptoETFAnalysisItem> = emptyList()
)
