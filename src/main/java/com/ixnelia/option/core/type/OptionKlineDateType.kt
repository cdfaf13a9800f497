package com.ixnelia.option.core.type

/**
 * The k-line period an ODS k-line answer names in its type.
 */
enum class OptionKlineDateType(val value: Int) {
    DAY(1),
    WEEK(2),
    MONTH(3),
}
