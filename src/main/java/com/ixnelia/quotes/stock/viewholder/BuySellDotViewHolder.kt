package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.evdevan.comm.listener.CallBack
import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotListEntity

/**
 * The label the big chart puts over its chart for a tapped buy/sell dot: at the dot's x (kept inside
 * the chart's width), the dot's fills as "B n / S n" (side "1" buys, the rest sells). One label at a time: the page removes the old one
 * before it adds the next. onChanged is the page's reload (page and dots) for a change made from the label;
 * nothing in the label changes orders, so it is kept for that.
 * The quote tab's chart block hands it its chart frame (a RelativeLayout), the big chart a FrameLayout.
 * Written: it stands nowhere in the first commit; only the members its caller uses.
 */
class BuySellDotViewHolder(
    private val context: Context,
    entity: BrokersBuySellDotListEntity,
    x: Int,
    private val container: ViewGroup,
    private val onChanged: CallBack<String>
) {
    private var label: TextView? = null

    init {
        addBuySellDotTvByPosition(x, entity)
    }

    fun removeBuySellDot() {
        label?.let { container.removeView(it) }
        label = null
    }

    fun addBuySellDotTvByPosition(x: Int, entity: BrokersBuySellDotListEntity) {
        removeBuySellDot()
        var buy = 0
        var sell = 0
        for (dot in entity.buySellList) {
            if (dot.fangxiang == "1") buy++ else sell++
        }
        val tv = TextView(context)
        tv.textSize = 10f
        tv.text = "B $buy / S $sell"
        val lp = if (container is FrameLayout) {
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.gravity = Gravity.TOP or Gravity.START
            }
        } else {
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val dotX = if (entity.rect.width() > 0) entity.rect.centerX() else x
        lp.leftMargin = dotX.coerceIn(0, maxOf(0, x - 1))
        container.addView(tv, lp)
        label = tv
    }
}
