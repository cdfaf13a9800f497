/*
 * Wraps a Data payload holding market status entries, exchange entries, a string field and nested
 * integer lists; every property has a default, so each level can be built without arguments.
 */
package com.ixnelia.option.core.response

data class ODSMarketStaticDataResponse(
    val `data`: Data = Data()
) : BaseODSResponse() {
    data class Data(
        val marketstatuslist: List<Marketstatuslist> = listOf(),
        val rfir: String = "",
        val ts: List<List<Int>> = listOf(),
        val usoptionexchangelist: List<Usoptionexchangelist> = listOf()
    ) {
        data class Marketstatuslist(
            val n: String = "",
            val s: String = ""
        )

        data class Usoptionexchangelist(
            val e: Int = 0,
            val n: String = "",
            val sn: String = ""
        )
    }
}
