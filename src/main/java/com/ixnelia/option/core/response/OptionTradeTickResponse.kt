/*
 * Holds one option code together with its list of trade tick items.
 */
package com.ixnelia.option.core.response

data class OptionTradeTickResponse(
        val data: Data = Data()
) : BaseODSResponse() {
    data class Data(
            val code: String = "",
            val list: List<ODSTradeTickItem> = listOf()
    )
}
