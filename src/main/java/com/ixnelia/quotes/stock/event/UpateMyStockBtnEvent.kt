package com.ixnelia.quotes.stock.event

/**
 * Posted by a new stock's brief/margin page after it added the stock to, or removed it from, the
 * watchlist; the pages showing the watchlist buttons update them.
 */
class UpateMyStockBtnEvent
