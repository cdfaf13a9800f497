package com.ixnelia.quotes.option.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import com.velverio.market.view.tableview.listener.OnScrollChangedListener

/**
 * The horizontally scrolling part of the option chain's table: the moving columns of the option chain's header and of each row (right of the strike).
 * It tells its listeners of each scroll step (as a listener, a (l, t, oldl, oldt) function or a
 * (view, l, t, oldl, oldt) function), of a fling and of a touch that stops a running scroll, so the
 * chain can move the other rows with it.
 */
class BaseTableScrollView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val scrollListeners = ArrayList<OnScrollChangedListener>()

    /** The farthest offset a scroll may reach; 0 leaves it to the content's width. */
    private var maxScrollX = 0

    /** The width of the scrolled content (0 while empty). */
    val childWidth: Int
        get() = if (childCount == 0) 0 else getChildAt(0).width

    fun setMaxScrollX(max: Int) {
        maxScrollX = max
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(if (maxScrollX > 0) minOf(x, maxScrollX) else x, y)
    }

    fun addOnScrollChange(listener: OnScrollChangedListener) {
        scrollListeners.add(listener)
    }

    fun addOnScrollChange(listener: (l: Int, t: Int, oldl: Int, oldt: Int) -> Unit) {
        scrollListeners.add(object : OnScrollChangedListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) = listener(l, t, oldl, oldt)
        })
    }

    fun addOnScrollChange(listener: (v: View, l: Int, t: Int, oldl: Int, oldt: Int) -> Unit) {
        scrollListeners.add(object : OnScrollChangedListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) = listener(this@BaseTableScrollView2, l, t, oldl, oldt)
        })
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListeners.forEach { it.onScrollChanged(l, t, oldl, oldt) }
    }

    override fun fling(velocityX: Int) {
        super.fling(velocityX)
        scrollListeners.forEach { it.onFling(velocityX) }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            scrollListeners.forEach { it.abort() }
        }
        return super.onTouchEvent(ev)
    }
}
