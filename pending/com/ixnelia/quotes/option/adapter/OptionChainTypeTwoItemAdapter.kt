/*
 * Shows an option chain as expandable group headers (expiry, code, days left) and strike-price
 * rows, using a BRV BindingAdapter with one layout per model type. updateAllData stores the
 * underlying price and the call/put mode, then hands the group list to the recycler view as its
 * models. A tap on a header may reveal its empty hints, then goes to the grouping callback. Each
 * strike row fills in its price and passes its inflated data layout to
 * setOptionChainChildContentTwoItemData. It is then tinted by whether the stock price is above
 * that strike. The binding code reads stockPrice, isCall and defaultItemBg, which are shared
 * across calls and set elsewhere in this class.
 */
package com.ixnelia.quotes.option.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.gone
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.ItemTwoGroupTitleBinding
import com.ixnelia.quotes.databinding.OptionTwoItemBinding
import com.ixnelia.quotes.option.bean.OptionChainGroupingEntity
import com.ixnelia.quotes.option.bean.OptionChainItemBean
import com.ixnelia.quotes.option.bean.OptionChainItemEntity
import com.ixnelia.quotes.option.view.OptionRecycleView
import com.ixnelia.quotes.option.view.getOptionChainDate
import com.ixnelia.quotes.option.view.optionXQPriceToString
import com.ixnelia.quotes.option.view.setOptionChainChildContentTwoItemData

/**
 * 二型：正股价格始终在两个价格中间
 * ------------------正股
 * 期权        执行价    期权
 * 买一卖一    执行价    买一卖一
 */
class OptionChainTypeTwoItemAdapter(context: Context, optionRecycleView: OptionRecycleView, mItemHeightDp: Float, mIsClickable:Boolean) : BaseOptionChainAdapter(context, optionRecycleView, mItemHeightDp,mIsClickable) {

    /**
     * 0 turns off call/put tinting; 1 picks the call colours, and any other nonzero value picks
     * the put colours.
     */
    private var isCall = 0//1 看涨 2看跌
    private var list: MutableList<OptionChainGroupingEntity> = ArrayList<OptionChainGroupingEntity>()
    var itemHeightDp: Float = 0f
    private var mOnGroupingClick: Function2<Int, OptionChainGroupingEntity, Unit?>? = null
    private var mOnItemContainerClick: Function2<Int, OptionChainItemEntity, Unit?>? = null
    /**
     * Overwritten on every setCallOrPutItemBg call, so they hold the colours last chosen for the
     * current mode and skin.
     */
    var topBg = 0
    var bottomBg = 0

    /**
     * Compared against each row's strike when rows are bound; updated through updateAllData or
     * updateStockPrice.
     */
    private var stockPrice = 0f//股票当前价格

    /**
     * Captured from a row's original background in onCreate. When isCall is 0, onBind restores it
     * with newDrawable, so each row gets its own drawable instead of sharing one instance.
     */
    private var defaultItemBg: Drawable.ConstantState? = null

