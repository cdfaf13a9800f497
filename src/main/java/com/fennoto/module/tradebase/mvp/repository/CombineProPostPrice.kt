/*
 * Turns one market-status string and one US pre/post-market snapshot into a Boolean, refreshing
 * cached stock names along the way; queryProPostPrice's combined flow produces each of its values
 * through this function.
 */
package com.fennoto.module.tradebase.mvp.repository

import android.text.TextUtils
import com.velverio.market.service.stockSocket.response.ResponseItemSnapshotBA
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean
import unnamed.AppLogger
import unnamed.JsonUtils
import unnamed.BrokerTradeConfig
import unnamed.MarketCodeUtils

fun combineProPostPrice(s: String, ba: ResponseItemSnapshotBA): Boolean {

    AppLogger.tag(JYBQuoteRepository.TAG).d("下单股票 美股盘前盘后 交易时段:$s")

    AppLogger.tag(JYBQuoteRepository.TAG).d("下单股票 查询股票 美股盘前盘后快照 ${JsonUtils.toJson3(ba)}")


    // True is returned whenever the status is not "T" and the snapshot passes isNotNull, even if
    // no item matches; a "T" status or a failing snapshot gives false.
    if (!TextUtils.equals(s, "T") && ResponseItemSnapshotBA.isNotNull(ba)) {
        //只要当前不是交易状态，则把快照数据里有盘前盘后的数据都缓存起来
        val list : ArrayList<USPanHouSnapshotItemBean> = ba.stext.data.list
        list.forEach { it:USPanHouSnapshotItemBean ->
            val trigger = it.trigger
            val period = it.period

            // 盘前盘后时间段 且 盘前盘后状态
            if (trigger == 1 && period >= 1) {
                val onlyNameMarket = MarketCodeUtils.stripMarketPrefix(it.code)
                val mapInfo = QuoteCacheMap.getQuoteInfo(BrokerTradeConfig.marketUsa,onlyNameMarket,)
                // Codes that have no cache entry are skipped rather than added.
                if (mapInfo != null) {
                    mapInfo.stockName = it.name

                    QuoteCacheMap.putQuoteInfo(BrokerTradeConfig.marketUsa,onlyNameMarket, mapInfo)
                }
            }
        }
        return true

    }

    return false
}
