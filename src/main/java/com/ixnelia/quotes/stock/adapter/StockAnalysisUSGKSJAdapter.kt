/*
 * Shows one row in a delegate-based list that holds short-selling data for a single stock. The
 * row's nested layout stays hidden until setIsHasGKSJ(true) triggers a rebind. That bind builds
 * the StockAnalysisFragmentGKSJViewHolder, which then takes the forwarded setData and closeLoading
 * calls. Those two methods need at least one bind with data first, or the lateinit inner holder is
 * unset and access throws.
 */
package com.ixnelia.quotes.stock.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.velverio.market.util.setVisible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockAnalysisUsGksjAdapterBinding
import com.ixnelia.quotes.stock.bean.StockShortSellingEntity
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.mvvm.StockShortSellingViewModel
import com.ixnelia.quotes.stock.viewholder.StockAnalysisFragmentGKSJViewHolder

class StockAnalysisUSGKSJAdapter(
        val stockCode: String, val activity: Activity, private val shortSellingViewModel: StockShortSellingViewModel)
    : BaseDelegateAdapter<BaseBindingViewHolder<StockAnalysisUsGksjAdapterBinding>>() {

    //是否有数据。有则展示，无则不展示
    private var mIsHasData: Boolean = false;
    private lateinit var holder: BaseBindingViewHolder<StockAnalysisUsGksjAdapterBinding>

    private lateinit var gksjViewHolder: StockAnalysisFragmentGKSJViewHolder

    /**
     * Always exactly one row, even with no data; in that case its content is hidden rather than
     * the row removed.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: BaseBindingViewHolder<StockAnalysisUsGksjAdapterBinding>, position: Int) {
        setVisible(holder.binding.gksjLayout.root, mIsHasData)
        if (mIsHasData) {
            // A fresh inner holder is built on every bind that has data and replaces the previous
            // one, so setData and closeLoading only reach the latest.
            gksjViewHolder = StockAnalysisFragmentGKSJViewHolder(activity, holder.binding.gksjLayout.root, stockCode, StockInfoCacheConfig.globalItemBaseInfo, shortSellingViewModel);
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<StockAnalysisUsGksjAdapterBinding> {
        val binding = DataBindingUtil.inflate<StockAnalysisUsGksjAdapterBinding>(LayoutInflater.from(parent.context), R.layout.stock_analysis_us_gksj_adapter, parent, false)
        holder = BaseBindingViewHolder<StockAnalysisUsGksjAdapterBinding>(binding)
        return holder
    }

    /**
     * Throws UninitializedPropertyAccessException if called before any bind with mIsHasData true.
     */
    fun setData(data: ArrayList<StockShortSellingEntity>, shortPosition: Boolean, pageIndex: Int, pageSize: Int, tradeDate: String) {
        gksjViewHolder.setData(data, shortPosition, pageIndex, pageSize, tradeDate)
    }

    fun closeLoading(){
        gksjViewHolder.showLoading(false)
    }

    /**
     * 设置做空机制有没有数据
     */
    fun setIsHasGKSJ(isHasData: Boolean) {
        this.mIsHasData = isHasData
        // The rebind applies the new visibility in onBindViewHolder and, when true, creates the
        // inner holder.
        notifyDataSetChanged()

    }
}
