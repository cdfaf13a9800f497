/*
 * Generic reply whose untyped data payload defaults to null, alongside msg and result.
 */
package com.ixnelia.home.bean

data class HomeBaseResponseEntity(
    val data: Any? = null,
    val msg: String = "",
    val result: Int = 0
)
