package com.ixnelia.option.core.utils

import com.ixnelia.option.core.protocol.BaseODSPushBean
import com.ixnelia.option.core.protocol.BaseODSPushProtocol
import com.ixnelia.option.core.protocol.BaseODSRequestBean
import com.ixnelia.option.core.protocol.BaseODSRequestProtocol
import com.ixnelia.option.core.type.ODSFieldsType
import com.ixnelia.option.core.type.OptionKlineDateType
import java.util.UUID
import com.evdevan.comm.mapper.StockTypeMapper

/**
 * Builds the ODS (US option) requests: each is an "ods.do?pkgtype=...&..." query under its own
 * reply key (verify). The package types follow the market socket's (RDS) names for the same data.
 */
object ODSRequestUtils {

    const val PKG_OPTION_FIELDS = "ItemFields"
    const val PKG_MARKET_FIELDS = "MarketFields"
    const val PKG_MARKET_STATIC = "MarketStaticData"
    const val PKG_MARKET_DYNAMIC = "MarketDynamicData"
    const val PKG_MARKET_SYNC_TIME = "MarketSyncTime"
    const val PKG_OPTION_RANK = "Rank"
    const val PKG_PRICE_CALCULATOR = "OptionPriceCalculator"
    const val PKG_SIMPLE_OL = "ItemTimeSharingBrief"
    const val PKG_DOOMSDAY_TOP_N = "DoomsdayOptionTopN"
    const val PKG_UNDERLYING_RANK = "OptionRank"
    const val PKG_TRANSACTION_LIST = "OptionTransactionList"
    const val PKG_TRADE_TICKS = "ItemTradeDetail"
    const val PKG_TIME_SHARING = "ItemTimeSharing"
    const val PKG_MINUTE_KLINE = "ItemMinuteKLine"
    const val PKG_HIS_KLINE = "ItemKLine"

    /** Every field of an option quote (the keys of ODSFieldsResponse). */
    fun getAllRequestFields(): List<String> =
        (1..20).map { "f$it" } + listOf("f80", "f81", "f82") + (150..158).map { "f$it" } + (300..314).map { "f$it" }

    /** The fields a pushed quote carries. */
    fun getRegisterFieldsListOf(): List<String> = listOf("f8", "f9", "f10", "f11", "f12", "f13") +
        listOf(ODSFieldsType.BUY_PRICE, ODSFieldsType.SELL_PRICE, ODSFieldsType.BUY_VOLUME, ODSFieldsType.SELL_VOLUME).map { it.type }

    private fun request(stockCode: String, vararg keyValues: Pair<String, Any?>): BaseODSRequestProtocol {
        val bean = BaseODSRequestBean(stockCode, UUID.randomUUID().toString())
        bean.setStext(*keyValues)
        return BaseODSRequestProtocol(bean)
    }

    fun getMarketFieldProtocol(
        codes: List<String>, fields: List<String>, sortfield: String?, asc: Int?, start: Int?, count: Int?
    ): BaseODSRequestProtocol {
        val code = codes.joinToString(",")
        return request(code, "pkgtype" to PKG_MARKET_FIELDS, "code" to code, "fields" to fields.joinToString(","),
            "sortfield" to sortfield, "asc" to asc, "start" to start, "count" to count)
    }

    fun getOptionFieldProtocol(
        codes: List<String>, sortfield: String? = null, asc: Int? = null, start: Int? = null, count: Int? = null
    ): BaseODSRequestProtocol {
        val code = codes.joinToString(",")
        return request(code, "pkgtype" to PKG_OPTION_FIELDS, "code" to code, "fields" to getAllRequestFields().joinToString(","),
            "sortfield" to sortfield, "asc" to asc, "start" to start, "count" to count)
    }

    fun getMarketStaticDataProtocol(stockCode: String): BaseODSRequestProtocol =
        request(stockCode, "pkgtype" to PKG_MARKET_STATIC, "code" to stockCode)

    fun getMarketDynamicProtocol(): BaseODSRequestProtocol = request("", "pkgtype" to PKG_MARKET_DYNAMIC)

    fun getMarketSyncTimeProtocol(): BaseODSRequestProtocol = request("", "pkgtype" to PKG_MARKET_SYNC_TIME)

    fun getOptionItemRankProtocol(sortid: Int, asc: Int?, start: Int?, count: Int?): BaseODSRequestProtocol =
        request("", "pkgtype" to PKG_OPTION_RANK, "sortid" to sortid, "asc" to asc, "start" to start, "count" to count)

