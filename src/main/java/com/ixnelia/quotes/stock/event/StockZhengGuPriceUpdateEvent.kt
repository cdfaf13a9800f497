package com.ixnelia.quotes.stock.event

/**
 * Posted by the quote tab's underlying-stock row (StockQuoteViewHolder) with the underlying's
 * latest price [zxj], previous close [close] and code [zgCode]; the quote tab refreshes its price
 * header and option calculator from it.
 */
class StockZhengGuPriceUpdateEvent(@JvmField val zxj: Float, @JvmField val close: Float, @JvmField val zgCode: String?)
