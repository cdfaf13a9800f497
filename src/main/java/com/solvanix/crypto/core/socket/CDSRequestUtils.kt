package com.solvanix.crypto.core.socket

import com.solvanix.crypto.core.protocol.BaseCDSPushProtocol

/**
 * Builds and reads the CDS request and subscription protocols.
 */
object CDSRequestUtils {

    /** The codes a subscription names: its stock code, several joined by commas. */
    fun getSubscribeCodes(protocol: BaseCDSPushProtocol): List<String> {
        return protocol.stockCode.split(",").filter { it.isNotEmpty() }
    }
}
