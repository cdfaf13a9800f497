/*
 * Formats option quote fields for display and does day arithmetic on yyyyMMdd strings. The value
 * formatters share one rule: null, NaN or infinite input shows "--". Greek-style values also show
 * "--" when they are zero or when the response's implied volatility is missing or zero. All date
 * helpers go through getDiffDateDayCount, which counts whole UTC days from the first date to the
 * second. Expiry checks, remaining days, deletion and year fractions all derive from the sign and
 * size of that count.
 */
package com.ixnelia.option.core.utils

import android.text.TextUtils

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.util.getStr
import com.ixnelia.option.core.R
import com.ixnelia.option.core.data.OptionDataUtils
import com.ixnelia.option.core.response.ODSFieldsResponse
import com.ixnelia.option.core.response.ODSMarketDynamicData

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlin.math.abs

object OptionUnitUtils {
    /**
     * 值为空、NaN 或无穷大
     */
    private fun dealWithGangGang(value: Float?): Boolean {
        // Returns true for any value that cannot be shown as a number.
        return value == null || value.isNaN() || value.isInfinite()
    }

    /**
     * 隐含波动率为空或为0
     */
    private fun isYHBLDEqualGG(odsFieldsResponse: ODSFieldsResponse): Boolean {
        // Implied volatility arrives as a string, so a non-numeric value counts the same as a
        // missing one.
        val impliedVolatility = odsFieldsResponse.impliedVolatility?.toFloatOrNull()
        return impliedVolatility == null || impliedVolatility == 0.0f
    }

    /**
     * @param cjl 成交量
     */
    fun getCJL(cjl: String, stockCode: String, stockType: String?): String {
        // A volume string that cannot be parsed is passed to StockUnitUtils as NaN.
        return StockUnitUtils.getCJL(cjl.toDoubleOrNull() ?: Double.NaN, stockCode, stockType)
    }

    fun getDays(startDate: Int, endDate: Int): Double {
        val diffDateDayCount = getDiffDateDayCount(startDate.toString(), endDate.toString())
        // For example, 20240101 to 20240110 gives a difference of 9, counted inclusively as 10
        // days, about 0.0274 years. A reversed range of -5 gives 5 days, with no extra day added.
        // The same date gives 1 day.
        val days = if (diffDateDayCount < 0) {
            abs(diffDateDayCount)
        } else {
            diffDateDayCount + 1
        }
        return days / 365.0
    }

