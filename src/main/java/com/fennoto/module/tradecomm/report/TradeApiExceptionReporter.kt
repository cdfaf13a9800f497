/*
 * Decides whether a failed trade API result should be reported and, if so, sends a Markdown
 * message about it through DingTalkReportDispatcher. report is the entry point. It drops null
 * data, runs shouldReport on the result code and checks connectivity. It then builds a fingerprint
 * from the org code and the result code and hands it, with a Markdown builder, to submit. The
 * order of the checks in shouldReport decides which codes get through, and markdownValue flattens
 * and shortens every field placed in the message.
 */
package com.fennoto.module.tradecomm.report

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.system.AppHelper
import com.fennoto.module.tradecomm.R
import com.fennoto.module.tradecomm.utils.NetConnectManager

import unnamed.BrokerAccountSession
import unnamed.AppLogger
import unnamed.ResourceUtils

/**
 * Holds no mutable state; each call works only from its argument and constants.
 */
object TradeApiExceptionReporter {
    private const val TAG = "TradeApiExceptionReporter"
    /**
     * Caps the length of a field in the message; markdownValue cuts longer values to 299
     * characters plus an ellipsis, so the result is exactly 300.
     */
    private const val MAX_FIELD_LENGTH = 300

    /**
     * Result codes that are not reported once they reach the last checks of shouldReport. A code
     * matches an entry when it is equal ignoring case, or when it starts with the entry followed
     * by a comma, colon or semicolon, so "ERR014: timeout" counts as ERR014. Entries that begin
     * with a prefix handled earlier in shouldReport, such as EBRO_ or '-', are decided by that
     * earlier branch instead.
     */
    private val knownCodes = setOf(
        "0",
        "2",
        "Error.TooManyPasswordFailure",
        "Error.PasswordExpired",
        "Error.InvalidUserOrPassword",
        "Error.PriceSpread",
        "Msg.TradingLimitWarning",
        "Msg.TradingLimitAlert",
        "22000250",
        "SEE520",
        "610355",
        "980010",
        "981006",
        "610556",
        "911402",
        "14",
        "888888",
        "0114",
        "ERR014",
        "ERR106",
        "ERR406",
        "ERR706",
        "ERR105",
        "ERR003",
        "ERR999",
        "EBRO_1_10000",
        "EBRO_10",
        "EBRO_11",
        "EBRO_112",
        "EBRO_12",
        "EBRO_120_",
        "EBRO_121_",
        "EBRO_13",
        "EBRO_14",
        "EBRO_17",
        "EBRO_20",
        "EBRO_21",
        "EBRO_30",
        "EBRO_40",
        "EBRO_41",
        "EBRO_60",
        "EBRO_61",
        "EBRO_70",
        "EBRO_71",
        "EBRO_72",
        "EBRO_73",
        "EBRO_74",
        "EBRO_75",
        "EBRO_80",
        "EBRO_81",
        "EBRO_82",
        "EBRO_83",
        "EBRO_84",
        "EBRO_85",
        "EBRO_86",
        "EBRO_87",
        "EBRO_DISCONNECT_50",
        "EBRO_DISCONNECT_51",
        "EBRO_DISCONNECT_52",
        "EBRO_DISCONNECT_53",
        "EBRO_-1_-10001",
        "EBRO_-10_-100001",
        "EBRO_-10_-100002",
        "EBRO_-11_-110001",
        "EBRO_-11_-110006",
        "EBRO_-11_-110008",
        "EBRO_-11_-110009",
        "EBRO_-11_-110010",
        "EBRO_-11_-110011",
        "EBRO_-11_-110012",
        "EBRO_-11_-110013",
        "EBRO_-11_-110015",
        "EBRO_-11_-110016",
        "EBRO_-11_-110017",
        "EBRO_-11_-110021",
        "EBRO_-11_-110029",
        "EBRO_-12_-120000",
        "EBRO_-14_-140000",
        "EBRO_-17_-170001",
        "EBRO_-17_-170002",
        "EBRO_-17_-170003",
        "EBRO_-18_-180001",
        "EBRO_-18_-180005",
        "EBRO_-19_-190001",
        "EBRO_-19_-190002",
        "EBRO_-19_-190003",
        "EBRO_-2_-20000",
        "EBRO_-20_-200000",
        "EBRO_-21_-210002",
        "EBRO_-22_-220001",
        "EBRO_-23_-230001",
        "EBRO_-24_-240001",
        "EBRO_-3_-30000",
        "EBRO_-30_-300002",
        "EBRO_-32_-320001",
        "EBRO_-36_",
        "EBRO_-4_-40000",
        "EBRO_-5_-50001",
        "EBRO_-5_-50002",
        "EBRO_-5_-50005",
        "EBRO_-6_-60001",
        "EBRO_-6_-60003",
        "EBRO_-6_-60004",
        "EBRO_-7_",
        "EBRO_-7_-70000",
        "EBRO_-8_-80001",
        "EBRO_-8_-80006",
        "EBRO_-8_-80007",
        "EBRO_-9_-90001",
        "-1",
        "-2",
        "-3",
        "-4",
        "-5",
        "-6",
        "-7",
        "-8",
        "-32",
        "-36",
        "-60",
        "-61",
        "-62",
        "-63",
        "-64",
        "-65",
        "-66",
        "-67",
        "-68",
        "-69",
        "-70",
        "-71",
        "-72",
        "-101",
        "-102",
        "-103",
        "-104",
        "-105",
        "-106",
        "-107",
        "-108",
        "-109",
        "-110",
        "-111",
        "-112",
        "-113",
        "-114",
        "-115",
        "-116",
        "-130",
        "-131",
        "-201",
        "-202",
        "-203",
        "-204",
        "-205",
        "-206",
        "-207",
        "-208",
        "-209",
        "-8888",
        "-9999",
        "-9002",
        "-9003",
        "-9004",
        "-9005",
        "-9006",
        "-9007",
        "8013",
        "112011",
        "8201",
        "8202",
        "8203",
        "8204",
        "8205",
        "8206",
        "8207",
        "8208",
        "8209",
        "8210",
        "8211",
        "8212",
        "8213",
        "8214",
        "8215",
        "8216",
        "8217",
        "8218",
        "8221",
        "8224",
        "8225",
        "8228",
        "8232",
        "8233",
        "8234",
        "8235",
        "8236",
        "8237",
        "8238",
        "8239",
        "8240",
        "8241",
        "8248",
        "8250",
        "8252",
        "8253",
        "8260",
        "8262",
        "8265",
        "8282",
        "8284",
        "8289",
        "8292",
        "8301",
        "8302",
        "8314",
        "8324",
        "8327",
        "8329",
        "8337"
    )

