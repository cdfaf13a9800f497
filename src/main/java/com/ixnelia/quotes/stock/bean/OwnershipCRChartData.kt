/*
 * Pairs a list of ownership entries with a single trade date.
 */
package com.ixnelia.quotes.stock.bean

data class OwnershipCRChartData(
        val list: ArrayList<StockOwnershipBean> = arrayListOf(),
        val tradeDate: String = "")
