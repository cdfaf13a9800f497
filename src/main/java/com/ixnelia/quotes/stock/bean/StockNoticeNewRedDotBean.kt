/*
 * Pairs an integer type with a notice ID string; equality compares both values.
 */
package com.ixnelia.quotes.stock.bean

data class StockNoticeNewRedDotBean(val type: Int, val noticeID: String)
