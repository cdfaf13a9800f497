/*
 * Asks the trade router for the account's trades and orders of one stock, drops those outside the
 * chosen strategy order group and turns each into a dot carrying integer date and time. It then
 * groups the dots and stores the groups in a shared cache keyed by K-line type. The find methods
 * later match a chart selection against that cache, and setBuySellDotData sums the matched dealt
 * orders into the detail text. Each query returns the groups paired with a flag that is true for
 * the per-minute (time-sharing) layout.
 */
package com.velverio.market.module.buyselldot

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.evdevan.comm.moduleconfig.IBTradeRouter
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.trade.bean.StockOrderInfo
import com.evdevan.comm.trade.buyselldot.BuySellDotRouteUtils
import com.evdevan.comm.trade.buyselldot.Mou_TradeInfo
import com.evdevan.comm.trade.buyselldot.Mou_TradeMain
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.R
import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotEntity
import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotListEntity
import com.velverio.market.util.toStr
import unnamed.BrokerTradeConfig
import unnamed.ServiceLocator
import java.util.Calendar

/**
 * The account's trades and orders of one stock turned into buy/sell dots: K-line dots grouped per
 * bar of the period ("day" by yyyyMMdd, "week" by getWeekOfYearFromDate, "month" by yyyyMM),
 * time-sharing dots ("ol", "5_ol") per minute (HHmm00, as the time-sharing units' m_time) with the
 * day on each dot. The last dots parsed for each K-line type stay cached for the detail page.
 */
object BuySellDotUtils {

    /**
     * A plain HashMap with no locking; parse replaces its type's entry, and the getter hands out
     * the map itself rather than a copy.
     */
    private val cacheBuySellDotMapList = HashMap<String, ArrayList<BrokersBuySellDotListEntity>>()

    fun getCacheBuySellDotMapList(): HashMap<String, ArrayList<BrokersBuySellDotListEntity>> = cacheBuySellDotMapList

    /**
     * The broker code sent with both queries and shown before the order count in the detail text.
     */
    fun getBrokerKey(): String = BuySellDotRouteUtils.getBrokerCode()

    /** The K-line (or five-day) dots of the stock's trades; null when the query failed. */
    fun getHistoryOrderDataAndParse(kLineType: String, stockCode: String, strategyOrderId: String,
                                    isUSRegularStock: Boolean): Pair<ArrayList<BrokersBuySellDotListEntity>, Boolean>? {
        // No registered trade router yields null, the same result as a failed query.
        val router = ServiceLocator.getInstance().getService(IBTradeRouter::class.java) ?: return null
        // The market comes from the code's first character, and the code loses its prefix for the
        // trade service.
        val main = router.getTradeHistory(getBrokerKey(), tradeMarketOf(stockCode),
            StockUtil.getStockCodeNoPrefixForTrade(stockCode), kLineType, "")
        return parse(main, kLineType, stockCode, strategyOrderId, isUSRegularStock)
    }

    /** The time-sharing dots of the stock's orders on the day (0: today); null when the query failed. */
    fun getTodayOrderDataAndParse(stockCode: String, date: Int, strategyOrderId: String): Pair<ArrayList<BrokersBuySellDotListEntity>, Boolean>? {
        val router = ServiceLocator.getInstance().getService(IBTradeRouter::class.java) ?: return null
        val market = tradeMarketOf(stockCode)
        val main = router.getTradeToday(getBrokerKey(), market,
            StockUtil.getStockCodeNoPrefixForTrade(stockCode), date)
        return parse(main, "ol", stockCode, strategyOrderId, market == BrokerTradeConfig.marketUsa)
    }

    private fun parse(main: Mou_TradeMain?, kLineType: String, stockCode: String, strategyOrderId: String,
                      useEstTime: Boolean): Pair<ArrayList<BrokersBuySellDotListEntity>, Boolean>? {
        // Only result "1" counts as success; any other value, or no reply, gives null so callers
        // can tell a failure from an empty list.
        if (main == null || main.result != "1") return null
        // Trades and orders are merged, and an empty strategyOrderId keeps all of them. The sort
        // key is day then time, e.g. 20250102 and 93015 give 20250102093015.
        val dots = (main.tradeList + main.orderList)
            .filter { TextUtils.isEmpty(strategyOrderId) || strategyOrderId == it.orderGroupID }
            .map { toDot(it, stockCode, useEstTime) }
            .sortedBy { it.klineDate * 1000000L + it.timeInt }
        // Both "ol" and "5_ol" end in "ol", so both take the per-minute branch.
        val isOL = kLineType.endsWith("ol")
        val result = ArrayList<BrokersBuySellDotListEntity>()
        if (isOL) {
            // Seconds are dropped, so 93015 becomes 93000. The day is part of the key, so five-day
            // dots of the same minute on different days stay apart.
            dots.groupBy { Pair(it.klineDate, it.timeInt / 100 * 100) }.forEach { (key, group) ->
                val type = if (kLineType == "ol") getBuySellType(group) else setBuySellTypeFiveDay(group)
                // The minute fills both time arguments; key.first / 100 turns yyyyMMdd into
                // yyyyMM, e.g. 20250102 gives 202501.
                result.add(BrokersBuySellDotListEntity(type, key.second, key.second, key.first / 100, ArrayList(group)))
            }
            // Only the single-day chart passes the finished list through setBuySellTypeOL;
            // five-day groups keep their per-group types.
            if (kLineType == "ol") setBuySellTypeOL(result)
        } else {
            dots.groupBy { periodKey(it.klineDate, kLineType) }.forEach { (key, group) ->
                result.add(BrokersBuySellDotListEntity(getBuySellType(group), key, 0, group.first().klineDate / 100, ArrayList(group)))
            }
        }
        // The entry is replaced even when result is empty, so dots of an earlier query for this
        // type are not reused.
        cacheBuySellDotMapList[kLineType] = result
        return Pair(result, isOL)
    }

