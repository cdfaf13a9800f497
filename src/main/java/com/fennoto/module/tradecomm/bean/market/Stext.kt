/*
 * Nests Data inside OptionFieldBean, next to a result code and message.
 */
package com.fennoto.module.tradecomm.bean.market

data class Stext(
    val data: Data,
    val msg: String,
    val result: Int
)
