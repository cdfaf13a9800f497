/*
 * Wraps each request to the option data service in a socket round trip. Every method first asks
 * ODSSocketClientManager to connect, and only inside the connect-success lambda builds a protocol
 * with ODSRequestUtils and sends it. The plain methods pass the reply to a caller-supplied
 * BaseOdsCallBack. The register methods send a subscription instead of a one-off request, and the
 * Flow methods turn the single reply, or null on failure, into a callbackFlow value. Two of the
 * Flow methods also cache what they receive in the nullable fields, which other code can read
 * later.
 */
package com.ixnelia.option.core.data

import com.apkfuns.logutils.LogUtils
import com.ixnelia.option.core.response.ODSFieldsResponse
import com.ixnelia.option.core.response.ODSMarketDynamicData
import com.ixnelia.option.core.response.ODSMarketFieldsResponse
import com.ixnelia.option.core.response.ODSMarketStaticDataResponse
import com.ixnelia.option.core.response.ODSOptionItemRankResponse
import com.ixnelia.option.core.response.OptionPriceCalculatorResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.option.core.utils.ODSRequestUtils
import com.ixnelia.option.core.utils.ODSSocketParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import unnamed.BaseOdsCallBack

/**
 * 数据接口仓库，用来存放和接口交互的一些业务方法
 */
object ODSDataApiRepository {

    /**
     * This stays null until a dynamic-data or sync-time request succeeds (both answer
     * ODSMarketDynamicData), and no code here sets it back to null.
     */
    var odsMarketDynamicData: ODSMarketDynamicData.Data?=null

    /**
     * Only getMarketStaticDataFlowCallBack assigns this, on success. getMarketStaticData leaves it
     * untouched, and nothing here resets it to null.
     */
    var odsMarketStaticData: ODSMarketStaticDataResponse?=null

    @JvmField
    val myOptionListExpired = hashSetOf<String>()

    /**
     * Sends one field snapshot request for requestCodes. sortfield, asc, start and count default
     * to null and go unchanged into the protocol, while requestFields defaults to the full list
     * from ODSRequestUtils.getAllRequestFields. A failed connection reports the fixed message 连接失败
     * through callBack.onFailure, so the caller hears back in both cases.
     */
    fun getMarketFieldData(
        requestCodes: ArrayList<String>, requestFields: List<String> = ODSRequestUtils.getAllRequestFields(),
        sortfield: String? = null, asc: Int? = null, start: Int? = null, count: Int? = null,
        callBack: BaseOdsCallBack<ODSMarketFieldsResponse>
    ) {
        // The protocol is built inside the success lambda, so nothing is sent before a connected
        // manager is available.
        ODSSocketClientManager.connect(
            onConnectSuccessCallBack = { manager ->
                manager.sendRequestCallBack(
                    ODSRequestUtils.getMarketFieldProtocol(
                        requestCodes,
                        requestFields, sortfield, asc, start, count
                    ), callBack
                )
            }, onConnectFailCallBack = {
                callBack.onFailure("连接失败")
            })
    }

    /**
     * stockCode defaults to an empty string and is passed to the protocol builder unchanged.
     * Unlike the Flow version further down, this method does not cache the response in
     * odsMarketStaticData.
     */
    fun getMarketStaticData(stockCode:String="",callBack: BaseOdsCallBack<ODSMarketStaticDataResponse>) {
        ODSSocketClientManager.connect(onConnectSuccessCallBack = { manager ->
            manager.sendBaseRequestCallBack(
                ODSRequestUtils.getMarketStaticDataProtocol(stockCode),
                rdsCallBack = object : BaseOdsCallBack<ODSMarketStaticDataResponse>() {
                    // The anonymous wrapper forwards each outcome to callBack without changing it.
                    override fun onSuccess(t: ODSMarketStaticDataResponse) {
                        callBack.onSuccess(t)
                    }

                    override fun onFailure(failure: String?) {
                        callBack.onFailure(failure)
                    }
                }
            )
        })
    }

    /**
     * The caller's callBack goes straight to sendBaseRequestCallBack as rdsCallBack, with no
     * wrapping, and the six pricing inputs go into the protocol exactly as given.
     */
    fun getOptionPriceCalculatorData(
        stockCode: String, date: String, calcmodel: Int, price: Float, iv: Float, rfir: Float,
        callBack: BaseOdsCallBack<OptionPriceCalculatorResponse>
    ) {
        ODSSocketClientManager.connect(onConnectSuccessCallBack = { manager ->
            manager.sendBaseRequestCallBack(
                ODSRequestUtils.getOptionPriceCalculatorProtocol(
                    stockCode,
                    date, calcmodel, price, iv, rfir
                ), rdsCallBack = callBack
            )
        })
    }

