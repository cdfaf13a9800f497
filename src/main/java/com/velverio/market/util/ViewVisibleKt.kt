package com.velverio.market.util

import android.view.View

// visible() and gone(), taken out of CommViewKt.kt (still in pending/) so that the screens that
// only need these two can build before the rest of that file.

fun View?.visible() {
    this ?: return
    // The visibility is written only when it actually changes.
    if (this.visibility == View.GONE || this.visibility == View.INVISIBLE) {
        this.visibility = View.VISIBLE
    }
}

fun View?.gone() {
    this?.visibility = View.GONE
}

/** The same as [View.visible], called with the views as arguments. */
fun visible(vararg views: View?) {
    views.forEach { it.visible() }
}

/** The same as [View.gone], called with the views as arguments. */
fun gone(vararg views: View?) {
    views.forEach { it.gone() }
}

/** The same as [View.setVisible], called with the view as an argument. */
fun setVisible(view: View?, visible: Boolean) {
    view.setVisible(visible)
}
