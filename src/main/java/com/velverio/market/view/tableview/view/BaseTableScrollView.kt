package com.velverio.market.view.tableview.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import com.velverio.market.view.tableview.listener.OnScrollChangedListener

/**
 * The horizontally scrolling part of a table view (its header's moving columns, and each row's).
 * It tells its listeners of each scroll step, of a fling and of a touch that stops a running
 * scroll, so the table can move the other rows with it.
 */
class BaseTableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val scrollListeners = ArrayList<OnScrollChangedListener>()

    /** The scroller that runs this view's flings (HorizontalScrollView's own), for a fling started from outside. */
    val scrollerField: java.lang.reflect.Field
        get() = HorizontalScrollView::class.java.getDeclaredField("mScroller").apply { isAccessible = true }

    /** How far the content can scroll: its width beyond this view's own width. */
    val maxScrollX: Int
        get() = if (childCount == 0) 0 else maxOf(0, getChildAt(0).width - (width - paddingLeft - paddingRight))

    /** Stops a running fling where it is. */
    fun abortScroll() {
        smoothScrollBy(0, 0)
    }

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

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            scrollListeners.forEach { it.abort() }
        }
        return super.onTouchEvent(ev)
    }

    companion object {
        /** The tag a row's scroll view carries, by which a table finds it in the row. */
        const val VIEW_TAG = "BaseTableScrollView"
    }
}
