package com.solvanix.crypto.core.socket

import com.solvanix.crypto.core.base.BaseCDSPushBean
import com.solvanix.crypto.core.base.BaseCDSRequestBean
import com.solvanix.crypto.core.protocol.BaseCDSPushProtocol
import com.solvanix.crypto.core.protocol.BaseCDSRequestProtocol
import java.util.UUID

/**
 * Builds and reads the CDS request and subscription protocols. Codes and fields go to the server
 * joined by commas.
 */
object CDSRequestUtils {

    /** The codes a subscription names: its stock code, several joined by commas. */
    fun getSubscribeCodes(protocol: BaseCDSPushProtocol): List<String> {
        return protocol.stockCode.split(",").filter { it.isNotEmpty() }
    }

    /** A request for the given fields of the codes (request type "getfields"). */
    fun marketCDSRequestProtocol(codes: List<String>, fields: List<String>, cdsServerType: Int): BaseCDSRequestProtocol {
        val bean = BaseCDSRequestBean(UUID.randomUUID().toString())
        bean.setStext("getfields", codes.joinToString(","), fields.joinToString(","))
        return BaseCDSRequestProtocol(bean, cdsServerType)
    }

    /** Subscribes (subscribe 1) to or unsubscribes (2) from the fields of the codes. */
    fun getPushProtocol(subscribe: Int, codes: List<String>, fields: List<String>, cdsServerType: Int): BaseCDSPushProtocol {
        val bean = BaseCDSPushBean(UUID.randomUUID().toString(), codes.joinToString(","), subscribe, fields.joinToString(","))
        return BaseCDSPushProtocol(bean, cdsServerType)
    }

    /**
     * Subscribes (subscribe 1) to or unsubscribes (2) from the order book of the codes, level deep,
     * with the trades when trades is given.
     */
    fun getPushBooksProtocol(
        subscribe: Int,
        codes: List<String>,
        fields: List<String>?,
        level: Int,
        trades: Int? = null,
        cdsServerType: Int,
    ): BaseCDSPushProtocol {
        val bean = BaseCDSPushBean(
            UUID.randomUUID().toString(), codes.joinToString(","), subscribe, fields?.joinToString(","), trades, level
        )
        return BaseCDSPushProtocol(bean, cdsServerType)
    }

    /**
     * The day bars (type "day", "3day", "week" or "month") of code: count bars up to and including
     * lastDate (yyyyMMdd; empty for the newest), request type "hiskline".
     */
    fun requestHisKLineCallBack(code: String?, type: String, lastDate: String, count: String, cdsServerType: Int): BaseCDSRequestProtocol {
        val bean = BaseCDSRequestBean(UUID.randomUUID().toString())
        bean.setStext("hiskline", linkedMapOf("code" to (code ?: ""), "type" to type, "lastdate" to lastDate, "count" to count))
        return BaseCDSRequestProtocol(bean, cdsServerType)
    }

    /**
     * The minute bars of code, each interval long ("1s", "5m", "1h", ...): count bars up to and
     * including the bar at time (seconds; "0" for the newest), request type "minkline".
     */
    fun requestKlineMinuteCallBack(code: String?, interval: String, time: String, count: String, cdsServerType: Int): BaseCDSRequestProtocol {
        val bean = BaseCDSRequestBean(UUID.randomUUID().toString())
        bean.setStext("minkline", linkedMapOf("code" to (code ?: ""), "interval" to interval, "time" to time, "count" to count))
        return BaseCDSRequestProtocol(bean, cdsServerType)
    }
}
