package com.ixnelia.quotes.cryptoETF.utils

/**
 * The day (yyyy-MM-dd) of a crypto ETF figure's update time ("yyyy-MM-dd HH:mm:ss"), as the
 * analysis page shows it. Not in the first commit: written from its caller.
 */
fun getUpdateTime(updateDate: String?): String = updateDate?.take(10) ?: ""
