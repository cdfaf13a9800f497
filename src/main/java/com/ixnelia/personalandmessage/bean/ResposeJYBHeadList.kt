/*
 * Models a response that groups six named series, each a JybHadeData pairing a name with a list of
 * URL strings, inside a Data carried by a BaseResponseBean subclass.
 */
package com.ixnelia.personalandmessage.bean

import com.google.gson.annotations.SerializedName
import com.evdevan.comm.http.BaseResponseBean

data class ResposeJYBHeadList(
    var data: Data = Data(),
) : BaseResponseBean() {

    data class Data(
        @SerializedName("defaultAvatar")
        var defaultAvatar: JybHadeData = JybHadeData(),
        @SerializedName("halfBodySeries")
        var halfBodySeries: JybHadeData = JybHadeData(),
        @SerializedName("versatileSeries")
        var versatileSeries: JybHadeData = JybHadeData(),
        @SerializedName("dailySeries")
        var dailySeries: JybHadeData = JybHadeData(),
        @SerializedName("aiBabySeries")
        var aiBabySeries: JybHadeData = JybHadeData(),
        @SerializedName("flatSystem")
        var flatSystem: JybHadeData = JybHadeData(),
    ){
        /**
         * Defaults to an empty name and an empty list, so an absent series reads as having no
         * URLs.
         */
        data class JybHadeData(
            var name: String = "",
            var urls: List<String> = listOf()
        )
    }
}
