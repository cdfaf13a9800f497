/*
 * Data class with two mutable flags, both false by default, so either can be set alone.
 */
package com.evdevan.comm.event

data class HomeNeedToTopAndRefreshEvent(
    var isNeedRefresh: Boolean = false,
    //  是否仅刷新
    var isJustRefresh: Boolean = false
)
