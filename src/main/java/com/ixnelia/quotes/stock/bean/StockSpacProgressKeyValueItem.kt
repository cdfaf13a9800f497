/*
 * Immutable name/value row: only name is required, value may be null, and the display flags
 * default to false.
 */
package com.ixnelia.quotes.stock.bean

data class StockSpacProgressKeyValueItem(val name: String, val value: String?, val url: String? = null, val isNeedHighlight: Boolean = false, val valueList: List<String>? = null, val sourceName: String = "", val isTextCanExpand: Boolean = false,
        val isGravityRight: Boolean = false,
    val IntentType: Int = 0
)
