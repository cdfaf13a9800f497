/*
 * Holds one table header column's title, width in dp and sort state; by default it is sortable and
 * not the selected sort.
 */
package com.ixnelia.watchlist.ui.bean

import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity

data class MyStockHeaderItemEntity(
    override val title: String,
    override val widthDp: Int,
    override val sortType: Int = 0,
    override var sortDir: Int = -1,

    override var isCurrentSortSelected: Boolean = false,
    override val isCanSort: Boolean = true,

    override var textSizeDp: Float = 12F,
) : IBaseTableViewHeaderItemEntity
