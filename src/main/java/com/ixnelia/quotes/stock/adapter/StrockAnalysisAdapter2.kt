/*
 * Supplies a single-row section to a vlayout DelegateAdapter that hosts the stock analysis chart
 * block for stockCode. Creating the row inflates the layout and hands its rl_ark container to a
 * StockAnalysisFragmentArkViewHolder, which owns the chart. Binding only starts that holder's two
 * requests. The adapter keeps the latest holder, so requestNetWorkData can also be called from
 * outside to reload.
 */
package com.ixnelia.quotes.stock.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.viewholder.StockAnalysisFragmentArkViewHolder
import unnamed.OffsetLayoutHelper

class StrockAnalysisAdapter2(val stockCode:String) : DelegateAdapter.Adapter<StrockAnalysisAdapter2.mGuessResultViewHolder>() {


    /**
     * Replaced each time onCreateViewHolder runs and null before the first creation.
     */
    private var arkViewHolder:StockAnalysisFragmentArkViewHolder? = null

    override fun onCreateLayoutHelper(): LayoutHelper {
        return OffsetLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrockAnalysisAdapter2.mGuessResultViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.stock_analysis_adapter, parent, false)

        val layout1 = inflate.findViewById<RelativeLayout>(R.id.rl_ark)!!
        arkViewHolder = StockAnalysisFragmentArkViewHolder(parent.context!!,layout1,stockCode)
        arkViewHolder?.setChartTouchListener()
        return mGuessResultViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Every bind, including a rebind after a change notification, starts both requests again.
     */
    override fun onBindViewHolder(holder: StrockAnalysisAdapter2.mGuessResultViewHolder, position: Int) {
        requestNetWorkData()
    }


    /**
     * Empty holder; the row's content is driven through arkViewHolder, not through this class.
     */
    class mGuessResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }


    /**
     * Before any row has been created the holder is null, so this does nothing.
     */
    fun requestNetWorkData() {
        arkViewHolder?.getHttpDataArk("")
        arkViewHolder?.getArkStockFund()
    }

}
