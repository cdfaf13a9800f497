/*
 * Carries one page of margin broker search results, with a list of entities and a total count, on
 * top of the shared base response fields.
 */
package com.ixnelia.module_newstock.response

import com.google.gson.annotations.SerializedName
import com.evdevan.comm.http.BaseResponseBean
import com.ixnelia.module_newstock.bean.MarginBrokerSearchEntity

data class MarginBrokerSearchResponse(
    val data: Data = Data(),
) : BaseResponseBean() {

    data class Data(
        @SerializedName("list")
        var institutionVos: MutableList<MarginBrokerSearchEntity>  = ArrayList(),
        val total: Int = 0,
    )

}
