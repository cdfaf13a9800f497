/*
 * Single-field holder for a date kept as a plain string.
 */
package com.velverio.market.service.stockSocket.response

data class MarketDate(val date: String = "")
