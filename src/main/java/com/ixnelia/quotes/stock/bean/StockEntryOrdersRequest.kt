package com.ixnelia.quotes.stock.bean

/**
 * Paging state of the order (entry orders) list: the position the next, older page ends at (-1:
 * the newest page) and whether the server has no older rows.
 */
class StockEntryOrdersRequest(var lastPos: Int = -1, var isEndFlag: Boolean = false)
