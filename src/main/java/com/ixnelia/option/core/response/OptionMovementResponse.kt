/*
 * Models a reply whose payload is nested as stext, then data, then a list of transaction records,
 * on top of the fields inherited from BaseODSResponse. Gson's SerializedName maps the one-letter
 * JSON keys onto the named fields. Every parameter has a default, so each class also gets a no-arg
 * constructor, and empty objects, lists or strings fill in for defaults.
 */
package com.ixnelia.option.core.response

import com.drake.brv.item.ItemPosition
import com.google.gson.annotations.SerializedName

data class OptionMovementResponse(
    val stext: Stext = Stext()
) : BaseODSResponse() {
    data class Stext(
        val data: Data = Data()
    )

    /**
     * The list is a var, so callers can replace it whole.
     */
    data class Data(
        val code: String = "",
        var list: ArrayList<OptionTransactionData> = arrayListOf()
    )

    /**
     * Implementing ItemPosition lets a BRV adapter store each record's index in the mutable
     * itemPosition. That field has no SerializedName, so Gson reads it from the JSON key
     * itemPosition.
     */
    data class OptionTransactionData(
        @SerializedName("a")
        val changeType: String = "",
        @SerializedName("c")
        val qqCode: String = "",
        @SerializedName("d")
        val date: String = "",
        @SerializedName("e")
        val cje: String = "",
        @SerializedName("i")
        val id: String = "",
        @SerializedName("j")
        val zgj: String = "",
        @SerializedName("n")
        val qqName: String = "",
        @SerializedName("u")
        val zgCode: String = "",
        @SerializedName("p")
        val cjj: String = "",
        @SerializedName("s")
        val buySell: String = "",
        @SerializedName("t")
        val time: String = "",
        @SerializedName("v")
        val cjl: String = "",
        @SerializedName("y")
        val yhbdl: String = "",
        override var itemPosition: Int = 0
    ) : ItemPosition
}
