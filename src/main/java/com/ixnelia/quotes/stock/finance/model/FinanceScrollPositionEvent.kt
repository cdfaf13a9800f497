package com.ixnelia.quotes.stock.finance.model

/**
 * @Description: 滚动位置
 */
data class FinanceScrollPositionEvent(
    val position: Int = 0
)
