/*
 * Model for one table row: a fixed first column with a name, a value, a colour and an icon, plus
 * the scrolling cells in childItemList.
 */
package com.velverio.market.view.tableview.bean

import java.util.ArrayList

interface IBaseTableViewItemEntity {
    val firstItemName: String
    val firstItemValue: String?
    val firstItemTextColor: Int
        get() = 0

    val isShowFirstItemValue: Boolean
        get() = true

    val firstItemNameIcon: Int
        get() = 0
    val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>?
        get() = ArrayList()

    val customMoveEntity: Any?
        get() = null
}
