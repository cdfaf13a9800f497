/*
 * Pairs an integer server type with a JSON payload kept as a string.
 */
package com.ixnelia.option.core.response

data class ODSJsonResponse(
    val serverType: Int,
    val json: String
)
