/*
 * Provides a RecyclerView holder around any data-binding layout that reports taps to an optional
 * listener as the item's adapter position. For the short-selling move layout it also wires several
 * child views, so taps on them reach the same callback as taps on the row. Long presses on two of
 * those children go to onItemLongClick with the row root as the view.
 */
package com.ixnelia.quotes.stock.viewholder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixnelia.quotes.databinding.StockShortSellingItemItemMoveLayoutBinding
import unnamed.OnItemClickListenerDefaults

class StockScrollingBindingViewHolder<T : ViewDataBinding>(val binding: T, onItemClickListener: OnItemClickListener?) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Implementers must supply onItemClick, while the long-click method defaults to delegating to
     * OnItemClickListenerDefaults.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int, view: View) {
            OnItemClickListenerDefaults.onItemLongClick(this, position, view)
        }
    }

    init {
        // bindingAdapterPosition is read when the tap happens, not at construction, so a recycled
        // holder reports its current row. It can be RecyclerView.NO_POSITION (-1) while the item
        // is being removed.
        binding.root.setOnClickListener(View.OnClickListener { v: View? ->
            onItemClickListener?.onItemClick(
                bindingAdapterPosition
            )
        })

        // 点击事件拦截
        if (binding is StockShortSellingItemItemMoveLayoutBinding) {
            binding.h.setOnClickListener(View.OnClickListener { v: View? ->
                onItemClickListener?.onItemClick(
                    bindingAdapterPosition
                )
            })
            binding.h.setOnLongClickListener(View.OnLongClickListener { v: View? ->
                onItemClickListener?.onItemLongClick(bindingAdapterPosition, binding.root)
                // Returning true consumes the long press, so Android does not also fire a click
                // when the finger lifts.
                true
            })
            binding.b.setOnClickListener(View.OnClickListener { v: View? ->
                onItemClickListener?.onItemClick(
                    bindingAdapterPosition
                )
            })
            binding.e.setOnClickListener(View.OnClickListener { v: View? ->
                onItemClickListener?.onItemClick(
                    bindingAdapterPosition
                )
            })
            binding.k.setOnClickListener(View.OnClickListener { v: View? ->
                onItemClickListener?.onItemClick(
                    bindingAdapterPosition
                )
            })
            binding.e.setOnLongClickListener(View.OnLongClickListener { v: View? ->
                onItemClickListener?.onItemLongClick(bindingAdapterPosition, binding.root)
                true
            })
        }
    }

}
