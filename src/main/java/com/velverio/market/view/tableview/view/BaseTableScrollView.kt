package com.velverio.market.view.tableview.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import com.velverio.market.view.tableview.listener.OnScrollChangedListener

/**
 * The horizontally scrolling part of a table view (its header's moving columns). Listeners added
 * with addOnScrollChange hear each scroll, each fling, and a touch that stops a scroll (abort).
 */
class BaseTableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val scrollListeners = ArrayList<OnScrollChangedListener>()

    /** The furthest the content scrolls (0 when it fits). */
    val maxScrollX: Int
        get() = maxOf(0, (getChildAt(0)?.width ?: 0) - (width - paddingLeft - paddingRight))

    fun addOnScrollChange(listener: OnScrollChangedListener) {
        scrollListeners.add(listener)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListeners.forEach { it.onScrollChanged(l, t, oldl, oldt) }
    }

    override fun fling(velocityX: Int) {
        super.fling(velocityX)
        scrollListeners.forEach { it.onFling(velocityX) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            scrollListeners.forEach { it.abort() }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
