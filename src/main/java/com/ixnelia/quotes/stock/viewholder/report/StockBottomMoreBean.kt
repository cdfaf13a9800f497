/*
 * Holds a flag number, a title and an icon id as one immutable value.
 */
package com.ixnelia.quotes.stock.viewholder.report

data class StockBottomMoreBean(
    val flag: Int,
    val title: String,
    val iconId: Int
)
