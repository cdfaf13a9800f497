/*
 * Binds a net money flow section, fills its list with flow rows or shows an empty placeholder, and
 * captures the section as bitmaps for sharing. The constructor binds the view, applies the night
 * skin, sets up the list and wires the "more" clicks. notifyListDataChange stores the market type
 * that the click handler reads later, and it switches which of the list and the blank layout is
 * visible. getShareBitmap depends on that visibility, so it reflects the last data pushed in.
 */
package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.databinding.DataBindingUtil
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.image.JImageUtil
import com.velverio.market.service.market.response.GetStockAnalysisShareholding
import com.velverio.market.util.formatKeepTwoDecimal
import com.velverio.market.util.gone
import com.velverio.market.util.isAddJiaTagAndUnit
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.FragmentStockAnalysisNetflowmoneyBinding
import com.ixnelia.quotes.databinding.ItemHkAnalysisNetMoneyFlowListBinding
import com.ixnelia.quotes.quotes.activity.MarketMoneyFlowActivity
import com.ixnelia.quotes.stock.bean.NetFlowMoneyListBean

class StockAnalysisFragmentNetFlowMoneyViewHolder (val mContext: Context, val view: View) {

    /**
     * Every use goes through safe calls, so when this is null the methods do nothing and
     * getShareBitmap returns an empty list.
     */
    private var mBinding: FragmentStockAnalysisNetflowmoneyBinding? = null

    /**
     * Stays 1 until notifyListDataChange runs; the click handler passes it to the flow page.
     */
    private var marketType = 1

    init {
        mBinding = DataBindingUtil.bind<FragmentStockAnalysisNetflowmoneyBinding>(view)
        mBinding?.setIsNight(BaseConfig.IS_NIGHT_SKIN)

        initList()
        initListenner()
    }

    /**
     * The handler is given this holder, so it reads marketType when the click happens rather than
     * when the listener is set up.
     */
    private fun click(target: View) {
        target.setOnClickListener {
            onMarketFlowClick(this, it)
        }
    }

    private fun initList() {
        // Rows of the item data type use the net money flow item layout and are filled by bindItem
        // on every bind.
        mBinding?.rvNetFlowList?.linear()?.setup {
            addType<com.ixnelia.quotes.stock.bean.NetFlowMoneyListBean.NetFlowMoneyListItemData>(R.layout.item_hk_analysis_net_money_flow_list)
            onBind {
                bindItem()
            }
        }
    }

    private fun initListenner() {
        // The icon and the text both open the same page.
        mBinding?.ivMore?.let (::click)
        mBinding?.tvMore?.let(::click)
    }


    fun notifyListDataChange(data: com.ixnelia.quotes.stock.bean.NetFlowMoneyListBean.Data) {
        this.marketType = data.marketType
        // For a null or empty list only the visibility changes and the old models stay in the
        // adapter.
        if (!data.getListData().isNullOrEmpty()) {
            //显示列表
            mBinding?.let {
                visible(it.rvNetFlowList)
                it.rvNetFlowList.bindingAdapter.models = data.getListData()
                gone(it.layoutEmpty.rlBlank)
            }
        } else {
            mBinding?.let {
                gone(it.rvNetFlowList)
                visible(it.layoutEmpty.rlBlank)
            }
        }
    }


    fun getShareBitmap(): List<Bitmap> {
        val images = ArrayList<Bitmap>()
        mBinding?.let {
            // The header is always captured first, followed by either the list or the blank
            // layout.
            images.add(JImageUtil.getCanvasShotView(it.layoutHeader))
            if (it.rvNetFlowList.visibility == View.VISIBLE) {
                val size = it.rvNetFlowList.adapter?.itemCount?:0
                // At most five rows are drawn: 12 items give 5, 3 items give 3, and no adapter
                // gives 0.
                images.add(JImageUtil.recycler2Bitmap(it.rvNetFlowList, Math.min(5, size)))
            }
            if (it.layoutEmpty.rlBlank.visibility == View.VISIBLE) {
                images.add(JImageUtil.getCanvasShotView(it.layoutEmpty.rlBlank))
            }
        }

        return images
    }

    companion object {
        private fun onMarketFlowClick(holder: StockAnalysisFragmentNetFlowMoneyViewHolder, view: View) {
            //跳转页面
            MarketMoneyFlowActivity.start(holder.mContext, holder.marketType, holder.marketType == GetStockAnalysisShareholding.CN, 3)
        }

        fun BindingAdapter.BindingViewHolder.bindItem() {
            val model: com.ixnelia.quotes.stock.bean.NetFlowMoneyListBean.NetFlowMoneyListItemData

            // The row binding is created on the first bind and kept on the view holder, so
            // recycled rows reuse it.
            val b: ItemHkAnalysisNetMoneyFlowListBinding = if (viewBinding == null) {
                viewBinding = ItemHkAnalysisNetMoneyFlowListBinding.bind(itemView)
                viewBinding as ItemHkAnalysisNetMoneyFlowListBinding
            } else {
                viewBinding as ItemHkAnalysisNetMoneyFlowListBinding
            }
            // Set on every bind so recycled rows follow the current skin.
            b.isNight = BaseConfig.IS_NIGHT_SKIN

            model = getModel<com.ixnelia.quotes.stock.bean.NetFlowMoneyListBean.NetFlowMoneyListItemData>()


            //set data
            b.tvTime.text = model.time
            b.tvStockNumber.text = model.stockNumber.isAddJiaTagAndUnit()
            // JNumber picks the colour from the value and the app language; inflow below uses the
            // same rule.
            b.tvStockNumber.setTextColor(JNumber.getColorByPrice(model.stockNumber, BaseApplication.context_language))

            b.tvFlowIn.text = model.flowInNumber.isAddJiaTagAndUnit()
            b.tvFlowIn.setTextColor(JNumber.getColorByPrice(model.flowInNumber, BaseApplication.context_language))

            // Shows the proportion with two decimals and a "%" suffix.
            b.tvProportion.text = model.proportion.formatKeepTwoDecimal("%")
        }
    }
}