    private fun toDot(info: Mou_TradeInfo, stockCode: String, useEstTime: Boolean): BrokersBuySellDotEntity {
        // The EST time is taken only when asked for and non-empty; otherwise the fill time is
        // used.
        var dateTime = if (useEstTime && !TextUtils.isEmpty(info.usa_est_tradDateTime)) info.usa_est_tradDateTime else info.filled_time
        // A value without a space cannot be split into date and time, so the order's own date and
        // time are used.
        if (TextUtils.isEmpty(dateTime) || !dateTime.trim().contains(" ")) dateTime = "${info.orderDate} ${info.orderTime}"
        // Text before the first space is the date and text after it is the time, e.g. "2025-01-02
        // 09:30:15".
        val date = dateTime.trim().substringBefore(" ")
        val time = dateTime.trim().substringAfter(" ")
        // The order fields are copied here so that findShowDealOrder can later test deal_qty.
        val order = StockOrderInfo().apply {
            order_id = info.orderId
            orderStatus = info.orderStatus
            deal_qty = info.filledQty
            related_order_id = info.related_order_id
            orderGroupID = info.orderGroupID
            stock_code = info.stockCode
            trade_type = info.tradeType
            ccy_code = info.ccyCode
            market_code = info.marketCode
            order_price = info.orderPrice
            order_side = info.orderSide
            order_qty = info.orderQty
        }
        // Slashes and dashes are removed before parsing, so both "2025-01-02" and "2025/01/02"
        // read as 20250102.
        val klineDate = JNumber.getInteger(date.replace("/", "").replace("-", ""))
        // The sell side maps to the sell type and every other side to buy; a missing price or
        // quantity becomes an empty string. A time of "09:30:15" gives timeInt 93015.
        return BrokersBuySellDotEntity(stockCode, info.userId ?: "",
            if (info.orderSide == BrokerTradeConfig.sideSell) BUY_SELL_TYPE_SELL else BUY_SELL_TYPE_BUY,
            info.tradePrice ?: "", info.filledQty ?: "", date, klineDate, time,
            JNumber.getInteger(time.replace(":", "")), getWeekOfYearFromDate(klineDate), order)
    }

    /**
     * Only the first character picks the market; an empty code or an unknown prefix gives an empty
     * market.
     */
    private fun tradeMarketOf(stockCode: String): String = when (stockCode.firstOrNull()) {
        ReportBase.TTK_MARKET_TYPE_HK -> BrokerTradeConfig.marketHk
        ReportBase.TTK_MARKET_TYPE_US -> BrokerTradeConfig.marketUsa
        ReportBase.TTK_MARKET_TYPE_SH -> BrokerTradeConfig.marketSha
        ReportBase.TTK_MARKET_TYPE_SZ -> BrokerTradeConfig.marketSza
        else -> ""
    }

    /**
     * Any type other than week or month, "day" included, keys by the full yyyyMMdd.
     */
    private fun periodKey(date: Int, kLineType: String): Int = when (kLineType) {
        "week" -> getWeekOfYearFromDate(date)
        "month" -> date / 100
        else -> date
    }

    /** A yyyyMMdd day as its ISO week: week-year * 100 + week (20250101 gives 202501). */
    fun getWeekOfYearFromDate(date: Int): Int {
        val cal = Calendar.getInstance()
        // A Monday start with at least four days in the first week gives ISO weeks, so 20241230
        // falls in week 1 of 2025 and gives 202501.
        cal.firstDayOfWeek = Calendar.MONDAY
        cal.minimalDaysInFirstWeek = 4
        // Clearing removes the current time fields, so only the date set below counts.
        cal.clear()
        // Calendar months start at zero, hence the - 1.
        cal.set(date / 10000, date / 100 % 100 - 1, date % 100)
        return cal.weekYear * 100 + cal.get(Calendar.WEEK_OF_YEAR)
    }

