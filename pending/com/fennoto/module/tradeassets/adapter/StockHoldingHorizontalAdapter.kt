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
import com.fennoto.module.tradeassets.databinding.BtradeFragmentStockHoldingHorizonItemBinding
import com.fennoto.module.tradecomm.view.BaseBindingAdapterViewHolder

import unnamed.ItemClickListener3
import unnamed.ResourceUtils
import unnamed.ThemeManager

class StockHoldingHorizontalAdapter : RecyclerView.Adapter<BaseBindingAdapterViewHolder<BtradeFragmentStockHoldingHorizonItemBinding>>() {
    var headItemList : ArrayList<HoldingItem.HoldingItemInfo>? = null

    private var itemClickListener : ItemClickListener3? = null
    override fun getItemCount(): Int {
        return headItemList?.size?:0
    }

    override fun onBindViewHolder(
        holder: BaseBindingAdapterViewHolder<BtradeFragmentStockHoldingHorizonItemBinding>,
        position: Int
    ) {
        var infoItem = headItemList?.get(position)?:return
        val alignX = if(infoItem.isLeft) Gravity.CENTER_HORIZONTAL else Gravity.RIGHT
        // Head text sits at the bottom of its view and tail text at the top. Horizontal alignment
        // follows isLeft.
        holder.binding.tvHead.gravity = alignX or Gravity.BOTTOM
        holder.binding.tvTail.gravity = alignX or Gravity.TOP

        if(!TextUtils.isEmpty(infoItem.headText.text)){
            holder.binding.tvHead.text = infoItem.headText.text
            holder.binding.tvHead.visibility = View.VISIBLE
        }else{
            holder.binding.tvHead.visibility = View.GONE
        }

        // A textColor of 0 means no explicit colour. The theme colour is applied instead, which
        // also replaces a colour left by a recycled holder.
        if(infoItem.headText.textColor != 0){
            holder.binding.tvHead.setTextColor(ResourceUtils.getColor2(infoItem.headText.textColor))
        }else{
            ThemeManager.getInstance().applyPrimaryColor(holder.binding.tvHead)
        }

        if(!TextUtils.isEmpty(infoItem.tailText.text)){
            holder.binding.tvTail.text = infoItem.tailText.text
            holder.binding.tvTail.visibility = View.VISIBLE
        }else{
            holder.binding.tvTail.visibility = View.GONE
        }
        if(infoItem.tailText.textColor != 0){
            holder.binding.tvTail.setTextColor(ResourceUtils.getColor2(infoItem.tailText.textColor))
        }else{
            ThemeManager.getInstance().applyPriceColor(holder.binding.tvTail)
        }

        holder.binding.layoutItem.layoutParams.width = infoItem.width
        // The eye icon shows only for an item tagged "OpenEyes" with a non-zero icon. Otherwise it
        // is GONE, so recycled holders drop it.
        if(infoItem.tag == "OpenEyes" && infoItem.headText.icon != 0){
            holder.binding.ivOpenEyes.visibility = View.VISIBLE
            holder.binding.ivOpenEyes.setImageResource(infoItem.headText.icon)
        }else{
            holder.binding.ivOpenEyes.visibility = View.GONE
        }

        // Amounts hidden: mask both values and reset their colors
        if(!infoItem.isAmountVisible){
            // This runs after the text and colour setup, so it overrides both. A view already GONE
            // for empty text stays hidden and only its text changes.
            holder.binding.tvHead.text = "**"
            holder.binding.tvTail.text = "**"
            ThemeManager.getInstance().applyPrimaryColor(holder.binding.tvHead)
            ThemeManager.getInstance().applyPriceColor(holder.binding.tvTail)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingAdapterViewHolder<BtradeFragmentStockHoldingHorizonItemBinding> {
        var binding: BtradeFragmentStockHoldingHorizonItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.btrade_fragment_stock_holding_horizon_item,
                parent,
                false
            )
        binding.isNight = BaseConfig.IS_NIGHT_SKIN

        val holder = BaseBindingAdapterViewHolder(binding)

        // The tag argument tells the listener which view was tapped: "MainItem" for the cell and
        // "OpenEyes" for the eye icon.
        binding.layoutItem.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            // A position of -1 (no position) or one beyond a replaced list is ignored, so the
            // listener never gets a stale index.
            if(headItemList != null && pos > -1 && pos < headItemList!!.size){
                itemClickListener?.onItemAction(it,pos,"MainItem",headItemList!!.get(pos))
            }
        }

        binding.ivOpenEyes.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if(headItemList != null && pos > -1 && pos < headItemList!!.size){
                itemClickListener?.onItemAction(it,pos,"OpenEyes",headItemList!!.get(pos))
            }
        }
        return holder
    }


    fun setData(
        list: ArrayList<HoldingItem.HoldingItemInfo>
    ) {
        // This setter takes a non-null list. The list is kept by reference.
        headItemList = list
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener3) {
        this.itemClickListener = itemClickListener
    }
}
