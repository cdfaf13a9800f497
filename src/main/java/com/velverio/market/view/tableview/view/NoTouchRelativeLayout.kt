package com.velverio.market.view.tableview.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * Holds a table row's moving cells: it keeps every touch for itself, so a tap on the cells is a
 * click on the row (its own click listener) and the cells' list never scrolls on its own.
 */
class NoTouchRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true
}
