/*
 * Row model whose first column can show either an icon or a text label, chosen by
 * isItemNameIconOrText, which defaults to 0.
 */
package com.velverio.market.view.tableview.bean

import java.util.ArrayList

interface IBaseTableViewWithIconOrTextItemEntity {
    val firstItemName: String
    val firstItemNameText: String
        get() = ""
    // 1是icon 2是文字
    val isItemNameIconOrText: Int
        get() = 0
    // 头部的文字背景颜色
    val firstItemNameTextBg: Int
        get() = 0

    // 头部的文字颜色
    val firstItemNameTextColor: Int
        get() = 0
    val firstItemValue: String
    val isShowFirstItemValue: Boolean
        get() = true
    val firstItemNameIcon: Int
        get() = 0
    /**
     * The default getter builds a new empty list on every read, so cells added to it are not kept;
     * a class must override it to supply cells.
     */
    val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>
        get() = ArrayList()

    val customMoveEntity: Any?
        get() = null
}
