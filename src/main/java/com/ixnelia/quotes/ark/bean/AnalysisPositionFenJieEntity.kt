/*
 * Holds one slice of a position breakdown for a pie chart together with its table row, with a
 * percentage column, a total-value column and a count column. The chart's center label comes from
 * positionValueTotal, not from any single slice.
 */
package com.ixnelia.quotes.ark.bean

import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.util.getDp
import com.velverio.market.view.piechart.IPieChartListItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.ark.utils.AnalysisUtils

data class AnalysisPositionFenJieEntity(
        override var name: String,
        val zhanbi: Float,
        val totalValue: String,
        val count: String,
        override val color: Int,
        val positionValueTotal: String,//Chart中心显示的数据
        val positionType: Int = 1,
        val updateTime: String = "") : IPieChartListItemEntity, IBaseTableViewItemEntity {

    /**
     * Only the name goes into the first column; no first value is supplied or shown.
     */
    override val firstItemName: String
        get() = name

    override val firstItemValue: String?
        get() = null

    override val isShowFirstItemValue: Boolean
        get() = false

    /**
     * Three cells are built on each read, in column order: percentage at 62 dp, then total value
     * and count at widths taken from AnalysisUtils. A totalValue that does not parse falls back to
     * 0.0, and count is shown unchanged.
     */
    override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>?
        get() {
            val pmvList = arrayListOf<IBaseTableViewMoveItemContentEntity>(IBaseTableViewMoveItemContentEntity(
                    value,
                    getDp(62))/*占比*/,
                    IBaseTableViewMoveItemContentEntity(StockUnitUtils.getTotalValueUnit(totalValue.toDoubleOrNull()
                            ?: 0.0), AnalysisUtils.f13valueWidth)/*总市值*/,
                    IBaseTableViewMoveItemContentEntity(count, AnalysisUtils.f13numWidth))
            return pmvList
        }

    override val pieValue: Float
        get() = zhanbi

    override val value: String
        get() = "${StockUnitUtils.keepTwoDecimalFillZero(zhanbi)}%"

    /**
     * Every slice made from the same positionValueTotal gives the same center text.
     */
    override val centerTextValue: String
        get() = AnalysisUtils.getCenterValue(positionValueTotal)

}
