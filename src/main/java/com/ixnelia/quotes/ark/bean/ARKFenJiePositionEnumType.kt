package com.ixnelia.quotes.ark.bean

/**
 * The three ARK positions a holding is filed under (core, main, observe); type is the value the
 * position requests and answers carry, and the order is the order of the position tabs.
 */
enum class ARKFenJiePositionEnumType(val type: String) {
    CORE("1"),
    MAIN("2"),
    OBSERVE("3")
}
