/*
 * Holds one trade tick with defaulted values; tradeType always returns an empty string whatever d
 * holds.
 */
package com.ixnelia.option.core.response

data class ODSTradeTickItem(
    val d: String = "", // 跌平買
    val n: Int = 0, // 前13
    val p: String = "", // 195.3300
    val s: Int = 0, // 2
    val t: Int = 0, // 4551
    val v: Int = 0 // 2
) {
    val tradeType: String
        get() = ""
}
