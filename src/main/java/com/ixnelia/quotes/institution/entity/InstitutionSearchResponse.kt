/*
 * Wraps an institution search result; when built without arguments, data is an empty Data with an
 * empty list.
 */
package com.ixnelia.quotes.institution.entity

import com.evdevan.comm.http.BaseResponseBean

data class InstitutionSearchResponse(
    val data: Data = Data(),
) : BaseResponseBean() {
    data class Data(
        val institutionVos: MutableList<InstitutionSearchEntity> = mutableListOf(),
    )
}
