/*
 * Adapts one option ranking row to the table view's IBaseTableViewItemEntity, showing name as the
 * first item name and the code formatted by StockUtil.getStockCode as its value. The remaining
 * overrides pass this row to TableItemDefaults helpers.
 */
package com.ixnelia.quotes.quotes.bean.response

import com.evdevan.comm.utils.StockUtil
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import unnamed.TableItemDefaults

data class OptionRankItemData(
    val code: String = "",
    val name: String = "",
    override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>? = null
) : IBaseTableViewItemEntity {
    /**
     * Every override is a getter, so its value is worked out again on each read rather than
     * stored.
     */
    override val customMoveEntity: Any get() = TableItemDefaults.defaultExtra(this)
    override val firstItemName: String
        get() = name
    override val firstItemNameIcon: Int get() = TableItemDefaults.defaultItemType(this)
    override val firstItemTextColor: Int get() = TableItemDefaults.defaultSpanSize(this)
    /**
     * When code is left at its default, StockUtil.getStockCode receives an empty string.
     */
    override val firstItemValue: String
        get() = StockUtil.getStockCode(code)
    override val isShowFirstItemValue: Boolean get() = TableItemDefaults.defaultVisible(this)

}
