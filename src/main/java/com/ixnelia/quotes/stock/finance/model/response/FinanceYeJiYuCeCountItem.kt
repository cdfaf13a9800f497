package com.ixnelia.quotes.stock.finance.model.response

/**
 * @Description: 财务 业绩预测 Item
 */
data class FinanceYeJiYuCeCountItem(
    val stockCode: String = "",
    val stockName: String = "",
    val logoUrl: String? = null
)
