package com.ixnelia.quotes.cryptoETF.utils

/**
 * The day (yyyy-MM-dd) of a crypto ETF figure's update time ("yyyy-MM-dd HH:mm:ss"), as the
 * analysis page shows it. Not in the first commit: written from its caller.
 */
fun getUpdateTime(updateDate: String?): String = updateDate?.take(10) ?: ""

/*
 * The HK trading day's minute points for the discount section's premium line
 * (CryptoETFAnalysisLineRepository). Not in the first commit: written from their callers. Times
 * are in the HHmmss scale the crypto minute bars are compared in (09:30 is 93000); Beijing and HK
 * time are the same (UTC+8).
 */

private val HK_ZONE: java.time.ZoneId = java.time.ZoneId.of("Asia/Shanghai")

/** The HK sessions (HHmm) when the reply names none. */
private val HK_SESSIONS = listOf(listOf(930, 1200), listOf(1300, 1600))

/** One minute of the line: its time (HHmmss) and the stock's price then (null before its first trade). */
data class HKTimePoint(val time: Int, val price: Double?)

private fun sessionMinutes(ts: List<List<Int>>?): List<Int> {
    val sessions = ts?.filter { it.size >= 2 }?.takeIf { it.isNotEmpty() } ?: HK_SESSIONS
    val minutes = ArrayList<Int>()
    sessions.forEach { (from, to) ->
        var m = from / 100 * 60 + from % 100
        val end = to / 100 * 60 + to % 100
        while (m <= end) {
            minutes.add(m / 60 * 100 + m % 60)
            m++
        }
    }
    return minutes
}

/**
 * The minutes of the sessions [ts] up to the last point of [list] (rows [HHmm, price, ...]), each
 * with the price of the latest point at or before it.
 */
fun getTimePointsForHK(list: List<List<Double>>?, ts: List<List<Int>>?): List<HKTimePoint> {
    val points = list?.filter { it.size >= 2 }?.sortedBy { it[0] } ?: return emptyList()
    val last = points.lastOrNull()?.get(0)?.toInt() ?: return emptyList()
    var i = 0
    var price: Double? = null
    return sessionMinutes(ts).filter { it <= last }.map { minute ->
        while (i < points.size && points[i][0].toInt() <= minute) {
            price = points[i][1]
            i++
        }
        HKTimePoint(minute * 100, price)
    }
}

/** The epoch milliseconds of [hour]:[minute] Beijing time on the day. */
fun beijingTimeToUtcMillis(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long =
    java.time.ZonedDateTime.of(year, month, day, hour, minute, 0, 0, HK_ZONE).toInstant().toEpochMilli()

/** Whether HK time is past the day's close (16:00). */
fun isOverHkEndTime(): Boolean = !java.time.LocalTime.now(HK_ZONE).isBefore(java.time.LocalTime.of(16, 0))

/** The number of minute bars from the open (09:30) to the close (16:00), both included. */
fun getTimeFullTotalSize(): Int = (16 * 60) - (9 * 60 + 30) + 1

/** A minute of the line (HHmmss or HHmm) as "HH:mm". */
fun formatOLTime(time: String): String {
    val t = time.toIntOrNull() ?: return time
    val hhmm = if (t >= 10000) t / 100 else t
    return String.format(java.util.Locale.ROOT, "%02d:%02d", hhmm / 100, hhmm % 100)
}