    fun getOptionPriceCalculatorProtocol(
        stockCode: String, date: String, calcmodel: Int, price: Float, iv: Float, rfir: Float
    ): BaseODSRequestProtocol = request(stockCode, "pkgtype" to PKG_PRICE_CALCULATOR, "code" to stockCode,
        "date" to date, "calcmodel" to calcmodel, "price" to price, "iv" to iv, "rfir" to rfir)

    /** The contract's brief time-sharing line (the watchlist row's small chart). */
    fun getSimpleOLProtocol(code: String): BaseODSRequestProtocol =
        request(code, "pkgtype" to PKG_SIMPLE_OL, "code" to code)

    /** The first count underlyings whose options expire today, with their call and put (the market page). */
    fun getDoomsdayOptionProtocol(count: Int): BaseODSRequestProtocol =
        request("", "pkgtype" to PKG_DOOMSDAY_TOP_N, "count" to count)

    /** The underlyings ranked by their options' sortid column (the market page's stock ranking). */
    fun getOptionRankProtocol(sortid: Int, asc: Int, start: Int, count: Int): BaseODSRequestProtocol =
        request("", "pkgtype" to PKG_UNDERLYING_RANK, "sortid" to sortid, "asc" to asc, "start" to start, "count" to count)

    /** Unusual option trades, newest first, after the trade id (0: from the newest), filtered by type, volume, amount and days. */
    fun getOptionTransactionList(
        code: String, transtype: Int, shareid: Int, turnoverid: Int, day: Int, id: String, count: Int
    ): BaseODSRequestProtocol = request(code, "pkgtype" to PKG_TRANSACTION_LIST, "code" to code, "transtype" to transtype,
        "shareid" to shareid, "turnoverid" to turnoverid, "day" to day, "id" to id, "count" to count)

    /** An option's trade ticks: count rows from the position lastpos (-1: the newest) in the direction dir. */
    fun getTradeTickProtocol(code: String, lastPos: Int, dir: Int, count: Int): BaseODSRequestProtocol =
        request(code, "pkgtype" to PKG_TRADE_TICKS, "code" to code, "lastpos" to lastPos, "dir" to dir, "count" to count)

    /** The contract's time-sharing line of the day (the option's stock page). */
    fun getItemTimeSharingProtocol(code: String?): BaseODSRequestProtocol =
        request(code.orEmpty(), "pkgtype" to PKG_TIME_SHARING, "code" to code)

    /** count minute bars of min minutes each, up to the day end and the minute endmin (the option's minute and five-day lines). */
    fun getMinuteKLineProtocol(code: String?, min: Int, endMin: String?, end: String?, count: Int): BaseODSRequestProtocol =
        request(code.orEmpty(), "pkgtype" to PKG_MINUTE_KLINE, "code" to code, "min" to min, "end" to end,
            "endmin" to endMin, "count" to count)

    /** count day, week or month bars (type: getOptionDateType) up to end ("0": up to the latest). */
    fun getHisKLineProtocol(code: String?, type: Int?, end: String, count: Int): BaseODSRequestProtocol =
        request(code.orEmpty(), "pkgtype" to PKG_HIS_KLINE, "code" to code, "type" to type, "end" to end, "count" to count)

    /** The K-line type's code for the option server: day, week or month (OptionKlineDateType, the type its answer names); null for others. */
    fun getOptionDateType(klineType: String): Int? = when (klineType) {
        StockTypeMapper.KLINE_TYPE_RK -> OptionKlineDateType.DAY.value
        StockTypeMapper.KLINE_TYPE_ZK -> OptionKlineDateType.WEEK.value
        StockTypeMapper.KLINE_TYPE_YK -> OptionKlineDateType.MONTH.value
        else -> null
    }

    /** Subscribes (1) or unsubscribes (2) the codes' pushes; trades and books ask for those pushes too. */
    fun getPushProtocol(
        subscribeType: Int, codes: List<String>, fields: List<String>, trades: Int? = null, books: Int? = null
    ): BaseODSPushProtocol = BaseODSPushProtocol(
        BaseODSPushBean(UUID.randomUUID().toString(), codes.joinToString(","), subscribeType,
            fields.joinToString(","), trades = trades, books = books)
    )

    /** The codes or fields of a request, comma-separated, as the option server reads them. */
    fun stringListToString(list: List<String>): String = list.joinToString(",")
}
