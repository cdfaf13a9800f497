/*
 * Holds one BroadcastData in brd, a non-null type that defaults to a new BroadcastData.
 */
package com.velverio.market.service.stockSocket.response

data class SText(val brd:BroadcastData = BroadcastData())
