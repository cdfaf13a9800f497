/*
 * Response wrapper whose data holds the industry-breakdown entries, read from either of two JSON
 * keys and empty by default.
 */
package com.ixnelia.quotes.institution.entity

import com.google.gson.annotations.SerializedName
import com.evdevan.comm.http.BaseResponseBean

data class AnalysisIndustryFenJieListResponse(val data: Data = Data()) : BaseResponseBean() {

    data class Data(
        @SerializedName(value = "industryBreakdownListVoOutList", alternate = ["outVoList"])
        val industryBreakdownListVoOutList: List<AnalysisFenJieEntity> = ArrayList(),
    )
}
