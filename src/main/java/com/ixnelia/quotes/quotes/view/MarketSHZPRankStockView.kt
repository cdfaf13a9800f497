/*
 * Shows rank items in a vertical RecyclerView inside a RelativeLayout. The view inflates its own
 * layout, then attaches a linear layout manager and an adapter. Callers hand it new lists through
 * updateData, which passes them to that adapter.
 */
package com.ixnelia.quotes.quotes.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnelia.quotes.databinding.MarketShzpRankStockListViewBinding
import com.ixnelia.quotes.quotes.adapter.MarketSHZPRankItemAdapter
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem

class MarketSHZPRankStockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    var binding: MarketShzpRankStockListViewBinding
    private var valueItemAdapter : MarketSHZPRankItemAdapter? = null

    init {
        // The layout is inflated with attachToParent set to true, so its views become children of
        // this RelativeLayout. The layout manager and adapter are then attached in initView.
        binding = MarketShzpRankStockListViewBinding.inflate(LayoutInflater.from(context),this,true)
        initView()
        initListener()
    }

    private fun initListener() {

    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        valueItemAdapter = MarketSHZPRankItemAdapter()
        binding.recyclerView.adapter = valueItemAdapter
    }

    /**
     * A null list is ignored, so the rows already shown stay as they are. A non-null list, even an
     * empty one, is passed to the adapter.
     */
    fun updateData(dataList: ArrayList<MarketSHZPRankItem>?) {
        if (dataList != null) {
            valueItemAdapter?.updateData(dataList)
        }
    }
}
