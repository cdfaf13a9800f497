/*
 * Holds a decoded reply whose nullable stext carries a result code, a message and optional Data.
 */
package com.velverio.market.service.stockSocket.response

data class RDSMarketSHZPResponse(
        val stext : Stext?
):BaseRDSResponse(){
    data class Stext(
            val data: Data?,
            val msg: String,
            val result: Int

    ) {
        /**
         * Each inner list is one row of string cells, and none of them is parsed here.
         */
        data class Data(

                val list: List<List<String>>,
                val date: Int,
                val time: Int,
                val total: Int
        )
    }

}
