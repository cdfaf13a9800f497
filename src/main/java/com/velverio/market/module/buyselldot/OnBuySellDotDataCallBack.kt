package com.velverio.market.module.buyselldot

import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotListEntity

/**
 * Told of the buy/sell dots that BuySellDotApi parsed: isOL when they are time-sharing dots
 * (keyed by minute), else K-line dots (keyed by the period's date).
 */
interface OnBuySellDotDataCallBack {
    fun onSuccess(datas: ArrayList<BrokersBuySellDotListEntity>?, isOL: Boolean)
}
