/*
 * Backs one horizontally scrollable watchlist row in a RecyclerView. When the binding is a
 * MystockNewItemMoveLayoutBinding, construction wires taps on several nested views to one handler
 * that briefly shows a pressed state and reports the adapter position. It also wires long presses,
 * sizes the columns from the screen width, and forwards the row's horizontal scroll events to the
 * fragment's view holder. updateUSPanhouData separately shows or hides the Panhou price, change
 * and change-percent texts for a US stock, reading a quote snapshot from the cache.
 */
package com.ixnelia.watchlist.ui.listener

import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.ViewDataBinding

import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import com.ixnelia.module_watchlist.databinding.MystockNewItemMoveLayoutBinding
import com.ixnelia.watchlist.ui.fragment.MyStockListFragment

import unnamed.DrawableUtils
import unnamed.WatchlistItemClickListener
import unnamed.MarketQuoteHelper

/**
 * Generic over the binding type, but all listener, sizing and scroll wiring happens only when the
 * binding is a MystockNewItemMoveLayoutBinding; any other binding is left without listeners.
 */
class MyStockListMoveItemBindingViewHolder<T :ViewDataBinding>(
        override val binding: T,
        private val fragment: MyStockListFragment,
        onItemClickListener: WatchlistItemClickListener?
) : MyStockListBindingViewHolder<T>(binding) {

    /**
     * requireContext is called during construction, so the fragment must already be attached when
     * the holder is created, or this throws IllegalStateException.
     */
    val context = fragment.requireContext()

    init {
        (binding as? MystockNewItemMoveLayoutBinding)?.let {
            it. root.setOnClickListener {
                // A child view with its own click listener consumes the tap, so each overlapping
                // area gets a listener and routes to the same itemClickState.
                itemClickState(this@MyStockListMoveItemBindingViewHolder.binding as MystockNewItemMoveLayoutBinding, onItemClickListener)
            }

            it.moveContainer.setOnClickListener {
                itemClickState(this@MyStockListMoveItemBindingViewHolder.binding as MystockNewItemMoveLayoutBinding, onItemClickListener)
            }
            // Returning true consumes the long press, so no ordinary click fires after it.
            it.moveContainer.setOnLongClickListener {
                // bindingAdapterPosition is read when the press happens, not when the row is
                // bound, so it reflects the row's current position; it can be NO_POSITION while
                // the item is being removed.
                onItemClickListener?.onItemLongClick(bindingAdapterPosition, this@MyStockListMoveItemBindingViewHolder.binding.root)
                return@setOnLongClickListener true
            }
            it.moveLayout.setOnClickListener {
                itemClickState(this@MyStockListMoveItemBindingViewHolder.binding as MystockNewItemMoveLayoutBinding, onItemClickListener)
            }
            it.itemContentLayout.setOnClickListener {
                itemClickState(this@MyStockListMoveItemBindingViewHolder.binding as MystockNewItemMoveLayoutBinding, onItemClickListener)
            }
            it.itemBgLayout.setOnClickListener {
                itemClickState(this@MyStockListMoveItemBindingViewHolder.binding as MystockNewItemMoveLayoutBinding, onItemClickListener)
            }
            it.itemContentLayout.setOnLongClickListener {
                onItemClickListener?.onItemLongClick(bindingAdapterPosition, this@MyStockListMoveItemBindingViewHolder.binding.root)
                return@setOnLongClickListener true
            }
            setWidthByDP(it)
            initListeners(it)
        }


    }

    /**
     * Only horizontal movement is forwarded: onScrollX gets the new left offset and a fixed 0, and
     * the vertical values are dropped. If the fragment's view holder is null, all three events are
     * ignored.
     */
    private fun initListeners(holder: MystockNewItemMoveLayoutBinding) {
        holder.rowScrollView.addOnScrollChange(object : OnScrollChangedListener {
            override fun onFling(velocityX: Int) {
                fragment.myStockListFragmentViewHolder?.onFlingChild(velocityX)
            }

            override fun abort() {
                fragment.myStockListFragmentViewHolder?.abortScroll()
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                fragment.myStockListFragmentViewHolder?.onScrollX(l, 0)
            }
        })

    }

    /**
     * Does nothing when no listener was passed. Otherwise it sets the shared itemClickLayout to
     * pressed, so the highlight shows whichever child was tapped. It clears that state 150 ms
     * later through postDelayed on the same view, then reports the position.
     */
    private fun itemClickState(binding: MystockNewItemMoveLayoutBinding, onItemClickListener: WatchlistItemClickListener?){
        onItemClickListener?.run {
            binding.itemClickLayout.isPressed = true
            binding.itemClickLayout.postDelayed({ resetPressedState(binding) }, 150)
            onItemClick(bindingAdapterPosition)
        }
    }
    /**
     * 重置pressed状态
     */
    private fun resetPressedState(binding: MystockNewItemMoveLayoutBinding){
        binding.itemClickLayout.isPressed = false
    }
    /**
     * Periods 1, 2 and 3 map to getPanQianDrawable, getPanHouDrawable and getYePanDrawable. Any
     * other period falls back to the market status: "Q" uses the PanQian drawable and anything
     * else uses PanHou. Bounds are set to the minimum size because setCompoundDrawables, unlike
     * the WithIntrinsicBounds variant, draws nothing without bounds.
     */
    private fun setPanQianPanHouDrawable(holder: MystockNewItemMoveLayoutBinding, markterStatus: String, period: Int, isShowOlChartView: Boolean) {
        val drawable: Drawable?
        when (period) {
            1 -> {
                drawable = DrawableUtils.getPanQianDrawable(context)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            2 -> {
                drawable = DrawableUtils.getPanHouDrawable(context)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            3 -> {
                drawable = DrawableUtils.getYePanDrawable(context)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            else -> {
                if ("Q" == markterStatus) {
                    drawable = DrawableUtils.getPanQianDrawable(context)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                } else {
                    drawable = DrawableUtils.getPanHouDrawable(context)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                }
            }
        };
        // The icon sits on exactly one of the two change texts and the other is cleared, so
        // toggling isShowOlChartView on a recycled row never leaves two icons.
        if (isShowOlChartView) {
            holder.tvPanhouZdf.setCompoundDrawables(null, null, drawable, null)
            holder.tvPanhouZde.setCompoundDrawables(null, null, null, null)
        } else {
            holder.tvPanhouZdf.setCompoundDrawables(null, null, null, null)
            holder.tvPanhouZde.setCompoundDrawables(null, null, drawable, null)
        }
    }
    /**
     * Clearing the icons as well as hiding the views keeps a recycled row from later showing a
     * stale icon.
     */
    private fun setPanhouDataGone(holder: MystockNewItemMoveLayoutBinding) {
        holder.tvPanhouPrice.setVisibility(View.GONE)
        holder.tvPanhouZde.setVisibility(View.GONE)
        holder.tvPanhouZdf.setVisibility(View.GONE)
        holder.tvPanhouZde.setCompoundDrawables(null, null, null, null)
        holder.tvPanhouZdf.setCompoundDrawables(null, null, null, null)
    }
    fun updateUSPanhouData(style: StockChgStyle, holder: MystockNewItemMoveLayoutBinding, stockInList : StockInList, isShowOlChartView: Boolean) {
        val m_code = stockInList.m_code
        // The authority check runs first, so a stock without US data permission never reads the
        // quote cache.
        if (!MarketDataAuthorityControl.isCanShowUSMarketData(m_code)) {
            setPanhouDataGone(holder)
            return
        }
        val mCache = MarketQuoteHelper.getInstance().getStockDetailCache(m_code)
        val snapshotItemBean = mCache.snapshotItemBean
        val trigger = snapshotItemBean.trigger
        val status = StockUtil.getUSMarketStatus()
        // Data is shown only when the snapshot's trigger is 1 and the US status is not "T". For
        // example, status "Q" with trigger 1 continues, while trigger 0 hides the texts under any
        // status.
        if ("T" == status || trigger != 1)  { //未处于盘前盘后
            setPanhouDataGone(holder)
            return
        }

        val period = snapshotItemBean.period
        val xj = snapshotItemBean.xj
        val zs = snapshotItemBean.zs
        val zd = snapshotItemBean.zd
        val zdf = snapshotItemBean.zdf
        holder.tvPanhouPrice.visibility = View.VISIBLE
        holder.tvPanhouZde.visibility = View.VISIBLE
        holder.tvPanhouZdf.visibility = View.VISIBLE
        // The US status is passed in as markterStatus, so only periods outside 1–3 depend on it.
        setPanQianPanHouDrawable(holder, status, period, isShowOlChartView)
        // A zero price counts as no data: it shows "--" in the neutral color from getColor(0f). A
        // real price takes its color from the change zd, not from the price itself.
        if (xj == 0.0f) {
            holder.tvPanhouPrice.text = "--"
            holder.tvPanhouPrice.setTextColor(style.getColor(0f))
        } else {
            val formatPrice = ReportBase.formatPrice(stockInList.m_code, xj, stockInList.m_type)
            holder.tvPanhouPrice.text = "" + formatPrice
            holder.tvPanhouPrice.setTextColor(style.getColor(zd))
        }
        if (zd == 0.0f) {
            holder.tvPanhouZde.text = "--"
            holder.tvPanhouZde.setTextColor(style.getColor(0f))
        } else {
            holder.tvPanhouZde.setTextColor(style.getColor(zd))
            holder.tvPanhouZde.text = StockUnitUtils.getStockZDEUnit(stockInList.m_code, zd)
        }
        // A zero percentage still sets "--" first and then hands the formatted zero to
        // setTextNoBG, which draws it without the background that setZDFText uses.
        if (zdf == 0.0f) {
            holder.tvPanhouZdf.text = "--"
            style.setTextNoBG(holder.tvPanhouZdf, StockUtil.formatValueWithUnitMarket(zdf))
        } else {
            holder.tvPanhouZdf.setTextColor(style.getColor(zdf))
            var s = StockUtil.formatValueWithUnitMarket(zdf)
            // Only positive values get a "+" here; zero never reaches this branch.
            if (zdf > 0) {
                s = "+$s"
            }
            style.setZDFText(holder.tvPanhouZdf, s)
        }
    }
    /**
     * 根据最大的DP 获取 px 宽度 ，自恰应
     * @param binding
     */
    private fun setWidthByDP(binding: MystockNewItemMoveLayoutBinding) {
        // Each column width in dp is the screen width times a weight from MyStockUtils; for
        // example, a 360 dp screen and a weight of 0.3 give 108 dp. This scales the columns with
        // the device instead of using fixed sizes.
        val maxScreenWidthDP = MarketApplication.screenWidthDp
        DrawableUtils.setLinearWidthDp(fragment.requireContext(), binding.stockInfoLayout, (maxScreenWidthDP * MyStockUtils.stockNameParentWeight).toFloat())
        DrawableUtils.setRelativeWidthDp(fragment.requireContext(), binding.tvStockName, (maxScreenWidthDP * MyStockUtils.stockNameWeight).toFloat())
        DrawableUtils.setLinearWidthDp(fragment.requireContext(), binding.priceLayout, (maxScreenWidthDP * MyStockUtils.stockXJWeight).toFloat())
        DrawableUtils.setLinearWidthDp(fragment.requireContext(), binding.zdfLayout, (maxScreenWidthDP * MyStockUtils.stockZDFWeight).toFloat())
        // zdeLayout reuses stockXJWeight, the price column's weight, so the change column is as
        // wide as the price column.
        DrawableUtils.setLinearWidthDp(fragment.requireContext(), binding.zdeLayout, (maxScreenWidthDP * MyStockUtils.stockXJWeight).toFloat())
        //设置字体大小
        binding.bubbleView.textSize = if (BaseConfig.isEn()) 9f else 14f

    }
}
