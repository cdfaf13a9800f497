/*
 * Holds four optional fields, each defaulting to null when not given.
 */
package com.ixnelia.option.core.response

data class ODSBookItem(
    val e: Int? = null,
    val p: String? = null,
    val s: Int? = null,
    val v: Int? = null
)
