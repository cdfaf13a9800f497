/*
 * Immutable screen state holding dialog visibility, a select-all flag, the selected count and an
 * add-subscribe index, each starting at false or zero.
 */
package com.ixnelia.quotes.stock.brokerseat.subscribe

data class BrokerHotRankSeatViewSate(
    val isShowAddStockDialog: Boolean = false,
    val isShowDeleteDialog: Boolean = false,
    val selectedAll: Boolean = false,
    val selectedNum: Int = 0,
    val addSubscribeIndex: Int = 0)
