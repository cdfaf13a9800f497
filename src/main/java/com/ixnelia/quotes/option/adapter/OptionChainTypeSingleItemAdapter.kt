/*
 * Builds a BRV BindingAdapter for an option chain list that mixes collapsible group title rows
 * with one-sided strike rows, each showing either the call or the put entry. updateAllData stores
 * the stock price and the call/put choice, then pushes the groups into the recycler view from
 * optionRecycleView. The bind callbacks read those fields each time a row is bound, so they must
 * be set before rows bind. Group taps and strike row taps go to the callbacks registered through
 * setGroupingClick and setOnItemClickListener.
 */
package com.ixnelia.quotes.option.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.apkfuns.logutils.LogUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setModels
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.util.gone
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.ItemGroupTitleBinding
import com.ixnelia.quotes.databinding.OptionRvOnlyItemBinding
import com.ixnelia.quotes.option.bean.OptionChainGroupingEntity
import com.ixnelia.quotes.option.bean.OptionChainItemBean
import com.ixnelia.quotes.option.bean.OptionChainItemEntity
import com.ixnelia.quotes.option.view.OptionRecycleView
import com.ixnelia.quotes.option.view.getOptionChainDate
import com.ixnelia.quotes.option.view.optionXQPriceToString
import com.ixnelia.quotes.option.view.setOptionChainChildContentSingleItem

/**
 * 期权报价表列表适配器
 */

