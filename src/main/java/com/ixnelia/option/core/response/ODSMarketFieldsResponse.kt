/*
 * Nests the fields payload under stext, which carries result and msg beside data, whose list holds
 * ODSFieldsResponse entries next to an Int total.
 */
package com.ixnelia.option.core.response

/**
 * Columns list for Fields via ODS
 */
data class ODSMarketFieldsResponse(
    val stext: Stext = Stext()
): BaseODSResponse() {

    data class Stext(
        val data: Data = Data(),
        val msg: String = "",
        val result: Int = 0
    ) {
        data class Data(
            val list: List<ODSFieldsResponse> = listOf(),
            val total: Int = 0
        )
    }
}
