/*
 * Implements the crypto router interface by turning calls from other modules into socket requests,
 * push subscriptions, database lookups and view-model work, and hands successful results back as
 * Gson JSON strings through a CallBack. One-shot field queries and subscriptions go through
 * CDSSocketClientManager.connect, which takes an on-connected action plus disconnect and
 * connect-fail handlers that each report error code "-1". Symbol queries read cached crypto beans,
 * filter them by server type and requested codes, and fill in icon URLs fetched over HTTP on the
 * IO dispatcher. Price pushes keep one job at a time in registerCDSPriceJob. Books data comes from
 * an activity-scoped CryptoOrderViewModel whose observer is tracked in booksObservers, so repeated
 * registrations replace it.
 */
package com.solvanix.crypto.route

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.apkfuns.logutils.LogUtils
import com.drake.net.Get
import com.drake.net.cache.CacheMode
import com.google.gson.Gson
import com.evdevan.comm.db.bean.CryptoBean
import com.evdevan.comm.listener.CallBack
import com.evdevan.comm.moduleconfig.IBTradeCryptoRouter
import com.evdevan.comm.service.base.BaseService
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.model.CryptoFieldApiResponse
import com.solvanix.crypto.core.model.CryptoFields
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.core.model.MarketCryptoReport
import com.solvanix.crypto.core.protocol.BaseCDSPushProtocol
import com.solvanix.crypto.core.protocol.BaseCDSRequestProtocol
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import com.solvanix.crypto.core.reponse.CryptoMarketFieldsResponse
import com.solvanix.crypto.core.route.startCryptoMarketDetailActivity
import com.solvanix.crypto.core.socket.CDSRequestUtils
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.solvanix.crypto.core.utils.CryptoNumUtil
import com.solvanix.crypto.model.CryptoOrderModel
import com.solvanix.crypto.viewmodel.CryptoOrderViewModel
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ResponseCallback

class IBTradeCryptoRouterImp : IBTradeCryptoRouter {

    /**
     * Handle of the current price push subscription; registerCDSPrice cancels it before every
     * subscribe or unsubscribe, so only the newest subscription's job is kept here.
     */
    var registerCDSPriceJob: Job? = null
    /**
     * Maps each activity-scoped CryptoOrderViewModel to the observer that registerBooksData
     * attached to its order list. Weak keys let an entry disappear once its view model is no
     * longer strongly reachable, so this map does not keep view models alive.
     */
    private val booksObservers = WeakHashMap<CryptoOrderViewModel, Observer<CryptoOrderModel>>()
    /**
     * Does nothing and keeps no reference to the context.
     */
    override fun init(context: Context?) {

    }

    /**
     * True only when the globally configured CDS server type is 50, the same type that
     * queryCryptoSymbolsData serves from getDBCryptoBeansOSL.
     */
    override fun getCDSCurrentServerTypeIsOSL(): Boolean {
        return CDSConstant.CDS_Current_Server_Type == 50
    }

