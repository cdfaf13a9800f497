/*
 * Data class carrying one mutable isNeedRefresh flag, false unless passed.
 */
package com.evdevan.comm.event

data class StockRemarkRefreshEvent(
    var isNeedRefresh: Boolean = false
)
