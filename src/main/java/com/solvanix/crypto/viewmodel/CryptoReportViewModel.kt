/*
 * Fetches crypto market data and hands it to views through LiveData, along three paths.
 * getLiutongLiang filters a CryptoApi flow by coin code into the brief row. getMarketCryptoData
 * wraps a single socket request in a callbackFlow that emits at most one report and then closes.
 * subscribeSnapShot opens a socket push subscription that keeps posting trades and field
 * snapshots. The request and subscription paths both write cryptoLiveData. subscribeJob holds the
 * live subscription so that a new subscribe call first cancels the old one.
 */
package com.solvanix.crypto.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.apkfuns.logutils.LogUtils
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.model.CryptoFieldApiResponse
import com.solvanix.crypto.core.model.CryptoFields
import com.solvanix.crypto.core.model.MarketCryptoReport
import com.solvanix.crypto.core.model.OrderTrades
import com.solvanix.crypto.core.protocol.BaseCDSRequestProtocol
import com.solvanix.crypto.core.reponse.CDSFieldsResponse
import com.solvanix.crypto.core.reponse.CryptoMarketFieldsResponse
import com.solvanix.crypto.core.socket.CDSRequestUtils
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.solvanix.crypto.core.utils.trySendAndClose

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

import unnamed.ResponseCallback

/**
 * Each public property is a getter over a private MutableLiveData and returns that same instance,
 * so callers can observe it and could also post to it.
 */
@SuppressLint("CheckResult")
class CryptoReportViewModel : BaseViewModel() {
    //市场加密币-长连接请求
    private val mCryptoListLiveData: MutableLiveData<MarketCryptoReport> = MutableLiveData()

    //订阅订单逐笔返回（长链接 观察者实时推送）
    private val mOrderTradesLiveData: MutableLiveData<OrderTrades> = MutableLiveData()

    //市场加密币-流通量数据
    private val mCryptoBrifLiveData: MutableLiveData<CryptoFieldApiResponse.Data.Row> = MutableLiveData()
    /**
     * The brief row is posted only when a row's coin_code matches the requested code; otherwise
     * the last posted value stays.
     */
    val cryptoBrifLiveData: MutableLiveData<CryptoFieldApiResponse.Data.Row>
        get() = mCryptoBrifLiveData

    /**
     * 加密币 市场列表&实时推送数据
     */
    val cryptoLiveData: MutableLiveData<MarketCryptoReport>
        get() = mCryptoListLiveData
    /**
     * Receives one post for each trade in every push, from the subscription callback.
     */
    val orderTradesLiveData: MutableLiveData<OrderTrades>
        get() = mOrderTradesLiveData

    /***********************************************************************************************************************
     * 获取流通量
     */
    fun getLiutongLiang(tradedCcy: String) {
        // Each call starts its own coroutine and does not cancel earlier ones. firstOrNull keeps
        // only the first matching row, and a null data or rows posts nothing.
        viewModelScope.launch {         // `viewModelScope` will be canceled when viewModel is cleared
            CryptoApi.getFieldApiData().collect { response ->
                // 取出与 tradedCcy 对应的数据行
                response.data?.rows?.firstOrNull { row -> row.coin_code == tradedCcy }
                    ?.let { row -> mCryptoBrifLiveData.postValue(row) }
            }
        }
    }

    /**
     * 请求单条市场数据(实时字段data)  长连接请求
     * @param stocks ArrayList<String> 代码 如：["CNY@PEK.MF","USD@CAD.MF"]
     */
    @SuppressLint("CheckResult")
    fun getMarketCryptoData(stocks: ArrayList<String>) {
        // The flow closes after at most one value, so this coroutine ends after a single report,
        // or after none on empty or failed results.
        viewModelScope.launch {     // `viewModelScope` will be canceled when viewModel is cleared
            getMarketCrypto(stocks).collectLatest {
                cryptoLiveData.postValue(it)
            }
        }
    }

