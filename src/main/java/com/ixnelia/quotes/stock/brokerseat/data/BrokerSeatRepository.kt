/*
 * Wraps callback-based broker-seat requests in Kotlin Flows that each emit a single list of broker
 * models and then close. Network responses are mapped to display models: broker numbers are parsed
 * to ints, resolved to short names through BrokerNameRegistry and formatted, and times, quantities
 * and prices are formatted for the HK market. The shared brokerSeatSubscribeCacheMap links the
 * calls. requestDownBrokerSeatData fills it on its first successful response and answers from it
 * afterwards. saveBrokerSeatTrackingData uploads its contents and does nothing until that map
 * exists.
 */
package com.ixnelia.quotes.stock.brokerseat.data

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.service.stockSocket.MarketRDSRequestUtils
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack
import com.velverio.market.service.stockSocket.request.RequestRDSBrokerSeatSetJsonBean
import com.velverio.market.service.stockSocket.response.RDSBrokerSeatSubscribeResponse
import com.velverio.market.service.stockSocket.response.RDSBrokerSeatTrackingResponse
import com.velverio.market.util.getBeanToJson
import com.velverio.market.util.timeout
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.trySendAndClose
import com.ixnelia.quotes.stock.brokerseat.data.model.BrokerSeatModel
import com.ixnelia.quotes.stock.brokerseat.data.model.BrokerSeatTrackingItem
import unnamed.BrokerNameRegistry
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrokerSeatRepository {
    /**
     * Success callbacks launch on this Main scope, move the mapping onto Dispatchers.IO, and then
     * send the result from Main.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Builds one tracking item per response entry, keeping the response order.
     */
    private fun brokerSeatTrackingItems(
        t: RDSBrokerSeatTrackingResponse,
        stockCode: String
    ): List<BrokerSeatTrackingItem> {
        LogUtils.d("size : " + t.data.list.size)
        return t.data.list.map {
            val brokerCode = it.broker_no.toIntOrNull()
            val brokerName =
                BrokerNameRegistry.getInstance().getSimplifiedName(brokerCode) ?: ""
            // An entry whose mtime falls on today shows only the clock time. An older entry gets a
            // month/day prefix as well, so a time from another day is not read as today's.
            val pattern =
                if (JDate.isDateIsToday(it.mtime, "yyyy-MM-dd")) "HH:mm:ss"
                else "MM/dd HH:mm:ss"

            BrokerSeatTrackingItem(
                brokerCode = brokerCode.toString(),
                brokerName = brokerName,
                time = Objects.requireNonNull(JDate.getFormatDate(it.mtime,"yyyy-MM-dd HH:mm:ss",pattern)),
                radarType = BrokerSeatSubscribeUtils.getRadarType(it.optype, it.side),
                radarTypeValue = (-it.side),
                data = StockUnitUtils.getCJL(
                    it.qty.toDoubleOrDefault(0.0),
                    stockCode,
                    ReportBase.TTK_MARKET_TYPE_HK.toString()
                ),
                tradePrice = StockUnitUtils.getStockPriceUnit(stockCode, it.price),
                id = it.id
            )
        }
    }

    /**
     * Emits one mapped list and then closes. A failure closes the flow with a Throwable carrying
     * the failure text, so collectors see it as an error.
     */
    fun getBrokerSeatTrackingData(code: String, count: Int, id: Int): Flow<List<BrokerSeatTrackingItem>> = callbackFlow {
        LogUtils.d("getBrokerSeatTrackingData: $code $count $id")

        RDSRequestUtils.getInstance().requestSeatTrackingData(
            code,
            count,
            id,
            object : BaseRDSCallBack<RDSBrokerSeatTrackingResponse>() {
                override fun onFailure(failure: String?) {
                    super.onFailure(failure)
                    close(Throwable(failure))
                }

                override fun onSuccess(t: RDSBrokerSeatTrackingResponse) {
                    coroutineScope.launch {
                        val list =
                            withContext(Dispatchers.IO) {
                                brokerSeatTrackingItems(t, code)
                            }
                        trySendAndClose(list)
                    }
                }
            })
        // Keeps the callbackFlow open until the callback calls close or trySendAndClose. Without
        // it, callbackFlow fails when the block returns while the channel is still open.
        awaitClose { }
    }

    /**
     * Errors and timeouts never reach the collector. A failure, an 8000 ms timeout or an upstream
     * that emits nothing are all turned into an empty list, so a list is sent and the flow closes.
     */
    fun getHotRankBrokerSeatData(stockCode: String): Flow<List<BrokerSeatModel>> = callbackFlow {
        MarketRDSRequestUtils.getStockHotRankListData(stockCode).flowOn(Dispatchers.IO)
            .timeout(8000L) {}
            .catch {
                emit(listOf())
            }
            .onEmpty {
                emit(listOf())
            }
            .collect {
                trySendAndClose(getHotRankList(listhotbrokerno = it))
            }
        awaitClose { }
    }

    /**
     * Broker codes that are not integers are dropped by mapNotNull, so the result can be shorter
     * than the input.
     */
    private fun getHotRankList(listhotbrokerno: List<String>): List<BrokerSeatModel> {
        return listhotbrokerno.mapNotNull { code ->
            code.toIntOrNull()?.let { broker ->
                val simpleName = BrokerNameRegistry.getInstance().getSimplifiedName(broker) ?: ""
                LogUtils.d("code $code simpleName $simpleName")
                BrokerSeatModel(
                    code = BrokerSeatSubscribeUtils.formatNumber(broker),
                    brokerName = simpleName
                )
            }
        }
    }

    /**
     * The cache is consulted only by whether the map exists. Once any response has filled it, a
     * stock it does not contain yields an empty list without a new request.
     */
    fun requestDownBrokerSeatData(stockCode: String): Flow<List<BrokerSeatModel>> = callbackFlow {
        if (brokerSeatSubscribeCacheMap != null) {
            // toList hands the caller a copy, so the cached mutable list is not exposed.
            val get = brokerSeatSubscribeCacheMap!!.get(stockCode)?.toList() ?: emptyList()
            trySendAndClose(get)
        } else {
            RDSRequestUtils.getInstance().requestDownBrokerSeatData(object :
                BaseRDSCallBack<RDSBrokerSeatSubscribeResponse>() {
                override fun onFailure(failure: String?) {
                    super.onFailure(failure)
                    close(Throwable(failure))
                }

                override fun onSuccess(t: RDSBrokerSeatSubscribeResponse) {

                    LogUtils.d("t: ${t.data.list}")
                    // The map is created only here, on the first success. Its presence is what
                    // later calls read as the cache being loaded.
                    if (brokerSeatSubscribeCacheMap == null) {
                        brokerSeatSubscribeCacheMap = LinkedHashMap()
                    }
                    t.data.list.forEach {
                        // Each entry's broker numbers become models whose two flag arguments are
                        // false. Non-numeric numbers are skipped.
                        val brokemap = it.brokers.mapNotNull { index ->
                            index.toIntOrNull()?.let { startBrokerId ->
                                val simpleName =
                                    BrokerNameRegistry.getInstance().getSimplifiedName(startBrokerId)
                                        ?: ""
                                BrokerSeatModel(
                                    code = BrokerSeatSubscribeUtils.formatNumber(startBrokerId),
                                    brokerName = simpleName,
                                    false,
                                    false
                                )
                            }
                        }
                        // A stock code that appears more than once in the response keeps only its
                        // last broker list.
                        brokerSeatSubscribeCacheMap!!.put(it.code, brokemap.toMutableList())
                    }
                    val get = brokerSeatSubscribeCacheMap!!.get(stockCode)?.toList() ?: emptyList()
                    trySendAndClose(get)
                }
            })
        }
        awaitClose { }
    }

    /**
     * 保存当前股票列表
     * */
    fun saveBrokerSeatTrackingData() {
        // Nothing has been loaded yet, so there is nothing to upload.
        if (brokerSeatSubscribeCacheMap == null) return
        val request = RequestRDSBrokerSeatSetJsonBean()
        brokerSeatSubscribeCacheMap?.forEach {
            val code = it.key
            val brokerSeatModelList = it.value
            // Stocks whose broker list is empty are left out of the request entirely.
            if (brokerSeatModelList.isNotEmpty()) {
                val item = RequestRDSBrokerSeatSetJsonBean.Data()
                item.code = code
                // Sends the formatted codes held in the models, not the raw numbers from the
                // server.
                item.brokers = brokerSeatModelList.map { it.code }
                request.list.add(item)
            }
        }
        val beanToJson = getBeanToJson(request)
        LogUtils.d("beanToJson  save $beanToJson")
        // Results of the upload are handled by BrokerSeatSaveCallback, and this method does not
        // wait for them.
        RDSRequestUtils.getInstance().upBrokerSeatData(beanToJson, BrokerSeatSaveCallback())
    }
}
