/*
 * Adapts a single forecast section into a delegate-adapter list. onCreateViewHolder inflates the
 * binding, applies the night-skin flag and builds a StockFinanceYeJiYuGaoAdapterViewHolder that
 * renders the content. updateData forwards new items to that holder, so data only appears after
 * the view holder has been created.
 */
package com.ixnelia.quotes.stock.finance.ui.yejicalendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockFinanceAdapterYejiYugaoBinding
import com.ixnelia.quotes.stock.finance.model.response.FinanceYeJiYuGaoItem

class StockFinanceYeJiYuGaoAdapter(
    private val itemBaseInfo: ItemBaseInfo,
) :
    BaseDelegateAdapter<BaseBindingViewHolder<StockFinanceAdapterYejiYugaoBinding>>() {

    private lateinit var mBinding: StockFinanceAdapterYejiYugaoBinding

    private lateinit var mContext: Context

    /**
     * Stays null until onCreateViewHolder runs, and then holds only the most recently created
     * holder.
     */
    private var yeJiYuGaoViewHolder: StockFinanceYeJiYuGaoAdapterViewHolder? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<StockFinanceAdapterYejiYugaoBinding> {
        val binding = DataBindingUtil.inflate<StockFinanceAdapterYejiYugaoBinding>(
            LayoutInflater.from(parent.context),
            R.layout.stock_finance_adapter_yeji_yugao,
            parent,
            false
        )

        val viewHolder = BaseBindingViewHolder(binding)

        // The skin flag is read once at inflation, so a later skin change does not reach existing
        // views.
        viewHolder.binding.isNight = BaseConfig.IS_NIGHT_SKIN

        mBinding = viewHolder.binding
        mContext = viewHolder.context

        // Each call replaces the previous holder, so updateData reaches only the newest one.
        yeJiYuGaoViewHolder = StockFinanceYeJiYuGaoAdapterViewHolder(mContext, viewHolder.binding, itemBaseInfo)

        return viewHolder
    }

    fun updateData(yuGaoItemList: ArrayList<FinanceYeJiYuGaoItem>) {
        // Lists passed before any view holder exists are dropped by the safe call and are not
        // replayed later.
        yeJiYuGaoViewHolder?.updateData(yuGaoItemList)
    }

    /**
     * Nothing is bound per position, and content comes only from updateData.
     */
    override fun onBindViewHolder(
        viewHolder: BaseBindingViewHolder<StockFinanceAdapterYejiYugaoBinding>,
        position: Int
    ) {
    }
}
