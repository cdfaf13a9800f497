/*
 * Backs a RecyclerView of setting rows that can be reordered by dragging and toggled by tapping a
 * select icon. The adapter works directly on the caller's mutable list, so moveItem, updateItems
 * and currentList all act on that one list. A touch-down on a row's drag handle passes the holder
 * to onDragStart. moveItem reorders the list, then tells the view and onDragSorted. Taps on the
 * select icon go to itemListener tagged "Removed" or "Add".
 */
package com.fennoto.module.tradeassets.holdsetting

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fennoto.module.tradeassets.R
import com.fennoto.module.tradeassets.databinding.TradeAssetsActivityStockHoldingSettingItemBinding
import unnamed.ItemActionClickListener
import unnamed.ThemeManager
import java.util.Collections

class DragSortAdapter(
    private val itemList: MutableList<DragItemInfo>,
    private val onDragSorted: (Int, Int) -> Unit
) : RecyclerView.Adapter<DragSortAdapter.ViewHolder>() {
    /**
     * Returns the list given to the constructor itself, so edits made through it change what the
     * adapter shows.
     */
    val currentList: MutableList<DragItemInfo>
        get() = itemList
    /**
     * Null until setItemListener is called; select taps do nothing before then.
     */
    private var itemListener: ItemActionClickListener? = null
    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Moves the item one neighbour swap at a time, so every item in between shifts by one.
     * Example: from 1 to 3 in [A,B,C,D] swaps (1,2) then (2,3), giving [A,C,D,B]. With equal
     * positions the downward loop is empty, but both notifications still fire.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(itemList, i, i + 1)
            }
        } else {
            // Example: from 3 to 1 in [A,B,C,D] swaps (3,2) then (2,1), giving [A,D,B,C].
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(itemList, i, i - 1)
            }
        }
        // The list is already reordered here, so the view and onDragSorted both see the new order.
        notifyItemMoved(fromPosition, toPosition)
        onDragSorted(fromPosition, toPosition)
    }

    /**
     * Set by the host; receives the row's holder when its drag handle is pressed.
     */
    var onDragStart: OnStartDragListener? = null
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = itemList[position]
        holder.textView.setText(info.title)
        if (info.isDrag) {
            holder.dragHandle.visibility = View.VISIBLE
        } else {
            holder.dragHandle.visibility = View.GONE
        }
        if (info.isShow) {
            holder.ivSelect.setImageResource(R.drawable.tradecomm_select_item)
        } else {
            holder.ivSelect.setImageResource(R.drawable.tradecomm_select_item_no_select)
        }
        // Items that cannot be cancelled are drawn at half opacity, and their taps are ignored
        // below.
        if (info.isCanCancel) {
            holder.ivSelect.setAlpha(1f)
        } else {
            holder.ivSelect.setAlpha(0.5f)
        }
        holder.dragHandle.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onDragStart?.onStartDrag(holder)
            }
            // Returning false leaves the touch unconsumed, so other handling of the event still
            // runs.
            false
        }
        holder.ivSelect.setOnClickListener { v ->
            val currentPosition = holder.adapterPosition
            if (info.isCanCancel && currentPosition != RecyclerView.NO_POSITION) {
                // The tag follows the current isShow: shown items report "Removed", hidden ones
                // "Add". The adapter does not change isShow itself.
                if (info.isShow) {
                    itemListener?.onItemAction(v, currentPosition, "Removed", info)
                } else {
                    itemListener?.onItemAction(v, currentPosition, "Add", info)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: TradeAssetsActivityStockHoldingSettingItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.trade_assets_activity_stock_holding_setting_item,
                parent, false
            )
        // The night flag is read once, when the row is inflated; binding a row does not set it
        // again.
        itemBinding.setIsNight(ThemeManager.isNight())
        return ViewHolder(itemBinding)
    }

    fun setItemListener(itemListener: ItemActionClickListener) {
        this.itemListener = itemListener
    }

    /**
     * Refills the shared list in place and redraws everything, with no per-item animations.
     */
    fun updateItems(newItems: List<DragItemInfo>) {
        itemList.clear()
        itemList.addAll(newItems)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: TradeAssetsActivityStockHoldingSettingItemBinding) :
        RecyclerView.ViewHolder(itemView.getRoot()) {
        val textView: TextView
        val dragHandle: ImageView
        val ivSelect: ImageView

        init {
            textView = itemView.tvTitle
            dragHandle = itemView.ivDrag
            ivSelect = itemView.ivSelect
        }
    }

    /**
     * Declared as a fun interface so a lambda can be assigned to onDragStart.
     */
    fun interface OnStartDragListener {
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
    }
}
