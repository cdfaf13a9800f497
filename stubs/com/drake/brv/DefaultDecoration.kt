// Stand-in for BRV (com.github.liangjingkanji:BRV), which no Maven registry here serves (JitPack only);
// written from the app's calls.
package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

/**
 * Item decoration that leaves a gap (the divider) between rows, columns or grid cells, optionally
 * before the first and after the last ones too. The callers set no divider colour, so the gap
 * shows the list's background.
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.HORIZONTAL
        private set
    private var size = 1
    private var startVisible = false
    private var endVisible = false
    private var marginStart = 0
    private var marginEnd = 0

    fun setOrientation(orientation: DividerOrientation) {
        this.orientation = orientation
    }

    /** Gap width in px, or in dp when [dp]. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density + 0.5f).toInt() else width
    }

    fun setStartVisible(visible: Boolean) {
        startVisible = visible
    }

    fun setEndVisible(visible: Boolean) {
        endVisible = visible
    }

    /** Margins of a drawn divider line; with a plain gap there is no line to inset. */
    fun setMargin(start: Int = 0, end: Int = 0, dp: Boolean = false, baseItemStart: Boolean = false) {
        val scale = if (dp) context.resources.displayMetrics.density else 1f
        marginStart = (start * scale).toInt()
        marginEnd = (end * scale).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val manager = parent.layoutManager
        if (orientation == DividerOrientation.GRID && manager is GridLayoutManager) {
            gridOffsets(outRect, position, count, manager)
            return
        }
        val vertical = (manager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        val first = position == 0
        val last = position == count - 1
        val before = if (first && startVisible) size else 0
        val after = if (!last || endVisible) size else 0
        if (vertical) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    private fun gridOffsets(outRect: Rect, position: Int, count: Int, manager: GridLayoutManager) {
        val spanCount = manager.spanCount
        val lookup = manager.spanSizeLookup
        val spanSize = lookup.getSpanSize(position)
        val column = lookup.getSpanIndex(position, spanCount)
        val row = lookup.getSpanGroupIndex(position, spanCount)
        val lastRow = lookup.getSpanGroupIndex(count - 1, spanCount)
        // share the gaps across the cells of a row so every cell keeps the same width
        val left: Int
        val right: Int
        if (startVisible || endVisible) {
            left = size - column * size / spanCount
            right = (column + spanSize) * size / spanCount
        } else {
            left = column * size / spanCount
            right = size - (column + spanSize) * size / spanCount
        }
        val top = if (row == 0) (if (startVisible) size else 0) else size
        val bottom = if (row == lastRow && endVisible) size else 0
        if (manager.orientation == RecyclerView.VERTICAL) {
            outRect.set(left, top, right, bottom)
        } else {
            outRect.set(top, left, bottom, right)
        }
    }
}
