/*
 * Backs watchlist and market-list screens. It loads watchlist codes and market coin lists as
 * flows, merges per-coin supply, icon and market-value fields into the list items, and publishes
 * each result through LiveData. Watchlist codes come from the repository with a timeout of
 * Request_TimeOut_M, and when it fires the locally stored PortfolioLogic codes are posted instead.
 * Field-API errors are replaced with a default response, so lists still load without field data.
 * Push subscriptions split codes by server market and record every protocol and collection job,
 * and unSubscribe cancels those jobs and resends each recorded protocol as an unsubscribe.
 */
package com.solvanix.crypto.core.viewmodel

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.db.bean.CryptoBean
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.JToast
import com.solvanix.core.ui.R
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.data.ICryptoWatchlistRepository
import com.solvanix.crypto.core.listener.OnCDSSubscribeListener
import com.solvanix.crypto.core.model.CryptoFieldApiResponse
import com.solvanix.crypto.core.model.CryptoFields
import com.solvanix.crypto.core.model.CryptoStockInList
import com.solvanix.crypto.core.protocol.BaseCDSPushProtocol
import com.solvanix.crypto.core.reponse.CDSPushFieldsResponse
import com.solvanix.crypto.core.socket.CDSRequestUtils
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.solvanix.crypto.core.utils.CryptoUnit
import com.solvanix.crypto.core.utils.timeout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * 通用自选列表ViewModel - 统一处理自选股、市场列表相关逻辑
 */
