/*
 * Fills the sweep/dump rank rows from an owned list that updateData replaces whole. Each bind sets
 * the night flag, code, name and count, and shows "--" for a missing price or change. The change
 * is coloured by its sign. For rows without a change, a default colour set cached in the view's
 * tag restores the plain colour.
 */
package com.ixnelia.quotes.quotes.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.view.BaseBindingViewHolder
import com.ixnelia.quotes.databinding.MarketShzpRankItemScrollBinding
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem

/**
 * The rows of MarketSHZPRankStockView: each stock's code, name, count, price and change, in the
 * rank row of the sweep/dump list.
 */
class MarketSHZPRankItemAdapter : RecyclerView.Adapter<BaseBindingViewHolder<MarketShzpRankItemScrollBinding>>() {

    private val items = ArrayList<MarketSHZPRankItem>()

    fun updateData(dataList: ArrayList<MarketSHZPRankItem>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseBindingViewHolder(MarketShzpRankItemScrollBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BaseBindingViewHolder<MarketShzpRankItemScrollBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val style = StockChgStyle(holder.context)
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        binding.tvCode.text = StockUtil.getStockCode(item.code)
        binding.tvName.text = item.name
        binding.tvCount.text = item.count
        binding.tvPrice.text = item.price?.let { ReportBase.formatPrice(item.code, it) } ?: "--"
        // String.format here uses the device's default locale, so a change of 1.5 reads "1.50%"
        // where the decimal mark is a dot.
        binding.tvZdf.text = item.zdf?.let { String.format("%.2f%%", it) } ?: "--"
        // The first bind of a view stores its layout text colours in the tag. Later binds of the
        // recycled view can then undo a rise or fall colour left by an earlier row.
        val zdfColors = binding.tvZdf.tag as? ColorStateList ?: binding.tvZdf.textColors.also { binding.tvZdf.tag = it }
        item.zdf?.let { binding.tvZdf.setTextColor(style.getColor(it)) } ?: binding.tvZdf.setTextColor(zdfColors)
        binding.executePendingBindings()
    }
}
