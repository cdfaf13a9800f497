/*
 * Describes one table cell: text1 and color become the shown content and its colour, at a fixed
 * width.
 */
package com.ixnelia.quotes.quotes.bean

import com.velverio.market.util.getDp
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity

data class ETFConnectListBean(var text1: String,
                              var color: Int = 0,
                              var text2: String = "",
                              var color2: Int = 0,
                              var itemType: Int = 0,
                              var showTwoLineTextView: Boolean = false) : IBaseTableViewMoveItemContentEntity {

    override val content get() = text1

    override val textColor get() = color
    /**
     * Width is always getDp(85); text2, color2, itemType and showTwoLineTextView never change it.
     */
    override val widthDp get() = getDp(85)
}
