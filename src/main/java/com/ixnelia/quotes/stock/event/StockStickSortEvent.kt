package com.ixnelia.quotes.stock.event

/**
 * Posted when the order of an index's constituent list changes on the quote tab (its list header
 * or the constituents holder): [asc] 1 ascending, 0 descending; [isZDf] true by change, false by
 * contribution / market value. The quote tab's stuck header shows the same order.
 */
class StockStickSortEvent(@JvmField val asc: Int, @JvmField val isZDf: Boolean)
