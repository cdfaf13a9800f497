/*
 * Holds one industry slice that feeds both a pie chart and a table row: zhanbi sets the slice
 * size, and value turns it into a two-decimal percentage string, which also fills the row's first
 * moving cell.
 */
package com.ixnelia.quotes.ark.bean

import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.util.getDp
import com.velverio.market.view.piechart.IPieChartListItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity

data class AnalysisIndustryFenJieEntity(override var name: String, val zhanbi: Float, val totalValue: String, override val color: Int) : IPieChartListItemEntity, IBaseTableViewItemEntity {
    override val isShowFirstItemValue: Boolean
        get() = false
    override val firstItemValue: String?
        get() = null
    override val firstItemName: String
        get() = name
    /**
     * A new list is built on every read, holding a percentage cell 62 dp wide and then a
     * total-value cell 124 dp wide; a totalValue that does not parse as a number is shown as 0.0.
     */
    override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>?
        get() {
            val pmvList = arrayListOf<IBaseTableViewMoveItemContentEntity>(IBaseTableViewMoveItemContentEntity(
                    value,
                    getDp(62))/*行业占比*/,
                    IBaseTableViewMoveItemContentEntity(StockUnitUtils.getTotalValueUnit(totalValue.toDoubleOrNull()
                            ?: 0.0), getDp(124))/*总市值*/)
            return pmvList
        }

    override val pieValue: Float
        get() = zhanbi

    override val value: String
        get() = "${StockUnitUtils.keepTwoDecimalFillZero(zhanbi)}%"
}
