package com.ixnelia.quotes.institution.utils

import com.evdevan.comm.utils.JDate
import com.ixnelia.quotes.institution.entity.InstitutionStarHoldListEntity

/**
 * Shared state and date forms of the institution pages: the star institutions last loaded (read by
 * the star pages, which get only their index), and the hold dates as shown and as sent.
 */
object InstitutionConstant {

    /** The star institutions of the last star-list answer. */
    @JvmStatic
    var starList: List<InstitutionStarHoldListEntity?>? = null
        private set

    @JvmStatic
    fun setStarList(list: List<InstitutionStarHoldListEntity?>?) {
        starList = list
    }

    /** A hold date as shown: HK yyyyMM as yyyy/MM, US yyyy-MM-dd as yyyy/MM/dd. */
    @JvmStatic
    fun getShowDate(date: String?, isHK: Boolean): String =
        if (isHK) JDate.getFormatDate(date, "yyyyMM", "yyyy/MM") else JDate.getFormatDate(date, "yyyy-MM-dd", "yyyy/MM/dd")

    /** A hold date as the requests take it (the inverse of [getShowDate]): HK yyyyMM, US yyyy-MM-dd. */
    @JvmStatic
    fun getParamDate(showDate: String?, isHK: Boolean): String {
        val date = showDate ?: return ""
        return if (isHK) date.replace("/", "") else date.replace("/", "-")
    }

    /**
     * The US list's one sort code for a column and direction (the 13F server takes no separate
     * direction): 0 the default order, else 2 * column - 1 descending, 2 * column ascending (sortDir 1).
     */
    @JvmStatic
    fun getAgencyDetailsSortType(sortDir: Int, sortType: Int): Int =
        if (sortType <= 0) 0 else sortType * 2 - 1 + (if (sortDir == 1) 1 else 0)
}
