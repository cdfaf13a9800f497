/*
 * Merges market data from several sources into watchlist StockInList lists: RDS base info, live
 * price pushes, US after-hours snapshots and pushes, simple time-sharing lines, plus local remark
 * and holding flags. Most update methods build a code-keyed map of the list for lookup, then write
 * the matching entry back by index, either as a modified clone or as the same object changed in
 * place. The RDS merge runs through runOnIoWithCallback under a shared mutex, and
 * saveStockHttpInfoToMap(list) launches on IO; the other update methods work synchronously on the
 * caller's thread. A concurrent map caches stock info by code, filled by saveStockHttpInfoToMap
 * and read by getStockInHttpInfoFromMap.
 */
package com.ixnelia.watchlist.ui.utils

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.evdevan.comm.utils.RxJavaUtils
import com.velverio.market.kv.MarketKVConfig
import com.velverio.market.module.portfolio.bean.MyStockSimpleOlBean
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean
import com.velverio.market.util.EventManager
import com.velverio.market.util.measureTimeMillis
import com.velverio.market.util.runOnIoWithCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

object WatchListDataCombineUtils {
    /**
     * Keyed by m_code; a later save for the same code overwrites the earlier entry. A concurrent
     * map, because writes come from an IO coroutine while reads may come from any thread.
     */
    private val myStockHttpInfoCacheMap = ConcurrentHashMap<String, StockInList>()
    /**
     * Taken only by updateMyStockListWithRDSInfo; the other methods that change lists do not lock
     * it.
     */
    private val mutex = Mutex()

    fun testFastPush() {
        // Each value the interval emits is passed to sendMockStockPush, producing a stream of fake
        // price events.
        RxJavaUtils.intervalDelay(0, 3, { sendMockStockPush(it) })
    }

    private fun sendMockStockPush(it: Long) {
        var rDSPushBean = ItemReport()
        rDSPushBean.stockCode = "E09618"
        // The price grows with the tick value, so consecutive pushes differ: tick 0 gives 25, tick
        // 4 gives 29.
        val price = 25 + it

        rDSPushBean.m_nominal = price.toFloat()
        // The code appears both as an event argument and inside the report.
        var eventData = StockInfoSocketReceiveEvent(1000100, "E09618", rDSPushBean)
        EventManager.sendEventBus(eventData)
    }

    /**
     * 合并 RDS 行情基础数据到自选列表
     */
    fun updateMyStockListWithRDSInfo(
        viewModelScope: CoroutineScope,
        rdsStockList: List<StockInList>,
        myStockList: MutableList<StockInList>,
        onComplete: () -> Unit
    ) {
        runOnIoWithCallback(viewModelScope, {
            mutex.withLock {
                // For duplicate codes in myStockList, associateBy keeps the later entry.
                val tempMap = myStockList.associateBy { it.m_code }
                // RDS items whose code is not in myStockList are ignored; matches are updated
                // through cloneStockInfo on the object already held by the caller.
                rdsStockList.forEach { newItem ->
                    tempMap[newItem.m_code]?.let { oldStock ->
                        oldStock.cloneStockInfo(oldStock, newItem)
                        // myStockList 中替换为更新后的对象
                        val index = myStockList.indexOfFirst { it.m_code == newItem.m_code }
                        if (index != -1) {
                            myStockList[index] = oldStock
                        }
                    }
                }
            }
        }, {
            onComplete.invoke()
        })
    }


    /**
     * Unlike the list overload, this writes synchronously on the caller's thread.
     */
    private fun saveStockHttpInfoToMap(key: String, stockInfo: StockInList) {
        myStockHttpInfoCacheMap.put(key, stockInfo)
    }

    /**
     * 美股盘后推送，逐个更新 mystock 的 m_panhouPrice、m_panhouchg、m_panhouchgRatio 字段并回调 onUpdated
     *
     * @param stockList 原始自选列表
     * @param snapshotItemBean 单个 bean
     */
    @Throws(CloneNotSupportedException::class)
    fun updateMyStockListUSPanHouDataWithPush(
        stockList: MutableList<StockInList>,
        snapshotItemBean: USPanHouSnapshotItemBean,
        onUpdated: (code: String, updated: Boolean) -> Unit
    ) {
        val panHouPrice = snapshotItemBean.xj
        val code = snapshotItemBean.code
        // A zero after-hours price counts as no data: the list is left untouched and onUpdated
        // gets false.
        if (panHouPrice == 0f) {
            onUpdated(code, false)
            return
        }

        // 创建一个 code 到 StockInList 的 Map，便于查找
        val stockMap = stockList.associateBy { it.m_code }

        // 查询当前 bean 对应的 stock 对象
        val stock = stockMap[code]

        // Codes missing from the list report false without any change.
        if (stock == null) {
            onUpdated(code, false)
            return
        }

        // Change and change ratio are copied from the snapshot as given, not recomputed from the
        // price.
        val ol_chg = snapshotItemBean.zd
        val ol_chgRatio = snapshotItemBean.zdf

        // Clone 一份修改后的对象
        val updatedStock = stock.clone().apply {
            this.m_panhouPrice = panHouPrice
            this.m_panhouchg = ol_chg
            this.m_panhouchgRatio = ol_chgRatio
        }

        // 更新原始 List 中的对象
        val index = stockList.indexOfFirst { it.m_code == code }
        if (index != -1) {
            stockList[index] = updatedStock
        }

        onUpdated(code, true)
    }