    /**
     * @param serversDate 服务器时间
     * @param expirationDate 到期时间
     */
    fun getDiffDateDayCount(serversDate: String, expirationDate: String): Long {
        try {
            // A new formatter is built on each call because SimpleDateFormat instances are not
            // thread-safe. Parsing in UTC keeps every day exactly 24 hours long, so
            // daylight-saving shifts cannot cut the division short.
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val date1 = sdf.parse(serversDate)
            val date2 = sdf.parse(expirationDate)
            val timeDiff = (date2?.time ?: 0) - (date1?.time ?: 0)
            // Integer division truncates toward zero. For example, 20240101 to 20240110 gives 9,
            // and the reverse order gives -9.
            return timeDiff / (1000 * 60 * 60 * 24)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If either date fails to parse, the result is 0, the same as two identical dates.
        return 0
    }

    /**
     * @param date 2022/01/01 格式字符串
     */
    fun getFormatDate(date: String): String {
        return JDate.getFormatDate(date, "yyyyMMdd", "yyyy/MM/dd")
    }

    /**
     * 获取 myStock Code
     * @param symbol 合约代码
     * @return 返回 到期日 行权价，如 211224 225.00
     */
    fun getMyStockOptionCodeFromSymbol(symbol: String?): String {
        if (symbol == null || symbol.isEmpty()) {
            return "--"
        }
        // The optional N prefix is consumed first. The greedy \w+ then backs off until six digits,
        // C or P, and trailing digits match. For example, "AAPL211224C2250000" gives the groups
        // AAPL, 211224, C and 2250000, and the result "211224 225.00".
        val regex = Regex("^N?(\\w+)(\\d{6})([CP])(\\d+)")
        val matchResult = regex.find(symbol)
        var result = matchResult?.let {
            // 解析合约代码，获取行权价格
            val expirationPrice = it.groupValues[4].toDouble() / 10000.0

            val underlyingCode = it.groupValues[2]
            //直接返回
            return@let "${underlyingCode} ${"%.2f".format(expirationPrice)}"
        }

        // A symbol that does not fit the pattern shows "--".
        if (result == null) {
            result = "--"
        }
        return result
    }

    /**
     * 获取 myStock OptionName
     * @param symbol 合约代码
     * @return 返回 代码 CALL 或 PUT
     */
    fun getMyStockOptionNameFromSymbol(symbol: String?): String {
        if (symbol == null || symbol.isEmpty()) {
            return "--"
        }
        // Uses the same pattern as getMyStockOptionCodeFromSymbol. "AAPL211224C2250000" gives
        // "AAPL CALL", and a P in the type position gives "PUT".
        val regex = Regex("^N?(\\w+)(\\d{6})([CP])(\\d+)")
        val matchResult = regex.find(symbol)
        var result = matchResult?.let {
            // 解析合约代码，获取 code
            val typeCode = it.groupValues[3]
            val type = if (typeCode == "C") "CALL" else "PUT"
            val code = it.groupValues[1]

            //直接返回
            return@let "${code} $type"
        }

        if (result == null) {
            result = "--"
        }
        return result
    }

    /**
     * 期权价格
     * @param xqj 现价
     * @return
     */
    fun getOptionPrice(xqj: String?): String {
        if (xqj == null) {
            return "--"
        }
        // Only null shows "--" here. NaN and empty strings are left to JNumber.
        return JNumber.keepFourDecimalAll(xqj.toString())
    }

    /**
     * @param serversDate 服务器时间
     * @param expirationDate 到期时间
     */
    fun getOptionShowLastDays(serversDate: String, expirationDate: String): Long {
        val diffDateDayCount = getDiffDateDayCount(serversDate, expirationDate)
        // Past expiry dates show 0 remaining days instead of a negative number. The expiry day
        // itself also shows 0.
        return if (diffDateDayCount < 0) {
            0L
        } else {
            diffDateDayCount
        }
    }

    /**
     * A ： 美式期权
     * E： 欧式期权
     */
    fun getOptionType(type: String): String {
        // Unknown codes get the American label, the same fallback as OptionTypeConstant.
        return when (type) {
            "A" -> R.string.american_type.getStr()
            "E" -> R.string.european_type.getStr()
            else -> R.string.american_type.getStr()
        }
    }

    /**
     * @param value 最近更新计算的值
     */
    fun getOptionValue(value: Float?): String {
        if (dealWithGangGang(value)) {
            return "--"
        }
        // The check above has already ruled out null, NaN and infinity.
        return JNumber.keepTwoDecimalNumber(value!!)
    }

    /**
     * 处理现价现实
     * @param xqj 现价
     * @return 处理现价现实
     */
    fun getOptionXQPrice(xqj: Float?): String {
        if (dealWithGangGang(xqj)) {
            return "--"
        }
        return JNumber.keepOneDecimal(xqj!!)
    }

    /**
     * 现价
     * @param xj 现价
     */
    fun getOptionXj(xj: Float?): String {
        if (dealWithGangGang(xj)) {
            return "--"
        }
        return ReportBase.formatPriceUSOption(xj!!)
    }

    /**
     * 获取显示比率
     * @param ratio 比率数值
     * @param zero 显示专用 true：为0时显示'--'  false: '0.00%'
     */
    fun getRatio(ratio: Float?, zero: Boolean = false): String {
        if (ratio == null) {
            return "--"
        }
        // The flag changes only one case: an exact 0 shows "--" when zero is true. Otherwise it
        // goes through the same two-decimal percent format as when zero is false.
        if (zero) {
            if (ratio == 0.0f) {
                return "--"
            }
            return "${JNumber.keepTwoDecimal(ratio)}%"
        } else {
            return "${JNumber.keepTwoDecimal(ratio)}%"
        }
    }

    /**
     * 通用判断逻辑。
     * 1.如果字段值 为 gg 或 0：显示--
     * 2.如果隐含波动率 为gg：显示--
     * 3.正常显示
     *
     * @param xqj              现价值
     * @param odsFieldsResponse
     */
    fun getValueState(xqj: Float?, odsFieldsResponse: ODSFieldsResponse): String {
        if (dealWithGangGang(xqj)) {
            return "--"
        }
        // A zero Greek is shown as "--" rather than as a formatted zero.
        if (xqj == 0f) {
            return "--"
        }

        if (isYHBLDEqualGG(odsFieldsResponse)) {
            return "--"
        }
        // Reaches this point only with a finite non-zero value and a usable implied volatility.
        return JNumber.keepTwoDecimalNumber(xqj!!)
    }

    /**
     * @param xqj ods
     */
    fun getVegaWithState(xqj: Float?, odsFieldsResponse: ODSFieldsResponse): String {
        if (dealWithGangGang(xqj)) {
            return "--"
        }
        if (xqj == 0f) {
            return "--"
        }
        if (isYHBLDEqualGG(odsFieldsResponse)) {
            return "--"
        }
        //处理专门
        return JNumber.keepFourDecimalAll(xqj.toString())
    }

    /**
     * <pre>
     * 如果
     * 1、最新服务器时间 > 到期时间 hh:mm
     * 2、最新服务器日期 > 到期日期 (后台推的)。
     * 期权已到期，不能进行交易
     *</pre>
     * @param odsMarketDynamicData 当前系统时间以当前日期为准
     * @param data 到期
     */
    fun isOptionExpired(odsMarketDynamicData: ODSMarketDynamicData.Data, data: ODSFieldsResponse): Boolean {
        try {
            // Tiered rules: an expiry of "0" or empty counts as expired. A missing server date or
            // time counts as not expired. After that, the day difference and end time decide.
            val tsEndTime = OptionDataUtils.getTSEndTime(data.ts)
            val serverDate = odsMarketDynamicData.date
            val serverTime = odsMarketDynamicData.time
            val expirationDate = data.expirationDate
            if (TextUtils.equals(expirationDate, "0") || TextUtils.isEmpty(expirationDate)) {
                return true
            }
            //当前为开盘期间 时间可能为空
            if (TextUtils.isEmpty(serverDate) || TextUtils.isEmpty(serverTime)) {
                return false
            }
            // A negative difference means the server date is already past the expiry date.
            val diffDateDayCount = getDiffDateDayCount(serverDate, expirationDate)
            val intServersTime = serverTime.toInt()
            val intTsEndTime = tsEndTime.toInt()
            LogUtils.d(
                "expirationDate:$expirationDate" +
                    " serverDate:$serverDate" +
                    " diffDateDayCount:$diffDateDayCount" +
                    " endTime:$tsEndTime" +
                    "serverTime:$intServersTime"
            )
            if (diffDateDayCount < 0) {
                return true
            } else if (diffDateDayCount == 0L) {
                // On the expiry day, times are compared as plain integers. For example, server
                // time 1605 against end time 1600 counts as expired.
                if (intServersTime > intTsEndTime) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            // A failure while reading times, such as a non-numeric value, is treated as not
            // expired.
            return false
        }
    }

    /**
     * <pre>
     * 1、到期日期为 0
     * 2、最新服务器日期 - 到期日期 >= 3天
     * 期权到期了，清除
     * </pre>
     */
    fun isOptionNeedDelete(serverDate: String, expirationDate: String): Boolean {
        // Unlike isOptionExpired, an empty expiry date is not treated specially here. It fails to
        // parse, the difference becomes 0, and the contract is kept.
        if (TextUtils.equals(expirationDate, "0")) {
            return true
        }
        //当前为开盘期间 时间可能为空
        if (TextUtils.isEmpty(serverDate)) {
            return false
        }
        val diffDateDayCount = getDiffDateDayCount(serverDate, expirationDate)

        LogUtils.d("expirationDate:$expirationDate   serverDate:$serverDate  diffDateDayCount:$diffDateDayCount")
        //已过期三天及以上
        return diffDateDayCount <= -3L
    }

    fun getCJL(cjl: Double, stockCode: String, stockType: String?): String {
        // Same as the String overload, but the caller supplies a number that is already parsed.
        return StockUnitUtils.getCJL(cjl, stockCode, stockType)
    }

    fun getCJL(cjl: Double, stockCode: String, stockType: String?, isShowDanWei: Boolean): String {
        // Passes isShowDanWei through to StockUnitUtils.
        return StockUnitUtils.getCJL(cjl, stockCode, stockType, isShowDanWei)
    }
}