    /**
     * @param requestFields  所有字段的集合
     * @param subscribeType  订阅类型
     */
    fun registerOption(
        requestCodes: ArrayList<String>,
        requestFields: List<String> = ODSRequestUtils.getRegisterFieldsListOf(), subscribeType: Int = 1
    ) {
        // This always passes false, so both trade-and-book arguments of the push protocol are
        // null. For example, registerOption(codes) ends in getPushProtocol(1, codes, fields, null,
        // null).
        doRegisterOption( subscribeType,requestCodes, requestFields, false)
    }

    /**
     * @param isStockPage 是否为正股或者正股板块行情页，因为正股或者正股板块行情页需要专门推送交易信息和委托信息
     * @param requestFields  所有字段的集合
     * @param subscribeType  订阅类型
     */
    fun registerOptionForStockMain(
        requestCodes: ArrayList<String>,
        isStockPage: Boolean = true,
        requestFields: List<String> = ODSRequestUtils.getRegisterFieldsListOf(), subscribeType: Int = 1
    ) {
        // With the default isStockPage = true, this becomes getPushProtocol(1, codes, fields, 20,
        // 1). Passing false makes the call identical to registerOption.
        doRegisterOption( subscribeType,requestCodes, requestFields, isStockPage)
    }

    /**
     * Both register methods share this. It subscribes rather than requesting, so no result or
     * failure is reported back to the caller.
     */
    private fun doRegisterOption(
        subscribeType: Int,
        requestCodes: ArrayList<String>, requestFields: List<String>, isNeedTradeAndBook: Boolean
    ) {
        // Once connected, it builds the push protocol and runs it through
        // ODSSocketParser.getSubscribeCodes. It then hands the same protocol object to
        // manager.subscribeCodes.
        ODSSocketClientManager.connect(onConnectSuccessCallBack = { manager ->
            val pushProtocol = ODSRequestUtils.getPushProtocol(
                subscribeType,
                requestCodes, requestFields, if (isNeedTradeAndBook) 20 else null, if (isNeedTradeAndBook) 1 else null
            )
            ODSSocketParser.getSubscribeCodes(pushProtocol)
            manager.subscribeCodes(pushProtocol)
        })
    }

    /**
     * Each outcome ends in one trySendAndClose call on this flow's producer scope: the response on
     * success, or null on a request or connect failure.
     */
    fun getMarketStaticDataFlowCallBack(): Flow<ODSMarketStaticDataResponse> {
        return callbackFlow {
            // The send runs inside a new coroutine on Dispatchers.Main. The other Flow methods
            // send directly from the connect callback instead.
            ODSSocketClientManager.connect(onConnectSuccessCallBack = { manager ->
                CoroutineScope(Dispatchers.Main).launch {
                    manager.sendBaseRequestCallBack(ODSRequestUtils.getMarketStaticDataProtocol(""),
                        rdsCallBack = object : BaseOdsCallBack<ODSMarketStaticDataResponse>() {

                            override fun onSuccess(t: ODSMarketStaticDataResponse) {
                                // The cache is written before trySendAndClose is called, so
                                // odsMarketStaticData already holds the response when the value is
                                // handed to the flow.
                                odsMarketStaticData=t
                                LogUtils.d("MarketStaticDataFlow $t")
                                manager.trySendAndClose(this@callbackFlow, t)
                            }

                            override fun onFailure(failure: String?) {
                                LogUtils.d("MarketStaticDataFlow :$failure")
                                manager.trySendAndClose(this@callbackFlow, null)
                            }
                        }
                    )
                }
            }, onConnectFailCallBack = {
                ODSSocketClientManager.trySendAndClose(this@callbackFlow, null)
            })
            // awaitClose suspends the producer until the channel is closed or the collector
            // cancels. callbackFlow requires this call; if the block simply returned, the flow
            // would fail with an IllegalStateException.
            awaitClose()
        }
    }

    /**
     * Follows the same pattern for dynamic market data. Only t.data is emitted and cached, not the
     * wrapping ODSMarketDynamicData.
     */
    fun getMarketDynamicFlowCallBack(): Flow<ODSMarketDynamicData.Data> {
        return callbackFlow {
            ODSSocketClientManager.connect(onConnectSuccessCallBack = { manager ->
                manager.sendBaseRequestCallBack(
                    ODSRequestUtils.getMarketDynamicProtocol(),
                    rdsCallBack = object : BaseOdsCallBack<ODSMarketDynamicData>() {
                        override fun onSuccess(t: ODSMarketDynamicData) {
                            odsMarketDynamicData=t.data
                            LogUtils.d("MarketDynamicFlow ${t.data}")
                            manager.trySendAndClose(this@callbackFlow, t.data)

                        }

                        override fun onFailure(failure: String?) {
                            // super.onFailure runs the base class handling before logging. The
                            // static-data flow above does not make this call.
                            super.onFailure(failure)
                            LogUtils.d("MarketDynamicFlow $failure")
                            manager.trySendAndClose(this@callbackFlow, null)
                        }
                    })
            }, onConnectFailCallBack = {
                ODSSocketClientManager.trySendAndClose(this@callbackFlow, null)
            })
            awaitClose()
        }
    }

