/*
 * Lets a named percentage row act as a pie-chart list entry. Color, middleValue and pieValue come
 * straight from the constructor.
 */
package com.ixnelia.quotes.cryptoETF.bean

import com.velverio.market.view.piechart.IPieChartListItemEntity

data class CryptoETFAnalysisItem(var stockName: String,
                                 var percent: String,
                                 override var color: Int,
                                 override var middleValue: String = "",
                                 override val pieValue: Float = 0f,
                                 var stockCode:String?=null)
    : IPieChartListItemEntity {

    /**
     * Read through on each access, so reassigning stockName or percent changes what the chart
     * reads.
     */
    override val name: String
        get() = stockName

    override val value: String
        get() = percent
}
