/*
 * Provides one sticky title row whose inflated layout carries the night-skin and English flags,
 * plus a StockBrokerHoldFenBuViewHolder built over the same binding. Content is pushed rather than
 * bound: onBindViewHolder does nothing, and updateFenBuData forwards the query type and data to
 * the inner holder. Calls made before the view holder is created are dropped, because the inner
 * holder is still null.
 */
package com.ixnelia.quotes.stock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.service.market.response.ResponseBrokerHoldStockList
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockBrokerholdAdapterFenbuStickTitleBinding
import com.ixnelia.quotes.stock.adaptermain.BaseSingleLayoutDelegateAdapter
import com.ixnelia.quotes.stock.viewholder.StockBrokerHoldFenBuViewHolder

class StockBrokerHoldFenBuStickyTitleAdapter : BaseSingleLayoutDelegateAdapter<BaseBindingViewHolder<StockBrokerholdAdapterFenbuStickTitleBinding>>() {

    lateinit var holder : BaseBindingViewHolder<StockBrokerholdAdapterFenbuStickTitleBinding>
    private var fenBuViewHolder: StockBrokerHoldFenBuViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<StockBrokerholdAdapterFenbuStickTitleBinding> {
        val binding = DataBindingUtil.inflate<StockBrokerholdAdapterFenbuStickTitleBinding>(LayoutInflater.from(parent.context), R.layout.stock_brokerhold_adapter_fenbu_stick_title, parent, false)
        holder = BaseBindingViewHolder(binding)
        // Skin and language flags are read once at creation, so later changes to BaseConfig do not
        // reach an already created row.
        holder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        holder.binding.setIsEn(BaseConfig.isEn)
        fenBuViewHolder= StockBrokerHoldFenBuViewHolder(holder.context, binding)
        return holder
    }

    /**
     * Nothing to bind here; the content arrives through updateFenBuData.
     */
    override fun onBindViewHolder(viewHolder: BaseBindingViewHolder<StockBrokerholdAdapterFenbuStickTitleBinding>, i: Int) {
    }

    fun updateFenBuData(currentQueryType: Int, data: ResponseBrokerHoldStockList.DataDTO?){
        fenBuViewHolder?.apply {
            updateFenBuData(currentQueryType, data)
        }
    }
}
