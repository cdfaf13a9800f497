/*
 * Models a market status response whose payload sits under stext, with the JSON "time" and "date"
 * keys read into timeUpdate and dateUpdate.
 */
package com.ixnelia.option.core.response

import com.google.gson.annotations.SerializedName

data class ODSMarketDynamicDataResponse(
    val stext: Stext = Stext()
): BaseODSResponse() {

    data class Stext(
        val data: Datadata = Datadata(),
        val result: Int = 0,
        val msg: String = ""
    )

    data class Datadata(
        @SerializedName("time")
        val timeUpdate: String = "",
        @SerializedName("date")
        val dateUpdate: String = "",
        val marketstatus: String = ""
    )
}
