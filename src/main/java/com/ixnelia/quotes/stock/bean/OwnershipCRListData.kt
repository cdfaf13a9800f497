/*
 * Holds a parsed response: a Data object with a trade date and a list of Top rows, with each row's
 * numeric-looking fields kept as strings. Every property has a default, so a key absent from the
 * JSON leaves an empty string or empty list.
 */
package com.ixnelia.quotes.stock.bean

import com.google.gson.annotations.SerializedName
import com.evdevan.comm.http.BaseResponseBean

data class OwnershipCRListData(
    val `data`: Data = Data()
) : BaseResponseBean() {

    data class Data(
        @SerializedName("topList", alternate = ["ocOwnerList"])
        val topList: List<Top> = arrayListOf(),
        val tradeDate: String = "",
        var filteredTop5List: MutableList<Top> = arrayListOf(),
        var filteredTop10List: MutableList<Top> = arrayListOf(),
        var filteredTop20List: MutableList<Top> = arrayListOf(),
    )

    /**
     * Prices, percentages and volumes are stored as strings, so callers must parse them before
     * doing math. crPercentTop, percentTop, volume and topTitle are vars and can be overwritten
     * after parsing.
     */
    data class Top(
        val changePercent: String = "",
        val closePrice: String = "",
        var crPercentTop: String = "",
        var percentTop: String = "",
        var volume: String = "",
        val holdingDate: String = "",
        val tradeDate: String = "",
        val tradeVolume: String = "",
        val volumeTop5: String = "",
        val volumeTop10: String = "",
        val volumeTop20: String = "",
        val participantTotal: String = "",
        var topTitle: String = "",
        val crPercentTop10: String = "",
        val crPercentTop20: String = "",
        val crPercentTop5: String = "",
        val percentTop10: String = "",
        val percentTop20: String = "",
        val percentTop5: String = "",
        val periodType: String = "",
        val stockCode: String = ""
    )
}
