/*
 * Defines a response bean that extends BaseResponseBean and nests a data object holding a list of
 * rows plus a modifyTime string. The outer and data levels have defaults, so they can be built
 * with no arguments.
 */
package com.ixnelia.quotes.quotes.bean.response

import com.evdevan.comm.http.BaseResponseBean

/***
 * 详细机构列表数据
 */
data class USStockInstitutionDetailsBean(
    var data: DetailedListOfInstitutionsData = DetailedListOfInstitutionsData()
):BaseResponseBean(){
    /**
     * The list defaults to an empty ArrayList and modifyTime to an empty string.
     */
    data class DetailedListOfInstitutionsData(
        var list: ArrayList<ListBean> = ArrayList(),
        var modifyTime: String = ""
    ) {
        /**
         * None of the eighteen String fields has a default, so building a row needs every value.
         * Position figures are held as text and must be parsed before numeric use.
         */
        data class ListBean(
            var call: String,
            var change: String,
            var equity: String,
            var increasePosition: String,
            var increasePositionAmount: String,
            var initialPosition: String,
            var initialPositionAmount: String,
            var liquidationPosition: String,
            var liquidationPositionAmount: String,
            var modifyTime: String,
            var noChange: String,
            var noChangeAmount: String,
            var ordinary: String,
            var put: String,
            var quarterTime: String,
            var reductionPosition: String,
            var reductionPositionAmount: String,
            var stockName: String
        )
    }
}
