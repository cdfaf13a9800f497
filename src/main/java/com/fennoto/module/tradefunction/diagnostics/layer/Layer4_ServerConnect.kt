/*
 * Checks whether any target in a list of host and port pairs accepts a TCP connection, as one
 * layer of a network diagnostic. check runs on the IO dispatcher and tries the targets in list
 * order, passing each to tryConnect. tryConnect opens a fresh socket, closes it in finally, and
 * turns the outcome or its exception into a LayerResult with a diagnostic code. The first target
 * that connects ends the walk; otherwise the last failure is returned. buildDetails and
 * parseConnectException only shape the details map and the refusal text that each result carries.
 */
package com.fennoto.module.tradefunction.diagnostics.layer

import com.fennoto.module.tradefunction.diagnostics.DiagnosticCode
import com.fennoto.module.tradefunction.diagnostics.LayerResult
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.NoRouteToHostException
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppLogger

/**
 * Layer 4: 服务器连接检测
 * 
 * 检测是否能连接到目标服务器
 * - 尝试建立 TCP 连接
 * - 检测端口是否可达
 * - 超时控制（默认5秒）
 */
internal class Layer4_ServerConnect(
    private val targetServers: List<Pair<String, Int>>,  // (IP, Port) 列表
    private val timeoutMs: Long = 5000L  // 连接超时5秒
) {
    
    companion object {
        const val LAYER_INDEX = 3
    }
    
    /**
     * Every result's durationMs is measured from this method's start, not from each attempt's
     * start, because the same startTime is passed to every tryConnect call.
     */
    suspend fun check(): LayerResult = withContext(Dispatchers.IO) {
        val layerTag = "NetworkDiagnostic"
        AppLogger.tag(layerTag).d("Layer 4 服务器连接检测开始: ${targetServers.size} 个目标")
        val startTime = System.currentTimeMillis()
        
        val results = mutableListOf<Pair<String, LayerResult>>()
        
        // 逐个尝试连接所有目标服务器
        for ((ip, port) in targetServers) {
            // Example: if the first target times out after 5000 ms and the second connects 30 ms
            // later, the success result reports about 5030 ms.
            val result = tryConnect(ip, port, startTime)
            results.add(ip to result)
            
            // Only NETWORK_OK stops the loop. PORT_REFUSED and SERVER_UNREACHABLE both move on to
            // the next target, and no later target is tried once one connects.
            if (result.code == DiagnosticCode.NETWORK_OK) {
                AppLogger.tag(layerTag).i("Layer 4 结果: 服务器连接成功 $ip:$port")
                return@withContext result
            }
        }
        
        // 所有服务器都失败
        AppLogger.tag(layerTag).w("Layer 4 结果: 所有服务器连接失败")
        // With at least one target, the returned failure is the last target's own result, so its
        // code and message describe only that target. The ALL_FAILED fallback is reached only when
        // targetServers is empty, and then its targets list is empty too.
        return@withContext results.lastOrNull()?.second ?: LayerResult(
            layerIndex = LAYER_INDEX,
            code = DiagnosticCode.SERVER_UNREACHABLE,
            message = "所有服务器连接失败",
            durationMs = System.currentTimeMillis() - startTime,
            details = buildDetails(
                targetAddrs = targetServers.map { "${it.first}:${it.second}" },
                connected = false,
                failureType = "ALL_FAILED",
                failureMsg = null
            )
        )
    }
    
    /**
     * 尝试连接单个服务器
     * 返回：成功结果或失败结果
     */
    private suspend fun tryConnect(ip: String, port: Int, startTime: Long): LayerResult {
        val layerTag = "NetworkDiagnostic"
        AppLogger.tag(layerTag).i("尝试连接服务器: $ip:$port")
        // A new unconnected socket is created for each attempt. finally closes it whether connect
        // succeeds or throws, so a success only shows the port answered and no connection is kept.
        val socket = Socket()
        return try {
            // 注意：socket.connect() 是阻塞调用，会在 withContext(Dispatchers.IO) 中执行
            // 如果协程被取消（如超时），阻塞调用会继续执行直到完成
            val socketAddress = InetSocketAddress(ip, port)
            // connect takes its timeout as Int milliseconds, and the default of 5000 bounds how
            // long one target can block this loop.
            val timeoutMillis = timeoutMs.toInt()
            
            // A host string that does not resolve gives an unresolved InetSocketAddress, and
            // connect then throws UnknownHostException, which falls through to the final Exception
            // branch.
            socket.connect(socketAddress, timeoutMillis)
            
            val elapsed = System.currentTimeMillis() - startTime
            AppLogger.tag(layerTag).i("连接成功: $ip:$port")
            LayerResult(
                layerIndex = LAYER_INDEX,
                code = DiagnosticCode.NETWORK_OK,
                message = "成功连接到服务器 $ip:$port",
                durationMs = elapsed,
                details = buildDetails(
                    targetAddrs = listOf("$ip:$port"),
                    connected = true,
                    failureType = null,
                    failureMsg = null
                )
            )
            
        } catch (e: SocketTimeoutException) {
            val elapsed = System.currentTimeMillis() - startTime
            AppLogger.tag(layerTag).w("连接超时: $ip:$port")
            LayerResult(
                layerIndex = LAYER_INDEX,
                code = DiagnosticCode.SERVER_UNREACHABLE,
                message = "服务器连接超时：$ip:$port",
                durationMs = elapsed,
                details = buildDetails(
                    targetAddrs = listOf("$ip:$port"),
                    connected = false,
                    failureType = "SocketTimeoutException",
                    failureMsg = e.message
                )
            )
        } catch (e: ConnectException) {
            // A refused port is the only failure mapped to PORT_REFUSED; timeouts, missing routes
            // and all other errors share SERVER_UNREACHABLE.
            val elapsed = System.currentTimeMillis() - startTime
            // Falls back to a fixed text when the exception has no message, so the refusal message
            // never shows null.
            val failureMsg = parseConnectException(e)
            AppLogger.tag(layerTag).w("端口拒绝: $ip:$port")
            LayerResult(
                layerIndex = LAYER_INDEX,
                code = DiagnosticCode.PORT_REFUSED,
                message = "服务器端口拒绝连接：$ip:$port（$failureMsg）",
                durationMs = elapsed,
                details = buildDetails(
                    targetAddrs = listOf("$ip:$port"),
                    connected = false,
                    failureType = "ConnectException",
                    failureMsg = failureMsg
                )
            )
        } catch (e: NoRouteToHostException) {
            val elapsed = System.currentTimeMillis() - startTime
            AppLogger.tag(layerTag).w("路由不可达: $ip")
            LayerResult(
                layerIndex = LAYER_INDEX,
                code = DiagnosticCode.SERVER_UNREACHABLE,
                message = "无法路由到服务器：$ip",
                durationMs = elapsed,
                details = buildDetails(
                    targetAddrs = listOf("$ip:$port"),
                    connected = false,
                    failureType = "NoRouteToHostException",
                    failureMsg = e.message
                )
            )
        } catch (e: java.net.SocketException) {
            // ConnectException and NoRouteToHostException are subclasses of SocketException, so
            // their branches must stay above this one or they would be reported here as generic
            // socket errors.
            val elapsed = System.currentTimeMillis() - startTime
            AppLogger.tag(layerTag).e("连接异常: $ip:$port, ${e.message}")
            LayerResult(
                layerIndex = LAYER_INDEX,
                code = DiagnosticCode.SERVER_UNREACHABLE,
                message = "网络异常：${e.message}",
                durationMs = elapsed,
                details = buildDetails(
                    targetAddrs = listOf("$ip:$port"),
                    connected = false,
                    failureType = "SocketException",
                    failureMsg = e.message
                )
            )
        } catch (e: Exception) {
            // Catches everything else, such as UnknownHostException or an IllegalArgumentException
            // for a port outside 0 to 65535. failureType then holds that exception's simple class
            // name.
            val elapsed = System.currentTimeMillis() - startTime
            AppLogger.tag(layerTag).e("连接异常: $ip:$port, ${e.message}")
            LayerResult(
                layerIndex = LAYER_INDEX,
                code = DiagnosticCode.SERVER_UNREACHABLE,
                message = "连接异常：${e.message}",
                durationMs = elapsed,
                details = buildDetails(
                    targetAddrs = listOf("$ip:$port"),
                    connected = false,
                    failureType = e.javaClass.simpleName,
                    failureMsg = e.message
                )
            )
        } finally {
            try {
                // Errors from close are swallowed so they cannot replace the result already being
                // returned.
                socket.close()
            } catch (_: Exception) {}
        }
    }

    /** The result's details (written: the first commit calls it, no file held it). */
    private fun buildDetails(
        targetAddrs: List<String>,
        connected: Boolean,
        failureType: String?,
        failureMsg: String?
    ): Map<String, Any> = buildMap {
        put("targets", targetAddrs)
        put("connected", connected)
        // Absent failure fields are left out of the map rather than stored as null, since its
        // values are non-null Any.
        failureType?.let { put("failureType", it) }
        failureMsg?.let { put("failureMsg", it) }
    }

    /** Why a connection was refused, from the exception (written, as `buildDetails`). */
    private fun parseConnectException(e: ConnectException): String = e.message ?: "Connection refused"
}
