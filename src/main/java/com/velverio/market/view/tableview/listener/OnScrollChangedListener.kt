/*
 * Scroll callback contract: only onScrollChanged must be implemented, and abort and onFling
 * default to no-ops.
 */
package com.velverio.market.view.tableview.listener

interface OnScrollChangedListener {
    // 自动滑动取消
    fun abort() {
    }

    // 嵌套子控件滚动了，通知父控件跟着滚动
    fun onFling(velocityX: Int) {
    }

    // 当滑动位置改变时回调
    fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
}
