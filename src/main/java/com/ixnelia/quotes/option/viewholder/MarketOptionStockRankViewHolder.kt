/*
 * Shows a ranked list of option stocks in d, and the whole section starts hidden until rows
 * arrive. setVisibility is the single switch: it shows c and d together, or shows a with showEmpty
 * instead. setData and refreshView both pass through it. refreshView decides visibility from the
 * adapter's current item count. Clicking b opens the full rank activity. Clicking a row opens
 * stock detail for that code.
 */
package com.ixnelia.quotes.option.viewholder

import android.content.Context
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.util.toDoubleOrDefault
import com.ixnelia.option.core.response.OptionRankResponse.ItemData
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketFragmentOptionRankListItemBinding
import com.ixnelia.quotes.databinding.MarketFragmentOptionRankStockViewholderBinding
import com.ixnelia.quotes.option.activity.USOptionStockRankActivity

class MarketOptionStockRankViewHolder(var mContext: Context, var mBinding: MarketFragmentOptionRankStockViewholderBinding) {
    init {
        initListView()
        // Starting with GONE means a shows its empty state until setData supplies rows.
        setVisibility(View.GONE)
    }

    private fun initListView() {
        mBinding.b.setOnClickListener { USOptionStockRankActivity.intentMe(mContext) }
    }

    fun refreshView() {
        // Both a missing adapter and an adapter with no items count as empty.
        if (mBinding.d.adapter == null || mBinding.d.adapter?.itemCount == 0) {
            setVisibility(View.GONE)
        } else {
            setVisibility(View.VISIBLE)
            mBinding.d.adapter?.notifyDataSetChanged()
        }
    }

    fun setData(dataList: List<ItemData>) {
        if (dataList.isNotEmpty()) {
            setVisibility(View.VISIBLE)
            mBinding.d.linear().setup {
                addType<ItemData>(R.layout.market_fragment_option_rank_list_item)
                onBind {
                    val model = getModel<ItemData>()
                    val binding = getBinding<MarketFragmentOptionRankListItemBinding>()
                    binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
                    binding.c.text = StockUtil.getStockCode(model.code)
                    binding.d.text = model.name
                    binding.b.text = model.pccjlb
                    // If cjl cannot be parsed it falls back to 0.0, and it is then formatted with
                    // a unit and no decimals.
                    binding.e.text = StockUtil.formatValueWithUnitNoFloat(model.cjl.toDoubleOrDefault(0.0))

                    binding.root.setOnClickListener {
                        val info = ItemBaseInfo()
                        info.m_name = model.name
                        info.m_itemcode = model.code
                        // Only name and code come from the row; the type "N" and a zero change are
                        // fixed values.
                        info.m_type = "N"
                        info.zdf = 0.0f
                        MarketActivityStartUtils.startStockDetailActivity(context, context.getString(R.string.qiquan), info, 0)
                    }
                }
            }.models = dataList
        } else {
            // An empty list hides the section but leaves any earlier adapter attached, which
            // refreshView would still count.
            setVisibility(View.GONE)
        }
    }

    fun setVisibility(visibility: Int) {
        // Any value other than VISIBLE, INVISIBLE included, takes the hidden branch.
        if (visibility == View.VISIBLE) {
            mBinding.a.visibility = View.GONE
            mBinding.d.visibility = View.VISIBLE
            mBinding.c.visibility = View.VISIBLE
        } else {
            mBinding.a.visibility = View.VISIBLE
            mBinding.a.showEmpty()
            mBinding.d.visibility = View.GONE
            mBinding.c.visibility = View.GONE
        }
    }
}
