/*
 * Models a block ranking reply as nested data classes: a wrapper with a message and result code
 * holds a list of rows and a total count. Every property has a default, so each class can be built
 * with no arguments.
 */
package com.velverio.market.service.stockSocket.response

data class RDSMarketBlockRankResponse(
        val stext: Stext = Stext()
)  : BaseRDSResponse(){

    data class Stext(
            val data: Data = Data(),
            val msg: String = "",
            val result: Int = 0
    )

    data class Data(
            val list: ArrayList<ItemData> = ArrayList(),
            val total: Int = 0
    )

    /**
     * Every row value is held as a string, numeric ones included, and nothing here parses them.
     */
    data class ItemData(
            val code: String = "",
            val fyzb: String = "",
            val hs: String = "",
            val lb: String = "",
            val name: String = "",
            val security: String = "",
            val sy: String = "",
            val sz: String = "",
            val type: String = "",
            val wb: String = "",
            val xj: String = "",
            val zd: String = "",
            val zdf: String = "",
            val ze: String = "",
            val zf: String = "",
            val zgb: String = "",
            val zl: String = ""
    )
}
