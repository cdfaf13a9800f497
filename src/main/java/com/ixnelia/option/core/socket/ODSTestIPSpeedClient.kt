package com.ixnelia.option.core.socket

import com.ixnelia.option.core.model.ODSIpConfigModel
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.concurrent.thread

/**
 * Tests one ODS address: opens a socket to it and scores it in total (faster connects score
 * higher, an address that can't be reached scores 0), then calls back with the address.
 */
class ODSTestIPSpeedClient(ip: ODSIpConfigModel, onFinish: (ODSIpConfigModel) -> Unit) {

    init {
        thread(isDaemon = true, name = "ods-speed-test") {
            val start = System.currentTimeMillis()
            ip.total = try {
                Socket().use { it.connect(InetSocketAddress(ip.ip, ip.port), TIMEOUT_MILLIS) }
                (TIMEOUT_MILLIS - (System.currentTimeMillis() - start)).toInt().coerceAtLeast(1)
            } catch (e: Exception) {
                0
            }
            onFinish(ip)
        }
    }

    private companion object {
        const val TIMEOUT_MILLIS = 3000
    }
}
