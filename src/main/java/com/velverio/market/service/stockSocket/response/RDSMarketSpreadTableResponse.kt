/*
 * Models a nested spread table, where each market holds parts and each part holds feeds that pair
 * a begin and end with a spread. Every property is a var with a default, so any level can be built
 * empty and then filled field by field.
 */
package com.velverio.market.service.stockSocket.response

import com.evdevan.comm.http.BaseResponseBean

import java.util.ArrayList

data class RDSMarketSpreadTableResponse(
        var stext : RDSMarketSpreadTableResponse.Stext = Stext()
){

    /**
     * Only Stext extends BaseResponseBean; the outer wrapper just holds it.
     */
    data class Stext(
            var data: RDSMarketSpreadTableResponse.Stext.Data = Stext.Data()
    ): BaseResponseBean() {
        /**
         * list holds one ItemData per market.
         */
        data class Data(
                var update: String = "",
                var cachekey: String = "",
                var list: ArrayList<RDSMarketSpreadTableResponse.Stext.ItemData> = arrayListOf()
        )
        data class ItemData(
                var market: String = "",
                var parts: ArrayList<RDSMarketSpreadTableResponse.Stext.ItemPart> = arrayListOf()

        ){
        }
        data class ItemPart(
                var id: String = "",
                var name: String = "",
                var feeds: ArrayList<RDSMarketSpreadTableResponse.Stext.ItemFeeds> = arrayListOf()
        ){
        }
        /**
         * begin, end and spread stay plain strings and are not parsed here.
         */
        data class ItemFeeds(
                var begin: String = "",
                var end: String = "",
                var spread: String = ""
        ){
        }
    }



}
