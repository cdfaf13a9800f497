package com.ixnelia.quotes.US13F.bean

import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity
import unnamed.TableItemDefaults2

/**
 * This is one table row. The fields ending in 1 are the values the interface getters return.
 */
class US13FChangeItemEntity : IBaseTableViewWithIconOrTextItemEntity {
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

    override fun getCustomMoveEntity(): Any? {
        // The row returns itself, so the move cells can read every field.
        return this
    }

    override fun getFirstItemNameIcon(): Int {
        return TableItemDefaults2.getItemType(this)
    }

    override fun getFirstItemName(): String? {
        // A null nameCn is shown as an empty name instead of null.
        return nameCn ?: ""
    }

    override fun getFirstItemNameText(): String? {
        return firstItemNameText1
    }

    override fun getFirstItemNameTextBg(): Int {
        return firstItemNameTextBg1
    }

    override fun getFirstItemNameTextColor(): Int {
        return firstItemNameTextColor1
    }

    override fun getFirstItemValue(): String? {
        // The first value cell shows marketCode, not stockCode.
        return marketCode
    }

    override fun isItemNameIconOrText(): Int {
        return isItemNameIconOrText1
    }

    override fun isShowFirstItemValue(): Boolean {
        return TableItemDefaults2.isItemEnabled(this)
    }

    override fun getChildItemList(): ArrayList<IBaseTableViewMoveItemContentEntity>? {
        return TableItemDefaults2.getChildList(this)
    }
}
