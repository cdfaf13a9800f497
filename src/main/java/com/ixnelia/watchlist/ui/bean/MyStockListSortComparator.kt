/*
 * compare gets one nullable Double per row through value() and only then applies the direction.
 * Missing values therefore land last in both directions. Example: values 5.0, missing and 3.0 sort
 * to 5.0, 3.0, missing with sortDir -1, and to 3.0, 5.0, missing with sortDir 1.
 */
package com.ixnelia.watchlist.ui.bean

import com.evdevan.comm.service.reportService.stockdata.StockInList

/**
 * Orders the watchlist rows by the column of sortID (the column ids of
 * WatchListViewUtils.myStockScrollHeaderItemEntities), descending for sortDir -1 and ascending
 * for sortDir 1. Rows without a value for the column ("--") go last either way.
 */
class MyStockListSortComparator(private val sortDir: Int, private val sortID: Int) : Comparator<StockInList> {

    override fun compare(o1: StockInList, o2: StockInList): Int {
        val v1 = value(o1)
        val v2 = value(o2)
        if (v1 == null || v2 == null) {
            // Two missing values count as equal. Otherwise the missing one counts as greater,
            // which places it after the row that has a value.
            return if (v1 == null && v2 == null) 0 else if (v1 == null) 1 else -1
        }
        // Any sortDir other than -1, including 0, sorts ascending.
        return if (sortDir == -1) v2.compareTo(v1) else v1.compareTo(v2)
    }

    private fun value(stock: StockInList): Double? {
        // An unknown sortID gives null for every row, so compare returns 0 throughout and a stable
        // sort keeps the incoming order.
        val v: Double? = when (sortID) {
            6 -> stock.m_price
            16 -> stock.m_chgRatio
            15 -> stock.m_chg
            87 -> stock.m_chgRatio_ytd.toDouble()
            80 -> stock.m_chgRatio_5.toDouble()
            82 -> stock.m_chgRatio_20.toDouble()
            3 -> stock.m_jk.toDouble()
            2 -> stock.m_zs.toDouble()
            8 -> stock.m_cje?.toDoubleOrNull()
            29 -> stock.m_hsl.toDouble()
            7 -> stock.m_cjl?.toDoubleOrNull()
            4 -> stock.m_zg.toDouble()
            5 -> stock.m_zd.toDouble()
            19 -> stock.m_zf.toDouble()
            28 -> stock.m_syl.toDouble()
            31 -> stock.m_zxl.toDouble()
            1001 -> stock.m_msje.toDouble()
            26 -> stock.m_sz?.toDoubleOrNull()
            1002 -> stock.m_msgs?.toDoubleOrNull()
            else -> null
        }
        // NaN and infinite values are treated as missing, so they go last as well.
        return v?.takeUnless { it.isNaN() || it.isInfinite() }
    }
}
