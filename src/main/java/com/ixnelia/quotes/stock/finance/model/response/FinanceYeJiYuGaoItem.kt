package com.ixnelia.quotes.stock.finance.model.response

/**
 * @Description: 财务 业绩预告 Item
 */
data class FinanceYeJiYuGaoItem(
    val currency: String = "",
    val marketType: Double = 0.0,
    val netCeiling: Double? = null,
    val netCeilingPercent: Double? = null,
    val netFloor: Double? = null,
    val netFloorPercent: Double? = null,
    val reportingPeriod: String = "",
    val revenueCeiling: Double? = null,
    val revenueCeilingPercent: Double? = null,
    val revenueFloor: Double? = null,
    val revenueFloorPercent: Double? = null,
    val stockCode: String = "",
    val stockName: String = ""
)