    /**
     * Replaces the first entry whose code matches and whose price differs with an updated clone. A
     * null or empty code changes nothing, and a match at the same price is skipped; for example,
     * m_price 25.0 with a push of 25f leaves the list as it is.
     */
    @Throws(CloneNotSupportedException::class)
    fun setMyStockListPushData(
        myStockList: ArrayList<StockInList>,
        stockCode: String?,
        price: Float,
        itemReport: ItemReport
    ) {
        if (!stockCode.isNullOrEmpty()) {
            for (i in myStockList.indices) {
                val bean = myStockList[i].clone()
                // The loop breaks after the first replacement, so only one entry per push is
                // updated.
                if (TextUtils.equals(bean.m_code, stockCode) && bean.m_price != price.toDouble()) {
                    setStockInfoByRDSPush(stockCode, price, bean, itemReport)
                    myStockList[i] = bean
                    break
                }
            }
        }
    }

    private fun setStockInfoByRDSPush(
        stockCode: String,
        nPrice: Float,
        bean: StockInList,
        rDSPushBean: ItemReport
    ) {

        WatchlistUtils.subscribeSnapCodes.contains(stockCode)
        bean.m_price = nPrice.toDouble()
        // Change is taken against m_zs: with nPrice 27 and m_zs 25, m_chg is 2 and m_chgRatio is
        // 8.0. If m_zs is 0 the float division gives Infinity (or NaN when nPrice is also 0)
        // rather than throwing.
        bean.m_chg = (nPrice - bean.m_zs).toDouble()
        bean.m_chgRatio = ((nPrice - bean.m_zs) / bean.m_zs * 100f).toDouble()
        // The year-to-date, 5 and 20 ratios use the same formula against their own bases m_zs_ytd,
        // m_zs_5 and m_zs_20.
        bean.m_chgRatio_ytd = (nPrice - bean.m_zs_ytd) / bean.m_zs_ytd * 100f
        bean.m_chgRatio_5 = (nPrice - bean.m_zs_5) / bean.m_zs_5 * 100f
        bean.m_chgRatio_20 = (nPrice - bean.m_zs_20) / bean.m_zs_20 * 100f
        // Volume and turnover are stored as strings built by concatenating onto an empty string.
        bean.m_cjl = "" + rDSPushBean.m_shares
        bean.m_cje = "" + rDSPushBean.m_turnover
        bean.m_time = rDSPushBean.m_time
    }

    /**
     * 给仓位标志位和备注
     */
    fun addPositionFlagAndRemark(newData: List<StockInList>) {
        // Only the elapsed time is logged; the flags are written straight into the passed items.
        val costTime = measureTimeMillis {
            applyRemarkAndPositionFlags(newData)
        }
        LogUtils.d("updateData cost time:$costTime")
    }

    private fun applyRemarkAndPositionFlags(
        list: List<StockInList>
    )  {
        // 获取备注和持仓数据（从本地存储）
        val remarkList = MarketKVConfig.stockRemarkList
        // Missing stored remarks give an empty map, so every item's mRemark is set to null; for a
        // repeated stockCode the last remark wins.
        val remarkMap = remarkList?.associate { it.stockCode to it.remarkName } ?: emptyMap()
        val holdCodeSet = WatchlistUtils.holdList?.toSet() ?: emptySet()

        // 直接修改 StockInList 项的备注和仓位标志位
        list.forEach { stockInList ->
            stockInList.mRemark = remarkMap[stockInList.m_code]
            // True only for codes in WatchlistUtils.holdList; a null holdList clears the flag on
            // every item.
            stockInList.isNeedShowPositionFlag = holdCodeSet.contains(stockInList.m_code)
        }

    }

