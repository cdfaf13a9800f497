/*
 * Describes one column header for a table view: title, width and text size in dp, and its sort
 * key, direction and selection state.
 */
package com.ixnelia.watchlist.crypto.model

import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity

data class MyStockHeaderItemEntity(
    override val title: String,
    override val widthDp: Int,
    override val sortType: Int = 0,
    override var sortDir: Int = -1,
    override var isCurrentSortSelected: Boolean = false,
    override val isCanSort: Boolean = true,
    override var textSizeDp: Float = 12f
) : IBaseTableViewHeaderItemEntity
