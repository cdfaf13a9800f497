package com.ixnelia.quotes.quotes.listener

/**
 * Implementers must handle the left edge; the right-edge callback does nothing by default.
 */
interface OnKlineScrollEndListener {
    /**已经滚到K线最左边*/
    fun onKlineLeftScrollEnd(end: Boolean)

    /**已经滚到K线最右边
     * @param rightScrollEnd true：将要滚动到最右侧;false;未滚动到最右侧；
     * */
    fun onKlineRightScrollEnd(rightScrollEnd:Boolean) {
        // 默认不处理
    }
}