class OptionChainTypeSingleItemAdapter  constructor(
        context: Context,    // 上下文
        optionRecycleView: OptionRecycleView,    // 行情
        mItemHeightDp: Float,         // 条目高度
        mIsClickable:Boolean      // 是否可以点击
) : BaseOptionChainAdapter(context, optionRecycleView, mItemHeightDp, mIsClickable) {

    private var list:List<OptionChainGroupingEntity> = mutableListOf()

    private var stockPrice: Float = 0f
    /**
     * Chooses which side strike rows show and which entry a tap reports; only updateAllData sets
     * it.
     */
    private var isCall = true

    /**
     * Both are overwritten on every strike row bind from isCall and the skin, so they hold the
     * colours of the last row bound.
     */
    var topBg = 0
    var bottomBg = 0

    private var mOnGroupingClick :((Int, OptionChainGroupingEntity) -> Unit) ?= null
    private var mOnItemContainerClick :((Int, OptionChainItemEntity) -> Unit) ?= null


    /**
     * Each call returns a new adapter. Its callbacks read this object's fields rather than copies,
     * so later changes to isCall or stockPrice reach a row when it is next bound.
     */
    fun getAdapter(): BindingAdapter {
        val adapter = BindingAdapter()
        adapter.expandAnimationEnabled = false
        adapter.addType<OptionChainGroupingEntity>(R.layout.item_group_title)
        adapter.addType<OptionChainItemBean>(R.layout.option_rv_only_item)

        adapter.onClick(R.id.llgroup){
            if (itemViewType == R.layout.item_group_title) {
                val model = getModel<OptionChainGroupingEntity>()
                val binding = getBinding<ItemGroupTitleBinding>()
                // Tapping a collapsed group with no items shows d and e at once, before the
                // callback runs. A later bind of that group as expanded and empty keeps d and
                // hides e.
                if (!model.isExpand) {
                    if (model.itemList.isNullOrEmpty()){
                        binding.d.visible()
                        binding.e.visible()
                    }
                }
                mOnGroupingClick?.invoke(modelPosition, model)
            }
        }
        // Runs once per created holder. The inflated option_data_item becomes the first child of
        // c, which onBind reads back with getChildAt(0) and casts to LinearLayout.
        adapter.onCreate {
            if (itemViewType == R.layout.option_rv_only_item) {
                val binding = getBinding<OptionRvOnlyItemBinding>()
                LogUtils.tag("dev_f")
                binding.isNight = BaseConfig.IS_NIGHT_SKIN

                // 设置条目高度
                if(mItemHeightDp != 0f){
                    binding.c.layoutParams.height = mItemHeightDp.toInt()
                }

                val view = LayoutInflater.from(context).inflate(
                        R.layout.option_data_item, null, false)

                binding.c.addView(view)
                binding.b.addOnScrollChange(ScrollChangeListener(this@OptionChainTypeSingleItemAdapter))
            }

        }
        adapter.onBind {
            if (itemViewType == R.layout.item_group_title) {
                val model = getModel<OptionChainGroupingEntity>()
                val binding = getBinding<ItemGroupTitleBinding>()
                // Expanded with no items shows d and hides e; expanded with items, or collapsed,
                // hides d.
                if (model.isExpand) {
                    if (model.itemList.isNullOrEmpty()){
                        binding.d.visible()
                        binding.e.gone()
                    }else{
                        binding.d.gone()
                    }
                }else{
                    binding.d.gone()
                }
                binding.isNight = BaseConfig.IS_NIGHT_SKIN
                binding.c.visibility = if (model.isVisible) View.VISIBLE else View.GONE

                binding.g?.let {
                    val optionChainDate = getOptionChainDate(model.titleDate, model.titleGroupName)

                    // Drops the first character of the code and wraps the rest in parentheses, so
                    // "X12" becomes "(12)". A null or empty code adds nothing.
                    val pCode = if (model.titlepCode.isNullOrEmpty()) "" else "(${model.titlepCode!!.drop(1)})"
                    it.text = optionChainDate + pCode
                }
                binding.i.text =  model.titleGroupNameType
                // A negative day count shows the expired text; 0 and above show the number
                // followed by the day string, so 5 gives "5" plus that string.
                if (model.timeDay < 0) {
                    binding.h.text = toStr(R.string.yiguoqi)
                } else {
                    binding.h.text = model.timeDay.toString() + toStr(R.string.base_simple_today)
                }

                if(model.isExpand){
                    binding.b.setImageResource(R.drawable.icon_option_arrow_up)
                }else{
                    binding.b.setImageResource(R.drawable.icon_option_arrow_down)
                }
            } else if (itemViewType == R.layout.option_rv_only_item) {
                val binding = getBinding<OptionRvOnlyItemBinding>()
                val model = getModel<OptionChainItemBean>()
                binding.a.text = model.price.optionXQPriceToString()

                // This is the child added in onCreate. When the chosen entry is null nothing is
                // written, so the view keeps what it showed before.
                val childAt = binding.c.getChildAt(0)
                //当前显示的是 CALL 数据
                if(isCall){
                    model.itemCall?.let {
                        setOptionChainChildContentSingleItem(childAt as LinearLayout, it, stockPrice,false, "单个")
                    }
                }else{
                    model.itemPut?.let {
                        setOptionChainChildContentSingleItem(childAt as LinearLayout, it, stockPrice, false, "单个")
                    }
                }

                val priceDouble = model.price.toDoubleOrDefault(0.0)
                // Calls put the highlight colour in topBg and puts put it in bottomBg, so the
                // highlighted side flips with isCall.
                if(isCall){
                    topBg = ContextCompat.getColor(context,R.color.jyb_base_color_0f_308)
                    bottomBg = ContextCompat.getColor(context,if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_bg else R.color.skin_base_bg)
                }else{
                    topBg = ContextCompat.getColor(context,if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_bg else R.color.skin_base_bg)
                    bottomBg = ContextCompat.getColor(context,R.color.jyb_base_color_0f_308)

                }

                // A strike below the stock price takes topBg, otherwise bottomBg. For a call with
                // the stock at 150, strike "140" gets the highlight while "150" and "160" get the
                // skin background; a put reverses this.
                if(stockPrice > priceDouble){
                    binding.c.setBackgroundColor(topBg)
                }else{
                    binding.c.setBackgroundColor(bottomBg)
                }
                binding.c.setOnClickListener {
                    // isCall is read at tap time, so switching sides after binding changes which
                    // entry is reported.
                    val entity = if (isCall) model.itemCall else model.itemPut
                    mOnItemContainerClick?.invoke(modelPosition, entity)
                }
                binding.executePendingBindings()
            }
        }
        return adapter
    }

    /**
     * 分组行点击事件
     *
     * @param [mOnGroupingClick]
     */
    override fun setGroupingClick( mOnGroupingClick :(Int, OptionChainGroupingEntity) -> Unit ){
        this.mOnGroupingClick = mOnGroupingClick
    }

    /**
     * 设置条目点击
     *
     * @param [onItemContainerClick]
     */
    override fun setOnItemClickListener(onItemContainerClick :(Int, OptionChainItemEntity) -> Unit) {
        mOnItemContainerClick = onItemContainerClick
    }


    /**
     * 刷新数据
     * @param [list] 报价表数据
     * @param [stockPrice] 股票价格
     * @param [layoutType] 列表类型
     * @param [isArll] 为 1 时当前是 call，否则是 put
     */
    override fun updateAllData(list: List<OptionChainGroupingEntity>, stockPrice: Float,
                               layoutType: Int, isArll:Int) {
        this.list = list
        this.stockPrice = stockPrice
        // 1 selects calls; any other value, including the default 0 from the base signature,
        // selects puts.
        isCall = if(isArll == 1) true else false
        // Setting the models rebinds the rows, which is when the stored price and side take
        // effect.
        optionRecycleView.getRecyclerViewItem().setModels(list)
    }

    /**
     * 刷新股票的最新价
     *
     * @param [stockPrice]
     */
    override fun updateStockPrice(stockPrice:Float) {
        // Only stores the price; rows already on screen keep their backgrounds and content until
        // they are bound again.
        this.stockPrice = stockPrice
    }
}
