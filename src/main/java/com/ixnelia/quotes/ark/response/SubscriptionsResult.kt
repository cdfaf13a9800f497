package com.ixnelia.quotes.ark.response

data class SubscriptionsResult(
        val data: Int = 0, //非必须
        val msg: String = "", //非必须
        val result: Int = 0, //非必须
        var itemPositon: Int = 0, //非必须
)