    /**
     * 筛选 myStockList 中的 option 和普通 code 列表
     *
     * @param myStockList 所有自选列表
     * @return Pair<option codes, normal codes>
     */
    fun filterOptionAndNormalList(myStockList: List<StockInList>): Pair<ArrayList<String>, ArrayList<String>> {
        // Each item goes into exactly one list, in the original order.
        val optionCodes = arrayListOf<String>()
        val normalCodes = arrayListOf<String>()

        myStockList.forEach {
            if (WatchListBaseUtils.isUSOption(it)) {
                optionCodes.add(it.m_code)
            } else {
                normalCodes.add(it.m_code)
            }
        }

        return optionCodes to normalCodes
    }

    /**
     * 筛选 myStockList 中的 option 和普通 StockInList 列表
     *
     * @param myStockList 所有自选列表
     * @return Pair<option 列表, 普通列表>
     */
    fun filterOptionAndNormalStockInListList(myStockList: List<StockInList>): Pair<ArrayList<StockInList>, ArrayList<StockInList>> {
        // The returned lists share the same StockInList objects as the input rather than copies.
        val optionCodes = arrayListOf<StockInList>()
        val normalCodes = arrayListOf<StockInList>()

        myStockList.forEach {
            if (WatchListBaseUtils.isUSOption(it)) {
                optionCodes.add(it)
            } else {
                normalCodes.add(it)
            }
        }

        return optionCodes to normalCodes
    }

    /**
     * 简要盘口数据推送，逐个更新 mystock 的 ol_list、ol_ts 字段
     *
     * @param myStockList 原始自选列表
     * @param simpleOLList 简要盘口数据
     */
    fun updateMyStockListWithSimpleOL(simpleOLList: List<MyStockSimpleOlBean>, myStockList: MutableList<StockInList>
    ) {
        // 构建原始 Map
        val myStockMap = myStockList.associateBy { it.m_code }

        // For duplicate codes in myStockList only the later entry is found through the map.
        for (bean in simpleOLList) {
            // 如果 list 为空则跳过，避免替换为无意义数据
            if (bean.list.isNullOrEmpty()) continue

            // Beans whose code is not in the watchlist are skipped.
            val originalItem = myStockMap[bean.code] ?: continue

            // clone 原对象后修改
            val updated = originalItem.clone().apply {
                ol_list = bean.list
                ol_ts = bean.ts
                this.isHasLoadSimpleOL = true
            }

            // 替换原列表中的对象
            val index = myStockList.indexOfFirst { it.m_code == bean.code }
            if (index != -1) {
                myStockList[index] = updated
            }
        }
    }

    /**
     * Puts the time-sharing lines into the stocks of the list themselves (matched by code); beans
     * without a line are skipped.
     */
    fun setSimpleOlData(myStockList: List<StockInList>?, simpleOLList: List<MyStockSimpleOlBean>) {
        myStockList ?: return
        // Beans with a null or empty list are dropped before mapping; for a repeated code the last
        // remaining bean wins.
        val beans = simpleOLList.filter { !it.list.isNullOrEmpty() }.associateBy { it.code }
        // Unlike updateMyStockListWithSimpleOL, the stocks are changed in place with no clone, so
        // the list keeps its existing references.
        myStockList.forEach { stock ->
            beans[stock.m_code]?.let {
                stock.ol_list = it.list
                stock.ol_ts = it.ts
                stock.isHasLoadSimpleOL = true
            }
        }
    }

    /**
     * 合并美股盘后数据到自选股列表
     *
     * @param snapshotList snapshot 数据列表
     * @param myStockList 原始 StockInList 列表
     */
    fun updateMyStockListWithSnapshot(snapshotList: List<USPanHouSnapshotItemBean>, myStockList: MutableList<StockInList>) {
        // Changes are made in place on the existing objects; unlike
        // updateMyStockListUSPanHouDataWithPush there is no zero-price check, so a price of 0 is
        // written as is.
        val mapInList = myStockList.associateBy { it.m_code }
        for (api in snapshotList) {
            val old = mapInList[api.code] ?: continue
            val price = api.xj
            val ratio = api.zdf
            val chg = api.zd
            old.apply {
                m_panhouPrice = price
                m_panhouchg = chg
                m_panhouchgRatio = ratio
            }
            old.let {
                val index = myStockList.indexOfFirst { it.m_code == api.code }
                if (index != -1) {
                    myStockList[index] = it
                }
            }
        }
    }

    fun getStockInHttpInfoFromMap(stockCode: String): StockInList? {
        // Returns null for a code that has not been saved yet.
        return myStockHttpInfoCacheMap.get(stockCode)
    }

    fun saveStockHttpInfoToMap(myStockList: List<StockInList>?) {
        // Launched in a new scope not tied to any lifecycle and not awaited: the call returns
        // before entries are stored, so an immediate getStockInHttpInfoFromMap may still return
        // null.
        CoroutineScope(Dispatchers.IO).launch{
            myStockList?.forEach {
                myStockHttpInfoCacheMap.put(it.m_code, it)
            }
        }
    }
}