    /**
     * Requests a snapshot of thirteen market fields for the given codes from the server type held
     * in CDSConstant.CDS_Current_Server_Type. A null code list fails at once with error "-1" and
     * no connection attempt.
     */
    override fun queryCryptoFieldsData(brokerCode: String?, stockCodes_jyb: ArrayList<String>?, callBack: CallBack<String?>?) {
        if (stockCodes_jyb != null) {
            var filedList = arrayListOf(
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
            // The protocol carries the codes, the field list and the current server type; it is
            // built before connecting so the connected callback sends exactly this request.
            val marketCDSRequestProtocol =
                CDSRequestUtils.marketCDSRequestProtocol(stockCodes_jyb, filedList, CDSConstant.CDS_Current_Server_Type)
            // connect takes three callbacks: the first runs with the manager once connected and
            // sends the request, the second handles a dropped connection and the trailing lambda a
            // failed connection.
            CDSSocketClientManager.connect({ sendFieldsRequest(marketCDSRequestProtocol, callBack, it) }, { onFieldsDisconnect(callBack) }) { onFieldsConnectFail(callBack) }

        } else {
            callBack?.onError("-1", "")
        }
    }

    /**
     * Returns the cached crypto beans for a server type as JSON of the form {"list":[...]}, with
     * icon URLs filled in where the metadata request provides them.
     */
    override fun queryCryptoSymbolsData(
        brokerCode: String?,
        stockCodes_jyb: ArrayList<String>?,
        serverType: Int,
        callBack: CallBack<String?>?
    ) {
        // An empty full table fails early, before any server-specific table is read.
        var filteredList:List<CryptoBean> = CryptoApi.getDBCryptoBeans()
        // crypto边界判断
        if (filteredList.isEmpty())
            callBack?.onError("-1", "")
        else{
            // 过滤某些数据源时
            when (serverType) {
                // For types 50, 51 and 52 the source-specific table replaces the full one and an
                // empty one fails with "-1"; any other type keeps the full table and ignores
                // stockCodes_jyb.
                50 -> {
                    filteredList = CryptoApi.getDBCryptoBeansOSL()
                    if (filteredList.isEmpty()) {
                        callBack?.onError("-1", "")
                        return
                    } else {
                        if (stockCodes_jyb != null) {
                            // Codes carry a "T" prefix before the bean's cryName, e.g. "TXYZ"
                            // matches the bean whose cryName is "XYZ". The result follows the
                            // order of stockCodes_jyb, drops codes with no bean, and repeats a
                            // bean if its code is listed twice. A null code list keeps the whole
                            // table.
                            filteredList =
                                stockCodes_jyb.mapNotNull { stockCode -> filteredList.find { stockCode == "T" + it.cryName } }
                        }
                    }
                }
                51 -> {
                    filteredList = CryptoApi.getDBCryptoBeansBiance()
                    if (filteredList.isEmpty()) {
                        callBack?.onError("-1", "")
                        return
                    } else {
                        if (stockCodes_jyb != null) {
                            // Same "T"-prefix matching as the type 50 branch, applied to this
                            // source's table.
                            filteredList =
                                stockCodes_jyb.mapNotNull { stockCode -> filteredList.find { stockCode == "T" + it.cryName } }
                        }
                    }
                }
                52 -> {
                    filteredList = CryptoApi.getDBCryptoBeansHashKey()
                    if (filteredList.isEmpty()) {
                        callBack?.onError("-1", "")
                        return
                    } else {
                        if (stockCodes_jyb != null) {
                            filteredList =
                                stockCodes_jyb.mapNotNull { stockCode -> filteredList.find { stockCode == "T" + it.cryName } }
                        }
                    }
                }
            }
            // The rest runs on a new IO coroutine, so callBack.onSuccess is invoked off the
            // calling thread and after this method has returned.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val icon_oss_url =
                        BaseService.mServerM.jybServer + "/jybapp/virtualcurrency/BriefintroDuctionField?field_list=coin_code,circulating_supply,max_supply,icon_oss_url"
                    // Coin metadata comes from the jybServer HTTP endpoint, requested with Net's
                    // READ_THEN_REQUEST cache mode and a one-day cache validity.
                    val api: CryptoFieldApiResponse? = Get<CryptoFieldApiResponse>(icon_oss_url) {
                        setCacheMode(CacheMode.READ_THEN_REQUEST)
                        setCacheValidTime(1L, TimeUnit.DAYS)
                    }.await()
                    // 匹配对应coin_code赋值icon_oss_url
                    if (api != null) {
                        api.data?.rows?.let {
                            // Each row is matched to beans by tradedCcy equal to coin_code and its
                            // icon_oss_url is written into the bean, so the beans in filteredList
                            // are changed in place; a bean with no matching row keeps its existing
                            // assetIcon.
                            for (assetProperty in it) {
                                filteredList.forEach { lhs ->
                                    if (lhs.tradedCcy == assetProperty.coin_code) {
                                        lhs.assetIcon = assetProperty.icon_oss_url
                                    }
                                }
                            }
                        }
                    }
                    val json = Gson().toJson(CryptoList(filteredList as ArrayList<CryptoBean>))
                    callBack?.onSuccess(json)
                } catch (e: Exception) {
                    val json: String = Gson().toJson(CryptoList(filteredList as ArrayList<CryptoBean>))
                    callBack?.onSuccess(json)
                }
            }
        }
    }



    /**
     * Wraps the name and code in a CryptoItemReport and opens the detail screen through that
     * report's extension for the given server type.
     */
    override fun startCryptoMarketDetailActivity(
        code: String,
        name: String,
        mCDSServerType: Int
    ) {
        val report = CryptoItemReport(name, code)
        report.startCryptoMarketDetailActivity(mCDSServerType)
    }

    /**
     * Same thirteen-field snapshot query as the overload above, but for mCDSServerType instead of
     * the global server type, and answered through the sendServerFieldsRequest handlers.
     */
    override fun queryCryptoFieldsData(
        mCDSServerType: Int,
        brokerCode: String?,
        stockCodes_jyb: ArrayList<String>?,
        callBack: CallBack<String?>?
    ) {
        if (stockCodes_jyb != null) {
                var filedList = arrayListOf(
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
                val marketCDSRequestProtocol =
                    CDSRequestUtils.marketCDSRequestProtocol(stockCodes_jyb, filedList, mCDSServerType)
                CDSSocketClientManager.connect({ sendServerFieldsRequest(marketCDSRequestProtocol,callBack,it) }, { onFieldsServerDisconnect(callBack) }) { onFieldsServerConnectFail(callBack) }

        } else {
            callBack?.onError("-1", "")
        }
    }

    /**
     * Connection drops and connect failures for field queries both report code "-1", told apart
     * only by the message text.
     */
    private fun onFieldsDisconnect(callBack: CallBack<String?>?) {
        callBack?.onError("-1","ConnectDisconnect ")
    }

    private fun onFieldsConnectFail(callBack: CallBack<String?>?) {
        callBack?.onError("-1","ConnectFail ")
    }

    /**
     * Sets up the order book for stockCode on the activity's CryptoOrderViewModel and forwards
     * each CryptoOrderModel update to callBack as JSON.
     */
    override fun registerBooksData(
        context: FragmentActivity,
        stockCode: String,
        subType: Int,
        callBack: CallBack<String?>,
        cdsServerType: Int
    ) {
        LogUtils.tag("subscribe_books").d("registerBooksData")
        // subType 2 unsubscribes; 1 and any other value subscribe.
        val subscribe = when (subType) {
            1 -> 1
            2 -> 2
            else -> 1
        }
        val price: String?
        val qty: String?
        val tickQty: String?
        val tickPrice: String?


        var cdsPair = CryptoApi.getCryptoInfo(stockCode.substring(1), cdsServerType)

        // The lookup drops the first character of stockCode, so "TXYZ" is looked up as "XYZ";
        // stockCode must be non-empty or substring throws.
        if (cdsPair != null) {
            price = cdsPair.priceDecimals
            qty = cdsPair.quantityDecimals
            // Tick sizes come from the pair's decimal counts through
            // CryptoNumUtil.generateDecimal, while price and qty stay the raw decimal strings.
            tickPrice = CryptoNumUtil.generateDecimal(price).toString()
            tickQty = CryptoNumUtil.generateDecimal(qty).toString()
        } else {
            // Without pair info every precision and tick value falls back to "0".
            tickPrice = "0"
            price = "0"
            qty = "0"
            tickQty = "0"
        }
        // A ViewModelProvider scoped to the activity returns the same CryptoOrderViewModel on
        // every call for that activity, which lets booksObservers and selectBooksDataPriceChange
        // find it again.
        val orderViewModel =
            ViewModelProvider(context, ViewModelProvider.NewInstanceFactory()).get(
                CryptoOrderViewModel::class.java
            )
        // 初始化的指定数量
        orderViewModel.initData(stockCode, tickPrice, price, qty, tickQty, 5, false)
        // 订阅/取消订阅
        orderViewModel.subscribe2(stockCode, subscribe, cdsServerType = cdsServerType)
        // Each call replaces the observer added by the previous call for the same activity, and
        // an unsubscribe call only removes it.
        booksObservers.remove(orderViewModel)?.let { orderViewModel.getOrderListData().removeObserver(it) }
        if (subscribe == 2) return
        val observer = Observer<CryptoOrderModel> {
            // 数据结果回调
            publishOrderModel(
                callBack,
                it
            )
        }
        // Stored before observing so that the next registration or unsubscribe for this activity
        // can detach it.
        booksObservers[orderViewModel] = observer
        orderViewModel.getOrderListData().observe(context, observer)
    }

    /**
     * Subscribes to or unsubscribes from live price pushes for codes with five fields; subType 2
     * unsubscribes and any other value subscribes.
     */
    override fun registerCDSPrice(cDSServerType: Int, codes: ArrayList<String>, subType: Int, callBack: CallBack<String?>?) {
        val subscribe = when (subType) {
            1 -> 1
            2 -> 2
            else -> 1
        }
        var filedList = arrayListOf(
            CryptoFields.anpanPrice.type ,// 岸盘价
            CryptoFields.closePrice.type ,// 收盘价
            CryptoFields.zdf.type ,// 涨跌幅
            CryptoFields.zde.type ,// 涨跌额
            CryptoFields.utc.type// 时间
        )
        val pushProtocol = CDSRequestUtils.getPushProtocol(subscribe,codes, filedList,cDSServerType)


        // Cancelled on both paths, so an unsubscribe also stops the local push job and a new
        // subscribe never leaves the older job tracked.
        registerCDSPriceJob?.cancel()


        if (subscribe == 2) {

            // Unsubscribing needs a live connection to send the protocol; disconnect and connect
            // failures report "-1" to callBack.
            CDSSocketClientManager.connect({ unsubscribePush(pushProtocol,it) }, { onPriceDisconnect(callBack) }) { onPriceConnectFail(callBack) }

        } else {

            // subscribeLatestData returns the job that delivers each pushed item, and every item
            // goes to callBack as JSON.
            registerCDSPriceJob = CDSSocketClientManager.subscribeLatestData(pushProtocol){  response: CDSSubscribeItemResponse, position: Int ->

                publishSubscribeResponse(callBack,response,position)

            }
        }

    }

    /**
     * Push subscription for codes bound to lifecycleOwner; each push whose first entry has fields
     * is turned into MarketCryptoReport JSON by buildMarketReport.
     */
    override fun registerCDSPrice2(cDSServerType: Int, codes: ArrayList<String>, lifecycleOwner: LifecycleOwner, subType: Int, callBack: CallBack<String?>?) {
        val subscribe = when (subType) {
            1 -> 1
            2 -> 2
            else -> 1
        }
        var filedList = arrayListOf("")
        val pushBooksProtocol = CDSRequestUtils.getPushBooksProtocol(subscribe, codes, filedList, 1, null, cDSServerType)
        CDSSocketClientManager.connect({ subscribeBooksCodes(lifecycleOwner, pushBooksProtocol, callBack, it) }, { onPriceBooksDisconnect(callBack) }) { onPriceBooksConnectFail(callBack) }
    }

    /**
     * Passes totalSize and tickSize to selectPriceChange on the activity's CryptoOrderViewModel,
     * the same instance registerBooksData set up.
     */
    override fun selectBooksDataPriceChange(
        context: FragmentActivity,
        mRegisterCodesCDS: String?,
        tickSize: String,
        totalSize: Int
    ) {

        val orderViewModel =
            ViewModelProvider(
                context,
                ViewModelProvider.NewInstanceFactory()
            ).get(CryptoOrderViewModel::class.java)
        // The coroutine starts on Main, but selectPriceChange itself runs on the IO dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                orderViewModel.selectPriceChange(
                    totalSize,
                    tickSize
                )
            }
        }
    }

    /**
     * Stateless helpers: every caller passes in the callBack and, for socket work, the connected
     * manager.
     */
    companion object {

        private fun sendFieldsRequest(
            marketCDSProtocol: BaseCDSRequestProtocol,
            callBack: CallBack<String?>?,
            it: CDSSocketClientManager
        ) {
            // Failure strings go to callBack with code "-1"; on success the whole
            // CryptoMarketFieldsResponse is serialized, and a serialization error becomes an error
            // call instead.
            it.sendRequest(marketCDSProtocol,object : ResponseCallback<CryptoMarketFieldsResponse>() {
                override fun onFailure(error: String?) {
                    super.onFailure(error)
                    callBack?.onError("-1",error)
                }
                override fun onSuccess(t: CryptoMarketFieldsResponse) {
                    try {
                        val json = Gson().toJson(t)
                        callBack?.onSuccess(json)
                    } catch (ex:Exception) {
                        ex.printStackTrace()
                        callBack?.onError("-1",ex.message)
                    }
                }
            })
        }

        /**
         * Observer body for registerBooksData; callBack is non-null here because registerBooksData
         * requires it.
         */
        private fun publishOrderModel(callBack: CallBack<String?>, it: CryptoOrderModel) {
            try {
                val json = Gson().toJson(it)
                callBack.onSuccess(json)
            }catch (ex:Exception) {
                callBack.onError("-1",ex.message)
            }

        }

        private fun onPriceBooksDisconnect(callBack: CallBack<String?>?) {
            callBack?.onError("-1","ConnectDisconnect ")
        }

        private fun onPriceBooksConnectFail(callBack: CallBack<String?>?) {
            callBack?.onError("-1","ConnectFail ")
        }

        private fun onPriceDisconnect(callBack: CallBack<String?>?) {
            callBack?.onError("-1","ConnectDisconnect ")
        }

        private fun onPriceConnectFail(callBack: CallBack<String?>?) {
            callBack?.onError("-1","ConnectFail ")
        }

        /**
         * Sends nothing to callBack; only connection problems reach it.
         */
        private fun unsubscribePush(pushProtocol: BaseCDSPushProtocol, it: CDSSocketClientManager) {
            it.unSubscribe(pushProtocol)
        }

        /**
         * The whole push item is serialized, and position is not added to the JSON.
         */
        private fun publishSubscribeResponse(callBack: CallBack<String?>?, response: CDSSubscribeItemResponse, position: Int) {
            val json = Gson().toJson(response)
            callBack?.onSuccess(json)
        }

        private fun subscribeBooksCodes(
            ctx: LifecycleOwner,
            pushBooksProtocol: BaseCDSPushProtocol,
            callBack: CallBack<String?>?,
            it: CDSSocketClientManager
        ) {
            // subscribeMultiCodes binds the subscription to ctx and calls buildMarketReport for
            // every pushed response.
            it.subscribeMultiCodes(ctx, pushBooksProtocol) {
                buildMarketReport(callBack,it)
            }
        }

        private fun buildMarketReport(callBack: CallBack<String?>?,
            response: CDSSubscribeItemResponse
        ) {
            // Only the first entry of the pushed list is used; a null list, a null first entry or
            // null fields sends nothing to callBack.
            val list = response.stext?.list
            val fields = (list)?.get(0)?.fields
            val trades = list?.get(0)?.trades
            if(fields != null) {
                val report = MarketCryptoReport(
                    stockCode = fields.stockCode,
                    stockName = fields.stockName,
                    stockType = fields.stockType,
                    price = fields.anpanPrice?.toDouble(),
                    openprice = fields.openPrice?.toDouble(),
                    zsprice = fields.closePrice?.toDouble(),
                    cje = fields.cje?.toDouble(),
                    cjl = fields.cjl?.toDouble(),
                    zdf = fields.zdf,
                    zde = fields.zde,
                    hight = fields.heightPrice?.toDouble(),
                    low = fields.lowPrice?.toDouble(),
                    utc = fields.utc,
                    ordercjl = 0.0
                )
                val json = Gson().toJson(report)
                callBack?.onSuccess(json)
            }
        }



        /**
         * Response handling matches sendFieldsRequest; it serves the overload that takes an
         * explicit server type.
         */
        private fun sendServerFieldsRequest(
        protocol: BaseCDSRequestProtocol,
        callBack: CallBack<String?>?,
        it: CDSSocketClientManager

        ) {

            it.sendRequest(
                protocol,
                object : ResponseCallback<CryptoMarketFieldsResponse>() {
                    override fun onFailure(error: String?) {
                        super.onFailure(error)
                        callBack?.onError("-1",error)
                    }

                    override fun onSuccess(t: CryptoMarketFieldsResponse) {
                        try {
                            val json = Gson().toJson(t)
                            callBack?.onSuccess(json)
                        } catch (ex:Exception) {
                            ex.printStackTrace()
                            callBack?.onError("-1",ex.message)
                        }
                    }
                })
        }

        /**
         * Disconnect and connect-failure reports for the explicit-server query, with the same code
         * and messages as onFieldsDisconnect and onFieldsConnectFail.
         */
        private fun onFieldsServerDisconnect(callBack: CallBack<String?>?) {
            callBack?.onError("-1","ConnectDisconnect ")
        }

        private fun onFieldsServerConnectFail(callBack: CallBack<String?>?) {
            callBack?.onError("-1","ConnectFail ")
        }


    }

    /**
     * Gson serializes this as an object whose list property holds the beans, the shape
     * queryCryptoSymbolsData returns.
     */
    data class CryptoList(var list:ArrayList<CryptoBean>)


}
