// Stand-in for BRV (com.github.liangjingkanji:BRV), which no Maven registry here serves (JitPack only);
// written from the app's calls.
package com.drake.brv.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemDrag

/**
 * Drag callback for a BindingAdapter: rows whose model is ItemDrag move in the directions of
 * itemOrientationDrag, and each step moves the model in the adapter's models.
 */
open class DefaultItemTouchCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val holder = viewHolder as? BindingAdapter.BindingViewHolder ?: return 0
        val model = holder.getModelOrNull<Any?>()
        val drag = (model as? ItemDrag)?.itemOrientationDrag ?: 0
        return makeMovementFlags(drag, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val source = viewHolder as? BindingAdapter.BindingViewHolder ?: return false
        val to = target as? BindingAdapter.BindingViewHolder ?: return false
        // only rows among the models, and only onto a row that may itself be dragged
        if (to.getModelOrNull<Any?>() !is ItemDrag || to.modelPosition < 0 || to.modelPosition >= source.adapter.modelCount) {
            return false
        }
        onDrag(source, to)
        return true
    }

    /** Moves the source model to the target's place and tells the adapter. */
    open fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
        val adapter = source.adapter
        val from = source.modelPosition
        val to = target.modelPosition
        val list = adapter.mutable
        list.add(to, list.removeAt(from))
        adapter.notifyItemMoved(source.layoutPosition, target.layoutPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
