/*
 * Declares the callbacks a table view fires for clicks; load-more and header clicks default to
 * doing nothing, so implementers must supply only the item click.
 */
package com.ixnelia.compose.ui.tableview.listener

import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity

/**
 * 表格监听回调。
 */
interface OnTableViewListener {
    fun onLoadMoreClick() {
    }

    fun onHeaderClick(headerEntity: TableViewHeaderEntity, isTip: Boolean) {
    }

    fun onItemClick(itemsEntity: TabViewItemsEntity)
}
