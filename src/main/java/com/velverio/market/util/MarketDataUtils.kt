/*
 * Keeps running trade-volume totals per minute in a shared in-memory map, and looks up Hong Kong
 * stock display names. recordTradeTick and recordFullTick add each tick's volume under a key of
 * stock code, trade date and minute. When the trade date is not yet valid (<= 0), the volume waits
 * in a per-stock buffer, and the next call for that stock with a valid date adds the buffer to the
 * map. The older list-based setters write one total under a shared key with an empty code and date
 * 0, which only the one-argument getVolByMinuteTime reads. Every method that touches the volume
 * maps is synchronized on this object.
 */
package com.velverio.market.util

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.db.database.SearchStockDBHelper
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfoHK
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick
import com.evdevan.comm.service.reportService.stockdata.TradeTick
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.language.LanguageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

object MarketDataUtils {

    var totalVolMinute: Double = 0.0

    private val mHKStockList = ArrayList<ItemSearchInfoHK>()
    /**
     * Caches the ETF check per stock code, storing false results too, so the database is asked at
     * most once per code.
     */
    private val fastAETFMap = HashMap<String, Boolean>()
    /**
     * The key's minute is time / 100, so a time of 93512 gives minute 935.
     */
    private val olTotalVol: HashMap<OlMinuteVolumeKey, Double> = hashMapOf()
    /**
     * Per-stock volumes that arrived before a valid trade date, kept in arrival order until
     * flushed.
     */
    private val pendingOlMinuteVolumes: HashMap<String, MutableList<PendingOlMinuteVolume>> = hashMapOf()

    data class OlMinuteVolumeKey(val stockCode: String, val tradeDate: Int, val minute: Int)
    data class PendingOlMinuteVolume(val time: Int, val volume: Double)

    /**
     * Adds to any stored value instead of replacing it, so ticks in the same minute sum: 100 at
     * 93501 and 50 at 93559 give 150 under minute 935.
     */
    private fun addOlMinuteVolume(stockCode: String, tradeDate: Int, time: Int, volume: Double) {
        val key = OlMinuteVolumeKey(stockCode, tradeDate, time / 100)
        olTotalVol[key] = (olTotalVol[key] ?: 0.0) + volume
    }

    private fun flushPendingOlMinuteVolumes(stockCode: String, tradeDate: Int) {
        // remove hands back the buffer and drops it in one step, so each buffered volume is added
        // once, under the trade date of the call that flushes it.
        pendingOlMinuteVolumes.remove(stockCode)?.forEach {
            addOlMinuteVolume(stockCode, tradeDate, it.time, it.volume)
        }
    }

    /**
     * Reads only the first entry, so the list must not be empty; language type 1 gives
     * m_szLang1Descrip, 2 gives m_name, and any other value gives m_name_cht.
     */
    private fun getStockNameBySearchList(itemSearchInfoHK: List<ItemSearchInfoHK>): String {
        return when (LanguageUtil.getInstance().languageType) {
            1 -> itemSearchInfoHK[0].m_szLang1Descrip
            2 -> itemSearchInfoHK[0].m_name
            else -> {
                itemSearchInfoHK[0].m_name_cht
            }
        }
    }

    fun getAStockIsETF(stockCode: String?): Boolean {
        // A null code returns false without a cache entry or database query.
        return stockCode != null && fastAETFMap.getOrPut(stockCode) {
            SearchStockDBHelper.isAETF(stockCode)
        }
    }

    /**
     * 根据列表中的交易时间聚合某一分钟区间的总成交量。
     */
    @Synchronized
    fun setTotalVol(tradeTickList: List<TradeTick>) {
        // Sums over a snapshot, so later changes to the caller's list do not affect the total.
        val copyList = CopyOnWriteArrayList(tradeTickList)
        // The latest tick decides which minute is summed; an empty list gives minute 0 and stores
        // 0.0 there.
        val latestTimeOne = (copyList.maxByOrNull { it.m_time }?.m_time ?: 0) / 100
        val tradeTickList1 = copyList.filter { filterTrick(it, latestTimeOne) }
        val volCount = tradeTickList1.fold(0.0) { acc, t -> acc + t.m_vol }
        synchronized(this) {
            // Replaces the shared empty-code, date-0 entry for that minute rather than adding to
            // it.
            olTotalVol[OlMinuteVolumeKey("", 0, latestTimeOne)] = volCount
        }
    }

    /**
     * Record one full tick and update only its stock-specific minute volume.
     */
    @Synchronized
    fun recordFullTick(stockCode: String, tradeDate: Int, tradeTick: StPushTradeTick) {
        if (stockCode.isBlank()) {
            LogUtils.w("Skip OL full tick minute volume without a stock code")
            return
        }
        // Without a valid date the volume cannot be keyed, so it is buffered and counted once a
        // dated tick for the same stock arrives.
        if (tradeDate <= 0) {
            pendingOlMinuteVolumes.getOrPut(stockCode) { mutableListOf() }
                .add(PendingOlMinuteVolume(tradeTick.time, tradeTick.nShare.toDouble()))
            LogUtils.w("Buffer OL full tick minute volume until trade date is available: code=$stockCode")
            return
        }
        // Flushing first puts earlier buffered ticks into the total before the current tick is
        // added.
        flushPendingOlMinuteVolumes(stockCode, tradeDate)
        addOlMinuteVolume(stockCode, tradeDate, tradeTick.time, tradeTick.nShare.toDouble())
    }

