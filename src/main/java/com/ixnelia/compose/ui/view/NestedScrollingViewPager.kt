/*
 * A ViewPager that accepts nested scrolling from children only on the horizontal axis and does
 * nothing in the accept, scroll, pre-scroll and stop callbacks, so it never takes any distance
 * from the scrolling child.
 */
package com.ixnelia.compose.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

class NestedScrollingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs), NestedScrollingParent3 {
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Only the horizontal bit is tested, so a vertical-only scroll is refused but one flagged
        // with both axes is accepted.
        return axes and ViewCompat.SCROLL_AXIS_HORIZONTAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
    }

    override fun onStopNestedScroll(target: View, type: Int) {
    }

    override fun getNestedScrollAxes(): Int {
        return ViewCompat.SCROLL_AXIS_HORIZONTAL
    }

    /**
     * The consumed array is left as it is, so the child keeps the whole pre-scroll delta.
     */
    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
    }
}