    fun getAdapter(): BindingAdapter {
        return BindingAdapter().apply {
            // itemViewType equals the layout id registered here, which is why the click and bind
            // branches compare it with R.layout values.
            addType<OptionChainGroupingEntity>(R.layout.item_two_group_title)
            addType<OptionChainItemBean>(R.layout.option_two_item)
            expandAnimationEnabled = false
            onClick(R.id.llgroup) {
                if(itemViewType == R.layout.item_two_group_title){
                    val model = getModel<OptionChainGroupingEntity>()
                    val binding = binding<ItemTwoGroupTitleBinding>()
                    // A collapsed header is about to expand; if it has no items, both the empty
                    // view and its tip are shown before the callback runs.
                    if (model.isExpand == false) {
                        if(model.getItemList().isNullOrEmpty()){
                            binding.emptyView.visible()//查无合约串为期权到期
                            binding.emptyTipView.visible()
                        }
                    }
                    mOnGroupingClick?.invoke(modelPosition, model)
                }
            }
            // Runs once per created view holder, so the data layout is inflated and added only
            // once; onBind later reads it back as child 0.
            onCreate {
                if(itemViewType == R.layout.option_two_item) {
                    val binding = binding<OptionTwoItemBinding>()
                    defaultItemBg = binding.contentContainer.background?.constantState
                    binding.isNight = BaseConfig.IS_NIGHT_SKIN
                    val inflate = LayoutInflater.from(context).inflate(R.layout.option_data_two_item, null, false)
                    binding.contentContainer.addView(inflate)
                    binding.scrollView.addOnScrollChange(OptionScrollChangeListener(this@OptionChainTypeTwoItemAdapter))

                }
            }
            onBind {
                when (itemViewType) {
                    R.layout.item_two_group_title -> {
                        val model = getModel<OptionChainGroupingEntity>()
                        val binding = binding<ItemTwoGroupTitleBinding>()
                        // On rebind, an expanded empty group keeps emptyView but hides the tip, so
                        // the tip shown on click lasts only until the next bind.
                        if (model.isExpand && model.getItemList().isEmpty()) {
                            binding.emptyView.visible()//查无合约串为期权到期
                            binding.emptyTipView.gone()
                        } else {
                            binding.emptyView.gone()
                        }
                        binding.isNight = BaseConfig.IS_NIGHT_SKIN
                        if (model.isVisible) {
                            binding.rlGroup.visible()
                        } else {
                            binding.rlGroup.gone()
                        }
                        // The date text gets the code in brackets with its first character
                        // dropped, e.g. "A123" becomes "(123)"; a null or empty code appends
                        // nothing.
                        binding.tvDate?.text = (getOptionChainDate(model.titleDate, model.titleGroupName))
                            .plus(
                                if (model.titlepCode.isNullOrEmpty()) ""
                                else "(${model.titlepCode!!.drop(1)})"
                            )

                        binding.tvGroupType.text = model.titleGroupNameType

                        // A negative day count shows the expired string; zero or more shows the
                        // number followed by the day-unit string.
                        if (model.timeDay < 0) {
                            binding.tvDays.text = toStr(R.string.yiguoqi)
                        } else {
                            binding.tvDays.text = (model.timeDay.toString()).plus(toStr(R.string.base_simple_today))
                        }

                        if (model.isExpand) {
                            binding.ivArrow.setImageResource(R.drawable.icon_option_arrow_up)
                        } else {
                            binding.ivArrow.setImageResource(R.drawable.icon_option_arrow_down)
                        }
                    }
                    R.layout.option_two_item -> {
                        val binding = binding<OptionTwoItemBinding>()
                        val model = getModel<OptionChainItemBean>()
                        binding.tvPrice.text = optionXQPriceToString(model.price)
                        // Child 0 is the layout added in onCreate; the cast needs that layout's
                        // root to be a LinearLayout.
                        val linearLayout = binding.contentContainer.getChildAt(0)
                        setOptionChainChildContentTwoItemData(
                            context,
                            modelPosition,
                            stockPrice,
                            linearLayout as LinearLayout,
                            model,
                            "二型",
                            mOnItemContainerClick
                        )
                        val price = toDoubleOrDefault(model.price)
                        // Without call/put mode the row is reset to its default background, so
                        // tints from a recycled holder do not carry over.
                        if (isCall != 0) {
                            setCallOrPutItemBg(context, binding, price)
                        } else {
                            binding.contentContainer.background = defaultItemBg?.newDrawable()
                        }
                        // Applies the isNight binding and other pending changes at once, before
                        // the row is laid out.
                        binding.executePendingBindings()
                    }
                }
            }
        }
    }

    /**
     * In call mode, rows whose strike is below the stock price get the highlight colour and the
     * rest get the skin background; put mode swaps them. For example, with stock 10 and call mode,
     * strike 9.5 is highlighted, while strike 10 is not greater and gets the bottom colour.
     */
    fun setCallOrPutItemBg(context: Context, binding: OptionTwoItemBinding, price: Double) {
        if (isCall == 1) {//看涨
            topBg = ContextCompat.getColor(context, R.color.jyb_base_color_0f_308)
            bottomBg = ContextCompat.getColor(context, if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_bg else R.color.skin_base_bg)
        } else {
            topBg = ContextCompat.getColor(context, if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_bg else R.color.skin_base_bg)
            bottomBg = ContextCompat.getColor(context, R.color.jyb_base_color_0f_308)
        }

        if (stockPrice > price) {
            binding.contentContainer.setBackgroundColor(topBg)
        } else {
            binding.contentContainer.setBackgroundColor(bottomBg)
        }
    }


    override fun setGroupingClick(mOnGroupingClick: Function2<Int, OptionChainGroupingEntity, Unit?>) {
        this.mOnGroupingClick = mOnGroupingClick
    }

    override fun setOnItemClickListener(onItemContainerClick: Function2<Int, OptionChainItemEntity, Unit?>) {
        mOnItemContainerClick = onItemContainerClick

    }

    /**
     * Assigning models replaces the whole adapter data, so every row rebinds with the new price
     * and mode.
     */
    override fun updateAllData(
        list: MutableList<OptionChainGroupingEntity>,
        stockPrice: Float,
        layoutType: Int,
        isCall: Int
    ) {
        this.list = list
        this.stockPrice = stockPrice
        this.isCall = isCall//1 看涨 2看跌
        optionRecycleView.recyclerViewItem.models = list
    }

    /**
     * Only stores the price; no refresh is triggered here, so rows keep their old tint and child
     * data until they are rebound.
     */
    override fun updateStockPrice(stockPrice: Float) {
        this.stockPrice = stockPrice
    }

}
