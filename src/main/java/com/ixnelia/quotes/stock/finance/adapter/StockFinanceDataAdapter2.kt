package com.ixnelia.quotes.stock.finance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockFinanceAdapterData2Binding
import com.ixnelia.quotes.stock.finance.model.response.FinanceChartSimpleData
import com.ixnelia.quotes.stock.finance.ui.viewholder.StockFinanceDataViewHolder2

/**
 * The finance tab's statements section (StockFinanceHKUSFragment): one item, the four statement
 * charts of StockFinanceDataViewHolder2. updateData(type, list) hands a statement's rows (0 income,
 * 1 cash flow, 2 balance sheet, 3 ratios) to the holder; rows that arrive before the section is
 * first shown are kept and drawn when its holder is made.
 */
class StockFinanceDataAdapter2(
    private val fragment: Fragment,
    private val itemBaseInfo: ItemBaseInfo
) : BaseDelegateAdapter<BaseBindingViewHolder<StockFinanceAdapterData2Binding>>() {

    private var dataViewHolder: StockFinanceDataViewHolder2? = null
    private val latestByType = LinkedHashMap<Int, ArrayList<FinanceChartSimpleData>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<StockFinanceAdapterData2Binding> {
        val binding = DataBindingUtil.inflate<StockFinanceAdapterData2Binding>(
            LayoutInflater.from(parent.context), R.layout.stock_finance_adapter_data2, parent, false
        )
        val holder = BaseBindingViewHolder(binding)
        holder.binding.isNight = BaseConfig.IS_NIGHT_SKIN
        val dataHolder = StockFinanceDataViewHolder2(parent.context, binding, itemBaseInfo)
        dataViewHolder = dataHolder
        latestByType.forEach { (type, list) -> dataHolder.updateFinanceListByType(type, list) }
        return holder
    }

    override fun onBindViewHolder(viewHolder: BaseBindingViewHolder<StockFinanceAdapterData2Binding>, position: Int) {
    }

    override fun getItemCount(): Int = 1

    fun updateData(type: Int, list: ArrayList<FinanceChartSimpleData>) {
        latestByType[type] = list
        dataViewHolder?.updateFinanceListByType(type, list)
    }
}