    /**
     * Raw fields of one failed call, all nullable; in the message a missing field shows as "-" or
     * a fallback text. requestParams and orgCode default to null, so callers can leave them out.
     */
    data class ReportData(
        val apiName: String?,
        val resultCode: String?,
        val errorMsg: String?,
        val server: String?,
        val tradeID: String?,
        val UID: String?,
        val requestParams: String? = null,
        val orgCode: String? = null
    )

    @JvmStatic
    fun report(data: ReportData?) {
        // Filtering runs before the network check, so ignored codes cost no connectivity lookup.
        if (data == null || !shouldReport(data)) return
        // An exception while reading connectivity is treated as offline, so the report is skipped
        // and a warning is logged instead of the exception reaching the caller.
        val connected = try {
            NetConnectManager.isConnected(BaseApplication.baseContext)
        } catch (e: Exception) {
            AppLogger.tag(TAG)
                .warn("检测网络状态失败，跳过交易接口异常上报 ${e.message}")
            false
        }
        if (!connected) {
            AppLogger.tag(TAG)
                .warn("当前网络不可用，跳过交易接口异常上报")
            return
        }
        // For a given org code, result codes that differ only in case or surrounding spaces give
        // the same fingerprint.
        val fingerprint = buildReportFingerprint(data)
        submit(data, fingerprint)
    }

    /**
     * Exceptions thrown while submitting are logged and not rethrown, so a reporting failure does
     * not reach the trade call that triggered it.
     */
    private fun submit(data: ReportData, fingerprint: String) {
        try {
            // The "CMSP|" prefix is added to the fingerprint here, and the message is passed as a
            // block rather than as a finished string.
            DingTalkReportDispatcher.submit("CMSP|$fingerprint") {
                buildDingTalkMarkdown(data)
            }
        } catch (e: Exception) {
            AppLogger.tag(TAG)
                .error("交易接口异常上报未完成 ${e.message}")
        }
    }

    /**
     * Builds the message as a heading followed by one line per field. Each line ends in two spaces
     * so Markdown renders a hard line break, and the account and request parameter sections are
     * appended only when they have content.
     */
    internal fun buildDingTalkMarkdown(data: ReportData): String {
        val errorMessage = data.errorMsg.orEmpty().takeIf { it.isNotBlank() }
        // Request parameters go in a fenced xml block after a line break. They are trimmed but not
        // passed through markdownValue, so they are neither flattened nor cut to MAX_FIELD_LENGTH.
        val detailRequestParamsText = data.requestParams
            ?.takeIf { it.isNotBlank() }
            ?.let { "  \n**请求参数：**\n```xml\n${it.trim()}\n```" }
            ?: ""
        // The account line appears if either ID is present; the missing one shows as "-".
        val accountText = if (data.tradeID.orEmpty().isNotBlank() || data.UID.orEmpty().isNotBlank()) {
            "  \n**交易账号/UID：** ${data.tradeID.markdownValue()} / ${data.UID.markdownValue()}"
        } else {
            ""
        }
        // trimMargin strips everything up to each '|', so every line starts at column zero.
        // accountText and detailRequestParamsText carry their own leading line break and are
        // joined directly to the end of the last line.
        return """
            |### 交易接口异常上报
            |
            |**模块：CMSP**　**机构号：${normalizeReportOrgCode(data.orgCode).markdownValue()}**  
            |**时间：** ${JDate.getCurrentDate().markdownValue()}  
            |**错误码：** ${data.resultCode.markdownValue()}  
            |**错误信息：** ${errorMessage.markdownValue("服务端未返回错误信息")}  
            |**交易服务器：** ${data.server.markdownValue("未获取到服务器信息")}  
            |**运行环境：** ${getReportEnvironment()}  
            |**应用信息：** ${ResourceUtils.getString2(R.string.app_name).markdownValue()} ${AppHelper.getApiVersionName(BaseApplication.baseContext).markdownValue()} · ${ResourceUtils.getString2(com.evdevan.comm.R.string.broker_market_version).markdownValue()} · ${"1.4.5.20261203".markdownValue()} · Android$accountText$detailRequestParamsText
        """.trimMargin()
    }

