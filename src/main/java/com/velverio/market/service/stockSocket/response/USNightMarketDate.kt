/*
 * Holds date and datecrossday as strings, both empty by default; USMarket uses it for night.
 */
package com.velverio.market.service.stockSocket.response

data class USNightMarketDate(val datecrossday:String="",val date:String="")
