/*
 * Holds one optional entry per market, all null by default.
 */
package com.velverio.market.service.stockSocket.response

/**
 * US uses its own type, while HK, SH and SZ share MarketDate.
 */
data class BroadcastData(val HK: MarketDate? = null, val US: USMarket? = null,
                         val SH: MarketDate? = null, val SZ: MarketDate? = null)