    /**
     * The dots of the selected bar ("yyyyMMdd") or minute ("yyyyMMdd HH:mm") among the cached dots
     * of the K-line type; a selection at startTime (endTime) also takes the dots before (after) it.
     */
    fun findBuySellDotByDate(map: HashMap<String, ArrayList<BrokersBuySellDotListEntity>>, selectDate: String,
                             kLineType: String, startTime: Int, endTime: Int): ArrayList<BrokersBuySellDotListEntity>? {
        // A type with no cache entry gives null; an entry with no match gives an empty list.
        val list = map[kLineType] ?: return null
        return ArrayList(list.filter { matches(it, selectDate, kLineType, startTime, endTime) })
    }

    /** The last dot of the selected bar or minute and the number of orders it holds. */
    fun findBuySellDotByDateLastElements(list: ArrayList<BrokersBuySellDotListEntity>?, selectDate: String,
                                         kLineType: String, startTime: Int, endTime: Int): Pair<BrokersBuySellDotListEntity?, Int> {
        // A null list counts as no match, giving (null, 0).
        val found = list?.filter { matches(it, selectDate, kLineType, startTime, endTime) } ?: emptyList()
        // The count covers the orders of every matched group, not just the last one.
        return Pair(found.lastOrNull(), found.sumOf { it.buySellList.size })
    }

    private fun matches(dot: BrokersBuySellDotListEntity, selectDate: String, kLineType: String, startTime: Int, endTime: Int): Boolean {
        // This is the selection's date part without separators, e.g. "2025-01-02 09:30" gives
        // 20250102.
        val date = JNumber.getInteger(selectDate.trim().substringBefore(" ").replace("/", "").replace("-", ""))
        if (!kLineType.endsWith("ol")) {
            // A K-line group matches when its key equals the selection's period key, so any day of
            // a week matches that week's group.
            return dot.klineDate == periodKey(date, kLineType)
        }
        // HH:mm becomes HHmm00 to compare with the minute keys, e.g. "09:30" gives 93000.
        val minute = JNumber.getInteger(selectDate.trim().substringAfter(" ", "").replace(":", "").take(4)) * 100
        // A group whose first dot has a known day different from the selected day is skipped,
        // which keeps five-day groups to their own day.
        if (dot.buySellList.firstOrNull()?.klineDate?.let { it > 0 && date > 0 && it != date } == true) return false
        // At startTime, earlier groups also match, and at endTime, later ones do, so dots outside
        // the drawn range show at its edge minutes. A negative endTime turns off the end case.
        return dot.klineDate == minute || (minute == startTime && dot.klineDate < startTime)
                || (minute == endTime && endTime >= 0 && dot.klineDate > endTime)
    }

    /** The orders of the dot that dealt (a filled quantity). */
    fun findShowDealOrder(dot: BrokersBuySellDotListEntity): ArrayList<BrokersBuySellDotEntity> =
        ArrayList(dot.buySellList.filter { JNumber.getFloat(it.orderInfo.deal_qty) > 0f })

    /** Shows the broker and order count, and the dealt buy and sell quantities at their average prices. */
    fun setBuySellDotData(list: ArrayList<BrokersBuySellDotEntity>, count: Int, itemCode: String,
                          tvBroker: TextView, tvBuy: TextView, tvSell: TextView) {
        // The count comes from the caller, e.g. the second value of
        // findBuySellDotByDateLastElements.
        tvBroker.text = "${getBrokerKey()} ($count)"
        // Buys and sells are split by fangxiang and shown on separate lines.
        showSide(list.filter { it.fangxiang == BUY_SELL_TYPE_BUY }, R.string.trade_mairu, itemCode, tvBuy)
        showSide(list.filter { it.fangxiang == BUY_SELL_TYPE_SELL }, R.string.trade_maichu, itemCode, tvSell)
    }

    private fun showSide(side: List<BrokersBuySellDotEntity>, label: Int, itemCode: String, tv: TextView) {
        // Each quantity is parsed as a float and summed as a double.
        val qty = side.sumOf { JNumber.getFloat(it.dealNum).toDouble() }
        // A side with no dealt quantity is hidden rather than shown as zero.
        if (qty <= 0) {
            tv.visibility = View.GONE
            return
        }
        // This is the quantity-weighted average, e.g. 100 at 10 and 300 at 12 give 4200 / 400 =
        // 10.5.
        val avg = side.sumOf { JNumber.getFloat(it.dealNum).toDouble() * JNumber.getFloat(it.dealPrice) } / qty
        // The quantity is shown truncated to a whole number.
        tv.text = "${label.toStr()} ${StockUnitUtils.getStockPriceUnit(itemCode, avg.toFloat())} x ${qty.toLong()}"
        tv.visibility = View.VISIBLE
    }
}