open class BaseWatchListViewModel(
    private val repository: ICryptoWatchlistRepository,
) : ViewModel() {
    // ========== 推送协议 ==========
    private var subscribeJob: Job? = null
    /**
     * Every protocol built in subscribeStockByServerMarket is kept here so unSubscribe can resend
     * it; only unSubscribe clears this list.
     */
    private val pushProtocols = mutableListOf<BaseCDSPushProtocol>()
    /**
     * Collection jobs from each subscribeLatestData call; unSubscribe cancels and clears them
     * together.
     */
    private val subscribeJobs = mutableListOf<Job>()

    // ========== 常量 ==========
    private val Request_TimeOut_M = 8000L

    // ========== LiveData ==========
    private val _getMyStockCodeList = MutableLiveData<ArrayList<String>>()
    /**
     * Fed by getMyStockCodeListData and also by the timeout branch of getMyStockListFlow, which
     * posts here even when getMyStockListForDialog is the caller.
     */
    var getMyStockCodeList: LiveData<ArrayList<String>> = _getMyStockCodeList

    /**
     * Filled by getMyStockListForDialog with watchlist items after their fields have been merged.
     */
    val _getMyStockListLiveData = MutableLiveData<ArrayList<CryptoStockInList>>()
    val getMyStockListLiveData: LiveData<ArrayList<CryptoStockInList>>
        get() = _getMyStockListLiveData

    /**
     * Filled by getMarketCryptoList with a copy of each combined emission.
     */
    private val _marketCryptoList = MutableLiveData<ArrayList<CryptoStockInList>>()
    val marketCryptoList: LiveData<ArrayList<CryptoStockInList>>
        get() = _marketCryptoList

    // ========== 自选股相关方法 ==========

    /**
     * 获取自选股代码列表
     */
    fun getMyStockCodeListData() {
        // collectLatest abandons handling of an older emission once a newer list arrives; each
        // list is copied into a new ArrayList before posting.
        viewModelScope.launch {
            getMyStockListFlow().collectLatest { list ->
                _getMyStockCodeList.postValue(ArrayList(list))
            }
        }
    }

    /**
     * 判断是否已添加到自选
     */
    fun isHasAddToWatchlist(m_itemcode: String): Boolean {
        // Reads the local PortfolioLogic watchlist, not the repository; apply only logs a hit and
        // returns the Boolean unchanged.
        return PortfolioLogic.getInstance(BaseApplication.baseContext).myStock.contains(m_itemcode).apply {
            if (this) {
                LogUtils.d("updateMyStock 自选股里有 datachange$m_itemcode")
            }
        }
    }

    /**
     * 添加自选股
     */
    fun addMyStock(context: Context, m_itemcode: String, callBack: (Boolean) -> Unit) {
        // Every value emitted by repository.add is forwarded to callBack.
        viewModelScope.launch {
            repository.add(m_itemcode).collect { callBack(it) }
        }
    }

    /**
     * 删除自选股条目（带确认弹窗）
     */
    fun deleteMyStockItem(
        context: Context,
        code: String,
        m_name: String,
        result: (Boolean) -> Unit,
    ) {
        // English builds put a space between the confirmation text and the name, and other
        // languages join them directly, so the name BTC gives "text BTC?" in English and
        // "textBTC?" otherwise.
        val space = if (BaseConfig.isEn()) " " else ""
        // The delete is sent from the dialog's trailing lambda, so result is called only after
        // that lambda runs.
        DialogUtils.showTwoSelectDialog(
            context,
            context.resources.getString(R.string.que_ren_shan_chu) +
                space + m_name + "?",
        ) {
            // 确认删除
            sendDeleteMyStockRequest(context, code, result)
        }
    }

    /**
     * 删除自选列表
     */
    fun deleteWatchList(
        code: String,
        result: () -> Unit = {},
    ) {
        // sendDeleteMyStockRequest launches its own coroutine for the delete.
        viewModelScope.launch {
            sendDeleteMyStockRequest(BaseApplication.baseContext, code) {
                // On success, result() runs and then a success toast shows; on failure, only a
                // failure toast shows and result is skipped.
                if (it) {
                    result()
                    JToast.toastCenter(R.string.delete_from_my_stock)
                } else {
                    JToast.toastCenter(R.string.delete_fail)
                }
            }
        }
    }

    // ========== 市场列表相关方法 ==========

    fun getMarketCryptoList(
        serviceType: Int,
        mCurretTitle: String,
    ) {
        viewModelScope.launch {
            // Because field-API errors become an empty response, combine still emits the market
            // list, just without supply or icon data.
            val apiFieldFlow = getApiFieldFlow();

            // combine emits once both flows have a value and again whenever either emits,
            // re-merging fields into the latest list each time.
            CryptoApi.getCryptosDBList(serviceType, mCurretTitle).combine(apiFieldFlow) { list, response ->
                val apiResponses = response?.data?.rows
                // Items are mutated in place, so the returned list holds the same updated objects.
                mergeStockFieldListData(list, apiResponses)
                list // 只返回合并后的列表
            }.collect { _marketCryptoList.postValue(ArrayList(it)) }
        }
    }

    /**
     * 获取市场列表（从数据库）
     * @param serviceType 合约类型：50-OSL, 51-BH, 52-HK（不是支持的类型都默认是HK）
     * @param mCurretTitle 结算货币
     */
    fun getMarketCryptoListDB(
        serviceType: Int,
        mCurretTitle: String,
    ): List<CryptoBean> =
        when (serviceType) {
            // BH（币安）市场
            51 -> CryptoApi.getDBCryptoBeans()
            // OSL 市场
            50 -> CryptoApi.getDBCryptoBeansOSL()
            // HK（默认）市场
            else ->
                CryptoApi.getDBCryptoBeans().filter { bean ->
                    // 过滤结算货币（全部 或 匹配当前选中的货币）
                    bean.settlementCcy == mCurretTitle ||
                        mCurretTitle == BaseApplication.baseContext.resources.getString(R.string.market_all)
                }
        }

    // ========== 获取自选股列表（用于Dialog） ==========

    /**
     * 获取自选股列表（用于Dialog显示）
     */
    fun getMyStockListForDialog(
        groupType: String,
        serviceType: Int = 52,
    ) {
        // Three flows feed this: watchlist codes with the timeout fallback, the market list for
        // serviceType, and field data. Codes are mapped onto market items in watchlist order, and
        // then fields are merged.
        viewModelScope.launch {
            val myStockListFlow = getMyStockListFlow()
            val apiFieldFlow = getApiFieldFlow()
            // The market list is read on Dispatchers.IO; serviceType defaults to 52.
            val market = CryptoApi.getCryptosDBList(serviceType).flowOn(Dispatchers.IO)

            val m =
                myStockListFlow.combine(market) { it, cryptoGroupList ->

                    val cryptoList = mutableListOf<CryptoStockInList>()
                    // Iterates a copy of the codes. If the market list is non-empty, a code with
                    // no matching stockCode is dropped. If it is empty, each code becomes a bare
                    // item built from the code and the code without its leading T, e.g. TBTCUSDT
                    // and BTCUSDT.
                    ArrayList(it).forEach { code ->
                        val group =
                            if (cryptoGroupList.isNotEmpty()) {
                                // Only the first market entry per code is used; a code repeated in
                                // the watchlist adds the same object twice.
                                cryptoGroupList.firstOrNull { it2 -> it2.stockCode == code }
                            } else {
                                CryptoStockInList(code, code.removePrefix("T"))
                            }
                        group?.let { cryptoList.add(it) }
                    }
                    cryptoList
                }

            // Fields are merged after the mapping, so only watchlist items receive supply and icon
            // data.
            m.combine(apiFieldFlow) { list, response ->
                val apiResponses = response?.data?.rows
                // 合并数据（如市值、流通量等）
                mergeStockFieldListData(list, apiResponses)
                list
            }.collect { _getMyStockListLiveData.postValue(ArrayList(it)) }
        }
    }

    // ========== CDS订阅相关方法 ==========

    /**
     * 订阅股票实时推送
     */
    fun subscribeStock(
        fragment: Fragment,
        codes: List<String>,
        callBack: OnCDSSubscribeListener,
    ) {
        // OSL codes are formed as T plus cryName, the T-prefixed format of codes pushed by CDS.
        // Input codes matching one of them go to server type 50, and the rest go to 51 or 52.
        val cryptoBeansOSL = CryptoApi.getDBCryptoBeansOSL()
        val oslCodes = mutableListOf<String>()
        cryptoBeansOSL.forEach {
            oslCodes.add("T${it.cryName}")
        }
        // Matches follow the OSL list's order, not the input order.
        val contains = oslCodes.filter { codes.contains(it) }
        if (contains.isNotEmpty()) {
            // Works on a copy, so the caller's list is untouched. For example, codes [TBTC, TX]
            // with OSL code TX leave [TBTC] for the non-OSL market.
            val mutableListOf = codes.toMutableList()
            contains.forEach {
                if (mutableListOf.contains(it)) {
                    mutableListOf.removeAt(mutableListOf.indexOf(it))
                }
            }
            // The is_have_biance resource picks server type 51 or 52 for the non-OSL remainder;
            // the remainder is subscribed even when empty.
            if (BaseApplication.baseContext.resources.getBoolean(R.bool.is_have_biance)) {
                // 币安
                subscribeStockByServerMarket(
                    mutableListOf,
                    fragment,
                    callBack,
                    51
                )
            } else {
                // HK
                subscribeStockByServerMarket(
                    mutableListOf,
                    fragment,
                    callBack,
                    52
                )
            }
            // OSL matches always go to server type 50, requested after the non-OSL subscription.
            subscribeStockByServerMarket(
                contains,
                fragment,
                callBack,
                50
            )
        } else {
            // With no OSL codes, the whole input list goes to a single server type.
            if (BaseApplication.baseContext.resources.getBoolean(R.bool.is_have_biance)) {
                // 币安
                subscribeStockByServerMarket(
                    codes,
                    fragment,
                    callBack,
                    51
                )
            } else {
                // HK
                subscribeStockByServerMarket(
                    codes,
                    fragment,
                    callBack,
                    52
                )
            }

        }
    }

    /**
     * All work happens inside the connect callback: it builds a protocol for five fields
     * (anpanPrice, cje, zdf, zde, cjl) for the given server type, records it, and starts
     * collecting pushes.
     */
    private fun subscribeStockByServerMarket(
        codes: List<String>,
        fragment: Fragment,
        callBack: OnCDSSubscribeListener,
        mCDSServerType: Int,
    ) {
        CDSSocketClientManager.connect({ mSocketClient ->
            val protocol =
                CDSRequestUtils.getPushProtocol(
                    1,
                    codes as ArrayList<String>,
                    arrayListOf(
                        CryptoFields.anpanPrice.type,
                        CryptoFields.cje.type,
                        CryptoFields.zdf.type,
                        CryptoFields.zde.type,
                        CryptoFields.cjl.type,
                    ),
                    mCDSServerType,
                )
            // Each connect records its subscription, so unSubscribe acts on every subscription
            // that connected.
            pushProtocols.add(protocol)
            // Each push uses the first entry of its list. An empty list returns early without
            // calling callBack; otherwise the fields are copied with stockCode set to the pushed
            // code. subscribeJob holds only the latest job.
            subscribeJob =
                mSocketClient.subscribeLatestData(
                    fragment,
                    protocol,
                ) { dataStr, index ->
                    dataStr.stext.let { data ->
                        val stockFieldList: CDSPushFieldsResponse =
                            data.list
                                .firstOrNull()
                                ?.fields ?: return@subscribeLatestData

                        // When utc is present it is converted by CryptoUnit.getTimeUtc, and the
                        // second part of the pair becomes time; without utc, time keeps its value.
                        stockFieldList.let {
                            val time = it.utc?.toLong()
                            if (time != null) {
                                val utcToDate = CryptoUnit.getTimeUtc(time)
                                val int = utcToDate.first.toInt()

                                it.time = utcToDate.second.toInt()
                            }
                        }

                        // CDS服务器推送的code格式TxxxUSDT
                        callBack.onCDSStockPushCallBack(
                            stockFieldList.copy(stockCode = data.code),
                            index,
                        )
                    }
                }
            // Each started job is recorded so that unSubscribe can cancel all of them, not just
            // the latest.
            subscribeJob?.let { subscribeJobs.add(it) }
        })
    }

    /**
     * 取消订阅
     */
    fun unSubscribe() {
        // The local collections stop first. Each protocol object is then resent with
        // typeSubscribe 2 to end the server-side push.
        subscribeJobs.forEach { job -> job.cancel() }
        // After this clear and the one below, a repeated unSubscribe cancels and resends nothing.
        subscribeJobs.clear()
        // Iterates a snapshot, so clearing pushProtocols below does not disturb the loop.
        pushProtocols.toList().forEach {
            CDSSocketClientManager.connect({ mSocketClient ->
                it.typeSubscribe = 2
                mSocketClient.unSubscribe(it)
            })
        }
        pushProtocols.clear()
    }

    /**
     * 在市场列表前添加Biance分组头
     */
    fun addFirstBianceGroup(stockInfo: ArrayList<CryptoStockInList>) {
        // The title is the market label plus the item count before the header is inserted, e.g. 12
        // items gives "label(12)"; context_language supplies the localized string.
        var title = "${BaseApplication.context_language.getString(R.string.biance)}(${stockInfo.size})"

        // Without is_have_biance, the HashKey label replaces the biance one.
        if (!BaseApplication.baseContext.resources.getBoolean(R.bool.is_have_biance)) {
            title = "${BaseApplication.context_language.getString(R.string.HashKey)}(${stockInfo.size})"
        }
        // The header has an empty code and name and is inserted at index 0 of the caller's list.
        stockInfo.add(
            0,
            CryptoStockInList(
                stockCode = "",
                stockName = "",
                isHeader = true,
                headTitle = title,
            ),
        )
    }

    // ========== 私有方法 ==========

    /**
     * 获取自选股列表Flow
     */
    private fun getMyStockListFlow() =
        repository
            .getMyStockListApi()
            .flowOn(Dispatchers.IO)
            .timeout(Request_TimeOut_M) {
                // 超时后回调本地数据
                LogUtils.d("getMyStockCodeListData  takeUntilTimeout  ")
                // The fallback posts local codes straight to _getMyStockCodeList, whichever flow
                // the caller is collecting.
                val localCodes = ArrayList<String>(PortfolioLogic.getInstance(null).myStock)
                _getMyStockCodeList.postValue(ArrayList(localCodes))
            }

    /**
     * Any upstream error becomes one default response; callers read its rows as nullable, and null
     * rows make the merge skip every item.
     */
    private fun getApiFieldFlow(): Flow<CryptoFieldApiResponse> =
        CryptoApi
            .getFieldApiData()
            .catch { _ ->
                emit(CryptoFieldApiResponse()) // 发送默认空响应
            }


    /**
     * Launches its own coroutine, so it returns before the delete finishes; each emission goes to
     * result.
     */
    private fun sendDeleteMyStockRequest(
        context: Context,
        code: String,
        result: (Boolean) -> Unit,
    ) {
        viewModelScope.launch {
            repository.delete(arrayListOf(code)).collect { result(it) }
        }
    }

    /**
     * Sets supply, icon and market value on each non-header item from its best field row, then
     * adds a header if one is requested and none exists.
     */
    fun mergeStockFieldListData(
        stockList: List<CryptoStockInList>,
        fieldList: List<CryptoFieldApiResponse.Data.Row>?,
        isNeedAddFirstHeader: Boolean = false,
    ) {
        // Items are changed in place; when fieldList is null or no row matches, the item is left
        // untouched.
        stockList.forEach { stockInfo ->
            // 1. 只匹配非表头的数据
            // 2. 确保数据源不为空，再进行匹配
            val matchedField =
                fieldList?.filter { field ->
                    // 匹配条件：当前数据非表头 + coinCode一致
                    if (stockInfo.isHeader) {
                        false
                    } else {
                        // Drops the first character (the leading "T" of pushed codes such as
                        // TBTCUSDT) and matches the rest by prefix, ignoring case. For example,
                        // "TBTCUSDT" becomes "BTCUSDT", which matches coin_code "btc". The row
                        // with the longest matching coin_code wins.
                        val subString =
                            stockInfo.stockCode.substring(1)
                        subString.startsWith(
                            prefix = field.coin_code,
                            ignoreCase = true,
                        )
                    }
                }?.maxByOrNull { it.coin_code.length } ?: return@forEach // 无匹配项则跳过当前数据


            // Unparseable supply strings become 0.0. shizhi is computed after liutongliang is set,
            // so it is the new circulating supply times the current price, e.g. 100 × 2.5 = 250.
            stockInfo.apply {
                liutongliang = matchedField.circulating_supply.toDoubleOrNull() ?: 0.0
                zongliang = matchedField.max_supply.toDoubleOrNull() ?: 0.0
                iconUrl = matchedField.icon_oss_url
                shizhi = liutongliang * price
            }
        }
        // The header is added only when requested and no header exists; the insert requires
        // stockList to be an ArrayList.
        if (stockList.filter { it.isHeader }.isEmpty() && isNeedAddFirstHeader) {
            addFirstBianceGroup(stockList as ArrayList<CryptoStockInList>)
        }
    }
}
