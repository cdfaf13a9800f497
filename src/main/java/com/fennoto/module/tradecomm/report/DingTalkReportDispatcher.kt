package com.fennoto.module.tradecomm.report

import unnamed.AppLogger

/**
 * Hands trade-API exception reports on, once per fingerprint in ten minutes. The reports went to
 * a DingTalk group robot, a service with no address here, so they are written to the trade log.
 */
object DingTalkReportDispatcher {
    private const val WINDOW_MS = 10 * 60 * 1000L
    private val lastSent = HashMap<String, Long>()

    @JvmStatic
    fun submit(fingerprint: String, buildMarkdown: () -> String) {
        val now = System.currentTimeMillis()
        synchronized(lastSent) {
            val last = lastSent[fingerprint]
            if (last != null && now - last < WINDOW_MS) return
            lastSent[fingerprint] = now
        }
        AppLogger.tag("DingTalkReport").i(buildMarkdown())
    }
}

/** "UAT" or "PROD", as the current broker's settings say. */
internal fun getReportEnvironment(): String =
    if (unnamed.BrokerAccountSession.getInstance().isUat) "UAT" else "PROD"

/** The org code upper-cased and trimmed; "-" when there is none. */
internal fun normalizeReportOrgCode(orgCode: String?): String =
    orgCode?.trim()?.uppercase()?.takeIf { it.isNotEmpty() } ?: "-"
