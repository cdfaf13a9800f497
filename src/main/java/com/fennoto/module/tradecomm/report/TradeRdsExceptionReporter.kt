/*
 * Turns a failed trade RDS call into a Markdown alert and hands it to the report dispatcher under
 * a fingerprint string. report drops null data and empty or "1" result codes. submit then builds
 * the fingerprint and passes buildMarkdown as a lambda, so the text is produced only when the
 * dispatcher invokes it. Unlike the HTTP reporter, this one uses the URL and error text as given,
 * with no redaction, query stripping or HTML cleanup.
 */
package com.fennoto.module.tradecomm.report

import com.evdevan.comm.R
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.system.AppHelper
import com.fennoto.module.tradecomm.R.string
import unnamed.ResourceUtils

/**
 * 交易接口异常上报工具（RDS）。
 * 仅在错误码非 "1" 且非空时触发上报。
 */
object TradeRdsExceptionReporter {

    data class ReportData(
        val apiName: String?,
        val url: String?,
        val postBody: String?,
        val resultCode: String?,
        val errorMsg: String?,
        val tradeID: String?,
        val uid: String?,
        val orgCode: String? = null
    )

    private const val MAX_FIELD_LENGTH = 300

    @JvmStatic
    fun report(data: ReportData?) {
        if (data == null) return
        val resultCode = data.resultCode?.trim().orEmpty()
        // Only blank codes and "1" are filtered here, so "-605" and local errors are still
        // reported.
        if (resultCode.isEmpty() || resultCode == "1") return

        submit(data, resultCode)
    }

    private fun submit(data: ReportData, resultCode: String) {
        // The full URL, query included, is part of the key, so the same call with different
        // parameters gets a distinct fingerprint.
        val fingerprint = "RDS|${normalizeReportOrgCode(data.orgCode)}|${data.apiName.orEmpty()}|$resultCode|${data.url.orEmpty()}"
        DingTalkReportDispatcher.submit(fingerprint) { buildMarkdown(data) }
    }

    // Flattens line breaks, falls back when blank and truncates long values.
    private fun formatField(value: String?, fallback: String = "-"): String {
        val flattened = (value ?: "")
            .replace("\r\n", " / ")
            .replace("\n", " / ")
            .replace("\r", " / ")
            .trim()
        val effective = flattened.ifBlank { fallback }
        return if (effective.length > MAX_FIELD_LENGTH) {
            // Keeps 299 characters and appends "…", so the result is exactly 300.
            effective.take(MAX_FIELD_LENGTH - 1) + "…"
        } else {
            effective
        }
    }

    internal fun buildMarkdown(data: ReportData): String {
        val tradeIdentity = if (data.tradeID.isNullOrBlank() && data.uid.isNullOrBlank()) {
            ""
        } else {
            "  \n**交易账号/UID：** ${formatField(data.tradeID)} / ${formatField(data.uid)}"
        }
        val environment = "${formatField(ResourceUtils.getString2(string.app_name))} ${formatField(AppHelper.getApiVersionName(BaseApplication.baseContext))} · ${formatField(ResourceUtils.getString2(R.string.broker_market_version))} · ${formatField("1.4.5.20261203")} · Android"
        // postBody is never printed, and the message ends after the optional trade identity line.
        return """
            |### 交易接口异常上报
            |
            |**模块：RDS**　**机构号：${formatField(normalizeReportOrgCode(data.orgCode))}**  
            |**时间：** ${formatField(JDate.getCurrentDate())}  
            |**错误码：** ${formatField(data.resultCode)}  
            |**错误信息：** ${formatField(data.errorMsg, "服务端未返回错误信息")}  
            |**请求地址：** ${formatField(data.url)}  
            |**运行环境：** ${getReportEnvironment()}  
            |**应用信息：** $environment$tradeIdentity
        """.trimMargin()
    }
}
