/*
 * Holds a response's FieldInfo rows together with an integer total.
 */
package com.fennoto.module.tradecomm.bean.market

data class Data(
    val list: List<FieldInfo>,
    val total: Int
)
