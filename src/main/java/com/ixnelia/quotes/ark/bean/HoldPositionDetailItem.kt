package com.ixnelia.quotes.ark.bean

/**
 * One stock of an ARK position in the position's table: its share of the position and of the
 * whole ARK holdings (percent strings) and its market value.
 */
data class HoldPositionDetailItem(
    val code: String,
    val name: String,
    val percentPosition: String,
    val percentArk: String,
    val value: String
) {
    /** An option holding's side ("Put"/"Call"), blank for a share. */
    var putOrCall: String = ""

    /** Days since the stock entered the position (the connect holdings page's holding period). */
    var positionDays: String = ""

    constructor(code: String, name: String, percentPosition: String, percentArk: String, value: String, positionDays: String) :
            this(code, name, percentPosition, percentArk, value) {
        this.positionDays = positionDays
    }
}
