/*
 * Models a watch-list stock list reply as nested immutable data classes: the response wraps a Data
 * holder carrying a list of Item rows, a MktSta block and a Trading block. Every property has a
 * default, so each class can be built with no arguments, and a freshly built object holds empty
 * strings, zeros or an empty list rather than null.
 */
package com.ixnelia.core.data.watchlist.response

/**
 * Because data defaults to an empty Data, a response built without it still exposes a non-null,
 * empty list.
 */
data class WatchListStockListInfoResponse(
    val data: Data = Data()
) : WatchListBaseResponse() {
    data class Data(
        val list: List<Item> = emptyList(),
        val mkt_sta: MktSta = MktSta(),
        val trading: Trading = Trading()
    ) {
        /**
         * halt and status default to -1 while the other Int fields default to 0, so a default Item
         * differs from one whose halt and status were set to 0.
         */
        data class Item(
            val bbi: Int = 0,
            val code: String = "",
            val fdata: Fdata = Fdata(),
            val halt: Int = -1,
            val hgt: Int = 0,
            val hi: String = "",
            val hs: String = "",
            val jk: String = "",
            val lo: String = "",
            val lot: String = "",
            val lt: String = "",
            val msje: Float = 0F,
            val name: String = "",
            val org: String = "",
            val sgt: Int = 0,
            val status: Int = -1,
            val stocktype: Int = 0,
            val sy: String = "",
            val sz: String = "",
            val type: String = "",
            val xj: String = "",
            val zd: String = "",
            val zdf: String = "",
            val ze: String = "",
            val zf: String = "",
            val zl: String = "",
            val zs: String = "",
            val zx: String = ""
        ) {
            data class Fdata(
                val ccl: String = "",
                val hycs: String = "",
                val jsj: String = "",
                val jydw: String = "",
                val jyhb: String = "",
                val jysdm: String = "",
                val zjsj: String = "",
                val zxtj: String = ""
            )
        }

        data class MktSta(
            val A: String = "",
            val B: String = "",
            val C: String = "",
            val E: String = "",
            val EQ: String = "",
            val N: String = ""
        )

        /**
         * total_amount is the only Double here and defaults to 0.0.
         */
        data class Trading(
            val Version: String = "",
            val clientIp: String = "",
            val total_amount: Double = 0.0
        )
    }
}
