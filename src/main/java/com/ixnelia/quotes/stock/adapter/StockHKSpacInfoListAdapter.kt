/*
 * Shows one block with an optional title and an inner vertical list of key-value rows. Data comes
 * in through updateListData, which stores the list and either pushes it to the current inner
 * adapter or asks this block to rebind. Each bind creates a fresh StockHKSpacItemValueAdapter
 * whose highlight-click callback goes to openStockDetail. That method opens a detail screen built
 * from itemBaseInfo.
 */
package com.ixnelia.quotes.stock.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockHkSpacAdapterListBinding
import com.ixnelia.quotes.stock.bean.StockSpacProgressKeyValueItem

class StockHKSpacInfoListAdapter(var title: String? = null, var itemBaseInfo: ItemBaseInfo?) : BaseDelegateAdapter<BaseBindingViewHolder<StockHkSpacAdapterListBinding>>() {

    private var valueItemAdapter: StockHKSpacItemValueAdapter? = null
    private var dataList: List<StockSpacProgressKeyValueItem>? = null

    override fun onBindViewHolder(viewHolder: BaseBindingViewHolder<StockHkSpacAdapterListBinding>, position: Int) {
        // A new inner adapter is made per bind; the field keeps the latest one, so later
        // updateListData calls reach the adapter currently attached.
        valueItemAdapter = StockHKSpacItemValueAdapter { type ->
            openStockDetail(viewHolder, type)
        }
        viewHolder.binding.recyclerView.adapter = valueItemAdapter

        // Stored data is applied only if updateListData already supplied a list; otherwise the
        // inner list stays empty until it does.
        valueItemAdapter?.let {
            dataList?.let {list->
                valueItemAdapter?.updateData(list)
            }
        }
        viewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<StockHkSpacAdapterListBinding> {
        val binding = DataBindingUtil.inflate<StockHkSpacAdapterListBinding>(LayoutInflater.from(parent.context), R.layout.stock_hk_spac_adapter_list, parent, false)
        val holder: BaseBindingViewHolder<StockHkSpacAdapterListBinding> = BaseBindingViewHolder(binding)
        holder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        val layoutManager = LinearLayoutManager(holder.context)
        holder.binding.recyclerView.layoutManager = layoutManager
        // The title is shown only when it is non-empty; otherwise tvTitle keeps the visibility set
        // by the layout.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(this.title)
            visible(binding.tvTitle)
        }
        return holder
    }


    /**
     * A null list is ignored. Before the first bind there is no inner adapter, so
     * notifyItemChanged(position) forces a bind that then reads dataList; position must be this
     * block's position in the outer list.
     */
    fun updateListData(position: Int, list: List<StockSpacProgressKeyValueItem>?) {
        list?.let {
            dataList = it
            valueItemAdapter?.let {
                it.updateData(list)
            } ?: let {
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Only type 1 opens a screen; other types and a null itemBaseInfo do nothing. The title takes
     * the form m_name followed by the StockUtil code in parentheses.
     */
    private fun openStockDetail(holder: BaseBindingViewHolder<StockHkSpacAdapterListBinding>, type: Int) {
        itemBaseInfo?.let { baseInfo ->
            var name = "${baseInfo.m_name}(${StockUtil.getStockCode(baseInfo.m_itemcode)})"
            when (type) {
                1 -> {
                    BaseRouteService.startNewStockDetailsActivityForSpac(holder.context, name, baseInfo.m_itemcode, 3)
                }
            }
        }
    }
}
