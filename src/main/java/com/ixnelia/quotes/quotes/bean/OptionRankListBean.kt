/*
 * A table cell entity that shows text1 in color at a fixed width.
 */
package com.ixnelia.quotes.quotes.bean

import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.velverio.market.util.getDp

data class OptionRankListBean(
    var text1: String,
    var color: Int = 0,
    var text2: String = "",
    var color2: Int = 0
) : IBaseTableViewMoveItemContentEntity {
    override val content: String get() = text1

    /**
     * Converts 90 with getDp on every read; text2 and color2 are not read by these overrides.
     */
    override val widthDp: Int get() = getDp(90)

    override val textColor: Int get() = color
}
