package com.ixnelia.compose.ui.canvas.listener

import com.ixnelia.compose.ui.canvas.data.DataPoint

/**
 * A line chart's long press (ComposeLinesChart). Not in the first commit: written from its
 * callers. [returnRight] which half the box goes to (null: the press ended), [index] the point's
 * index, [data] every line's on-screen points.
 */
interface OnLongPressListener {
    fun onLongPress(returnRight: Boolean?, index: Int, data: ArrayList<ArrayList<DataPoint>>?)
}
