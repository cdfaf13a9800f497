/*
 * Wraps optional BroadcastData under a BaseRDSResponse; brd defaults to null, while stext defaults
 * to a new Stext.
 */
package com.velverio.market.service.stockSocket.response

data class ResposeMarketPushedBean(var stext: Stext? = Stext()) : BaseRDSResponse() {
    data class Stext(var data: DataBean = DataBean())

    data class DataBean(var brd: BroadcastData? = null)
}
