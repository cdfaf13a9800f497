/*
 * Shows the SPAC promoter rows. updateData swaps in a whole new list and redraws every row. Each
 * new row reads the night skin and the language once, when its holder is created. onBindViewHolder
 * fills the name, shares, two percentages and profile, and shows missing values as "--". The
 * profile block shows only while the bean's isExpand is true.
 */
package com.ixnelia.quotes.stock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.util.setVisible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockHkSpacItemPromoterBinding
import com.ixnelia.quotes.stock.bean.StockSpacPromoterItemBean

/**
 * Describe: 港股SPAC-发起人行. A promoter's name, its shares, its part of the issue and of all the
 * promoters' shares (percentages); an expanded row (isExpand) also shows its profile.
 */
class StockHKSpacPromoterItemAdapter : RecyclerView.Adapter<BaseBindingViewHolder<StockHkSpacItemPromoterBinding>>() {

    /**
     * The list passed to updateData is held as it is, not copied.
     */
    private var list: List<StockSpacPromoterItemBean> = ArrayList()

    fun updateData(data: List<StockSpacPromoterItemBean>) {
        list = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<StockHkSpacItemPromoterBinding> {
        val binding = DataBindingUtil.inflate<StockHkSpacItemPromoterBinding>(LayoutInflater.from(parent.context), R.layout.stock_hk_spac_item_promoter, parent, false)
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        binding.setIsEnglish(BaseConfig.isEn())
        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<StockHkSpacItemPromoterBinding>, position: Int) {
        val item = list[position]
        val binding = holder.binding
        binding.tvLeftText.text = StringHelper.getValueNotNullReturnGG(item.promoterNameCn)
        // Null or non-numeric shares (e.g. "abc") give "--"; a number such as "1200000" goes
        // through volumeFormatChina.
        binding.tvValueOne.text = item.holdingShares?.toDoubleOrNull()?.let { JNumber.volumeFormatChina(it, true) } ?: "--"
        binding.tvValueTwo.text = percent(item.shareholdingRatio)
        binding.tvValueThree.text = percent(item.sharesInPromoterShares)
        binding.tvContent.text = StringHelper.getValueNotNullReturnGG(item.promoterProfileCn)
        // Visibility follows isExpand only when the row is bound, so flipping isExpand needs a
        // rebind to show.
        binding.rlContent.setVisible(item.isExpand)
        binding.executePendingBindings()
    }

    /**
     * The text is not parsed: "12.5" becomes "12.5%", and null or "" becomes "--".
     */
    private fun percent(value: String?) = if (value.isNullOrEmpty()) "--" else "$value%"
}