    /**
     * 当前时间点的期权行情快照Flow回调
     * @param sortfield 排序字段
     * @param asc 排序方式
     * @param start 起始数
     * @param count 总数
     */
    fun getOptionFieldsDataFlowCallBack(
        requestCodes: ArrayList<String>,
        sortfield: String? = null, asc: Int? = null, start: Int? = null, count: Int? = null
    ): Flow<List<ODSFieldsResponse>> {
        // Uses sendRequestCallBack, the same call as getMarketFieldData, rather than
        // sendBaseRequestCallBack. The collector receives only the list inside the
        // ODSDaoBaseResponse wrapper.
        return callbackFlow {
            ODSSocketClientManager.connect(onConnectSuccessCallBack = { manager ->
                manager.sendRequestCallBack(
                    ODSRequestUtils.getOptionFieldProtocol(
                        requestCodes,
                        sortfield = sortfield, asc = asc, start = start, count = count
                    ), object : BaseOdsCallBack<ODSDaoBaseResponse<List<ODSFieldsResponse>>>() {
                        override fun onSuccess(t: ODSDaoBaseResponse<List<ODSFieldsResponse>>) {
                            LogUtils.d("OptionFieldsDataFlow ${t.data}")
                            // t.data is emitted as it is, so any null or empty list in the wrapper
                            // reaches the collector unchanged.
                            manager.trySendAndClose(this@callbackFlow, t.data)
                        }

                        override fun onFailure(failure: String?) {
                            super.onFailure(failure)
                            LogUtils.d("OptionFieldsDataFlow $failure")
                            manager.trySendAndClose(this@callbackFlow, null)
                        }
                    })
            }, onConnectFailCallBack = {
                ODSSocketClientManager.trySendAndClose(this@callbackFlow, null)
            })
            awaitClose()
        }
    }

    /**
     * 当前时间点的行情时间同步Flow回调
     */
    fun getMarketSyncTimeFlowCallBack(): Flow<ODSMarketDynamicData.Data> {
        // Sends the sync-time protocol, which takes no arguments. On success it writes the same
        // odsMarketDynamicData field as getMarketDynamicFlowCallBack, so whichever of the two
        // succeeds last decides the cached value.
        return callbackFlow {
            ODSSocketClientManager.connect(onConnectSuccessCallBack = { manager ->
                manager.sendRequestCallBack(
                    ODSRequestUtils.getMarketSyncTimeProtocol(),
                    object : BaseOdsCallBack<ODSMarketDynamicData>() {

                        override fun onSuccess(t: ODSMarketDynamicData) {
                            // kept as the market date, as MarketDynamicCallBack does
                            odsMarketDynamicData=t.data
                            LogUtils.d("MarketSyncTimeFlow ${t.data}")
                            manager.trySendAndClose(this@callbackFlow, t.data)
                        }

                        override fun onFailure(failure: String?) {
                            super.onFailure(failure)
                            LogUtils.d("MarketSyncTimeFlow $failure")
                            manager.trySendAndClose(this@callbackFlow, null)
                        }
                    })
            }, onConnectFailCallBack = {
                ODSSocketClientManager.trySendAndClose(this@callbackFlow, null)
            })
            awaitClose()
        }
    }

    /**
     * 期权排行榜Flow回调
     * @param asc 排序方式
     * @param start 起始数
     * @param count 总数
     */
    fun getOptionItemRankFlowCallBack(
        sortid: Int,
        asc: Int?, start: Int?, count: Int?
    ): Flow<ODSOptionItemRankResponse> {
        // sortid is required. asc, start and count are nullable but have no defaults, so callers
        // must pass them, even if only as null. The whole rank response is emitted, not a data
        // field inside it.
        return callbackFlow {
            ODSSocketClientManager.connect(onConnectSuccessCallBack = { manager ->
                manager.sendRequestCallBack(
                    ODSRequestUtils.getOptionItemRankProtocol(sortid, asc, start, count),
                    object : BaseOdsCallBack<ODSOptionItemRankResponse>() {
                        override fun onSuccess(t: ODSOptionItemRankResponse) {
                            LogUtils.d("OptionItemRankFlow $t")
                            manager.trySendAndClose(this@callbackFlow, t)
                        }

                        // Failure follows the other flows: base handling, a log line, then null
                        // through trySendAndClose, so the collector gets one value even when the
                        // request fails.
                        override fun onFailure(failure: String?) {
                            super.onFailure(failure)
                            LogUtils.d("OptionItemRankFlow $failure")
                            manager.trySendAndClose(this@callbackFlow, null)
                        }
                    })
            }, onConnectFailCallBack = {
                ODSSocketClientManager.trySendAndClose(this@callbackFlow, null)
            })
            awaitClose()
        }
    }

}
