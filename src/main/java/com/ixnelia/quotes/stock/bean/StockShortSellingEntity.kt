/*
 * Short-selling record for one stock on one trade date; every display string below is computed
 * once, at construction, from the raw fields.
 */
package com.ixnelia.quotes.stock.bean

import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUnitUtils

data class StockShortSellingEntity(
    val stockCode: String,
    val tradeDate: String,
    /**原始数值，未处理*/
    val shares: String,
    val ratio: Float,
    val amount: String,
    val volume: String,
    val closePrice: Float,
    val zdf: Float,

    val avgVolume: String = "",
    val days: String = "",
    val shortRatio: String = "",//海外10日卖空比率
) {
    /**
     * These body properties stay out of equals and the copy arguments; an unparseable number
     * string is formatted as zero instead of throwing.
     */
    val sharesValueShow = StockUnitUtils.getTotalValueUnit(shares.toDoubleOrNull() ?: 0.toDouble())
    val ratioShow = JNumber.keepTwoDecimal(ratio.toString()) + "%"
    val daysShow: String = JNumber.keepTwoDecimal(days)//海外卖空天数保留两位小数
    val amountShow = StockUnitUtils.getTotalValueUnit(amount.toDoubleOrNull() ?: 0.toDouble())
    val volumeShow = StockUnitUtils.getTotalValueUnit(volume.toDoubleOrNull() ?: 0.toDouble())
    /**
     * Price formatting also depends on stockCode, not only the price.
     */
    val closePriceShow = StockUnitUtils.getStockPriceUnit(stockCode, closePrice)
    val zdfShow = StockUnitUtils.getStockZDFUnit(zdf)
    val avgVolumeShow = StockUnitUtils.getTotalValueUnit(avgVolume.toDoubleOrNull() ?: 0.toDouble())
}
