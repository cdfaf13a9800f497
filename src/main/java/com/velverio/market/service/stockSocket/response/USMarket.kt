/*
 * Pairs a Long date with nullable before, after and night entries, all null by default.
 */
package com.velverio.market.service.stockSocket.response

data class USMarket(val date:Long=0,
                    val before: MarketDate?=null,
                    val after: MarketDate?=null,
                    val night:USNightMarketDate?=null)
