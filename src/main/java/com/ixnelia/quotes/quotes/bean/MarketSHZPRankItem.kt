/*
 * A data-class row entity for a table view that carries a security's fields and supplies the
 * first-column label and value through the table item interface. Which first-column item is shown
 * depends on isStock.
 */
package com.ixnelia.quotes.quotes.bean

import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import java.util.ArrayList

/**
 * The nullable Float fields default to 0f, not null, and childItemList starts as null.
 */
data class MarketSHZPRankItem(
    var code: String = "",
    var name: String = "", // 股票名称
    var count: String = "",
    var shares: String = "",
    var amount: String = "",
    var avgPrice: Float? = 0f,
    var price: Float? = 0f,
    var zdf: Float? = 0f,
    var date: Int = 0,
    var time: Int = 0,
    var total: Int = 0,
    var isStock: Boolean = false,
    var shzpType: Int = 1,
    override var childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>? = null
) : IBaseTableViewItemEntity {
    /**
     * The first-column value is shown only when isStock is false.
     */
    override val isShowFirstItemValue get() = !this.isStock

    /**
     * Joins code and name with one space, so code "600000" and name "A" give "600000 A".
     */
    override val firstItemName get() = this.code + " " + this.name

    /**
     * Returns the raw code, without the name.
     */
    override val firstItemValue get() = this.code
}
