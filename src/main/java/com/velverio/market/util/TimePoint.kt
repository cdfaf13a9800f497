package com.velverio.market.util

/**
 * 时间分时线 回调数据
 * time 时间
 * price 价格
 */
data class TimePoint(val time: Int, val price: Double?)
