/*
 * Wraps a Data payload whose nullable fields stay null unless supplied; ts alone can be
 * reassigned.
 */
package com.ixnelia.option.core.response

data class ODSOLAndKlineResponse(
    val `data`: Data = Data()
) : BaseODSResponse() {
    data class Data(
        val code: String = "",
        val tklastpos: Int = 1,
        val zs: Float? = null,
        val minterval: Int = 0,
        val date: Int = 0,
        val type: Int = 0,
        var ts: List<List<Int>>? = null,
        val list: List<List<Double>>? = null
    )
}
