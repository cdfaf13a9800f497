/*
 * Outer response object: dtype, pkgtype and verify strings around an Stext body.
 */
package com.fennoto.module.tradecomm.bean.market

data class OptionFieldBean(
    val dtype: String,
    val pkgtype: String,
    val stext: Stext,
    val verify: String
)
