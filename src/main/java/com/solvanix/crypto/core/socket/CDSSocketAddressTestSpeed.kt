package com.solvanix.crypto.core.socket

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.configService.ResponseServersDomain
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.solvanix.crypto.core.model.CDSConfig
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Picks the CDS gateway to connect to from the addresses the config service gave.
 */
object CDSSocketAddressTestSpeed {

    private const val DEFAULT_PORT = 7760
    private const val TEST_TIMEOUT_MILLIS = 3_000

    /** The gateway addresses ("host:port") stored from the config service's tgm_server list. */
    fun tgmIPConfigsFromServer(): List<CDSConfig> {
        val beans = ServerManager.getInstance(BaseApplication.baseContext)
            .getDataList("tgm_server", ResponseServersDomain.RdstcpServerBean::class.java) ?: emptyList()
        return beans.mapNotNull { bean ->
            val ipPort = bean.ip?.split(":") ?: return@mapNotNull null
            if (ipPort[0].isEmpty()) null
            else CDSConfig(ipPort[0], ipPort.getOrNull(1)?.toIntOrNull() ?: DEFAULT_PORT)
        }
    }

    /** The address that accepts a connection soonest; throws when none does. */
    fun connectTest(configs: List<CDSConfig>): CDSConfig {
        var best: CDSConfig? = null
        var bestMillis = Long.MAX_VALUE
        for (config in configs) {
            try {
                val start = System.currentTimeMillis()
                Socket().use { it.connect(InetSocketAddress(config.ip, config.port), TEST_TIMEOUT_MILLIS) }
                val millis = System.currentTimeMillis() - start
                if (millis < bestMillis) {
                    best = config
                    bestMillis = millis
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return best ?: throw IOException("No CDS address is reachable")
    }
}
