/*
 * Binds a horizontal row of value cells, each with a head and a tail text, optional per-text
 * colors, and an eye icon on the item keyed "OpenEyes". Binding runs in a fixed order: texts and
 * their visibility, then colors, width and icon, then a masking step for items whose openState is
 * false. The masking step overwrites the texts and colors, so it has to stay last. A tap on the
 * cell reports "MainItem" and a tap on the icon reports "OpenEyes", each with the current position
 * and item.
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
import com.fennoto.module.tradeassets.databinding.BtradeFragmentStockHoldingHorizonItemBinding
import com.evdevan.comm.view.BaseBindingViewHolder

import unnamed.ItemActionClickListener
import unnamed.ResourceUtils
import unnamed.ThemeManager

class StockHoldingHorizontalAdapter : RecyclerView.Adapter<BaseBindingViewHolder<BtradeFragmentStockHoldingHorizonItemBinding>>() {
    /**
     * A null list means zero cells; the click handlers and onBindViewHolder read it at the time
     * they run.
     */
    var headItemList : ArrayList<HoldingItem.HoldingItemInfo>? = null

    private var itemClickListener : ItemActionClickListener? = null
    override fun getItemCount(): Int {
        return headItemList?.size?:0
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<BtradeFragmentStockHoldingHorizonItemBinding>,
        position: Int
    ) {
        var infoItem = headItemList?.get(position)?:return
        val alignX = if(infoItem.isLeft) Gravity.CENTER_HORIZONTAL else Gravity.RIGHT
        // The horizontal alignment follows isLeft, the head text is pushed to the bottom and the
        // tail text to the top.
        holder.binding.tvHead.gravity = alignX or Gravity.BOTTOM
        holder.binding.tvTail.gravity = alignX or Gravity.TOP

        if(!TextUtils.isEmpty(infoItem.leftText.text)){
            holder.binding.tvHead.text = infoItem.leftText.text
            holder.binding.tvHead.visibility = View.VISIBLE
        }else{
            holder.binding.tvHead.visibility = View.GONE
        }

        // A color of 0 falls back to the theme's primary color. The color is set on every bind so
        // that a recycled holder does not keep the previous item's color.
        if(infoItem.leftText.color != 0){
            holder.binding.tvHead.setTextColor(ResourceUtils.getColor2(infoItem.leftText.color))
        }else{
            ThemeManager.getInstance().applyPrimaryTextColor(holder.binding.tvHead)
        }

        if(!TextUtils.isEmpty(infoItem.rightText.text)){
            holder.binding.tvTail.text = infoItem.rightText.text
            holder.binding.tvTail.visibility = View.VISIBLE
        }else{
            holder.binding.tvTail.visibility = View.GONE
        }
        // The tail falls back to the theme's secondary color in the same way.
        if(infoItem.rightText.color != 0){
            holder.binding.tvTail.setTextColor(ResourceUtils.getColor2(infoItem.rightText.color))
        }else{
            ThemeManager.getInstance().applySecondaryTextColor(holder.binding.tvTail)
        }

        holder.binding.rootLayout.layoutParams.width = infoItem.width
        // Both conditions are needed: an item keyed "OpenEyes" whose iconRes is 0 still hides the
        // icon.
        if(infoItem.key == "OpenEyes" && infoItem.leftText.iconRes != 0){
            holder.binding.ivOpenEyes.visibility = View.VISIBLE
            holder.binding.ivOpenEyes.setImageResource(infoItem.leftText.iconRes)
        }else{
            holder.binding.ivOpenEyes.visibility = View.GONE
        }

        // Amounts hidden: mask both values and reset their colors
        if(!infoItem.openState){
            // Masking changes only the text, not the visibility, so a line already hidden because
            // its text was empty stays hidden.
            holder.binding.tvHead.text = "**"
            holder.binding.tvTail.text = "**"
            ThemeManager.getInstance().applyPrimaryTextColor(holder.binding.tvHead)
            ThemeManager.getInstance().applySecondaryTextColor(holder.binding.tvTail)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<BtradeFragmentStockHoldingHorizonItemBinding> {
        var binding: BtradeFragmentStockHoldingHorizonItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.btrade_fragment_stock_holding_horizon_item,
                parent,
                false
            )
        // The night flag is taken once, when the holder is created.
        binding.isNight = BaseConfig.IS_NIGHT_SKIN

        val holder = BaseBindingViewHolder(binding)

        binding.rootLayout.setOnClickListener {
            // The position is looked up when the tap happens; taps on an unbound holder (-1) or
            // beyond a shrunken list are ignored.
            val pos = holder.bindingAdapterPosition
            if(headItemList != null && pos > -1 && pos < headItemList!!.size){
                itemClickListener?.onItemAction(it,pos,"MainItem",headItemList!!.get(pos))
            }
        }

        // The icon has its own listener, so a tap on it is reported as "OpenEyes" and not as
        // "MainItem".
        binding.ivOpenEyes.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if(headItemList != null && pos > -1 && pos < headItemList!!.size){
                itemClickListener?.onItemAction(it,pos,"OpenEyes",headItemList!!.get(pos))
            }
        }
        return holder
    }


    /**
     * Unlike the header adapter, this takes a non-null list; it replaces the reference and redraws
     * all cells without diffing.
     */
    fun setData(
        list: ArrayList<HoldingItem.HoldingItemInfo>
    ) {
        headItemList = list
        notifyDataSetChanged()
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setItemClickListener(itemClickListener: ItemActionClickListener) {
        this.itemClickListener = itemClickListener
    }
}
