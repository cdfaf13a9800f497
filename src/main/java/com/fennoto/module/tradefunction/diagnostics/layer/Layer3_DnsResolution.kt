/*
 * Checks whether a hostname can be turned into IP addresses by resolving it twice through the
 * system resolver on the IO dispatcher, each lookup bounded by timeoutMs, and grades the outcome
 * as a LayerResult. check drives the whole path: a failed or timed-out first lookup yields
 * DNS_FAILURE, two successful lookups whose address sets share nothing yield DNS_POLLUTION, and
 * any other outcome yields NETWORK_OK. Both lookups turn every exception into null, so check's own
 * catch sees only errors raised outside them. Each result carries the time elapsed since check
 * started and a details map from buildDetails, tagged with LAYER_INDEX.
 */
package com.fennoto.module.tradefunction.diagnostics.layer

import com.fennoto.module.tradefunction.diagnostics.DiagnosticCode
import com.fennoto.module.tradefunction.diagnostics.LayerResult

import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import unnamed.AppLogger

/**
 * 第3层：DNS解析检测
 *
 * 核心思想：不是检查“网络好不好”，而是回答：
 * 系统此刻，能不能稳定地、正确地，把域名变成IP？
 *
 * 检测策略：
 *        ├─ 系统DNS解析
 *        ├─ 备用解析（当前同样通过系统解析器）
 *        └─ 一致性检测
 *
 * @param hostname 要解析的域名
 * @param timeoutMs 单次DNS查询超时（毫秒）- 超时视为该次解析失败
 */
