/*
 * Holds one row of holding-change data as mutable text fields and hands it to the table view as an
 * IBaseTableViewItemEntity, with the row itself as the move entity.
 */
package com.ixnelia.quotes.ark.bean

import com.evdevan.comm.utils.ChinesePaser
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity

class ARKChangeItemEntity : IBaseTableViewItemEntity {

    override val customMoveEntity: Any
        get() = this

    override val firstItemName: String
        get() = name
    /**
     * The first column's secondary value is marketCode, not code, and may be null.
     */
    override val firstItemValue: String?
        get() = marketCode

    var name: String = ""
    var code: String? = ""
    var marketCode:String? = ""
    var shareChange:String? = null
    var valueChange:String? = null
    var changeQty:String? = null
    var percent:String? = null
    // Always read back as the first-letter spelling of the name
    var zm:String? = "a"
        get() = ChinesePaser.converterToFirstSpell(name)
    var priceChangePercentTotal:String? = null
    var percentChange:String? = null
    var lastPercent:String? = null
}
