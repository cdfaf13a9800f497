/*
 * Measures the domestic link by timing TCP handshakes to a fixed host and port, pingCount times
 * one after another on Dispatchers.IO. Each attempt yields a TcpPingResult. calculateStats folds
 * the attempts into TcpPingStats, evaluateResults maps the loss rate to a DiagnosticCode and
 * message, and buildDetails copies the configuration and stats into the LayerResult. No state
 * survives between calls. With the defaults, a run in which every attempt times out takes about 5
 * × 2000 ms = 10 s.
 */
package com.fennoto.module.tradefunction.diagnostics.layer

import com.fennoto.module.tradefunction.diagnostics.DiagnosticCode
import com.fennoto.module.tradefunction.diagnostics.LayerResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException

/**
 * Layer 1: 国内链路检测
 */
class Layer1_DomesticLink(
    private val targetHost: String = "223.5.5.5",
    private val targetPort: Int = 53,
    private val pingCount: Int = 5,
    private val timeoutMs: Long = 2000 
) {
    companion object {
        const val LAYER_INDEX = 1
        /**
         * The test uses >=, so exactly half lost counts as a problem; with 5 pings, 3 failures
         * (0.6) are flagged and 2 failures (0.4) are not.
         */
        private const val LOSS_RATE_THRESHOLD = 0.5 // 丢包率≥50%判定为问题
    }

    /**
     * TCP Ping 单次结果
     */
    sealed class TcpPingResult {
        /**
         * Wall-clock milliseconds from the start of connect() to its return.
         */
        data class Success(val rttMs: Long) : TcpPingResult()
        data object Timeout : TcpPingResult()
        /**
         * Holds every exception that is not a timeout, such as a refused connection or an
         * unresolvable host, with its message.
         */
        data class ConnectFailed(val error: String) : TcpPingResult()
    }

    /**
     * TCP Ping 统计结果
     */
    data class TcpPingStats(
        val successCount: Int,
        val timeoutCount: Int,
        val connectFailCount: Int,
        val totalCount: Int,
        val avgRttMs: Long,
        val minRttMs: Long,
        val maxRttMs: Long,
        val lossRate: Float
    ) {
        companion object {
            /**
             * lossRate is 1.0 so that a run with no attempts (pingCount zero or negative) is
             * treated as total loss; 0 connect failures is not greater than 0 timeouts, so the
             * message reports 超时.
             */
            fun empty() = TcpPingStats(
                successCount = 0,
                timeoutCount = 0,
                connectFailCount = 0,
                totalCount = 0,
                avgRttMs = 0,
                minRttMs = 0,
                maxRttMs = 0,
                lossRate = 1.0f
            )
        }
    }

    private fun buildDetails(stats: TcpPingStats): Map<String, Any> = buildMap {
        put("target", "$targetHost:$targetPort")
        put("pingCount", pingCount)
        put("timeoutMs", timeoutMs)
        put("successCount", stats.successCount)
        put("timeoutCount", stats.timeoutCount)
        put("connectFailCount", stats.connectFailCount)
        put("totalCount", stats.totalCount)
        put("avgRttMs", stats.avgRttMs)
        put("minRttMs", stats.minRttMs)
        put("maxRttMs", stats.maxRttMs)
        put("lossRate", stats.lossRate)
    }

    private fun calculateStats(results: List<TcpPingResult>): TcpPingStats {
        // This guard also prevents division by zero in lossRate below.
        if (results.isEmpty()) return TcpPingStats.empty()

        val successes = results.filterIsInstance<TcpPingResult.Success>()
        val timeouts = results.filterIsInstance<TcpPingResult.Timeout>()
        val connectFails = results.filterIsInstance<TcpPingResult.ConnectFailed>()

        val successCount = successes.size
        val timeoutCount = timeouts.size
        val connectFailCount = connectFails.size
        val totalCount = results.size
        
        val rtts = successes.map { it.rttMs }
        // Averages successful attempts only, truncated by toLong; for example, RTTs of 10 and 11
        // ms give 10.5, which is reported as 10.
        val avgRtt = if (rtts.isNotEmpty()) rtts.average().toLong() else 0
        val minRtt = rtts.minOrNull() ?: 0
        val maxRtt = rtts.maxOrNull() ?: 0
        // Timeouts and failures both count as loss; 1 timeout plus 2 connect failures out of 5
        // gives 3/5 = 0.6.
        val lossRate = (timeoutCount + connectFailCount).toFloat() / totalCount

        return TcpPingStats(
            successCount = successCount,
            timeoutCount = timeoutCount,
            connectFailCount = connectFailCount,
            totalCount = totalCount,
            avgRttMs = avgRtt,
            minRttMs = minRtt,
            maxRttMs = maxRtt,
            lossRate = lossRate
        )
    }

    private fun evaluateResults(stats: TcpPingStats): Pair<DiagnosticCode, String> {
        return if (stats.lossRate >= LOSS_RATE_THRESHOLD) {
            // A tie between connect failures and timeouts is reported as 超时; the percentage is
            // truncated by toInt.
            val failType = if (stats.connectFailCount > stats.timeoutCount) "连接失败" else "超时"
            DiagnosticCode.LOCAL_NETWORK_ISSUE to "国内链路${failType}：丢包率 ${(stats.lossRate * 100).toInt()}%，成功 ${stats.successCount}/${stats.totalCount} 次"
        } else {
            DiagnosticCode.NETWORK_OK to "国内链路正常：平均延迟 ${stats.avgRttMs}ms，丢包率 ${(stats.lossRate * 100).toInt()}%"
        }
    }

    /**
     * TCP连接Ping 原理：测量到目标服务器**建立TCP连接的握手时间**（SYN→SYN-ACK→ACK）
     */
    private fun tcpPingOnce(): TcpPingResult {
        val socket = Socket()
        return try {
            val startTime = System.currentTimeMillis()
            // The Long timeout is narrowed to the Int that Socket.connect expects.
            socket.connect(InetSocketAddress(targetHost, targetPort), timeoutMs.toInt())
            val endTime = System.currentTimeMillis()
            // Closing right after connect limits the measurement to the handshake; on failure
            // paths the finally block closes the socket instead and skips it if it is already
            // closed.
            socket.close()
            TcpPingResult.Success(rttMs = endTime - startTime)
        } catch (e: SocketTimeoutException) {
            TcpPingResult.Timeout
        } catch (e: Exception) {
            TcpPingResult.ConnectFailed(e.message ?: "Unknown error")
        } finally {
            try {
                if (!socket.isClosed) {
                    socket.close()
                }
            } catch (e: Exception) {
                // 忽略关闭错误
            }
        }
    }

    /**
     * 检测国内链路质量
     * @return LayerResult 检测结果
     */
    suspend fun check(): LayerResult = withContext(Dispatchers.IO) {
        val startTime = System.currentTimeMillis()
        
        val results = mutableListOf<TcpPingResult>()
        
        // Pings run sequentially on the IO thread, so each one waits for the previous one to
        // finish or time out.
        repeat(pingCount) {
            results.add(tcpPingOnce())
        }

        // 统计
        val stats = calculateStats(results)

        // 判定结果
        val (code, message) = evaluateResults(stats)

        // durationMs covers all pings plus the statistics work, not a single RTT.
        LayerResult(
            layerIndex = LAYER_INDEX,
            code = code,
            message = message,
            durationMs = System.currentTimeMillis() - startTime,
            details = buildDetails(stats)
        )
    }
}