class Layer3_DnsResolution(
    private val hostname: String,
    private val timeoutMs: Long = 3000L
) {

    /**
     * 执行DNS解析检测
     * @return LayerResult 包含检测结果
     *
     * 检测流程：
     * 1. 使用系统DNS解析域名
     * 2. 如果成功 ➜ 记录结果 ➜ 进入步骤3
     * 3. 再次解析同一域名作为备用结果
     * 4. 如果备用解析也成功，比较两次解析结果：
     *    - 结果有重叠 ➜ DNS正常
     *    - 结果无重叠 ➜ 可能DNS被污染
     * 5. 如果系统DNS解析失败或出现异常 ➜ DNS_FAILURE
     *
     * 关键判断：
     * DNS_FAILURE：系统DNS解析失败或检测异常
     * DNS_POLLUTION：两次解析都成功但IPv4结果没有重叠
     * NETWORK_OK：DNS解析成功且结果一致（或备用解析失败）
     */
    suspend fun check(): com.fennoto.module.tradefunction.diagnostics.LayerResult =
        withContext(Dispatchers.IO) {
            AppLogger.tag("NetworkDiagnostic").d("Layer 1 DNS检测开始: hostname=$hostname")

            // Captured before the first lookup, so every durationMs covers both lookups, including
            // any time spent waiting for them to time out.
            val startTime = System.currentTimeMillis()

            try {
                // 步骤1: 使用系统DNS解析
                val systemDnsResult = resolveWithSystemDns(hostname)
                // A null here covers unknown hosts, timeouts and any other lookup error alike,
                // since resolveWithSystemDns maps them all to null.
                if (systemDnsResult == null) {
                    // DNS解析失败
                    AppLogger.tag("NetworkDiagnostic").w("Layer 1 结果: DNS解析失败")
                    return@withContext createFailureResult(
                        startTime,
                        DiagnosticCode.DNS_FAILURE,
                        "DNS解析失败：无法解析域名 '$hostname'"
                    )
                }

                // 步骤2: 备用解析
                val publicDnsResult = resolveWithPublicDns(hostname)
                // When the backup lookup fails, the consistency check is skipped and the result
                // falls through to NETWORK_OK, as the backup is treated as optional.
                if (publicDnsResult != null) {
                    // 步骤3: 检查一致性
                    if (!areResultsConsistent(systemDnsResult, publicDnsResult)) {
                        // 结果不一致，可能被污染
                        AppLogger.tag("NetworkDiagnostic").w("Layer 1 结果: DNS可能污染")
                        return@withContext createPollutionResult(
                            startTime,
                            systemDnsResult,
                            publicDnsResult
                        )
                    }
                }

                // DNS解析正常
                AppLogger.tag("NetworkDiagnostic").i("Layer 1 结果: DNS正常，解析到: ${systemDnsResult.joinToString()}")
                // Only the first lookup's addresses are reported on success; the backup list is
                // not put in the details.
                return@withContext createSuccessResult(startTime, systemDnsResult)

            } catch (e: Exception) {
                AppLogger.tag("NetworkDiagnostic").e("Layer 1 DNS检测异常: ${e.message}")
                return@withContext createFailureResult(
                    startTime,
                    DiagnosticCode.DNS_FAILURE,
                    "DNS解析异常：${e.message}"
                )
            }
        }

    /**
     * 使用系统DNS解析域名
     * @return IP地址列表，解析失败或超时返回null
     */
    private suspend fun resolveWithSystemDns(hostname: String): List<String>? {
        // On timeout, withTimeout throws TimeoutCancellationException, a subclass of Exception, so
        // the general catch below returns null for it just as for a resolver error.
        try {
            return withTimeout(timeoutMs) {
                CoroutineScope(Dispatchers.IO).async {
                    val addresses = java.net.InetAddress.getAllByName(hostname)
                    // hostAddress comes from Java and can be null in Kotlin's view, so
                    // filterNotNull keeps the list typed as non-null strings.
                    addresses.map { it.hostAddress }.filterNotNull()
                }.await()
            }
        } catch (e: UnknownHostException) {
            // DNS解析失败
            return null
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 备用解析域名
     * @return IP地址列表，解析失败或超时返回null
     *
     * 说明：
     * 当前无法指定DNS服务器，这里同样通过系统解析器解析
     */
    private suspend fun resolveWithPublicDns(hostname: String): List<String>? {
        // Same lookup as resolveWithSystemDns, with one catch for all exceptions, timeouts
        // included.
        try {
            return withTimeout(timeoutMs) {
                CoroutineScope(Dispatchers.IO).async {
                    val addresses = java.net.InetAddress.getAllByName(hostname)
                    addresses.map { it.hostAddress }.filterNotNull()
                }.await()
            }
        } catch (e: Exception) {
            // 备用解析失败，返回null（但不视为错误）
            return null
        }
    }

    /**
     * 检查两个DNS解析结果是否一致
     * @param systemResult 系统DNS解析结果
     * @param publicResult 备用解析结果
     * @return true 结果一致，false 结果不一致
     *
     * 说明：
     * 只要IPv4地址有重叠就认为是一致的
     */
    private fun areResultsConsistent(
        systemResult: List<String>,
        publicResult: List<String>
    ): Boolean {
        // An empty list on either side counts as inconsistent, which check reports as pollution.
        if (systemResult.isEmpty() || publicResult.isEmpty()) {
            return false
        }

        // 检查是否有任何IP重叠
        val systemIPs = systemResult.mapNotNull { extractIpv4(it) }.toSet()
        // Only IPv4 strings take part. If both sides resolve only to IPv6 addresses, all
        // addresses are compared instead.
        val publicIPs = publicResult.mapNotNull { extractIpv4(it) }.toSet()
        if (systemIPs.isEmpty() && publicIPs.isEmpty()) {
            return systemResult.toSet().intersect(publicResult.toSet()).isNotEmpty()
        }

        // 取交集，只要有一个IP重叠就认为是一致的
        return systemIPs.intersect(publicIPs).isNotEmpty()
    }

    /**
     * 检查地址字符串是否为IPv4地址
     * @param address IP地址字符串
     * @return 是IPv4地址则原样返回，否则返回null
     */
    private fun extractIpv4(address: String): String? {
        // 简单的IPv4正则表达式
        val ipRegex = """^(\d{1,3}\.){3}\d{1,3}${'$'}""".toRegex()
        return if (ipRegex.matches(address)) address else null
    }

    /**
     * 创建失败结果
     */
    private fun createFailureResult(
        startTime: Long,
        code: DiagnosticCode,
        reason: String
    ): com.fennoto.module.tradefunction.diagnostics.LayerResult {
        // The failure path stores an empty resolvedIps list, because no usable addresses are
        // available at this point.
        val duration = System.currentTimeMillis() - startTime

        return com.fennoto.module.tradefunction.diagnostics.LayerResult(
            layerIndex = LAYER_INDEX,
            code = code,
            message = reason,
            durationMs = duration,
            details = buildDetails(
                hostname = hostname,
                resolvedIps = emptyList(),
                isPolluted = false
            )
        )
    }

    /**
     * 创建DNS污染结果
     */
    private fun createPollutionResult(
        startTime: Long,
        systemResult: List<String>,
        publicResult: List<String>
    ): com.fennoto.module.tradefunction.diagnostics.LayerResult {
        val duration = System.currentTimeMillis() - startTime

        // The message lists only the system addresses; the backup addresses appear only under
        // publicDnsIps in the details.
        return com.fennoto.module.tradefunction.diagnostics.LayerResult(
            layerIndex = LAYER_INDEX,
            code = DiagnosticCode.DNS_POLLUTION,
            message = "DNS结果可能被污染：系统DNS返回 ${systemResult.joinToString()}",
            durationMs = duration,
            details = buildDetails(
                hostname = hostname,
                resolvedIps = systemResult,
                publicDnsIps = publicResult,
                isPolluted = true
            )
        )
    }

    /**
     * 创建成功结果
     */
    private fun createSuccessResult(
        startTime: Long,
        resolvedIps: List<String>?
    ): com.fennoto.module.tradefunction.diagnostics.LayerResult {
        val duration = System.currentTimeMillis() - startTime

        // resolvedIps is nullable here, but check always passes a non-null list; the elvis keeps
        // the details value a list either way.
        return com.fennoto.module.tradefunction.diagnostics.LayerResult(
            layerIndex = LAYER_INDEX,
            code = DiagnosticCode.NETWORK_OK,
            message = "DNS解析正常",
            durationMs = duration,
            details = buildDetails(
                hostname = hostname,
                resolvedIps = resolvedIps ?: emptyList(),
                isPolluted = false
            )
        )
    }

    /**
     * 构建详细信息
     */
    private fun buildDetails(
        hostname: String,
        resolvedIps: List<String>,
        publicDnsIps: List<String>? = null,
        isPolluted: Boolean
    ): Map<String, Any> {
        // The publicDnsIps key exists only when a backup list is passed, which in this class
        // happens only in createPollutionResult.
        return buildMap {
            put("hostname", hostname)
            put("resolvedIps", resolvedIps)
            put("isPolluted", isPolluted)
            publicDnsIps?.let { put("publicDnsIps", it) }
        }
    }

    /**
     * LAYER_INDEX is written into every LayerResult this class builds, so callers can tell which
     * layer produced it.
     */
    companion object {
        /** 层级索引 */
        const val LAYER_INDEX = 3
    }
}
