/*
 * Models a new-stock list reply as nested data classes: the outer object holds an optional Stext,
 * Stext holds Data, and Data holds a total count and a list of ItemData, each carrying its own
 * HKItemPart. Every field has a default, so a no-argument instance already has an empty list, a
 * total of 0 and empty strings throughout.
 */
package com.velverio.market.service.stockSocket.response

import com.evdevan.comm.http.BaseResponseBean

/**
 * 新股data
 * {
 *     "stext": {
 *         "data": {
 *             "list": [
 *                  {
 *                  "code":"06066",
 *                  "name":"合景悠活",
 *                  "type":"RIPO",
 *                  "security":"HK",
 *                  "xj":"4.23",
 *                  "zs":"0.00",
 *                  "zdf":"7.53",
 *                  "zl":"",
 *                  "ltsz":"28840718080.00",
 *                  "ze":"5281375.00",
 *                  "hs":"28.93",
 *                  "sy":"7.99",
 *                  "sz":"875.09",
 *                  "fxj":"2.10",
 *                  "fxl":"6490.96",
 *                  "ljzdf":"3.3333",
 *                  "ssrq":"2014-10-08T00:00:00",
 *                  "hk":{
 *                      "apzdf" : "--",
 *                      "srzdf" : "--",
 *                      "rgbs" : "10,000",
 *                      "hymc" : "房地产开发经营",
 *                      "fxbl" : "25.00%",
 *                      "fxpm" : "68,249,900股",
 *                      "yszql" : "--",
 *                      "wzys" : "--",
 *                      "ah" : "--",
 *                      "nipo" : "--",
 *                          "fbfxl" : "--",
 *                          "fpjz" : "--"
 *                      }
 *                  }
 *             ],
 *         "total": 100
 *         }
 *     }
 * }
 */
data class RDSNewStockListResponse(
    var stext: RDSNewStockListResponse.Stext? = RDSNewStockListResponse.Stext()
) {
    /**
     * Extends BaseResponseBean, so whatever that base declares sits alongside data; data is
     * non-null and defaults to an empty Data, so a reader only has to null-check stext, not
     * stext.data.
     */
    data class Stext(
        var data: RDSNewStockListResponse.Stext.Data = RDSNewStockListResponse.Stext.Data()
    ) : BaseResponseBean() {
        /**
         * Nothing ties total to list.size, and the two can differ: the sample has a total of 100
         * while showing one item.
         */
        data class Data(
            var total: Int = 0,
            var list: ArrayList<RDSNewStockListResponse.Stext.ItemData> = arrayListOf()
        )

        /**
         * All twelve fields are strings defaulting to empty; sample values such as "--" and
         * "10,000" are not plain numbers and need handling before any arithmetic.
         */
        data class HKItemPart (
                var  apzdf  : String = "",
                var  srzdf  : String = "",
                var  rgbs  : String = "",
                var  hymc  : String = "",
                var  fxbl  : String = "",
                var  fxpm  : String = "",
                var  yszql  : String = "",
                var  wzys  : String = "",
                var  ah  : String = "",
                var  nipo  : String = "",
                var  fbfxl  : String = "",
                var  fpjz  : String = ""

        )

        /**
         * Numeric and date values stay as text, e.g. xj "4.23" and ssrq "2014-10-08T00:00:00".
         * Built through the constructor, an omitted field is an empty string rather than null, and
         * hk is a fresh HKItemPart.
         */
        data class ItemData (
                var code  : String = "",
                var name  : String = "",
                var type  : String = "",
                var security  : String = "",
                var xj  : String = "",
                var zs  : String = "",
                var zdf  : String = "",
                var zl  : String = "",
                var ze  : String = "",
                var hs  : String = "",
                var sy  : String = "",
                var sz  : String = "",
                var lt  : String = "",
                var fxj  : String = "",
                var fxl  : String = "",
                var ljzdf  : String = "",
                var ssrq  : String = "",
                var hk  : RDSNewStockListResponse.Stext.HKItemPart = HKItemPart()

        )
    }
}
