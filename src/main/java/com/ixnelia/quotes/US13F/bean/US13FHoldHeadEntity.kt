/*
 * Describes one column header of the holdings table: a title, a text size, and a width given in dp
 * that becomes pixels when read. It also carries sort state that the table may change.
 */
package com.ixnelia.quotes.US13F.bean

import android.content.res.Resources
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity

data class US13FHoldHeadEntity(
    val title1: String,
    val widthDp1: Int,
    val textSizeDp1: Float,

    // 默认
    override val isCanSort: Boolean = false,
    override var sortDir: Int = -1, //-1默认
    override var isCurrentSortSelected: Boolean = false,
    override val sortType: Int = 0,
    override var gravity: Int = 0
) : IBaseTableViewHeaderItemEntity {
    override var textSizeDp = 0f
        get() = textSizeDp1
        set(value) {
            field = value
        }

    override val title: String
        get() = title1

    /** 将 widthDp1 换算为像素 */
    override val widthDp: Int
        get() = (widthDp1 * Resources.getSystem().displayMetrics.density).toInt()
}
