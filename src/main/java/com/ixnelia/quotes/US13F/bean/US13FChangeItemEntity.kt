/*
 * Holds one row of a 13F change table and presents it through the icon-or-text table item
 * interface. The first column's text, colour and background come from the plain fields ending in
 * 1. The name comes from nameCn and the value from marketCode, each shown as an empty string when
 * null. IconTextTableItemDefaults computes the icon, whether the value shows and the child cells
 * from this object.
 */
package com.ixnelia.quotes.US13F.bean

import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity
import unnamed.IconTextTableItemDefaults

class US13FChangeItemEntity : IBaseTableViewWithIconOrTextItemEntity {
    /**
     * These fields back the matching interface properties below and start at 0 or an empty string.
     */
    var firstItemNameTextColor1 = 0

    var firstItemNameTextBg1 = 0

    var firstItemNameText1: String = ""

    var isItemNameIconOrText1: Int = 0

    var nameCn: String? = ""

    var stockCode: String? = ""

    var marketCode: String? = ""

    var putOrCall: String? = ""

    var jisuanyuefen: String? = null

    var percentInstitute: String? = null

    var changePercentInstitute: String? = null

    var changePercentSingleStock: String? = null

    var changeType: String? = null

    var upsAndDownsSoFar: String? = null

    var changeVolume: String? = null

    var prevPercentInstitute: String? = null

    var type: Int = 0

    /**
     * The row is its own move entity, so the table gets this same object back when it asks for
     * movable content.
     */
    override val customMoveEntity: Any?
        get() = this

    override val firstItemNameIcon: Int
        get() = IconTextTableItemDefaults.getItemType(this)

    override val firstItemName: String
        get() = nameCn ?: ""

    override val firstItemNameText: String
        get() = firstItemNameText1

    override val firstItemNameTextBg: Int
        get() = firstItemNameTextBg1

    override val firstItemNameTextColor: Int
        get() = firstItemNameTextColor1

    override val firstItemValue: String
        get() = marketCode ?: ""

    override val isItemNameIconOrText: Int
        get() = isItemNameIconOrText1

    override val isShowFirstItemValue: Boolean
        get() = IconTextTableItemDefaults.isItemEnabled(this)

    /**
     * The cast throws ClassCastException if IconTextTableItemDefaults returns a list that is not
     * an ArrayList.
     */
    override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>
        get() = IconTextTableItemDefaults.getChildList(this) as ArrayList<IBaseTableViewMoveItemContentEntity>
}
