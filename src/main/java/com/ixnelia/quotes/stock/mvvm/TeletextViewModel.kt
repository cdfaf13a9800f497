/*
 * Extends the stock report view model with two feeds for the teletext view. One is a broker list
 * fetched through the repository. The other is the full-day tick trades requested over RDS,
 * converted into one Trade with a TradeChildren row per tick. Both results are posted from
 * callbacks with postValue.
 */
package com.ixnelia.quotes.stock.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evdevan.comm.base.SingleLiveEvent
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick
import com.evdevan.comm.utils.FullTickConfig
import com.evdevan.comm.utils.LogUtil
import com.velverio.market.module.markets.teletext.bean.Trade
import com.velverio.market.module.markets.teletext.bean.TradeChildren
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.RDSResponseFullTickTradeTick
import com.ixnelia.quotes.stock.config.BuySellLevelConfig
import com.ixnelia.quotes.stock.data.report.StockReportRepository

import unnamed.BrokerListPair

class TeletextViewModel : StockReportInfoViewModel() {

    val brokerListDemoLiveData = SingleLiveEvent<BrokerListPair>()

    private val _fullTicksItemTradeData = MutableLiveData<Trade>()

    val fullTicksItemTradeData: LiveData<Trade> = _fullTicksItemTradeData


    fun getBrokerListDemo(num: Long, currentBidAsk: Int) {
        // Only a StockReportRepository offers getBrokerListDemo; with any other repository the
        // call does nothing and no value is posted.
        if (reportRepository is StockReportRepository) {
            reportRepository.getBrokerListDemo(num, currentBidAsk) { pair ->
                brokerListDemoLiveData.postValue(pair)
            }
        }
    }

    /**
     * 请求全日分笔成交数据
     */
    fun requestFullTicksItemTradeTicks(m_itemcode: String) {
        // A request is sent only for Hong Kong codes, when full tick is enabled and the code is
        // not AnPan. Otherwise nothing is requested and the LiveData keeps its last value.
        if (ReportBase.isHK(m_itemcode) && FullTickConfig.isFullTick() && !BuySellLevelConfig.getInstance().isAnPan(m_itemcode)) {
            RDSRequestUtils.getInstance().requestFullTicksItemTradeTicks(m_itemcode, -1, -1, 4) {
                // The cast requires the callback to pass an RDSResponseFullTickTradeTick; any
                // other type throws ClassCastException.
                val responseFullTickItemTrade = it as RDSResponseFullTickTradeTick

                val tempList =
                    RDSResponseFullTickTradeTick.TransformToPushBean(it) as List<StPushTradeTick>

                LogUtil.i("TeletextFulltick", "Tempsize:" + tempList.size)

                tempList.let {

                    val TradeEntity = Trade().apply {
                        // reqKey is taken from the response's code, not from m_itemcode.
                        reqKey = responseFullTickItemTrade.stext.data.code

                        for (i in 0 until tempList.size) {
                            val tradeChildren = TradeChildren().apply {
                                time = tempList[i].time
                                brokerNo = tempList[i].sBrokerNo
                                direction = tempList[i].cInOutFlag
                                price = tempList[i].fPrice
                                type = tempList[i].iType
                                share = tempList[i].nShare.toFloat()
                                // Turnover is derived per tick, for example price 10.5 and nShare
                                // 2000 give 21000.
                                turnover = price * share
                            }
                            subList.add(tradeChildren)

                        }
                    }
                    LogUtil.i("TeletextFulltick", "tradeFullTick:" + TradeEntity.subList.size)

                    // An empty tick list still posts a Trade, with an empty subList.
                    _fullTicksItemTradeData.postValue(TradeEntity)
                }


            }

        }

    }


}
