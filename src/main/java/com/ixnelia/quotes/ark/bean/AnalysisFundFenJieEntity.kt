/*
 * Describes one slice of a fund's holdings breakdown and serves both a pie chart and a table row
 * from the same values. The slice size and the percentage text both come from zhanbi, so chart and
 * table stay consistent. The chart's center text is derived from fundValueTotal through
 * AnalysisUtils.
 */
package com.ixnelia.quotes.ark.bean

import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.util.dp
import com.velverio.market.view.piechart.IPieChartListItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.ark.utils.AnalysisUtils
import java.util.ArrayList

data class AnalysisFundFenJieEntity(
    override var name: String,        // 分解项名称
    val stockCode: String,       // 股票代码
    val zhanbi: Float,          // 占比值
    val totalValue: String,      // 总价值
    val count: String,           // 数量
    override val color: Int,         // 显示颜色
    val fundValueTotal: String  // 基金资产总值
) : IPieChartListItemEntity,IBaseTableViewItemEntity {
    /**
     * Builds three columns anew on each read: the total value with a unit (text that fails to
     * parse counts as 0.0), the percentage text and the count, at 80, 74 and 62 dp wide.
     */
    override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>
        get() = arrayListOf<IBaseTableViewMoveItemContentEntity>(
            IBaseTableViewMoveItemContentEntity(StockUnitUtils.getTotalValueUnit(totalValue?.toDoubleOrNull() ?: 0.0),80.dp),
            IBaseTableViewMoveItemContentEntity(value,74.dp),
            IBaseTableViewMoveItemContentEntity(count,62.dp),
        )
    override val firstItemName: String
        get() = name
    override val firstItemValue: String
        get() = stockCode
    override val value: String
        get() = StockUnitUtils.keepTwoDecimalFillZero(zhanbi) + "%"
    override val centerTextValue: String
        get() = AnalysisUtils.getCenterValue(fundValueTotal)
    override val pieValue: Float
        get() = zhanbi

    /**
     * stockCode is still supplied as firstItemValue, but this flag keeps it hidden in the first
     * column.
     */
    override val isShowFirstItemValue: Boolean
        get() = false
}
