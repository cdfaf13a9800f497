/*
 * Loads the crypto watchlist. getMyStockAllStockInfo requests item info for the watchlist codes
 * under server type 52 or 51. When some codes are in the database's OSL list and the switch is on,
 * it zips in a second request under type 50, whose rows follow a header row. The merged list gets
 * field data, database names and cached minute-line data, is posted to the LiveData and is
 * mirrored into CryptoWatchListUtils.myNewStockListCrypto. getMyStockSimpleOlData fetches minute
 * lines over the socket for on-screen items and fills the shared cache map, and upTopMyStockItem
 * reorders saved OSL codes before pinning an item.
 */
package com.ixnelia.watchlist.crypto.viewmodel

import androidx.lifecycle.viewModelScope
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.util.getStr
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toLongOrDefault
import com.ixnelia.module_watchlist.R
import com.ixnelia.watchlist.crypto.CryptoWatchListUtils
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.data.ICryptoWatchlistRepository
import com.solvanix.crypto.core.listener.OnCDSSubscribeListener
import com.solvanix.crypto.core.model.CryptoFieldApiResponse
import com.solvanix.crypto.core.model.CryptoStockInList
import com.solvanix.crypto.core.reponse.CryptoMinuteKLine
import com.solvanix.crypto.core.socket.CDSRequestUtils
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.solvanix.crypto.core.utils.CryptoKVConfig
import com.solvanix.crypto.core.utils.CryptoUnit
import com.solvanix.crypto.core.utils.trySendAndClose
import com.solvanix.crypto.core.viewmodel.BaseWatchListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import unnamed.CDSRequestCallback
import unnamed.FlashStartupHelper

/**
 * Uses the same repository as the base view model, which also owns _getMyStockListLiveData.
 */
