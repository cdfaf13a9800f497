/*
 * Response holding a total-scale string and a position breakdown list read from the JSON key
 * positionBreakdownListVoOutList, both empty by default.
 */
package com.ixnelia.quotes.institution.entity

import com.google.gson.annotations.SerializedName
import com.evdevan.comm.http.BaseResponseBean

data class AnalysisPositionFenJieListResponse(val data: Data = Data()): BaseResponseBean(){
    data class Data(val totalScale: String = ""){
        @SerializedName("positionBreakdownListVoOutList")
        val positionBreakdownListVoOutList: List<AnalysisFenJieEntity> = arrayListOf()
    }
}
