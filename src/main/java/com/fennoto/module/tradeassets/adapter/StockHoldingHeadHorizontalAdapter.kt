/*
 * Renders a horizontal row of header cells from a nullable list of holding items: each cell shows
 * up to two title lines and an optional sort icon, aligned by the item's isLeft flag and sized to
 * its width. setData swaps in a list and redraws every cell. A tap on a cell sends the registered
 * listener that cell's current position and item, with an empty action string.
 */
package com.fennoto.module.tradeassets.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.evdevan.comm.moduleconfig.BaseConfig
import com.fennoto.module.tradeassets.R
import com.fennoto.module.tradeassets.databinding.TradeAssetsStockHoldingListHeadItemBinding
import com.evdevan.comm.view.BaseBindingViewHolder

import unnamed.ItemActionClickListener

class StockHoldingHeadHorizontalAdapter : RecyclerView.Adapter<BaseBindingViewHolder<TradeAssetsStockHoldingListHeadItemBinding>>() {
    /**
     * The click handler and the binding code both read this list, and a null list yields zero
     * cells; assigning it directly skips notifyDataSetChanged, so visible cells refresh only
     * through setData.
     */
    var headItemList : ArrayList<HoldingItem.HoldingItemInfo>? = null

    private var itemClickListener : ItemActionClickListener? = null

    override fun getItemCount(): Int {
        return headItemList?.size?:0
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<TradeAssetsStockHoldingListHeadItemBinding>,
        position: Int
    ) {
        // Nothing is bound when the list is null; the holder keeps its previous content.
        var infoItem = headItemList?.get(position)?:return
        // Items with isLeft are centered horizontally and the others are right-aligned; both title
        // lines stay vertically centered.
        val alignX = if(infoItem.isLeft) Gravity.CENTER_HORIZONTAL else Gravity.RIGHT
        holder.binding.tvTitleFirst.gravity = alignX or  Gravity.CENTER_VERTICAL
        holder.binding.tvTitleSecond.gravity = alignX or  Gravity.CENTER_VERTICAL

        // Both branches set visibility because holders are recycled: a cell that earlier showed a
        // title must hide it again when the new item's text is null or empty.
        if(!TextUtils.isEmpty(infoItem.leftText.text)){
            holder.binding.tvTitleFirst.text = infoItem.leftText.text
            holder.binding.tvTitleFirst.visibility = View.VISIBLE
        }else{
            holder.binding.tvTitleFirst.visibility = View.GONE
        }

        if(!TextUtils.isEmpty(infoItem.rightText.text)){
            holder.binding.tvTitleSecond.text = infoItem.rightText.text
            holder.binding.tvTitleSecond.visibility = View.VISIBLE
        }else{
            holder.binding.tvTitleSecond.visibility = View.GONE
        }

        // A sortIcon of 0 means the column has no sort indicator.
        if(infoItem.sortIcon != 0){
            holder.binding.ivSortMV.setImageResource(infoItem.sortIcon)
            holder.binding.ivSortMV.visibility = View.VISIBLE
        }else{
            holder.binding.ivSortMV.visibility = View.GONE
        }

        holder.binding.rlHeadRoot.layoutParams.width = infoItem.width

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<TradeAssetsStockHoldingListHeadItemBinding> {
        var binding: TradeAssetsStockHoldingListHeadItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.trade_assets_stock_holding_list_head_item,
                parent,
                false
            )
        // The night flag is read once, when the holder is created, so holders that already exist
        // keep the value they started with.
        binding.isNight = BaseConfig.IS_NIGHT_SKIN

        val holder = BaseBindingViewHolder(binding)
        binding.rlHeadRoot.setOnClickListener {
            // The position is read at tap time because the holder is reused; the range check drops
            // taps while the holder is unbound (position -1) or after the list has shrunk.
            val pos = holder.bindingAdapterPosition
            if(headItemList != null && pos > -1 && pos < headItemList!!.size){
                itemClickListener?.onItemAction(it,pos,"",headItemList?.get(pos))
            }
        }
        return holder
    }

    fun setData(
        list: ArrayList<HoldingItem.HoldingItemInfo>?
    ) {
        headItemList = list
        notifyDataSetChanged()
    }

    /**
     * This returns the held list itself, so edits made to it show only after setData or another
     * notify call.
     */
    fun getData(): ArrayList<HoldingItem.HoldingItemInfo>? {
        return headItemList
    }

    fun setItemClickListener(itemClickListener: ItemActionClickListener) {
        this.itemClickListener = itemClickListener
    }
}