    /**
     * 获取 市场加密币 利用Flow特性（分批次返回数据）
     */
    private fun getMarketCrypto(stocks: ArrayList<String>) =
        callbackFlow {
            // These are the only fields requested. The report built in onSuccess reads exactly
            // these fields back from each row.
            val types = arrayListOf(
                CryptoFields.stockCode.type,
                CryptoFields.stockName.type,
                CryptoFields.stockType.type,
                CryptoFields.closePrice.type,
                CryptoFields.openPrice.type,
                CryptoFields.heightPrice.type,
                CryptoFields.lowPrice.type,
                CryptoFields.anpanPrice.type,
                CryptoFields.cjl.type,
                CryptoFields.cje.type,
                CryptoFields.zdf.type,
                CryptoFields.utc.type,
                CryptoFields.zde.type
            )
            //请求加密货币 市场 实时行情
            val protocol: BaseCDSRequestProtocol = CDSRequestUtils.marketCDSRequestProtocol(
                stocks, types, CDSConstant.CDS_Current_Server_Type
            )
            LogUtils.tag("getMarketCrypto").d("getMarketCrypto ")
            // The request goes out inside the connect callback. The flow stays open until
            // onSuccess or onFailure closes it, or until the collector is cancelled.
            CDSSocketClientManager.connect({ cdsSocketClient ->
                cdsSocketClient.sendRequest(protocol, object : ResponseCallback<CryptoMarketFieldsResponse>() {
                    override fun onSuccess(result: CryptoMarketFieldsResponse) {
                        LogUtils.tag("getMarketCrypto").d("请求结果 ${result.stext.data}")
                        // Price fields are converted to Double. cje, cjl, zdf, zde, utc and the
                        // texts are passed unchanged.
                        val rows: List<CDSFieldsResponse> = result.stext.data.list
                        val responses: MutableList<MarketCryptoReport> = ArrayList<MarketCryptoReport>()
                        for (row in rows) {
                            val marketCryptoReport = MarketCryptoReport(
                                row.stockCode,
                                row.stockName,
                                row.stockType,
                                row.anpanPrice.toDouble(),
                                row.openPrice.toDouble(),
                                row.closePrice.toDouble(),
                                row.cje,
                                row.cjl,
                                row.zdf,
                                row.zde,
                                row.heightPrice.toDouble(),
                                row.lowPrice.toDouble(),null,null,row.utc
                            )
                            responses.add(marketCryptoReport)
                        }

                        // Only the first row is emitted. For example, a request for two codes
                        // returns two rows, but only responses[0] reaches cryptoLiveData and the
                        // second is dropped. With no rows, a default MarketCryptoReport is posted
                        // straight to the LiveData, bypassing the flow, and the flow closes
                        // without emitting.
                        if (responses.size > 0) {
                            this@callbackFlow.trySendAndClose(responses[0])
                        } else {
                            this@CryptoReportViewModel.cryptoLiveData.postValue(MarketCryptoReport())
                            this@callbackFlow.close()
                        }

                    }
                    // Failure takes the same path as an empty result: observers get a default
                    // report and the flow closes empty.
                    override fun onFailure(failure: String?) {
                        super.onFailure(failure)
                        LogUtils.tag("getMarketCrypto").d("请求结果 $failure")
                        this@CryptoReportViewModel.cryptoLiveData.postValue(MarketCryptoReport())
                        this@callbackFlow.close()
                    }

                })
            })
            // awaitClose := callbackFlow{...} 的结束函数，当关闭收集channel时被调用
            awaitClose {
                // The block runs when the channel closes or collection is cancelled, and here it
                // only logs.
                LogUtils.tag("getMarketCrypto").d("awaitClose ")
            }
        }

    /**
     * Holds the job returned by subscribeMultiCodes for the current code; it is replaced when the
     * connect callback runs.
     */
    private var subscribeJob: Job? = null

    /**
     * 订阅 加密市场 订单逐笔数据
     * @param subType Int 订阅类型
     * @param code String 请求的code 如：BTC/USDT@CYB.EX
     */
    fun subscribeSnapShot(lifecycleOwner: LifecycleOwner, code: String, subType: Int) {
        // The single code is wrapped in a list because the push protocol takes a list of codes.
        var codeList: ArrayList<String> = arrayListOf(code)
        val xCodes: ArrayList<String> = arrayListOf("")
        val pushProtocol =
            CDSRequestUtils.getPushBooksProtocol(
                subType,
                codeList,
                xCodes,
                1,
                null,
                CDSConstant.CDS_Current_Server_Type
            )
        // The cancel runs before connect, so the previous subscription stops before the new one is
        // requested.
        subscribeJob?.cancel() //先取消上次订阅，在订阅code
        CDSSocketClientManager.connect({ cdsSocketClient ->
            subscribeJob = cdsSocketClient.subscribeMultiCodes(
                lifecycleOwner,
                pushProtocol
            ) {
                // Only the first entry of the pushed list is read, for both its trades and its
                // fields.
                it.stext?.let { extResponse ->
                    extResponse.list?.let { listBean ->
                        val fields = listBean.getOrNull(0)?.fields
                        val trades = listBean.getOrNull(0)?.trades
                        // Each non-null trade becomes its own OrderTrades, tagged with the
                        // subscribed code, and its i value is converted to a String.
                        if (trades != null && trades.size > 0)
                            trades.forEach { it1 ->
                                if (it1 != null) {
                                    val orderTrades = OrderTrades(
                                        code,
                                        it1.i.toString(),
                                        it1.p, it1.s, it1.t, it1.v
                                    )
                                    // postValue posts from the callback thread. If several trades
                                    // arrive before the main thread dispatches, LiveData delivers
                                    // only the last value to observers.
                                    orderTradesLiveData.postValue(orderTrades)
                                }
                            }
                        // Unlike the request path, the prices here are null-safe and may stay
                        // null, and a trailing 0.0 argument is passed.
                        if (fields != null) {
                            val cryptoMarketReport = MarketCryptoReport(
                                fields.stockCode,
                                fields.stockName,
                                fields.stockType,
                                fields.anpanPrice?.toDouble(),
                                fields.openPrice?.toDouble(),
                                fields.closePrice?.toDouble(),
                                fields.cje,
                                fields.cjl,
                                fields.zdf,
                                fields.zde,
                                fields.heightPrice?.toDouble(),
                                fields.lowPrice?.toDouble(),null,null,fields.utc,0.0
                            )
                            // This writes the same LiveData as getMarketCryptoData, so observers
                            // cannot tell pushed snapshots apart from one-shot request results.
                            cryptoLiveData.postValue(cryptoMarketReport)
                        }
                    }
                }
            }

        })
    }

}
