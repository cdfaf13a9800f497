/*
 * Gson model of a response carrying a list of dated records with count, value, price and publish
 * fields.
 */
package com.ixnelia.quotes.ark.bean

import com.google.gson.annotations.SerializedName
import com.evdevan.comm.http.BaseResponseBean

data class ResponseF13Scale(val data: Data) : BaseResponseBean() {

    data class Data(val scaleVoOut: ArrayList<ScaleVoOut>)

    data class ScaleVoOut(
        @SerializedName(value = "numberTotal", alternate = ["stockTotal"]) var numberTotal: Int = 0,
        @SerializedName(value = "value", alternate = ["valueTotal"]) val value: String = "",
        val holdDate: String = "",//持股日期
        val netPrice: String = "",
        val publishDate: String = "",//发布日期
        val publishMonth: String = "",
    )
}
