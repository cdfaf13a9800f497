/*
 * Builds one row of an option chain: a centered header cell, with a horizontally scrolling strip
 * of cells on its left and another on its right, plus a shadow image at each inner edge. init
 * assembles the view tree once and fills both strips with placeholder cells from getItemText.
 * setStockPrice must be called before setItemData and setCallAndPutItemBg, since both read the
 * stored price. setItemData fills the left strip from the call entry and the right strip from the
 * put entry. setScrollViewSetting forwards each strip's horizontal offset to an OptionRecycleView.
 */
package com.ixnelia.quotes.option.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.util.dp
import com.ixnelia.quotes.R
import com.ixnelia.quotes.option.bean.OptionChainItemEntity
import com.ixnelia.quotes.option.bean.OptionItemHashMap

class RelativeLayoutTypeT : RelativeLayout {

    /**
     * Always this view itself, assigned in init, so the layout code and the skin code can refer to
     * the root by a name.
     */
    lateinit var relativeLayout: RelativeLayout
    lateinit var horizontalScrollView: BaseTableScrollView2 // 右侧
    lateinit var firstHeaderName: TextView // 第一列的
    lateinit var llChildMove: LinearLayout
    lateinit var llChildMoveLeft: LinearLayout

    lateinit var horizontalScrollViewLeft: BaseTableScrollViewLeft // 左侧的
    /**
     * Starts at 0f, so until setStockPrice runs, setCallAndPutItemBg sees 0 and any positive price
     * takes the else branch.
     */
    private var stockPrice: Float = 0f
    /**
     * Updated only in onSizeChanged; it stays 0 until the first layout pass.
     */
    var mWidth = 0
    var mHeight = 0

