package com.ixnelia.watchlist.crypto.adapter

import com.solvanix.crypto.core.model.CryptoStockInList

/**
 * Orders the crypto watchlist rows by the column of sortID (200001 name, then the column ids of
 * CryptoWatchListUtils.myStockScrollHeaderItemEntities), descending for sortDir -1 and ascending
 * for 1; sortDir 0 keeps the order. Rows stay within their exchange group as the view model lists
 * them (the main exchange first, then OSL, server type 50), each group's title row first.
 */
class CryptoWatchlistSortComparator(private val sortDir: Int, private val sortID: Int) : Comparator<CryptoStockInList> {

    override fun compare(o1: CryptoStockInList, o2: CryptoStockInList): Int {
        val g = group(o1).compareTo(group(o2))
        if (g != 0) return g
        if (o1.isHeader != o2.isHeader) return if (o1.isHeader) -1 else 1
        if (sortDir == 0 || o1.isHeader) return 0
        val c = if (sortID == 200001) o1.stockName.compareTo(o2.stockName) else value(o1).compareTo(value(o2))
        return if (sortDir == -1) -c else c
    }

    private fun group(stock: CryptoStockInList): Int = if (stock.mCDSServerType == 50) 1 else 0

    private fun value(stock: CryptoStockInList): Double = when (sortID) {
        200002 -> stock.price.toDouble()
        200003 -> stock.zdf24h.toDouble()
        200004 -> stock.shizhi
        200005 -> stock.liutongliang
        200006 -> stock.zongliang
        else -> 0.0
    }
}
