/*
 * Fetches a market snapshot for crypto symbols over a socket and a coin's brief introduction over
 * HTTP, and publishes each through its own LiveData. getMarketCryptoData collects a callbackFlow
 * that connects through CDSSocketClientManager, sends one request for a fixed field list, and
 * emits at most one report before the flow closes. When the socket fails or returns no rows, the
 * flow posts an empty MarketCryptoReport straight to the LiveData and closes without emitting.
 * getBrief resolves the coin code from the stored crypto beans, then posts the HTTP result only
 * when it is non-null.
 */
package com.solvanix.crypto.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.drake.net.Get
import com.evdevan.comm.service.base.BaseService
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.model.CryptoFields
import com.solvanix.crypto.core.model.MarketCryptoReport
import com.solvanix.crypto.core.reponse.CryptoMarketFieldsResponse
import com.solvanix.crypto.core.socket.CDSRequestUtils
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.solvanix.crypto.core.utils.trySendAndClose
import com.solvanix.crypto.response.ResponseCryptoBrief
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import java.util.ArrayList
import unnamed.Logger4
import unnamed.SocketCallback

class CryptoMarketBriefViewModel : BaseViewModel() {
    private val mCryptoListLiveData = MutableLiveData<MarketCryptoReport>()
    /**
     * Created on first access, through either crytoBriefLiveData or getBrief.
     */
    private val cryptoBriefLiveData by lazy{MutableLiveData<ResponseCryptoBrief.DataBean>()}


    val cryptoLiveData: MutableLiveData<MarketCryptoReport> get() = mCryptoListLiveData

    val crytoBriefLiveData: MutableLiveData<ResponseCryptoBrief.DataBean> get() = cryptoBriefLiveData

/**------------------ fetch data from server by socket-----------------------------------------**/

    private fun getMarketCrypto(stocks: ArrayList<String>) = callbackFlow<MarketCryptoReport> {
        // These are the fields the server is asked to return for every symbol.
        val allPropertyList = arrayListOf(
            CryptoFields.stockCode.type,
            CryptoFields.stockName.type,
            CryptoFields.stockType.type,
            CryptoFields.closePrice.type, //收盘价 昨收
            CryptoFields.openPrice.type, //开盘价
            CryptoFields.heightPrice.type, //最高价
            CryptoFields.lowPrice.type, //最低价
            CryptoFields.anpanPrice.type, //最新成交价--现价
            CryptoFields.cjl.type,//成交量
            CryptoFields.cje.type,//成交额
            CryptoFields.zdf.type,//涨跌幅
            CryptoFields.utc.type,
            CryptoFields.zde.type
        )


        // The request combines the symbols, the field list and the current server type.
        val request = CDSRequestUtils.marketCDSRequestProtocol(stocks, allPropertyList, CDSConstant.CDS_Current_Server_Type)
        LogUtils.tag("getMarketCrypto").d("getMarketCrypto ")
        // The request is sent only from inside the connect callback, which supplies the connected
        // client as it.
        CDSSocketClientManager.connect({
            it.sendRequest(request, object : SocketCallback<CryptoMarketFieldsResponse>() {
                override fun onFailure(failure: String) {
                    super.onFailure(failure)
                    LogUtils.tag("getMarketCrypto").d("请求结果 $failure")
                    // An empty report is posted so observers still get a value on failure. Closing
                    // the flow ends the collect in getMarketCryptoData.
                    cryptoLiveData.postValue(MarketCryptoReport())
                    this@callbackFlow.close()
                }

                override fun onSuccess(t: CryptoMarketFieldsResponse) {
                    LogUtils.tag("getMarketCrypto").d("请求结果 ${t.stext.data}")
                    // Every returned row is mapped, but only the first one is used below.
                    val reports = t.stext.data.list.map { response ->
                        MarketCryptoReport(
                            response.stockCode,
                            response.stockName,
                            response.stockType,
                            response.anpanPrice.toDouble(),
                            response.openPrice.toDouble(),
                            response.closePrice.toDouble(),
                            response.cje,
                            response.cjl,
                            response.zdf,
                            response.zde,
                            response.heightPrice.toDouble(),
                            response.lowPrice.toDouble(),
                            utc = response.utc
                        )
                    }
                    // With three rows, only reports[0] is passed on through trySendAndClose. With
                    // zero rows, the empty-report path below runs instead.
                    if (reports.size > 0) {
                        this@callbackFlow.trySendAndClose(reports[0])
                        return
                    }
                    cryptoLiveData.postValue(MarketCryptoReport())
                    this@callbackFlow.close()
                }
            })
        })
        // Keeps the producer suspended until one of the callbacks closes the flow. callbackFlow
        // throws IllegalStateException if its block returns without awaitClose.
        awaitClose {
            LogUtils.tag("getMarketCrypto").d("awaitClose ")
        }
    }


/**------------------ method-----------------------------------------**/

    fun getMarketCryptoData(stocks: ArrayList<String>) {
        viewModelScope.launch {
            // Each emitted report is posted. Collection ends once the flow is closed.
            getMarketCrypto(stocks).collectLatest {
                cryptoLiveData.postValue(it)
            }
        }
    }

    fun getBrief(code:String) {
        var coinCode = code
        // A code such as "TBTC" matches a bean whose cryName is "BTC", and that bean's tradedCcy
        // is used. If nothing matches, code is sent unchanged.
        CryptoApi.getDBCryptoBeans().firstOrNull { "T${it.cryName}"==code }?.let{
            coinCode = it.tradedCcy
        }

        scopeNetLife {
            try {
                val dataBean = Get<ResponseCryptoBrief>("${BaseService.mServerM.jybServer}/jybapp/virtualcurrency/getbriefintroduction") {
                    param("coin_code", coinCode)
                }.await().data
                // A null data field is ignored, so the LiveData keeps its previous value.
                if (dataBean != null) cryptoBriefLiveData.postValue(dataBean)
            } catch (e: Exception) {
                // Any exception from the request or its parsing is logged here and nothing is
                // posted.
                Logger4.log("")
            }
        }
    }

}