    lateinit var shadowLeft: ImageView
    lateinit var shadowRight: ImageView

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Returns a fresh horizontal row with one "--" TextView for each entry of
     * OptionItemHashMap.map, so the row's width is entries × 60.dp. For example, 8 entries give a
     * 480.dp wide strip.
     */
    fun getItemText(): LinearLayout {
        val firstLL = LinearLayout(context)
        firstLL.id = View.generateViewId()
        var llParamsLL: ViewGroup.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        firstLL.layoutParams = llParamsLL
        firstLL.orientation = LinearLayout.HORIZONTAL
        firstLL.gravity = Gravity.CENTER
        // 每一列一个占位文本
        for (entry in OptionItemHashMap.map) {
            val item = TextView(context)
            item.textSize = 13f
            item.gravity = Gravity.CENTER
            // The width from this constructor is overwritten just below, so each cell is a fixed
            // 60.dp by 55.dp.
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 55.dp)
            params.width = 60.dp
            params.height = 55.dp
            item.layoutParams = params
            item.setText("--")
            item.setTextColor(ContextCompat.getColor(item.context, R.color.jyb_base_color_333))
            firstLL.addView(item)
        }
        return firstLL
    }

    /**
     * Called by every constructor. The header is added before the other children because the
     * LEFT_OF and RIGHT_OF rules use its generated id.
     */
    fun init() {
        // 根视图
        relativeLayout = this
        relativeLayout.id = View.generateViewId()
        // A parent that adds this row may replace these params with its own.
        var paramsRL: ViewGroup.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 55.dp)
        relativeLayout.layoutParams = paramsRL

        // 第一行第一列的items
        firstHeaderName = TextView(context)
        firstHeaderName.id = View.generateViewId()
        val firstParams = RelativeLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.stock_report_auto_size_width), resources.getDimensionPixelSize(R.dimen.base_scroll_item_height))

        firstParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        firstHeaderName.gravity = Gravity.CENTER
        firstHeaderName.text = "item"
        firstHeaderName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        firstHeaderName.visibility = View.VISIBLE
        relativeLayout.addView(firstHeaderName, firstParams)

        // 左侧的item
        horizontalScrollViewLeft = BaseTableScrollViewLeft(context)
        horizontalScrollViewLeft.id = View.generateViewId()
        val paramsLeft = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Anchoring to the header id places this strip to the left of the centered header cell.
        paramsLeft.addRule(RelativeLayout.LEFT_OF, firstHeaderName.id)
        horizontalScrollViewLeft.isHorizontalFadingEdgeEnabled = false
        horizontalScrollViewLeft.overScrollMode = View.OVER_SCROLL_NEVER
        horizontalScrollViewLeft.isHorizontalScrollBarEnabled = false
        relativeLayout.addView(horizontalScrollViewLeft, paramsLeft)

        llChildMoveLeft = LinearLayout(context)
        llChildMoveLeft.id = View.generateViewId()
        val llParamsLeft: ViewGroup.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        llChildMoveLeft.layoutParams = llParamsLeft
        llChildMoveLeft.orientation = LinearLayout.HORIZONTAL
        // The row added here is child 0 of llChildMoveLeft. setItemData casts that child to
        // LinearLayout, so nothing may be inserted before it.
        llChildMoveLeft.addView(getItemText())
        horizontalScrollViewLeft.addView(llChildMoveLeft)


        // 右侧的item
        horizontalScrollView = BaseTableScrollView2(context)
        horizontalScrollView.id = View.generateViewId()
        val paramsRight = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        paramsRight.addRule(RelativeLayout.RIGHT_OF, firstHeaderName.id)
        horizontalScrollView.isHorizontalFadingEdgeEnabled = false
        horizontalScrollView.isHorizontalScrollBarEnabled = false
        horizontalScrollView.overScrollMode = View.OVER_SCROLL_NEVER
        relativeLayout.addView(horizontalScrollView, paramsRight)

        llChildMove = LinearLayout(context)
        llChildMove.id = View.generateViewId()
        val llParams: ViewGroup.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        llChildMove.layoutParams = llParams
        llChildMove.orientation = LinearLayout.HORIZONTAL
        // Same layout as the left strip. setItemData reads child 0 here for the put data.
        llChildMove.addView(getItemText())
        horizontalScrollView.addView(llChildMove)
        // 一侧的阴影
        shadowLeft = ImageView(context)
        shadowLeft.id = View.generateViewId()
        val paramsShadowLeft = RelativeLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.stock_report_margin), ViewGroup.LayoutParams.MATCH_PARENT)
        // The shadow sits at the header's left edge, over the end of the left strip, and shares
        // its rule with that strip.
        paramsShadowLeft.addRule(RelativeLayout.LEFT_OF, firstHeaderName.id)
        shadowLeft.background = ContextCompat.getDrawable(context, R.drawable.option_shadow_right)
        relativeLayout.addView(shadowLeft, paramsShadowLeft)

        // 另一侧的阴影
        shadowRight = ImageView(context)
        shadowRight.id = View.generateViewId()
        val paramsShadowRight = RelativeLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.stock_report_margin), ViewGroup.LayoutParams.MATCH_PARENT)
        paramsShadowRight.addRule(RelativeLayout.RIGHT_OF, firstHeaderName.id)
        shadowRight.background = ContextCompat.getDrawable(context, R.drawable.option_shadow_left)
        relativeLayout.addView(shadowRight, paramsShadowRight)

        // Colors depend on BaseConfig.IS_NIGHT_SKIN at call time, so calling setBgColor again
        // after a skin change repaints the row.
        this.setBgColor()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the latest measured size for code that reads mWidth or mHeight.
        mWidth = w
        mHeight = h
    }

    fun setBgColor() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(horizontalScrollView, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(horizontalScrollViewLeft, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBaseBarColor(relativeLayout, BaseConfig.IS_NIGHT_SKIN)
        // firstHeaderName gets both a text color and a background color from the skin helper.
        ChangeSkinUtils.getInstance().setBase333ToCCC(firstHeaderName, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(firstHeaderName, BaseConfig.IS_NIGHT_SKIN)
    }


    /**
     * Highlights one strip and gives the other the skin's base color. With stockPrice 10 and price
     * 9.5, the left strip is highlighted. With stockPrice 9 and price 9.5, or with equal values,
     * the right strip is highlighted. The Float stockPrice is compared against a Double here.
     */
    fun setCallAndPutItemBg(context: Context, price: Double) {
        if (stockPrice > price) {
            llChildMoveLeft.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_color_0f_308))
            llChildMove.setBackgroundColor(ContextCompat.getColor(context, if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_bg else R.color.skin_base_bg))
        } else {
            llChildMoveLeft.setBackgroundColor(ContextCompat.getColor(context, if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_bg else R.color.skin_base_bg))
            llChildMove.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_color_0f_308))
        }
    }

    fun setFirstHeaderNameText(text: Double) {
        // The Double is converted with toString before formatting, so the formatter receives
        // values such as "12.5".
        firstHeaderName.text = text.toString().optionXQPriceToString()
    }

    /**
     * The row may be rebound many times. Each call replaces both strip click listeners, so a click
     * reports the current modelPosition and entry, not an earlier one.
     */
    fun setItemData(
        itemCall:OptionChainItemEntity,
        itemPut:OptionChainItemEntity,
        modelPosition: Int,
        mOnItemContainerClick: ((Int, OptionChainItemEntity) -> Unit)?
    ) {
        // 设置左边的内容
        val llContentLeft = llChildMoveLeft.getChildAt(0) as LinearLayout
        // The stored stockPrice is passed in, so setStockPrice has to run first for a row's price
        // to be used.
        setOptionChainChildContentSingleItem(llContentLeft,itemCall, stockPrice, true,"左边")
        // 设置右边的内容
        val llContentRight = llChildMove.getChildAt(0) as LinearLayout
        setOptionChainChildContentSingleItem(llContentRight,itemPut, stockPrice, false,"右边")

        // The listener is set on the strip container, so the whole left strip reports itemCall.
        llChildMoveLeft.setOnClickListener {
            mOnItemContainerClick?.invoke(modelPosition, itemCall)
        }
        llChildMove.setOnClickListener {
            mOnItemContainerClick?.invoke(modelPosition, itemPut)
        }
    }
    fun setOnClickListener(mOnItemContainerClick: ((Int, OptionChainItemEntity) -> Unit)?) {
    }

    /**
     * Only stores the price. Backgrounds and contents change only on the next setCallAndPutItemBg
     * or setItemData call.
     */
    fun setStockPrice(stockPrice: Float) {
        this.stockPrice = stockPrice
    }

    /**
     * Only the horizontal offset l is forwarded, with false as the first argument. The t, oldl and
     * oldt values are ignored. The right strip goes to recycleViewRighScrollTo and the left strip
     * goes to recycleViewLeftScrollTo.
     */
    fun setScrollViewSetting(optionRecycleView: OptionRecycleView){
        horizontalScrollView.addOnScrollChange { l, t, oldl, oldt ->
            optionRecycleView.recycleViewRighScrollTo(false, l)
        }
        horizontalScrollViewLeft.addOnScrollChange { l, t, oldl, oldt ->
            optionRecycleView.recycleViewLeftScrollTo(false, l)
        }
    }
}
