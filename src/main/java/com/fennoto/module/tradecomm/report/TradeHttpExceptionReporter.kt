/*
 * Turns a failed trade HTTP call into a Markdown alert and hands it to the report dispatcher under
 * a fingerprint string. The two entry points filter differently: report applies shouldReportResult
 * to the trimmed result code, while reportHttpStatus keeps only numeric non-2xx statuses. Both go
 * through submit. It builds the fingerprint right away but passes buildMarkdown as a lambda, so
 * redaction and formatting run only if the dispatcher invokes it.
 */
package com.fennoto.module.tradecomm.report

import com.evdevan.comm.R
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.system.AppHelper
import com.fennoto.module.tradecomm.R.string
import unnamed.ResourceUtils
import unnamed.SensitiveDataRedactor

object TradeHttpExceptionReporter {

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

    /**
     * Upper bound on a formatted field, with the ellipsis counted inside it.
     */
    private const val MAX_FIELD_LENGTH = 300

    @JvmStatic
    fun report(data: ReportData?) {
        if (data == null) {
            return
        }
        val resultCode = data.resultCode?.trim().orEmpty()
        if (shouldReportResult(resultCode)) {
            submit(data, resultCode)
        }
    }

    /**
     * Reports a non-2xx HTTP status code in the range 100..599.
     */
    @JvmStatic
    fun reportHttpStatus(data: ReportData?) {
        data ?: return
        // toIntOrNull does not trim, so a code such as " 404" or "E500" ends the call without a
        // report.
        val statusCode = data.resultCode?.toIntOrNull() ?: return
        if (statusCode !in 100..599 || statusCode in 200..299) {
            return
        }
        submit(data, statusCode.toString())
    }

    private fun submit(data: ReportData, resultCode: String) {
        val safeUrl = (data.url ?: "")
            .substringBefore('?')
            .substringBefore('#')
            .trim()
        val fingerprint = "HTTP|${normalizeReportOrgCode(data.orgCode)}|${data.apiName.orEmpty()}|$resultCode|$safeUrl"
        DingTalkReportDispatcher.submit(fingerprint) { buildMarkdown(data) }
    }

    // Flattens line breaks, falls back when blank and truncates long values.
    private fun formatField(value: String?, fallback: String = "-"): String {
        // "\r\n" is replaced before the lone "\n" and "\r", so one Windows line break yields one "
        // / " rather than two.
        val flattened = (value ?: "")
            .replace("\r\n", " / ")
            .replace("\n", " / ")
            .replace("\r", " / ")
            .trim()
        val effective = flattened.ifBlank { fallback }
        // A 400-character value becomes its first 299 characters plus "…", 300 in total.
        return if (effective.length > MAX_FIELD_LENGTH) {
            effective.take(MAX_FIELD_LENGTH - 1) + "…"
        } else {
            effective
        }
    }

    internal fun buildMarkdown(data: ReportData): String {
        val safeUrl = SensitiveDataRedactor.safeRedact(data.url)
        val safePostBody = SensitiveDataRedactor.safeRedact(data.postBody)
        val errorDetail = SensitiveDataRedactor.safeRedact(data.errorMsg).readableErrorMessage()
        // The body goes into a fenced block without flattening or truncation. The whole section is
        // left out when the redacted body is null or blank.
        val bodySection = safePostBody?.takeIf { it.isNotBlank() }?.let {
            "  \n**请求参数：**\n```text\n${it.trim()}\n```"
        }.orEmpty()
        // The line appears when either value is present, and the missing one prints as "-".
        val tradeIdentity = if (data.tradeID.isNullOrBlank() && data.uid.isNullOrBlank()) {
            ""
        } else {
            "  \n**交易账号/UID：** ${formatField(data.tradeID)} / ${formatField(data.uid)}"
        }
        val environment = "${formatField(ResourceUtils.getString2(string.app_name))} ${formatField(AppHelper.getApiVersionName(BaseApplication.baseContext))} · ${formatField(ResourceUtils.getString2(R.string.broker_market_version))} · ${formatField("1.4.5.20261203")} · Android"
        // trimMargin strips everything up to each "|", and the two trailing spaces on each line
        // force Markdown line breaks.
        return """
            |### 交易接口异常上报
            |
            |**模块：HTTP**　**机构号：${formatField(normalizeReportOrgCode(data.orgCode))}**  
            |**时间：** ${formatField(JDate.getCurrentDate())}  
            |**错误码：** ${formatField(data.resultCode)}  
            |**错误信息：** ${formatField(errorDetail, "服务端未返回错误信息")}  
            |**请求地址：** ${formatField(safeUrl)}  
            |**运行环境：** ${getReportEnvironment()}  
            |**应用信息：** $environment$tradeIdentity$bodySection
        """.trimMargin()
    }

    // Reduces an HTML error page to its title (or plain text) with tags and entities removed.
    private fun String?.readableErrorMessage(): String? {
        // Null or blank input comes back unchanged, so formatField can substitute its fallback
        // text.
        val raw = this
        if (raw.isNullOrBlank()) {
            return raw
        }
        // The lazy, dot-all match takes only the first title, even one spanning lines. Without a
        // title, the whole text is stripped instead.
        val pageTitle = htmlTitleRegex.find(raw)
            ?.groupValues
            ?.getOrNull(1)
        // Tags become spaces before entities are decoded. "&amp;" goes last, so "&amp;quot;" ends
        // as "&quot;", not a quote mark.
        return (pageTitle ?: raw)
            .replace(htmlTagRegex, " ")
            .replace("&nbsp;", " ", ignoreCase = true)
            .replace("&quot;", "\"")
            .replace("&amp;", "&")
            .replace(whitespaceRegex, " ")
            .trim()
    }

    private val htmlTitleRegex = Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    private val htmlTagRegex = Regex("<[^>]+>", RegexOption.DOT_MATCHES_ALL)
    private val whitespaceRegex = Regex("\\s+")

    internal fun shouldReportResult(resultCode: String?): Boolean {
        // Rejects empty codes, "1", "-605" and any code containing "local_error" in any case, e.g.
        // "LOCAL_ERROR_timeout".
        val code = resultCode?.trim().orEmpty()
        return code.isNotEmpty() &&
            code != "1" &&
            code != "-605" &&
            !code.contains("local_error", ignoreCase = true)
    }
}
