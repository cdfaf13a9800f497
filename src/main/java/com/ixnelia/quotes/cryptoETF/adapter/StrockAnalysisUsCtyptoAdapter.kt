/*
 * Supplies a one-row vlayout section that inflates the crypto ETF analysis layout, wraps its
 * rlcrypto RelativeLayout in a StockAnalysisFragmentCryptoETFViewHolder, and asks the view model
 * for cumulative and tracking data each time the row is bound. Results are handed back through
 * setStockfundCumulative and setStockfundTracking, which forward to that holder. If either setter
 * runs before onCreateViewHolder, the holder is still null and the data is silently dropped.
 */
package com.ixnelia.quotes.cryptoETF.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.bean.ResponseStockfundCumulative
import com.ixnelia.quotes.cryptoETF.bean.ResponseStockfundTracking
import com.ixnelia.quotes.cryptoETF.viewholder.StockAnalysisFragmentCryptoETFViewHolder
import com.ixnelia.quotes.cryptoETF.viewmodel.StockAnalysisCryptoETFViewModel

import com.alibaba.android.vlayout.layout.DefaultLayoutHelper

class StrockAnalysisUsCtyptoAdapter(val mContext: Context,
                                    val stockCode: String,
                                    val mStockAnalysisCryptoETFViewModel: StockAnalysisCryptoETFViewModel)
    : DelegateAdapter.Adapter<StrockAnalysisUsCtyptoAdapter.ResultViewHolder>() {

    /**
     * Set in onCreateViewHolder and replaced if RecyclerView creates another holder, so the
     * setters always reach the most recently created one.
     */
    private var mStockAnalysisFragmentCryptoETFViewHolder: StockAnalysisFragmentCryptoETFViewHolder? = null

    override fun onCreateLayoutHelper(): LayoutHelper {
        return DefaultLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.stock_analysis_us_crypto_adapter, parent, false)
        // The cast throws if the layout's rlcrypto view is not a RelativeLayout.
        val rlcrypto = view.findViewById<View>(R.id.rlcrypto) as RelativeLayout

        mStockAnalysisFragmentCryptoETFViewHolder = StockAnalysisFragmentCryptoETFViewHolder(
                mContext, rlcrypto, stockCode, mStockAnalysisCryptoETFViewModel)

        return ResultViewHolder(view)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        // Both requests fire on every bind, so rebinding this row refetches its data.
        requestNetWorkData()
    }

    override fun getItemCount(): Int {
        // A fixed single row, which is why position is ignored when binding.
        return 1
    }

    class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Only starts the requests and returns nothing, so responses must be passed in through the two
     * setters below.
     */
    fun requestNetWorkData() {
        mStockAnalysisCryptoETFViewModel.getStockfundCumulative(stockCode, 2)
        mStockAnalysisCryptoETFViewModel.getStockfundTracking(stockCode, 2)
    }


    fun setStockfundCumulative(stockfundCumulative: ResponseStockfundCumulative) {
        mStockAnalysisFragmentCryptoETFViewHolder?.setStockfundCumulative(stockfundCumulative)
    }

    fun setStockfundTracking(tracking: ResponseStockfundTracking) {
        mStockAnalysisFragmentCryptoETFViewHolder?.setStockfundTracking(tracking)
    }


}
