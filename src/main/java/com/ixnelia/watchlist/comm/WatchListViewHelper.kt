package com.ixnelia.watchlist.comm

import android.animation.ValueAnimator
import android.util.TypedValue
import android.widget.TextView

/**
 * View helpers of the watchlist tab's title bar.
 */
object WatchListViewHelper {

    /**
     * Switches the two title tabs: the selected title grows from minSize to maxSize (sp) while
     * the other shrinks from maxSize to minSize, in one short animation.
     */
    fun setTextViewSizeAnimMyStock(selected: TextView, unselected: TextView, minSize: Float, maxSize: Float) {
        val animator = ValueAnimator.ofFloat(minSize, maxSize)
        animator.duration = 200
        animator.addUpdateListener {
            val size = it.animatedValue as Float
            selected.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            unselected.setTextSize(TypedValue.COMPLEX_UNIT_SP, minSize + maxSize - size)
        }
        animator.start()
    }
}
