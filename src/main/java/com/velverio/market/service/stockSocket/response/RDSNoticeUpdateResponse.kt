/*
 * Holds a notice update as plain strings plus an Extras id and type, all defaulting to empty
 * strings.
 */
package com.velverio.market.service.stockSocket.response

data class RDSNoticeUpdateResponse
(
    val content: String ="",
    val extras: Extras =Extras(),
    val lang: String ="",
    val org: String ="",
    val title: String ="",
    val type: String ="",
    val userid: String =""
) {
    data class Extras
    (
        val id: String ="",
        val type: String =""
    )
}
