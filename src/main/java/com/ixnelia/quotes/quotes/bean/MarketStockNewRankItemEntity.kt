/*
 * A table row entity whose first column shows the name and a code formatted by
 * StockUtil.getStockCode.
 */
package com.ixnelia.quotes.quotes.bean

import com.evdevan.comm.utils.StockUtil
import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity

class MarketStockNewRankItemEntity(var name: String = "", var code: String = "", var zdf: Float = 0F, var xj: Float = 0F, var type: String = "") : IBaseTableViewWithIconOrTextItemEntity {

    override val firstItemName: String get() {
        return name
    }

    /**
     * The raw code stays stored, and the formatted value is computed again on each read.
     */
    override val firstItemValue: String get() {
        return StockUtil.getStockCode(code)
    }

    /**
     * Returns this same instance, so consumers read these fields directly.
     */
    override val customMoveEntity: Any get() {
        return this
    }

}
