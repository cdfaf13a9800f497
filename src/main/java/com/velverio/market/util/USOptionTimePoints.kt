package com.velverio.market.util

/**
 * A US option's time-sharing rows ([time, price, ...]) as time points; a row without a price
 * gives a point without one.
 */
fun List<List<Double>>.getTimePointsForUSOption(): List<TimePoint> =
    filter { it.isNotEmpty() }.map { TimePoint(it[0].toInt(), it.getOrNull(1)) }
