/*
 * Builds a BRV BindingAdapter that shows an option chain as group title rows followed by strike
 * rows, using one of two strike-row layouts picked by layoutType. updateAllData stores the groups,
 * stock price, layout type and background mode, then puts the groups on the recycler's adapter as
 * models; the onCreate and onBind callbacks read those fields whenever rows are built or bound.
 * Group-title clicks go to the callback from setGroupingClick, and row clicks go to the one from
 * setOnItemClickListener. Horizontal scrolling in the two-item layout is passed on to
 * optionRecycleView.
 */
package com.ixnelia.quotes.option.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.gone
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.ItemTGroupTitleBinding
import com.ixnelia.quotes.databinding.OptionTwoItemBinding
import com.ixnelia.quotes.databinding.OptionTypeTItem2Binding
import com.ixnelia.quotes.option.bean.OptionChainGroupingEntity
import com.ixnelia.quotes.option.bean.OptionChainItemBean
import com.ixnelia.quotes.option.bean.OptionChainItemEntity
import com.ixnelia.quotes.option.view.OptionRecycleView
import com.ixnelia.quotes.option.view.getOptionChainDate
import com.ixnelia.quotes.option.view.optionXQPriceToString
import com.ixnelia.quotes.option.view.setOptionChainChildContentTwoItemData
import java.util.ArrayList

/**
 * 期权界面的t型item2适配器
 */
