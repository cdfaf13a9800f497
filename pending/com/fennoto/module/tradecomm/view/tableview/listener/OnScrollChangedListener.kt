package com.fennoto.module.tradecomm.view.tableview.listener

import unnamed.ScrollListenerUtils

/**
 * Only onScrollChanged must be implemented; onFling and abort by default pass this listener to
 * ScrollListenerUtils.
 */
interface OnScrollChangedListener {

    /**
     * fling事件回调
     *
     * @param velocityX
     */
    fun onFling(velocityX: Int){
        ScrollListenerUtils.registerScrollListenerAt(this, velocityX)
    }

    /**
     * 滚动状态回调接口
     *
     * @param l    : Current horizontal scroll origin.当前view的左距离
     * @param t    : Current vertical scroll origin.
     * @param oldl : Previous horizontal scroll origin.上一次view的左距离
     * @param oldt : Previous vertical scroll origin.
     */
    fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)


    /**
     * 中止回调
     */
    fun abort() {
        ScrollListenerUtils.registerScrollListener(this)
    }
}
