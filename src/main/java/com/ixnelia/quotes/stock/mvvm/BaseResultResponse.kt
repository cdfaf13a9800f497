package com.ixnelia.quotes.stock.mvvm

/**
 * 通用回参
 */
class BaseResultResponse(
    val msg: String? = null,
    val result: Int = 0,
    val data: Int = 0
)