class OptionChainTypeTItemAdapter2(
    context: Context,
    optionRecycleView: OptionRecycleView,
    mItemHeightDp: Float,
    mIsClickable: Boolean
) : BaseOptionChainAdapter(context, optionRecycleView, mItemHeightDp, mIsClickable) {
    /**
     * Holds the list from the last updateAllData call, and the same reference is used as the
     * adapter's models.
     */
    private var list: List<OptionChainGroupingEntity> = ArrayList()
    private var mOnItemContainerClick: ((Int, OptionChainItemEntity) -> Unit)? = null
    private var mOnGroupingClick: ((Int, OptionChainGroupingEntity) -> Unit)? = null
    /**
     * Read during onCreate and onBind, so a new value shows only on rows that are bound after it
     * changes.
     */
    private var stockPrice: Float = 0F
    /**
     * 0x00E1 selects option_two_item for strike rows, and any other value selects
     * option_type_t_item2. The value is read when the adapter resolves an item's view type.
     */
    var layoutType:Int = 0
    /**
     * topBg and bottomBg are overwritten on every setCallOrPutItemBg call, so they only hold the
     * colours of the most recently bound row.
     */
    var topBg = 0
    var bottomBg = 0
    /**
     * Set only through updateAllData and read in onBind and setCallOrPutItemBg.
     */
    private var isArll = 0

    /**
     * Each call builds a new adapter. updateAllData writes models to the adapter already installed
     * on the recycler item, so this adapter must be attached there first.
     */
    fun getAdapter(): BindingAdapter =
        BindingAdapter().apply {
            expandAnimationEnabled = false
            addType<OptionChainGroupingEntity>(R.layout.item_t_group_title)
            addType<OptionChainItemBean> { _ ->
                if (layoutType == 0x00E1) R.layout.option_two_item else R.layout.option_type_t_item2
            }
            onClick(R.id.llgroup) {
                if (itemViewType == R.layout.item_t_group_title) {
                    val model = getModel<OptionChainGroupingEntity>()
                    val bind = getBinding<ItemTGroupTitleBinding>()
                    // A collapsed group with no child items gets d and e shown at once, before the
                    // callback runs, because expanding it has no rows to add.
                    if (!model.isExpand && (model.itemList.isNullOrEmpty())) {
                        bind.d.visible()
                        bind.e.visible()
                    }
                    mOnGroupingClick?.invoke(modelPosition, model)
                }
            }
            // onCreate runs once per view holder, so it holds only setup that does not depend on
            // the model. The stock price set here is applied again in onBind.
            onCreate {
                if (itemViewType == R.layout.option_type_t_item2) {
                    val bind = getBinding<OptionTypeTItem2Binding>()
                    bind.isNight = BaseConfig.IS_NIGHT_SKIN
                    bind.a.let {
                        it.setBgColor()
                        it.setScrollViewSetting(optionRecycleView)
                        it.setStockPrice(stockPrice)
                    }
                } else if (itemViewType == R.layout.option_two_item) {
                    val bind = getBinding<OptionTwoItemBinding>()
                    bind.isNight = BaseConfig.IS_NIGHT_SKIN
                    // The child is inflated without a parent and added to c. onBind later reads it
                    // back as c.getChildAt(0) cast to LinearLayout, so it must stay c's first
                    // child.
                    val scrollchild = LayoutInflater.from(context).inflate(
                        R.layout.option_data_two_item,
                        null,
                        false
                    )
                    bind.c.addView(scrollchild)
                    // Only the horizontal offset is passed on, and the y position is fixed at 0.
                    bind.b.addOnScrollChange { _, i, _, _, _ ->
                        optionRecycleView.scrollTo(i, 0)
                    }
                }
            }
            onBind {
                if (itemViewType == R.layout.item_t_group_title) {
                    val model = getModel<OptionChainGroupingEntity>()
                    val bind = getBinding<ItemTGroupTitleBinding>()
                    // d shows only for an expanded group whose item list is null or empty, and in
                    // that case e is hidden. In every other case d is hidden and e is left as it
                    // was.
                    if (model.isExpand) {
                        if (model.itemList.isNullOrEmpty()) {
                            bind.d.visible()
                            bind.e.gone()
                        } else {
                            bind.d.gone()
                        }
                    } else {
                        bind.d.gone()
                    }
                    bind.isNight = BaseConfig.IS_NIGHT_SKIN

                    if (!model.isVisible) {
                        bind.c.gone()
                    } else {
                        bind.c.visible()
                    }
                    bind.g?.let {
                        val date = getOptionChainDate(
                            model.titleDate,
                            model.titleGroupName
                        )
                        // For example, a titlepCode of "X123" gives "(123)", because drop(1)
                        // removes the first character. A null or empty code gives an empty suffix.
                        val pCode: String =
                            model.titlepCode?.takeIf { s -> !s.isNullOrEmpty() }?.let {
                                "(${it.drop(1)})"
                            } ?: ""
                        it.text = "$date$pCode"
                    }
                    bind.i.text = model.titleGroupNameType
                    // A negative day count shows the yiguoqi string. Zero or more shows the number
                    // followed by the base_simple_today string.
                    if (model.timeDay < 0) {
                        bind.h.text = toStr(R.string.yiguoqi)
                    } else {
                        bind.h.text = model.timeDay.toString() + toStr(R.string.base_simple_today)
                    }
                    if (model.isExpand) {
                        bind.b.setImageResource(R.drawable.icon_option_arrow_up)
                    } else {
                        bind.b.setImageResource(R.drawable.icon_option_arrow_down)
                    }
                    val position = modelPosition
                } else if (itemViewType == R.layout.option_type_t_item2) {
                    val bind = getBinding<OptionTypeTItem2Binding>()
                    val model = getModel<OptionChainItemBean>()
                    // A price that cannot be parsed falls back to 0.0, and that fallback value is
                    // used for both the header text and the call/put colouring.
                    val strikePrice = model.price.toDoubleOrDefault(0.0)
                    bind.a.also {
                        it.setBgColor()
                        it.setStockPrice(stockPrice)
                        it.setFirstHeaderNameText(strikePrice)
                        it.setCallAndPutItemBg(it.context, strikePrice)
                        it.setItemData(
                            model.itemCall,
                            model.itemPut,
                            modelPosition,
                            mOnItemContainerClick
                        )
                    }

                } else if (itemViewType == R.layout.option_two_item) {
                    val bind = getBinding<OptionTwoItemBinding>()
                    val model = getModel<OptionChainItemBean>()
                    bind.a.text = model.price.optionXQPriceToString()
                    setOptionChainChildContentTwoItemData(
                        context,
                        modelPosition,
                        stockPrice,
                        bind.c.getChildAt(0) as LinearLayout,
                        model,
                        "二型",
                        mOnItemContainerClick
                    )
                    // Parsed with the same 0.0 fallback as the other layout, so an unparsable
                    // price is compared as 0.0.
                    val strikePrice = model.price.toDoubleOrDefault(0.0)
                    // When isArll is 0, the base background is set. When it is 1, rows whose strike
                    // is below the stock price get the highlight colour. Any other nonzero value
                    // reverses this.
                    if (isArll != 0){
                        setCallOrPutItemBg(context,bind,strikePrice)
                    } else {
                        bind.c.setBackgroundColor(ContextCompat.getColor(context, if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_bg else R.color.skin_base_bg))
                    }
                    // Applies pending data-binding changes such as isNight right away instead of
                    // on the next frame.
                    bind.executePendingBindings()
                }
            }
        }

    /**
     * When isArll is 1, topBg is the highlight colour and bottomBg is the skin base colour, and
     * any other value swaps them. The row uses topBg only when stockPrice is strictly greater than
     * the strike. For example, with stockPrice 10, a strike of 9.5 gets topBg, while a strike of
     * 10 or 10.5 gets bottomBg.
     */
    fun setCallOrPutItemBg(context: Context,binding: OptionTwoItemBinding,price:Double){
        if (isArll == 1){
            topBg = ContextCompat.getColor(context,R.color.jyb_base_color_0f_308)
            bottomBg = ContextCompat.getColor(context, if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_bg else R.color.skin_base_bg)
        } else{
            topBg = ContextCompat.getColor(context, if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_bg else R.color.skin_base_bg)
            bottomBg = ContextCompat.getColor(context,R.color.jyb_base_color_0f_308)
        }
        if (stockPrice > price){
            binding.c.setBackgroundColor(topBg)
        } else{
            binding.c.setBackgroundColor(bottomBg)
        }

    }

    /**
     * 外部设置的分组点击事件
     * */
    override fun setGroupingClick(mOnGroupingClick: (Int, OptionChainGroupingEntity) -> Unit) {
        // Invoked from the llgroup click handler with the group's model position.
        this.mOnGroupingClick = mOnGroupingClick
    }

    /**
     * 外部设置的条目点击事件
     * */
    override fun setOnItemClickListener(onItemContainerClick: (Int, OptionChainItemEntity) -> Unit) {
        // Passed into each strike row during binding, so rows already bound keep the callback that
        // was set when they were bound.
        mOnItemContainerClick = onItemContainerClick
    }

    /**
     * 刷新数据
     * */
    override fun updateAllData(
        list: List<OptionChainGroupingEntity>,
        stockPrice: Float,
        layoutType: Int,
        isArll: Int
    ) {
        // These fields are set before the models are assigned, because that assignment makes the
        // adapter rebind and the bind callbacks read them.
        this.list = list
        this.stockPrice = stockPrice
        this.isArll = isArll
        this.layoutType = layoutType
        optionRecycleView.getRecyclerViewItem().bindingAdapter.models = this.list
    }

    /**
     * 更新当前股价
     * */
    override fun updateStockPrice(stockPrice: Float) {
        // Only the field changes and nothing is refreshed, so bound rows keep the old price until
        // they are bound again.
        this.stockPrice = stockPrice
    }
}
