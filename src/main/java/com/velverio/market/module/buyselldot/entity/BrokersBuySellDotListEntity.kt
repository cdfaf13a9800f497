/*
 * Groups buy/sell-dot entries under one type, K-line date and time, with a month defaulting to 0
 * and a Rect that starts empty.
 */
package com.velverio.market.module.buyselldot.entity

import android.graphics.Rect

data class BrokersBuySellDotListEntity(
    var buySellType: String,

    var klineDate: Int,

    val time: Int,

    val klineMonth: Int = 0,

    var buySellList: ArrayList<BrokersBuySellDotEntity> = arrayListOf(),

    val rect: Rect = Rect()
)
