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
import com.fennoto.module.tradecomm.view.BaseBindingAdapterViewHolder

import unnamed.ItemClickListener3

class StockHoldingHeadHorizontalAdapter : RecyclerView.Adapter<BaseBindingAdapterViewHolder<TradeAssetsStockHoldingListHeadItemBinding>>() {
    var headItemList : ArrayList<HoldingItem.HoldingItemInfo>? = null

    private var itemClickListener : ItemClickListener3? = null

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return headItemList?.size?:0
    }

    override fun onBindViewHolder(
        holder: BaseBindingAdapterViewHolder<TradeAssetsStockHoldingListHeadItemBinding>,
        position: Int
    ) {
        var infoItem = headItemList?.get(position)?:return
        val alignX = if(infoItem.isLeft) Gravity.CENTER_HORIZONTAL else Gravity.RIGHT
        holder.binding.tvHead.gravity = alignX or  Gravity.CENTER_VERTICAL
        holder.binding.tvTail.gravity = alignX or  Gravity.CENTER_VERTICAL

        // Every view is set to VISIBLE or GONE on each bind, so a recycled holder never keeps the
        // state of a previous item.
        if(!TextUtils.isEmpty(infoItem.headText.text)){
            holder.binding.tvHead.text = infoItem.headText.text
            holder.binding.tvHead.visibility = View.VISIBLE
        }else{
            holder.binding.tvHead.visibility = View.GONE
        }

        if(!TextUtils.isEmpty(infoItem.tailText.text)){
            holder.binding.tvTail.text = infoItem.tailText.text
            holder.binding.tvTail.visibility = View.VISIBLE
        }else{
            holder.binding.tvTail.visibility = View.GONE
        }

        if(infoItem.imageRes != 0){
            holder.binding.ivIcon.setImageResource(infoItem.imageRes)
            holder.binding.ivIcon.visibility = View.VISIBLE
        }else{
            holder.binding.ivIcon.visibility = View.GONE
        }

        holder.binding.layoutItem.layoutParams.width = infoItem.width

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingAdapterViewHolder<TradeAssetsStockHoldingListHeadItemBinding> {
        var binding: TradeAssetsStockHoldingListHeadItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.trade_assets_stock_holding_list_head_item,
                parent,
                false
            )
        // This is read only when the holder is created, so existing holders keep the skin they
        // were inflated with.
        binding.isNight = BaseConfig.IS_NIGHT_SKIN

        val holder = BaseBindingAdapterViewHolder(binding)
        // The listener is attached once per holder, and the position is read at click time because
        // recycled holders move between positions.
        binding.layoutItem.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            // bindingAdapterPosition is -1 while the holder is being removed or rebound, and the
            // list may have been replaced since binding. The index is therefore range-checked
            // against the current list before the item is read.
            if(headItemList != null && pos > -1 && pos < headItemList!!.size){
                itemClickListener?.onItemAction(it,pos,"",headItemList?.get(pos))
            }
        }
        return holder
    }

    fun setData(
        list: ArrayList<HoldingItem.HoldingItemInfo>?
    ) {
        // The list is kept by reference, so later edits to it only show after a notify call.
        headItemList = list
        notifyDataSetChanged()
    }

    fun getData(): ArrayList<HoldingItem.HoldingItemInfo>? {
        return headItemList
    }

    fun setItemClickListener(itemClickListener: ItemClickListener3) {
        this.itemClickListener = itemClickListener
    }
}
