/*
 * Wraps a data binding as a RecyclerView holder and turns clicks and long clicks on its root view
 * into position callbacks through optional listeners assigned after construction.
 */
package com.velverio.market.view.tableview.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * RecycleView ViewHolder with Binding
 */
class TableViewBindingViewHolder<out T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {

    var bindingChild: ViewDataBinding? = null
    var onItemClickListener: OnItemClickListener? = null
    var onItemLongClickListener: OnItemLongClickListener? = null

    init {
        // The listeners are read at click time, so they can be set after the holder is built.
        binding.root.setOnClickListener { dispatchItemClick(this, it) }
        binding.root.setOnLongClickListener { dispatchItemLongClick(this, it) }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(position: Int)
    }

    companion object {
        fun dispatchItemLongClick(self: TableViewBindingViewHolder<*>, v: View): Boolean {
            self.onItemLongClickListener?.onItemLongClick(self.bindingAdapterPosition)
            // Returns true, so the long press is consumed even when no listener is set.
            return true
        }

        fun dispatchItemClick(self: TableViewBindingViewHolder<*>, v: View) {
            // Passes bindingAdapterPosition, which RecyclerView reports as NO_POSITION when the
            // holder has no current position.
            self.onItemClickListener?.onItemClick(self.bindingAdapterPosition)
        }
    }

    val context: Context
        get() = binding.root.context
}
