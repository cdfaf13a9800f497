/*
 * Manages a sticky contribution header that builds a StockContributionHeaderViewHolder on the
 * parent view at construction. It shows or hides that parent as the list scrolls. Sort changes
 * made in the header come back through notifyContributionChanged, which stores the sort field,
 * updates the header and asks the bottom adapter to reload contributions. Calls to updateAsc
 * change only the header.
 */
package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.ixnelia.quotes.stock.adaptermain.StockBottomContributionItemAdapter
import unnamed.MarketQuoteHelper

class StockStickHeaderViewHolder(
    private var mContext: Context, var parent: View,
    var m_code: String, private var mStockAndMarketType: Int,
    private var stockBottomViewsAdapter: StockBottomContributionItemAdapter?
) {

    /**
     * This is the initial sort direction, given to the header once at creation and never updated
     * afterwards.
     */
    var mAsc = 0

    // 默认排序顺序
    var isZDF: Boolean = true
    private var stockContributionHeaderViewHolder: StockContributionHeaderViewHolder? = null
    private fun notifyContributionChanged(asc: Int, isZDF: Boolean) {
        this.isZDF = isZDF
        stockContributionHeaderViewHolder?.updateAsc(isZDF, asc)
        stockBottomViewsAdapter?.execGetContribution(asc, this.isZDF)
    }

    private fun initView() {
        val isHkIndexExcluded = MarketQuoteHelper.getInstance()
            .isHkIndexExcluded(mStockAndMarketType, m_code)
        // The exclusion flag is computed once, so the header is not rebuilt if m_code or the
        // market type changes later.
        stockContributionHeaderViewHolder = StockContributionHeaderViewHolder(mContext, parent,
            isHkIndexExcluded, mAsc, isZDF
        ) { asc, isZDF -> notifyContributionChanged(asc, isZDF) }
    }

    fun updateAsc(asc: Int, zdf: Boolean) {
        stockContributionHeaderViewHolder?.updateAsc(zdf, asc)
    }

    init {
        initView()
    }


    private fun isCanShowContribute(): Boolean {
        // Kotlin's && binds tighter than ||, so this is true for types 1 and 3, for type 7 with
        // any code except EHSI, and for code EHSI under any type.
        return 1 == mStockAndMarketType ||
                3 == mStockAndMarketType ||
                7 == mStockAndMarketType && !TextUtils.equals(m_code, "EHSI") ||
                TextUtils.equals(m_code, "EHSI")
    }

    /**
     * 第一个可见项位置超过 5 时显示吸顶头部，否则隐藏
     *
     * @param layoutManager layoutManager
     */
    fun setStickViewStateOnScroll(layoutManager: VirtualLayoutManager) {
        if (!isCanShowContribute()) {
            return
        }
        val itemPosition = layoutManager.findFirstVisibleItemPosition()
        // INVISIBLE keeps the header's space reserved. For example, a first visible position of 6
        // shows the header and 5 hides it. When contributions can't be shown, visibility is left
        // as it was.
        parent.visibility = if (itemPosition > 5) View.VISIBLE else View.INVISIBLE
    }
}
