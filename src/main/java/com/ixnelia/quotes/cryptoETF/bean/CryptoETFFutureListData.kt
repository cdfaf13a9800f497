/*
 * Table row entity whose first-column label is codeText with name as its title, while
 * childItemList supplies the row's remaining movable cells.
 */
package com.ixnelia.quotes.cryptoETF.bean

import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import java.util.ArrayList

data class CryptoETFFutureListData(
    val code: String = "",
    val name: String = "",
    val codeText: String = "",
    var type: String? = null,
    override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>? = null
) : IBaseTableViewItemEntity {
    /**
     * The first-column value is shown only when type is neither null nor empty.
     */
    override val isShowFirstItemValue: Boolean
        get() = type.isNullOrEmpty().not()

    override val firstItemValue: String?
        get() = {
            codeText
        }.invoke()

    override val firstItemName: String
        get() = {
            name
        }.invoke()
}
