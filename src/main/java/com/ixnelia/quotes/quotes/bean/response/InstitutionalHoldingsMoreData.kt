/*
 * Response bean for a list of institutional holding records, where Gson SerializedName alternates
 * let two different JSON key names fill the same fields.
 */
package com.ixnelia.quotes.quotes.bean.response

import com.google.gson.annotations.SerializedName
import com.evdevan.comm.http.BaseResponseBean

data class InstitutionalHoldingsMoreData(val data: Data) : BaseResponseBean() {

    data class Data(
        @SerializedName(value = "institutionalHoldingsVosOutList", alternate = ["detailedListOfInstitutionsVoOutList"])
        val institutionalHoldingsVosOutList: ArrayList<InstitutionalHoldingsVosOut> = arrayListOf()
    )

    /**
     * Every value, numeric ones included, is kept as a string that defaults to empty.
     */
    data class InstitutionalHoldingsVosOut(
        val id: String = "",
        val changePercentStock: String = "",
        val changeType: String = "",
        @SerializedName(value = "changeVolume", alternate = ["volumeChange"])
        val changeVolume: String = "",
        val holdDate: String = "",
        val nameCn: String = "",
        val percentStock: String = "",
        val publishDate: String = "",
        val changePercentInstitute: String = "",
        val volume: String = "",
        val holdingDate: String = "",
        val institutionTypeChs: String = "",
        val institutionTypeEn: String = "",
        val nameEn: String = "",
        val publishMonth: String = ""
    )
}
