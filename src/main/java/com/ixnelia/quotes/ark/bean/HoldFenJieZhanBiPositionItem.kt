/*
 * Adapts a stock's name, percent and color for pie chart lists. The name and value properties
 * forward to stockName and percent, and pieValue defaults to zero.
 */
package com.ixnelia.quotes.ark.bean

import com.velverio.market.view.piechart.IPieChartListItemEntity

data class HoldFenJieZhanBiPositionItem(var stockName: String, var percent: String, override var color: Int,override val pieValue: Float = 0f,var stockCode:String? = null) : IPieChartListItemEntity{

    override val name: String
        get() = stockName

    override val value: String
        get() = percent

}