    /**
     * A result code of " ebro_30 " yields the normalized org code followed by "|EBRO_30"; a null
     * result code leaves the part after '|' empty.
     */
    internal fun buildReportFingerprint(data: ReportData): String {
        val orgCode = normalizeReportOrgCode(data.orgCode)
        val resultCode = data.resultCode.orEmpty().trim().uppercase()
        return "$orgCode|$resultCode"
    }

    /**
     * All prefix tests ignore case, and each prefix branch returns on its own. For codes starting
     * with TSCI, OT_ER_, Error., MSG., EBRO_ or '-', only that branch's list decides; knownCodes
     * and the session check apply to the rest.
     */
    internal fun shouldReport(data: ReportData): Boolean {
        val resultCode = data.resultCode.orEmpty().trim()
        // Null or blank codes, "1" and codes beginning with local_error are never reported.
        if (resultCode.isEmpty()) return false
        if (resultCode == "1") return false
        if (resultCode.startsWith("local_error", true)) return false
        if (resultCode.startsWith("TSCI", true)) {
            return setOf(
                "TSCI_010_00003",
                "TSCI_010_00005",
                "TSCI_010_00006",
                "TSCI_010_00008",
                "TSCI_010_00011",
                "TSCI_010_00012",
                "TSCI_020_00001",
                "TSCI_020_00002",
                "TSCI_020_00003",
                "TSCI_020_00004",
                "TSCI_110_00008",
                "TSCI_110_00010"
            ).any { resultCode.equals(it, true) }
        }
        if (resultCode.startsWith("OT_ER_", true)) {
            return setOf("OT_ER_100006").any { resultCode.equals(it, true) }
        }
        if (resultCode.startsWith("Error.", true)) {
            // Error. codes are dropped while the broker account session is active; otherwise only
            // the listed entry is reported.
            return if (BrokerAccountSession.getInstance().isActive) {
                false
            } else {
                setOf("Error.NotFound,=Product").any { resultCode.equals(it, true) }
            }
        }
        if (resultCode.startsWith("MSG.", true)) return false
        if (resultCode.startsWith("EBRO_", true)) {
            return setOf(
                "EBRO_30",
                "EBRO_81",
                "EBRO_86",
                "EBRO_-10_-100001",
                "EBRO_-10_-100002",
                "EBRO_-11_-110013",
                "EBRO_-12_-120000",
                "EBRO_-6_-60001"
            ).any { resultCode.equals(it, true) }
        }
        // A code starting with '-' is reported only if it equals one of these, so "-60" is
        // reported and "-1" is not.
        if (resultCode.startsWith("-", true)) {
            return setOf("-5", "-60", "-61", "-62", "-63", "-64", "-67", "-68", "-104", "-114", "-201", "-207")
                .any { resultCode.equals(it, true) }
        }
        // A code matching a known entry, such as "ERR999;x", is dropped. A code that passes this
        // and the session check, such as "ERR000", is reported.
        if (knownCodes.any { matchesKnownCode(resultCode, it) }) return false
        // Session errors that carry all keywords of one group are not reported
        if (
            listOf("Session", "INTERNET:").all { resultCode.contains(it, true) } ||
            listOf("Session", "TRADE:").all { resultCode.contains(it, true) }
        ) return false
        return true
    }

    // Known codes ending in "_" match any result code with that prefix
    private fun matchesKnownCode(resultCode: String, knownCode: String): Boolean =
        resultCode.equals(knownCode, true) ||
                resultCode.startsWith("$knownCode,", true) ||
                resultCode.startsWith("$knownCode:", true) ||
                resultCode.startsWith("$knownCode;", true) ||
                (knownCode.endsWith("_") && resultCode.startsWith(knownCode, true))

    /**
     * Flattens a value to one line. "\r\n" is replaced before the single "\n" and "\r", so a
     * Windows line end gives one " / " rather than two. A null or blank value becomes the
     * fallback, and a value longer than 300 characters is cut to 299 plus "…".
     */
    private fun String?.markdownValue(fallback: String = "-"): String {
        val value = this.orEmpty()
            .replace("\r\n", " / ")
            .replace("\n", " / ")
            .replace("\r", " / ")
            .trim()
            .ifBlank { fallback }
        return if (value.length > MAX_FIELD_LENGTH) {
            value.take(MAX_FIELD_LENGTH - 1) + "…"
        } else {
            value
        }
    }
}
