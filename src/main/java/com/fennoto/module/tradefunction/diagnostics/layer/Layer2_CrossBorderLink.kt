package com.fennoto.module.tradefunction.diagnostics.layer

import android.content.Context
import com.fennoto.module.tradefunction.diagnostics.DiagnosticCode
import com.fennoto.module.tradefunction.diagnostics.LayerResult
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Layer 2: 跨境链路检测 (written; the engine names it, no file held it). A TCP ping to the
 * cross-border target, as `Layer1_DomesticLink` pings the domestic one: half or more of the
 * attempts lost is a blocked link, any loss or a slow average a congested one.
 */
class Layer2_CrossBorderLink(
    private val context: Context,
    private val targetHost: String,
    private val targetPort: Int,
    private val pingCount: Int = 5,
    private val timeoutMs: Int = 2000
) {
    companion object {
        const val LAYER_INDEX = 2
        private const val LOSS_RATE_THRESHOLD = 0.5
        private const val SLOW_RTT_MS = 300L
    }

    /** The handshake time of one connection in ms, or null when it failed or timed out. */
    private fun tcpPingOnce(): Long? = try {
        Socket().use { socket ->
            val address = InetSocketAddress(targetHost, targetPort)
            val start = System.currentTimeMillis()
            socket.connect(address, timeoutMs)
            System.currentTimeMillis() - start
        }
    } catch (e: Exception) {
        null
    }

    suspend fun check(): LayerResult = withContext(Dispatchers.IO) {
        val startTime = System.currentTimeMillis()
        val rtts = (1..pingCount).map { tcpPingOnce() }
        val ok = rtts.filterNotNull()
        val lossRate = if (rtts.isEmpty()) 1f else (rtts.size - ok.size).toFloat() / rtts.size
        val avgRtt = if (ok.isNotEmpty()) ok.average().toLong() else 0L
        val loss = (lossRate * 100).toInt()
        val (code, message) = when {
            lossRate >= LOSS_RATE_THRESHOLD ->
                DiagnosticCode.CROSS_BORDER_BLOCKED to "跨境链路不通：丢包率 ${loss}%，成功 ${ok.size}/${rtts.size} 次"
            lossRate > 0 || avgRtt >= SLOW_RTT_MS ->
                DiagnosticCode.CROSS_BORDER_CONGESTED to "跨境链路拥堵：平均延迟 ${avgRtt}ms，丢包率 ${loss}%"
            else ->
                DiagnosticCode.NETWORK_OK to "跨境链路正常：平均延迟 ${avgRtt}ms，丢包率 ${loss}%"
        }
        LayerResult(
            layerIndex = LAYER_INDEX,
            code = code,
            message = message,
            durationMs = System.currentTimeMillis() - startTime,
            details = mapOf("target" to "$targetHost:$targetPort", "avgRttMs" to avgRtt, "lossRate" to lossRate)
        )
    }
}
