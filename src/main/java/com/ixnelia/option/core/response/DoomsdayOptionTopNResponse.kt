/*
 * Nested data classes describe one response: Stext carries a result code, a message and Datadata,
 * which holds update date and time plus an ItemData list, each row pairing a call Option with a
 * put Option. Outer layers default to empty values, so they can be built without arguments.
 */
package com.ixnelia.option.core.response

data class DoomsdayOptionTopNResponse(
    val stext: Stext = Stext()
) : BaseODSResponse() {

    data class Stext(
        val result: Int = 0,
        val msg: String = "",
        val data: Datadata = Datadata()
    )

    data class Datadata(
        val dateUpdate: String = "",
        val timeUpdate: String = "",
        val list: ArrayList<ItemData> = ArrayList()
    )

    data class ItemData(
        val code: String,
        val name: String,
        val xj: String,
        val zdf: String,
        val dqrq: String,
        var dqsj: String = "160000",
        var type: String,
        val call: Option,
        val put: Option
    )

    data class Option(
        val showname: String,
        val code: String,
        val cjl: String,
        val zdf: String,
        val xqj: String
    )
}
