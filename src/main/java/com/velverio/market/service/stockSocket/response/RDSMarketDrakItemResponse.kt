/*
 * Models a dark item reply as nested data classes whose tables are lists of string rows.
 */
package com.velverio.market.service.stockSocket.response

/**
 * No property has a default; stext, data and the three table lists are nullable and need checks,
 * while darkdata is not nullable.
 */
data class RDSMarketDrakItemResponse(
        val stext: Stext?) : BaseRDSResponse(){

    data class Stext(
            val data: Data?,
            val msg: String,
            val result: Int) {
        data class Data(
                val darkdata: Darkdata,
                val darkflag: Int
        ){
            data class Darkdata(
                    val datasource: List<List<String>>?,
                    val darksystemcode: ArrayList<ArrayList<String>>?,
                    val date: Int,
                    val end: Int,
                    val list: List<List<String>>?,
                    val start: Int
            )
        }
    }
}
