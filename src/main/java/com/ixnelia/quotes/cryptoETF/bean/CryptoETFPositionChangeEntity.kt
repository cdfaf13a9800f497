/*
 * Adapts a named, coded item into a table row. The fixed first column shows the name, or an empty
 * string when it is null, and the code as returned by StockUtil.getStockCode.
 */
package com.ixnelia.quotes.cryptoETF.bean

import com.evdevan.comm.utils.StockUtil
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity

data class CryptoETFPositionChangeEntity(
        var name: String? = "",
        var code: String? = "",
        override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>? = null
) : IBaseTableViewItemEntity {
        override val firstItemName: String
                get() = name ?: ""

        override val firstItemValue: String
                get() = StockUtil.getStockCode(code)

        /**
         * Returns the entity itself as the row's custom object.
         */
        override val customMoveEntity: Any
                get() = this

}
