/*
 * Response bean that nests a list of change entries inside data, with every level defaulting to
 * empty.
 */
package com.ixnelia.quotes.quotes.bean.response

import com.evdevan.comm.http.BaseResponseBean

data class IndividualStocksChangeResponse(val data: Data = Data()) : BaseResponseBean() {

    data class Data(val changeList: List<ChangeEntity> = arrayListOf()) {

        /**
         * Each entry pairs a title and content with an institution id and name, all empty strings
         * by default.
         */
        data class ChangeEntity(
            val content: String = "",
            val title: String = "",
            val institutionId: String = "",
            val institutionName: String = ""
        )
    }
}
