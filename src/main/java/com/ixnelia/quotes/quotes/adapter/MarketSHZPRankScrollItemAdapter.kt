/*
 * A ListAdapter for a ranking table in which every item is cast to MarketSHZPRankItem and shown as
 * a horizontally scrolling row. A bind formats code, name, count, shares, amount, zdf, price and
 * avg price. It also registers the row's scroll view with the ScrollViewHost and hands it the
 * fragment. A click shows the row's overlay layout, plays one shared alpha animation that hides it
 * again, and opens the stock screen through MarketViewKTUtils. style is assigned in
 * onCreateViewHolder, which runs before any bind of that holder.
 */
package com.ixnelia.quotes.quotes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketShzpRankItemScrollBinding
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem
import com.ixnelia.quotes.quotes.fragment.MarketSHZPRankMarketFragment
import com.ixnelia.quotes.quotes.listener.callback.SHZPRankItemDiffCallback
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils
import unnamed.EmptyViewHelper
import unnamed.ScrollViewHost
import java.util.ArrayList

/**
 * 股转排名 scroll表格
 */
class MarketSHZPRankScrollItemAdapter(var listener: ScrollViewHost, var scrollChange: MarketSHZPRankMarketFragment)
    : ListAdapter<IBaseTableViewItemEntity, BaseBindingViewHolder<MarketShzpRankItemScrollBinding>>(SHZPRankItemDiffCallback()) {

    /**
     * This is set in onCreateViewHolder and read in onBindViewHolder.
     */
    private lateinit var style: StockChgStyle
    /**
     * This keeps the last list passed to updateData, alongside the ListAdapter's own copy.
     */
    private var list: ArrayList<IBaseTableViewItemEntity> = ArrayList()

    /**
     * One animation instance is shared by all rows and is created lazily on the first click.
     */
    val alphaAnimation: AlphaAnimation by lazy {
        MarketViewKTUtils.getItemAnimation()
    }

    private fun onItemClick(clickll: LinearLayout, item: MarketSHZPRankItem, context: Context) {
        startClickAnimation(clickll)
        MarketViewKTUtils.startStockMainActivityForSHZPType(context, item.code, item.name)
    }

    /**
     * 设置点击动画监听器
     * @param clickll LinearLayout 响应点击事件的列表内部的View
     */
    private fun setAnimationListener(clickll: LinearLayout) {
        // Each call replaces the single listener on the shared animation, so the layout hidden at
        // the end is the one from the latest click.
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // 动画结束后隐藏点击遮罩
                clickll.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    private fun startClickAnimation(clickll: LinearLayout) {
        setAnimationListener(clickll)
        // The order matters: the listener is set first, then the layout is shown, then it is
        // animated.
        clickll.visibility = View.VISIBLE
        clickll.startAnimation(alphaAnimation)
    }

    /**
     * 初始化监听
     *
     * @param viewHolder
     * @param context
     */
    private fun initListener(viewHolder: BaseBindingViewHolder<MarketShzpRankItemScrollBinding>, item: MarketSHZPRankItem, context: Context) {
        val clickll = viewHolder.binding.c
        // The overlay colour follows the night flag at each bind.
        if (BaseConfig.IS_NIGHT_SKIN) {
            clickll.setBackgroundColor(context.resources.getColor(R.color.night_base_item_click_color))
        } else {
            clickll.setBackgroundColor(context.resources.getColor(R.color.jyb_base_color_eee))
        }

        viewHolder.binding.e.setOnClickListener {
            onItemClick(clickll, item, context)
        }

        // Both the inner view and the whole item route to the same click handler.
        viewHolder.setOnItemClickListener {
            onItemClick(clickll, item, context)
        }
    }

    /**
     * All rows share the single type held in Type_SHZP.
     */
    override fun getItemViewType(position: Int) = Type_SHZP

    /**
     * 绑定item数据
     */
    override fun onBindViewHolder(viewHolder: BaseBindingViewHolder<MarketShzpRankItemScrollBinding>, i: Int) {
        viewHolder.binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)

        val context = viewHolder.context
        val binding = viewHolder.binding
        // The cast throws ClassCastException for any entity that is not a MarketSHZPRankItem.
        val marketSHZPRankItem = getItem(i) as MarketSHZPRankItem

        binding.m.text = StockUtil.getStockCode(marketSHZPRankItem.code)
        binding.n.text = marketSHZPRankItem.name
        binding.j.text = marketSHZPRankItem.count

        // Unparsable shares or amount format as 0.0. If the formatter throws, the amount text
        // falls back to "--".
        try{
            binding.k.text = JNumber.volumeFormatChina(marketSHZPRankItem.shares.toDoubleOrNull() ?: 0.0, true)
            binding.h.text = JNumber.volumeFormatChina(marketSHZPRankItem.amount.toDoubleOrNull() ?: 0.0, true)
        } catch (e: Exception){
            binding.h.text = "--"
        }

        // When zdf is null, this block is skipped and neither text nor colour is set here. The
        // price text reuses the zdf colour.
        marketSHZPRankItem.zdf?.toFloat()?.let {
            EmptyViewHelper.setZdfText(it, binding.o)
            binding.o.setTextColor(style.getColor(it))
            binding.l.setTextColor(style.getColor(it))
        }
        // A null price or avgPrice leaves the text null.
        binding.l.text = marketSHZPRankItem.price?.toFloat()?.let { ReportBase.formatPrice(marketSHZPRankItem.code,it) }
        binding.i.text = marketSHZPRankItem.avgPrice?.toFloat()?.let { ReportBase.formatPrice(marketSHZPRankItem.code,it) }

        // Registration repeats on every bind, including rebinds of the same holder.
        listener.addScrollView(binding.a)
        binding.a.setFragment(scrollChange)

        initListener(viewHolder, marketSHZPRankItem, context)
        // This applies the night flag and other pending binding values at once rather than on the
        // next frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BaseBindingViewHolder<MarketShzpRankItemScrollBinding> {
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(viewGroup.context), R.layout.market_shzp_rank_item_scroll,
                viewGroup, false)
        val binding = viewDataBinding as MarketShzpRankItemScrollBinding
        // The style is rebuilt from the application context each time a holder is created.
        style = StockChgStyle(BaseApplication.baseContext)

        return BaseBindingViewHolder(binding)
    }

    fun updateData(list: ArrayList<IBaseTableViewItemEntity>) {
        this.list = list
        submitList(list)
        // notifyDataSetChanged after submitList rebinds every row whatever the diff finds.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<MarketShzpRankItemScrollBinding>, position: Int, payloads: MutableList<Any>) {
        // Payload-only updates do nothing; only a full bind refreshes the row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
    }

    companion object {
        private val Type_SHZP = 100

        /**
         * This exposes the row type value 100 as read-only.
         */
        val type_SHZP: Int
            get() = Type_SHZP
    }
}
