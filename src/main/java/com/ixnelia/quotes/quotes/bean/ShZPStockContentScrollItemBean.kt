/*
 * One cell of a table's scrolling content area, giving its text, colour and width.
 */
package com.ixnelia.quotes.quotes.bean

import com.velverio.market.util.getDp
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity

data class ShZPStockContentScrollItemBean(
    override val content: String,
    override val textColor: Int = 0x00000000,
    override val widthDp: Int = getDp(80)
) : IBaseTableViewMoveItemContentEntity
