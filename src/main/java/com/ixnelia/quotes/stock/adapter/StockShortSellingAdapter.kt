/*
 * Binds one row per short-selling record in a table whose columns scroll sideways inside each row,
 * with scroll events handed to the hosting StockShortSellingActivity. Every row's horizontal
 * scroll view reports aborts, flings and scroll offsets to the activity. Data arrives through
 * updateData, which replaces the whole list and redraws every row. Binding copies preformatted
 * display strings into the row, colours the change and close-price columns by the sign of the
 * change, applies day or night colours, and shows or hides columns by the isShortPosition and
 * isUsStock flags.
 */
package com.ixnelia.quotes.stock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.util.setVisible
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockShortSellingItemItemMoveLayoutBinding
import com.ixnelia.quotes.stock.activity.StockShortSellingActivity
import com.ixnelia.quotes.stock.bean.StockShortSellingEntity
import com.ixnelia.quotes.stock.viewholder.StockScrollingBindingViewHolder

/**
 * isShortPosition and isUsStock together decide which columns a row shows; isUsStock defaults to
 * false.
 */
class StockShortSellingAdapter(private val activity: StockShortSellingActivity,
                               private val onItemClickListener: StockScrollingBindingViewHolder.OnItemClickListener?,
                               private val isShortPosition: Boolean,
                               private val isUsStock: Boolean = false)
    : RecyclerView.Adapter<StockScrollingBindingViewHolder<ViewDataBinding>>() {

    private val context: Context = activity
    /**
     * Owned by the adapter: updateData copies the caller's elements in rather than keeping the
     * caller's list.
     */
    private val dataList = ArrayList<StockShortSellingEntity>()
    private val screenWidthDp = MarketApplication.screenWidthDp
    //涨跌颜色样式：红跌还是绿跌
    private var style = StockChgStyle(activity)

    override fun getItemCount(): Int {
         return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockScrollingBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<StockShortSellingItemItemMoveLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.stock_short_selling_item_item_move_layout,
                parent,
                false)
        // Each created row registers its own listener, so scrolling in any row reaches the
        // activity; onScrollX receives only the horizontal offset, with 0 always passed as the
        // second argument.
        binding.horizontalScrollView.addOnScrollChange(object : OnScrollChangedListener{
            override fun abort() {
                activity.abortScroll()
            }

            override fun onFling(velocityX: Int) {
                activity.onFlingChild(velocityX)
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                activity.onScrollX(l, 0)
            }
        })
        return StockScrollingBindingViewHolder<ViewDataBinding>(binding, onItemClickListener)
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(holder: StockScrollingBindingViewHolder<ViewDataBinding>, position: Int) {
        getItemViewType(position)
        val stockInList = getItem(position)
        val binding = holder.binding as StockShortSellingItemItemMoveLayoutBinding
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        stockInList.let {
            setItemViewData(it, binding)
        }
    }
    /**
     * Clears, copies in the new list and redraws all rows. A null argument throws
     * NullPointerException at the !!, after the old rows have already been cleared.
     */
    fun updateData(newData: ArrayList<StockShortSellingEntity>?) {
        dataList.clear()
        dataList.addAll(newData!!)
        notifyDataSetChanged()
    }
    private fun getItem(position: Int): StockShortSellingEntity {
        return dataList[position]
    }

    /**
     * The text fields take the already formatted *Show values as they are; only the colour is
     * computed here.
     */
    private fun setItemViewData(stockInList: StockShortSellingEntity, holder: StockShortSellingItemItemMoveLayoutBinding) {
        holder.tvData.text = stockInList.tradeDate
        holder.tvPrice.text = stockInList.sharesValueShow
        holder.tvName2.text = stockInList.ratioShow
        holder.tvData2.text = stockInList.amountShow
        holder.tvName.text = stockInList.volumeShow
        holder.tvForm.text = stockInList.closePriceShow
        holder.tvPriceRatio.text = stockInList.zdfShow
        holder.tvResult.text = stockInList.daysShow
        holder.tvCurrencyGold.text = stockInList.avgVolumeShow
        // The colour follows the raw zdf rather than the formatted zdfShow, and goes on the change
        // and close-price columns only.
        val color = style.getColor(stockInList.zdf)
        holder.tvPriceRatio.setTextColor(color)
        holder.tvForm.setTextColor(color)
        // Skin colours are reapplied on every bind because a recycled row may have been drawn
        // under the other skin; tvForm and tvPriceRatio are not in the skin pass, so their change
        // colour stays.
        changeViewSkin(holder, BaseConfig.IS_NIGHT_SKIN)
        // Example: a short-position US row hides the volume column tvName and shows priceRatio; a
        // non-short row shows tvName and hides priceRatio in either market.
        holder.tvName.setVisible(!isShortPosition)
        holder.priceRatio.setVisible(isShortPosition && isUsStock)
    }


    private fun changeViewSkin(holder: StockShortSellingItemItemMoveLayoutBinding, changeSkinType: Boolean) {
        //背景
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(holder.baseRoot, changeSkinType)
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.tvPrice, changeSkinType)
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.tvName2, changeSkinType)
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.tvData2, changeSkinType)
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.tvName, changeSkinType)
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.tvData, changeSkinType)
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.tvResult, changeSkinType)
        ChangeSkinUtils.getInstance(context).setBase333Color(holder.tvCurrencyGold, changeSkinType)
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(holder.line, changeSkinType)
    }
}
