/*
 * Draws a copy of the header row for the group that the topmost visible row belongs to, pinned
 * over the top of the list. The header is found by walking adapter positions back from the first
 * child to the nearest TYPE_HEADER. It is bound through the adapter's own create and bind calls
 * into one cached holder. Because it is never attached to the list, it is measured and laid out by
 * hand before drawing.
 */
package com.ixnelia.watchlist.ui.view

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixnelia.watchlist.ui.adapter.MyStockListAdapter
import com.ixnelia.watchlist.ui.listener.MyStockListBindingViewHolder

/**
 * Keeps the group header of the rows at the top of the list in sight (the "all" list is split
 * into market groups): the header of the first visible row is drawn over the top, and the next
 * group's header pushes it up as it arrives.
 */
class StickyHeaderDecoration(private val adapter: MyStockListAdapter) : RecyclerView.ItemDecoration() {

    /**
     * Created on the first draw and re-bound to the current header position on every frame; it
     * never becomes one of the RecyclerView's children.
     */
    private var headerHolder: MyStockListBindingViewHolder<ViewDataBinding>? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Child 0 is the topmost laid-out row; with no children nothing is drawn.
        val first = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(first)
        if (position == RecyclerView.NO_POSITION) return
        // Searches down from the first visible position: with the first row at 7 and headers at 0
        // and 5, this picks 5. Rows above every header leave no pinned header.
        val headerPosition = (position downTo 0).firstOrNull {
            adapter.getItemViewType(it) == MyStockListAdapter.TYPE_HEADER
        } ?: return
        val header = headerView(parent, headerPosition)
        var top = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition > headerPosition && childPosition != RecyclerView.NO_POSITION &&
                adapter.getItemViewType(childPosition) == MyStockListAdapter.TYPE_HEADER
            ) {
                // Push-up: with a 40px header and the next header's top at 25, top becomes -15, so
                // the pinned copy slides up flush against it. Only the first later header in child
                // order counts.
                if (child.top < header.height) top = child.top - header.height
                break
            }
        }
        // Save and restore keep the translation from leaking into anything drawn later on this
        // canvas.
        c.save()
        c.translate(0f, top.toFloat())
        header.draw(c)
        c.restore()
    }

    private fun headerView(parent: RecyclerView, position: Int): View {
        val holder = headerHolder ?: adapter.onCreateViewHolder(parent, MyStockListAdapter.TYPE_HEADER).also { headerHolder = it }
        adapter.onBindViewHolder(holder, position)
        val view = holder.itemView
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // A fixed height from the layout params is used exactly; otherwise the header measures to
        // its content.
        val heightSpec = if (lp.height > 0) View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
        // Laid out at the origin so that draw() paints at the translated canvas origin.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }
}
