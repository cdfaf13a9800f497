/*
 * Describes one table header cell: title, whether it can sort, the current sort selection and
 * direction, sort type, width, text size and visibility.
 */
package com.ixnelia.quotes.quotes.bean

import com.velverio.market.util.getDp
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity

data class MarketNewRankHeaderTitleEntity constructor(
        override val title: String,
        override val isCanSort: Boolean = false,
        override var isCurrentSortSelected: Boolean = false,
        override var sortDir: Int = 0,
        override val sortType: Int = 0,
        override val widthDp: Int = getDp(0),
        override var textSizeDp: Float = 13f,
        override var isVisibility: Boolean = true) : IBaseTableViewHeaderItemEntity
