/*
 * Generic envelope around a stext payload, covariant in T through out.
 */
package com.ixnelia.option.core.response

data class ODSBaseJsonResponse<out T>(
        val dtype: String,
        val pkgtype: String,
        val stext: T,
        val verify: String)
