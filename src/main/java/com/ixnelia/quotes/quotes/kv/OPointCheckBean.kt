/*
 * Holds a titled entry with a check flag and integer type id, unchecked and zero by default.
 */
package com.ixnelia.quotes.quotes.kv

data class OPointCheckBean(
    var title: String, var isCheck: Boolean = false, val typeId: Int = 0
)
