/*
 * Holds the data binding of any row kind and sends its clicks to an optional OnItemClickListener.
 * Every binding gets a root click handler. Data row bindings also get handlers on several inner
 * views and long-click handlers on two of them. Each handler looks up the row's position through
 * bindingAdapterPosition when the click happens, so a row that has moved reports its current
 * index.
 */
package com.ixnelia.watchlist.crypto.adapter

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ixnelia.module_watchlist.databinding.CryptoWatchlistItemMoveLayoutBinding

class WatchlistBindingViewHolder<VDB: ViewDataBinding>(
  val binding: VDB,
  onItemClickListener: OnItemClickListener?
): RecyclerView.ViewHolder(binding.root) {
  init {
    binding.run {
      // With a null listener, the handler runs but reports nothing.
      root.setOnClickListener { v -> dispatchRootClick(onItemClickListener, this@WatchlistBindingViewHolder, v) }
        when (this) {
            is CryptoWatchlistItemMoveLayoutBinding -> {
                this.run {
                  // Each inner handler reports the same position, so the listener cannot tell
                  // which part of the row was clicked.
                  llStockInfo.setOnClickListener { v -> dispatchPrimaryClick(onItemClickListener, this@WatchlistBindingViewHolder, v) }
                  llStockInfo.setOnLongClickListener { v -> dispatchLongClick(onItemClickListener, this@WatchlistBindingViewHolder, v) }
                  itemClickView.setOnClickListener { v -> dispatchSecondaryClick(onItemClickListener, this@WatchlistBindingViewHolder, v) }
                  llStockData.setOnClickListener { v -> dispatchTertiaryClick(onItemClickListener, this@WatchlistBindingViewHolder, v) }
                  layoutItem.setOnClickListener { v -> dispatchMainClick(onItemClickListener, this@WatchlistBindingViewHolder, v) }
                  llStockData.setOnLongClickListener { v -> dispatchSecondaryLongClick( onItemClickListener,this@WatchlistBindingViewHolder, v) }
                }
            }
        }
    }
  }

  interface OnItemClickListener{
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int, view: View)
  }

  companion object {
    private fun dispatchLongClick(onItemClickListener: OnItemClickListener?, holder: WatchlistBindingViewHolder<*>, v: View): Boolean {
        // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is pending
        // or after the row is removed, and it is passed on unchecked. The root view is sent rather
        // than the view that was pressed.
        onItemClickListener?.onItemLongClick(holder.bindingAdapterPosition, holder.binding.root)
       // Returning true consumes the long press, so no click follows it.
       return true
    }

    private fun dispatchSecondaryLongClick(onItemClickListener: OnItemClickListener?, holder: WatchlistBindingViewHolder<*>, v: View): Boolean {
        onItemClickListener?.onItemLongClick(holder.bindingAdapterPosition, holder.binding.root)
       return true
    }

    private fun dispatchRootClick( onItemClickListener: OnItemClickListener?,holder: WatchlistBindingViewHolder<*>,  v: View) {
      // Every click handler reports only the position, not the view that was clicked.
      onItemClickListener?.onItemClick(holder.bindingAdapterPosition)
    }

    private fun dispatchSecondaryClick( onItemClickListener: OnItemClickListener?,holder: WatchlistBindingViewHolder<*>,v: View) {
      onItemClickListener?.onItemClick(holder.bindingAdapterPosition)
    }

    private fun dispatchMainClick( onItemClickListener: OnItemClickListener?,holder: WatchlistBindingViewHolder<*>,  v: View) {
      onItemClickListener?.onItemClick(holder.bindingAdapterPosition)
    }

    private fun dispatchPrimaryClick( onItemClickListener: OnItemClickListener?,holder: WatchlistBindingViewHolder<*>, v: View) {
      onItemClickListener?.onItemClick(holder.bindingAdapterPosition)
    }

    private fun dispatchTertiaryClick( onItemClickListener: OnItemClickListener?,holder: WatchlistBindingViewHolder<*>, v: View) {
      onItemClickListener?.onItemClick(holder.bindingAdapterPosition)
    }
  }
}
