/*
 * Supplies a single-row vlayout section for a US stock analysis page, with its content handled by
 * a StockAnalysisFragmentQuanYiPiLuViewHolder built around the rlweb container when the row is
 * created. Binding does nothing, so what the row shows depends only on that holder, constructed
 * with mContext and stockCode.
 */
package com.ixnelia.quotes.stock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.viewholder.StockAnalysisFragmentQuanYiPiLuViewHolder
import unnamed.OffsetLayoutHelper

/**
 * The wrapped holder receives mContext, not the context of the parent view.
 */
class StrockAnalysisUsWebViewAdapter(val mContext: Context, val stockCode:String) : DelegateAdapter.Adapter<StrockAnalysisUsWebViewAdapter.ResultViewHolder>() {



    override fun onCreateLayoutHelper(): LayoutHelper {
        return OffsetLayoutHelper()
    }

    /**
     * Replaced each time the row is created and null until then.
     */
    private var mStockAnalysisFragmentQuanYiPiLuViewHolder: StockAnalysisFragmentQuanYiPiLuViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrockAnalysisUsWebViewAdapter.ResultViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.stock_analysis_us_webview_adapter, parent, false)

        val layout1 = inflate.findViewById<RelativeLayout>(R.id.rlweb)
        mStockAnalysisFragmentQuanYiPiLuViewHolder = StockAnalysisFragmentQuanYiPiLuViewHolder(mContext,layout1!!,stockCode) // !!: findViewById is nullable here (the layout holds rlweb)
        return ResultViewHolder(inflate)
    }

    /**
     * The section always has exactly one row.
     */
    override fun getItemCount(): Int {
        return  1
    }

    /**
     * Left empty: rebinding never touches the wrapped holder, so its content comes from its
     * construction in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: StrockAnalysisUsWebViewAdapter.ResultViewHolder, position: Int) {

    }


    class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
