/*
 * Response wrapper whose data holds the list of holding date strings, empty by default.
 */
package com.ixnelia.quotes.institution.entity

import com.evdevan.comm.http.BaseResponseBean

data class AnalysisHoldDateListResponse(val data: Data = Data()) : BaseResponseBean() {

    data class Data(
        val holdDateList: ArrayList<String> = ArrayList()
    )
}
