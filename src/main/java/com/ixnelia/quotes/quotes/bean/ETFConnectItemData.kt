/*
 * Holds one ETF row for a table view: name and codeText fill the fixed first column, and
 * childItemList supplies the cells that follow.
 */
package com.ixnelia.quotes.quotes.bean

import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity

data class ETFConnectItemData(

        val code: String = "",
        val codeText: String = "",
        val name: String = "",
        var type: String? = "",
        override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>? = null) : IBaseTableViewItemEntity {
    override val firstItemName: String
        get() = name

    /**
     * The first-column value comes from codeText rather than code, and isShowFirstItemValue keeps
     * it shown.
     */
    override val firstItemValue: String
        get() = codeText

    override val isShowFirstItemValue: Boolean
        get() = true
}
