package com.ixnelia.quotes.quotes.bean

import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity

/**
 * The first column shows codeText rather than code, and isShowFirstItemValue always returns true,
 * so it is always displayed.
 */
data class ETFConnectItemData(

        val code: String = "",
        val codeText: String = "",
        val name: String = "",
        var type: String? = "",
        override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>? = null) : IBaseTableViewItemEntity {
    override fun getFirstItemName(): String {
        return name
    }

    override fun getFirstItemValue(): String {
        return codeText
    }

    override fun isShowFirstItemValue(): Boolean {
        return true
    }
}
