/*
 * Serializable remark tying a stock code to an editable name and a show flag that defaults to
 * true.
 */
package com.evdevan.comm.bean

import java.io.Serializable

data class StockRemark(
    var remarkName: String = "",
    val stockCode: String = "",
    var isShow: Boolean = true
): Serializable