    /**
     * Record one trade tick and update only its stock-specific minute volume.
     */
    @Synchronized
    fun recordTradeTick(stockCode: String, tradeDate: Int, tradeTick: TradeTick) {
        if (stockCode.isBlank()) {
            LogUtils.w("Skip OL minute volume without a stock code")
            return
        }
        // Same buffering rule as for full ticks, using m_time and m_vol.
        if (tradeDate <= 0) {
            pendingOlMinuteVolumes.getOrPut(stockCode) { mutableListOf() }
                .add(PendingOlMinuteVolume(tradeTick.m_time, tradeTick.m_vol.toDouble()))
            LogUtils.w("Buffer OL minute volume until trade date is available: code=$stockCode")
            return
        }
        flushPendingOlMinuteVolumes(stockCode, tradeDate)
        addOlMinuteVolume(stockCode, tradeDate, tradeTick.m_time, tradeTick.m_vol.toDouble())
    }

    @Deprecated("Use recordFullTick with stock code and trade date")
    @Synchronized
    fun setTotalVolForFullTick(tradeTickList: List<StPushTradeTick>) {
        // Same minute selection as setTotalVol, using time and nShare; an empty list stores 0.0
        // under minute 0.
        val latestTimeOne = (tradeTickList.maxByOrNull { it.time }?.time ?: 0) / 100
        val tradeTickList1 = tradeTickList.filter { it.time / 100 == latestTimeOne }
        val volCount = tradeTickList1.fold(0) { acc, t -> acc + t.nShare }
        olTotalVol[OlMinuteVolumeKey("", 0, latestTimeOne)] = volCount.toDouble()
    }

    private fun filterTrick(
        it: TradeTick,
        latestTimeOne: Int
    ): Boolean {
        it.m_tradeType.toString()
        // Keeps a tick only when its minute equals the latest minute.
        return (it.m_time / 100) == latestTimeOne
    }

    @Synchronized
    fun cleanOlVolMap(stockCode: String) {
        // Drops every date and minute for this stock, and also its buffer, so stale buffered ticks
        // cannot be flushed in later.
        olTotalVol.keys.removeAll { it.stockCode == stockCode }
        pendingOlMinuteVolumes.remove(stockCode)
    }

    @Synchronized
    fun cleanOlVolMap() {
        olTotalVol.clear()
        pendingOlMinuteVolumes.clear()
    }

    fun queryHKNameByStockCode(stockCode: String): String {
        // The database is queried only when the in-memory list has no match; the result is an
        // empty string when neither source finds the code.
        val list = mHKStockList.filter {
            it.m_itemcode == stockCode
        }.ifEmpty {
            SearchStockDBHelper.queryHKByStockCode(stockCode)
        }

        return if (list.isNotEmpty()) {
            getStockNameBySearchList(list)
        } else ""
    }

    suspend fun queryHKNameByStockCodeAsync(stockCode: String): String {
        LogUtils.d("queryHKNameByStockCode start ${stockCode}    ${JDate.getCurrentDateFormat3()}")
        val list = mHKStockList.filter {
            it.m_itemcode == stockCode
        }

        if (list.isNotEmpty()) {
            return getStockNameBySearchList(list)
        }
        // Same lookup order as the blocking version, with the database query moved to the IO
        // dispatcher so the calling thread is not blocked.
        val itemSearchInfoHKFromDB = withContext(Dispatchers.IO) {
            SearchStockDBHelper.queryHKByStockCode(stockCode)
        }
        LogUtils.d("queryHKNameByStockCode end  db   ${JDate.getCurrentDateFormat3()}")

        if (itemSearchInfoHKFromDB.isNotEmpty()) {
            return getStockNameBySearchList(itemSearchInfoHKFromDB)
        }
        return ""
    }

    /**
     * 根据时间获取总开盘量
     */
    @Synchronized
    fun getVolByMinuteTime(time: Int): Double? {
        // Reads only the shared empty-code, date-0 key; returns null when the map is empty or that
        // minute has no entry.
        olTotalVol.takeIf {
            it.isNotEmpty()
        }?.let {
            val minute = time / 100
            return it[OlMinuteVolumeKey("", 0, minute)]
        }
        return null
    }

    @Synchronized
    fun getVolByMinuteTime(stockCode: String, tradeDate: Int, time: Int): Double? {
        // A blank code or a date <= 0 returns null, matching the recording rule that never stores
        // such ticks under a stock key.
        if (stockCode.isBlank() || tradeDate <= 0) return null
        return olTotalVol[OlMinuteVolumeKey(stockCode, tradeDate, time / 100)]
    }

}
