/*
 * Carries the market clock fields from an ODS response, and exposes date and time values that are
 * split out of the edt string.
 */
package com.ixnelia.option.core.response

import com.google.gson.annotations.SerializedName
import com.ixnelia.option.core.data.OptionDataUtils

data class ODSMarketDynamicData(
    val data: Data = Data()
): BaseODSResponse() {

    data class Data(
        @SerializedName("time")
        val currentTime: String = "",
        @SerializedName("date")
        val currentDate: String = "",
        val utc: String = "",
        val edt: String = "",
        val marketstatus: String = ""
    ) {
        /**
         * This getter has no backing field, so each read reruns the conversion and takes the first
         * part of the pair; time takes the second.
         */
        val date: String
            get() = OptionDataUtils.convertEdtToDateTime(edt).first

        val time: String
            get() = OptionDataUtils.convertEdtToDateTime(edt).second
    }
}
