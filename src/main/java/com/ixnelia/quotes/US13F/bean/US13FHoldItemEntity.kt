/*
 * Holds one row of the 13F holdings table as strings and feeds it to the table view through the
 * icon-or-text row interface. As in the change-detail row, the fields ending in 1 back the label
 * properties. IconTextTableItemDefaults supplies the icon, child cells and value visibility from
 * this row. Unlike the change-detail row, the name here is never null, the value column shows the
 * market code unchanged, and rows have no ordering of their own.
 */
package com.ixnelia.quotes.US13F.bean

import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity
import unnamed.IconTextTableItemDefaults
import java.util.ArrayList

class US13FHoldItemEntity : IBaseTableViewWithIconOrTextItemEntity {

    var name: String = ""
    var code: String? = ""
    var marketCode: String? = ""
    var sz: String? = ""

    var szzb: String? = "" // 市值占比
    var cb: String? = "" // 成本
    var bd: String? = "" // 变动
    var bdState: String? = "" // 与上季度相比 变动状态
    var ccgs: String? = "" // 持仓股数
    var zdf: String? = "" // 涨跌幅
    var zjzdf: String? = "" // 最近涨跌幅
    var xj: String? = "" // 现价美元
    var holdSz: String? = "" // 季报持仓市值
    var hy: String? = "" // 行业
    var ydzdf: String? = "" // 月度涨跌幅
    var ccrq: String? = ""

    var isItemNameIconOrText1: Int = 0
    var firstItemNameText1: String = ""
    var firstItemNameTextColor1: Int = 0
    var firstItemNameTextBg1: Int = 0
    var type: Int = 0
    var putOrCall: String? = ""

    override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>
        get() = IconTextTableItemDefaults.getChildList(this) as ArrayList<IBaseTableViewMoveItemContentEntity>

    override val firstItemName: String
        get() = this.name

    override val firstItemNameIcon: Int
        get() = IconTextTableItemDefaults.getItemType(this)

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

    override val customMoveEntity: Any?
        get() = this
}