open class CryptoWatchlistViewModel(private val cryptoRepository: ICryptoWatchlistRepository) :
    BaseWatchListViewModel(cryptoRepository) {


    /**
     * 根据osl的排序规则对osl重新排序
     */
    private fun dealWithOSLCode(sourceOslCodes: ArrayList<String>): ArrayList<String> {
        // The input order is returned unless the current user has a saved order with exactly as
        // many codes. In that case the result follows the saved order and keeps only saved codes
        // that are also in the input. Example: input [TA, TB] with saved [TB, TA] gives [TB, TA],
        // and with saved [TB, TC] it gives [TB].
        var result = sourceOslCodes
        if (CryptoKVConfig.crypto_OSL_Sort_Codes != null) {
            CryptoKVConfig.crypto_OSL_Sort_Codes?.let { sortCodes ->

                if (sortCodes.isNotEmpty()) {

                    // 本地缓存 用户 osl 排序规则
                    var cashUserOslCodes = sortCodes[AccountUtils.getUserId()]
                    // When the saved map has no entry for this user, nothing is written and the
                    // input order is returned as is.
                    if (cashUserOslCodes != null) {
                        if (cashUserOslCodes.size == sourceOslCodes.size) {
                            // The saved order is written back to the OSL codes list before it is
                            // applied.
                            CryptoWatchListUtils.addToOSLCodesList(cashUserOslCodes)

                            val tmp = ArrayList<String>()
                            cashUserOslCodes.forEach {
                                if (result.contains(it)) {
                                    tmp.add(it)
                                }
                            }
                            result = tmp
                        } else {
                            // On a size mismatch the saved order is not applied and the current
                            // input order is stored in its place.
                            CryptoWatchListUtils.saveToOSLSortCodeList(result)
                        }


                    }
                } else {
                    // 缓存 信息为空 熟悉来自接口的顺序
                    CryptoWatchListUtils.saveToOSLSortCodeList(result)
                }
            }
        } else {
            // With no saved map at all, the input order is stored as the starting order.
            CryptoWatchListUtils.saveToOSLSortCodeList(result)
        }
        return result
    }

    /**
     * 按服务类型获取自选信息，失败时以code构造默认数据
     */
    private suspend fun getMyStockInfoByServer(
        stocks: ArrayList<String>,
        mCDSServerType: Int
    ): Flow<ArrayList<CryptoStockInList>> {
        // Any repository error is replaced by one placeholder per code, with the code filling all
        // three constructor fields, so the later zip and combine still receive a list.
        val stockInfoFlow = cryptoRepository.getMyStockListInfo(stocks, mCDSServerType)
            .catch {
                emit(stocks.map { code ->
                    CryptoStockInList(code, code, code)
                } as ArrayList<CryptoStockInList>)
            }
            .onCompletion { }
        return stockInfoFlow
    }

    /**
     * 自选列表简单分时数据加载
     */
    private fun getSimpleOlFlow( cryptoStockInList: CryptoStockInList): Flow<CryptoStockInList> {
        // Emits exactly one value, the same object that was passed in, either filled with line
        // data or unchanged.
        return callbackFlow {
            val code = cryptoStockInList.stockCode
            // Asks for 15m candles with the arguments "0" and "96", under the item's own server
            // type.
            val requestProtocol =
                CDSRequestUtils.requestKlineMinuteCallBack(code, "15m",
                "0","96",cryptoStockInList.mCDSServerType)
            // The two callbacks after the success block both send the item unchanged and close, so
            // a failed connection still ends the flow.
            CDSSocketClientManager.connect({ manager ->
                // 连接socket成功 发送分钟k线请求
                manager.sendRequest(requestProtocol, object : CDSRequestCallback<CryptoMinuteKLine>() {
                    override fun onFailure(msg: String?) {
                        super.onFailure(msg)
                        this@callbackFlow.trySendAndClose(cryptoStockInList)
                    }

                    override fun onSuccess(data: CryptoMinuteKLine) {
                        // Splits the day into two trading segments at 120000, which become ol_ts.
                        val BALANCE_TIME = 12 * 10000

                        val list = data.stext.data.list
                        // The market time is used only to place the closing point when data is
                        // sparse. It falls back to 0 when it cannot be parsed.
                        val marketUtc = data.stext.data.utcmarket.toLongOrDefault(0)

                        if (list.isNotEmpty()) {
                            val tradingTs = arrayListOf<ArrayList<Int>>()
                            val ol_list = arrayListOf<ArrayList<Double>>()
                            var zsMid = 0.0
                            list.forEach {
                                // it是一个包含6个数值的数据数组
                                // 0：utc时间戳，1：开盘价格，2：最高价格，3：最低价格，4：收盘价格，5：交易量
                                val time: Long = it[0].toLongOrDefault(0)
                                // After the loop, zsMid holds the last candle's close, whether or
                                // not that candle is from today.
                                zsMid = it[4].toDoubleOrDefault(0.0)
                                val (unitDate, unitTime) = CryptoUnit.getTimeUtc(time)
                                // Only candles dated today become line points.
                                if ( JDate.isToday(unitDate.toString(), "yyyyMMdd")) {
                                    val t2 = arrayListOf<Double>()
                                    // Appends two zeros to the time before parsing, so a unitTime
                                    // of 1015 becomes the point time 101500.0.
                                    t2.add(("$unitTime" + "00").toDoubleOrDefault(0.0))
                                    t2.add(zsMid)
                                    ol_list.add(t2)
                                }
                            }

                            var list1 = ol_list.firstOrNull()
                            list1?.contains(0.0)
                            //数据不足时补齐首尾两点
                            if (ol_list.size <= 2) {
                                // With two points or fewer, a point at time 0 with the first
                                // point's price (or 0.0) goes in front. A point at the market time
                                // with zsMid goes at the end. Example: a single point [101500, p]
                                // becomes [0, p], [101500, p], [t, zsMid].
                                val (unitDate, unitTime) = CryptoUnit.getTimeUtc(marketUtc)
                                val zsStart = ("$unitTime" + "00").toDoubleOrDefault(0.0)

                                ol_list.add(0, arrayListOf(0.0, list1?.getOrNull(1) ?: 0.0))
                                ol_list.add(arrayListOf(zsStart, zsMid))
                            }

                            //拼接交易时间
                            tradingTs.add(arrayListOf(0, BALANCE_TIME))
                            tradingTs.add(arrayListOf(BALANCE_TIME, 240000))

                            // Writes the results into the caller's object, not a copy.
                            cryptoStockInList.ol_ts = tradingTs
                            cryptoStockInList.ol_list = ol_list
                            cryptoStockInList.zsPrice = zsMid.toFloat()
                            cryptoStockInList.isHasLoadSimpleOL = true
                            // The shared cache is keyed by code alone, so an entry is replaced by
                            // the latest fetch for that code.
                            CryptoWatchListUtils.hasSimpleOlCryptoStockInListMap[code] = cryptoStockInList
                        }
                        // Also sent when the candle list is empty, in which case the item is
                        // unchanged and isHasLoadSimpleOL is not set.
                        this@callbackFlow.trySendAndClose(cryptoStockInList)
                    }
                })
            }, { this@callbackFlow.trySendAndClose(cryptoStockInList) }) { this@callbackFlow.trySendAndClose(cryptoStockInList) }
            // Keeps the flow open until a callback sends and closes it. Without a connection the
            // item goes out without line data.
            awaitClose { }
        }
    }

    /**
     * Rebuilds the shared myNewStockListCrypto list with code, name and server type for every row,
     * header rows included.
     */
    private fun setCryptoListGroup(cryptoStockInLists: ArrayList<CryptoStockInList>) {
        val newLists = cryptoStockInLists.map {
                val stockInList = StockInList()
                stockInList.m_code = it.stockCode
                stockInList.m_name = it.stockName
                stockInList.setmCDSServerType(it.mCDSServerType)
                stockInList
        }
        CryptoWatchListUtils.myNewStockListCrypto.clear()
        CryptoWatchListUtils.myNewStockListCrypto.addAll(newLists)
    }

    /**
     * 基于自选code 获取所有自选信息
     * */
    fun getMyStockAllStockInfo(stocks: ArrayList<String>) {
        // All loading and collecting run on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // 正常 自选列表数据
            var flowNormal =
                if (!VersionBConfig.isHaveBiance()) {
                    // Uses type 52 when VersionBConfig.isHaveBiance() is false, otherwise type 51.
                    getMyStockInfoByServer(stocks, 52)
                } else {
                    getMyStockInfoByServer(stocks, 51)
                }
            /** OSL codes---------------- start ----------------*/
            // 获取所有osl codes
            val allOSL_CODES = CryptoApi.getDBCryptoBeansOSL().map {
                "T${it.cryName}"
            }

            //当前 自选中存在的osl codes
            var currentOSL_CODES = arrayListOf<String>()
            // A code counts as OSL when it equals "T" followed by a cryName from the database. The
            // watchlist's order is kept.
            stocks.forEach {
                if (allOSL_CODES.contains(it)) {
                    currentOSL_CODES.add(it)
                }
            }

            if (currentOSL_CODES.isNotEmpty() && FlashStartupHelper.isSwitchEnabled(true)) {
                currentOSL_CODES = dealWithOSLCode(currentOSL_CODES)
                // A copy is sent, so the list passed to the request is separate from
                // currentOSL_CODES, whose size labels the header.
                val flowOSL = getMyStockInfoByServer(ArrayList(currentOSL_CODES), 50)
                // zip pairs the n-th emission of each flow, so the merged flow ends as soon as
                // either flow ends.
                flowNormal = flowNormal.zip(flowOSL) { cryptoStockInLists, oslStockInLists ->
                    addFirstBianceGroup(cryptoStockInLists)

                    // Places the header row at index 0 with the OSL title plus the count, for
                    // example "(3)" for three codes.
                    oslStockInLists.add(
                        0, CryptoStockInList(
                            "", "", isHeader = true,
                            headTitle = getStr(R.string.osl) + "(${currentOSL_CODES.size})", mCDSServerType = 50
                        )
                    )
                    // The OSL rows are appended after the normal rows once addFirstBianceGroup has
                    // run on them.
                    cryptoStockInLists.addAll(oslStockInLists)
                    cryptoStockInLists
                }
            }

            /** OSL codes---------------- end ----------------*/

            val fieldListFlow = CryptoApi.getFieldApiData().catch { emit(CryptoFieldApiResponse()) }
            val cryptoLists = CryptoApi.getCryptosDBList()
            // combine runs again whenever any of the three flows emits, using the latest value
            // from each. Field errors fall back to an empty response.
            combine(flowNormal, fieldListFlow, cryptoLists) { cryptoStockInList, cryptoFieldApiResponse, cryptoList ->
                if (cryptoFieldApiResponse != null) {
                    mergeStockFieldListData(cryptoStockInList, cryptoFieldApiResponse.data.rows, true)
                }
                if (cryptoList.isNotEmpty()) {
                    // Each item's name is replaced by the name of the first database entry with
                    // the same code.
                    cryptoStockInList.forEach { cryptoStock ->
                        cryptoList.firstOrNull { it.stockCode == cryptoStock.stockCode }?.let {
                            cryptoStock.stockName = it.stockName
                        }
                    }
                }
                cryptoStockInList
            }
                .flowOn(Dispatchers.IO)
                .collect { cryptoStockInList ->
                    CryptoWatchListUtils.hasSimpleOlCryptoStockInListMap.entries
                        .forEach { (t, u) ->
                            cryptoStockInList.firstOrNull { it.stockCode == t && u.mCDSServerType == it.mCDSServerType}?.let {
                                // Cached minute-line data is copied only into items that match
                                // both code and server type, so a reload keeps lines that were
                                // already fetched.
                                it.ol_ts = u.ol_ts
                                it.ol_list = u.ol_list
                                it.zsPrice = u.zsPrice
                                it.isHasLoadSimpleOL = u.isHasLoadSimpleOL
                            }
                        }
                    // The list is posted even when empty, but the shared group list is rebuilt
                    // only for a non-empty result.
                    _getMyStockListLiveData.postValue(cryptoStockInList)
                    if (cryptoStockInList.isNotEmpty()) {
                        setCryptoListGroup(cryptoStockInList)
                    }
                }
        }
    }

    /**
     * A null list does nothing. Each item's flow emits once, so combine calls the listener with
     * the full array of items after the slowest request finishes.
     */
    fun getMyStockSimpleOlData(
        currentScreenStock: ArrayList<CryptoStockInList>?,
        onCDSSubscribeListener: OnCDSSubscribeListener
    ) {
        viewModelScope.launch {
            currentScreenStock?.map {
                getSimpleOlFlow(it)
            }?.let { flows ->
                combine(flows) { it }
                    .flowOn(Dispatchers.IO)
                    .collect {
                        onCDSSubscribeListener.onCDSSimpleOlCallBack(it)
                    }
            }
        }
    }

    /**
     * For OSL items (type 50), the code moves to the front of the OSL codes list. Example: pinning
     * TC in [TA, TB, TC] gives [TC, TA, TB].
     */
    fun upTopMyStockItem(cryptoStockInList: CryptoStockInList, result: (Boolean) -> Unit) {
        val code = cryptoStockInList.stockCode
        if (cryptoStockInList.mCDSServerType == 50) {
            CryptoWatchListUtils.addToOSLCodesList(listOf(code) + (CryptoWatchListUtils.getCrypto_OSL_Codes() - code))
            // The saved map is replaced by one holding only the current user's new order.
            CryptoKVConfig.crypto_OSL_Sort_Codes = hashMapOf(
                AccountUtils.getUserId() to CryptoWatchListUtils.getCrypto_OSL_Codes()
            )
        }
        viewModelScope.launch {
            // The result callback is called with each Boolean that the repository's flow emits.
            cryptoRepository.up(code)
                .collect { result(it) }
        }
    }
}
