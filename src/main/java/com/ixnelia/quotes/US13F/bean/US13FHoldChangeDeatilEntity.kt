/*
 * Holds one row of a 13F holdings-change table as raw strings and exposes it to the table view
 * through the icon-or-text row interface. The mutable fields ending in 1 back the interface's
 * label properties, so callers set them before the table reads the row. Icon, child cells and
 * value visibility are worked out by IconTextTableItemDefaults from this row. Rows order
 * themselves by current price, so a sorted list of them runs from lowest to highest price.
 */
package com.ixnelia.quotes.US13F.bean

import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity
import unnamed.IconTextTableItemDefaults
import java.util.ArrayList

data class US13FHoldChangeDeatilEntity(
    var name: String? = "", // 股名
    var code: String? = "", // 股代码
    var price: String? = "", // 现价美元
    var bd: String? = "", // 变动
    var sz: String? = "", // 市值
    var szzb: String? = "", // 市值占比
    var gsbd: String? = "", // 股数变动
    var ccgs: String? = "", // 持仓股数
    var zdf: String? = "", // 涨跌幅
    var bdState: String? = "", // 与上季度相比 变动状态
    var jsyf: String? = "" // 结算月份
) : IBaseTableViewWithIconOrTextItemEntity, Comparable<US13FHoldChangeDeatilEntity> {

    var itemNameIconOrText1: Int = 0
    var firstItemNameText1: String = ""
    var firstItemNameTextColor1: Int = 0
    var firstItemNameTextBg1: Int = 0
    var type: Int = 0
    var putOrCall: String? = ""

    override fun compareTo(other: US13FHoldChangeDeatilEntity): Int {
        // 按现价差值比较，取差值的符号
        val value: String = StringHelper.sub(price, other.price)
        // The order follows the sign of the difference, so prices 10.6 and 10.2 give 1, and only
        // equal prices give 0.
        return Math.signum(value.toDouble()).toInt()
    }

    override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>
        get() = IconTextTableItemDefaults.getChildList(this) as ArrayList<IBaseTableViewMoveItemContentEntity>

    override val firstItemName: String
        get() = this.name ?: ""

    override val firstItemNameIcon: Int
        get() = IconTextTableItemDefaults.getItemType(this)

    override val firstItemNameText: String
        get() = firstItemNameText1

    override val firstItemNameTextBg: Int
        get() = firstItemNameTextBg1

    override val firstItemNameTextColor: Int
        get() = firstItemNameTextColor1

    override val firstItemValue: String
        get() = StockUtil.getStockCode(this.code)

    override val isItemNameIconOrText: Int
        get() = itemNameIconOrText1

    override val isShowFirstItemValue: Boolean
        get() = IconTextTableItemDefaults.isItemEnabled(this)

    override val customMoveEntity: Any?
        get() = this
}
