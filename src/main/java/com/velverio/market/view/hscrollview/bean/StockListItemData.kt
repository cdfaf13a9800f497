/*
 * Describes one row: its name, its code, whether the code label shows, and the cells of its
 * horizontal list.
 */
package com.velverio.market.view.hscrollview.bean

data class StockListItemData(val name: String,
                             val listData: ArrayList<MyHScrollRecyVItemBean>,
                             var code: String = "",
                             var isShowCode: Boolean = false,
                             var stockCode: String = "",
                             var stockName: String = "")
