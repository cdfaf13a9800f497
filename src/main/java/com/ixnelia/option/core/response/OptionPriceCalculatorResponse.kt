/*
 * Every field is nullable and defaults to null, so a key absent from the JSON stays null; price
 * and zdf are strings, the rest Float.
 */
package com.ixnelia.option.core.response

data class OptionPriceCalculatorResponse(
    val code: String? = null,
    var delta: Float?= null,
    val gamma: Float?= null,
    val price: String? = null,
    val rho: Float?= null,
    val theta: Float?= null,
    var vega: Float? = null,
    val zdf: String? = null
) : BaseODSResponse()
