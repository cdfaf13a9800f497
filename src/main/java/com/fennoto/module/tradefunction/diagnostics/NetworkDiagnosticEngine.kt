/*
 * Runs a staged network diagnosis as a cold Flow of DiagnosticProgress events. The stages are
 * local availability (index 0), a domestic link probe (1), a cross-border link probe (2), and then
 * a DNS-plus-connect check for each target server, all reported under index 3. Each stage emits a
 * running event before its check and a completed event after it, and appends one line to a shared
 * text report. After the server loop, the current transport and cellular types are appended and
 * the whole report is written to the trade log. Nothing runs until the flow is collected, and
 * every collection repeats all checks.
 */
package com.fennoto.module.tradefunction.diagnostics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo
import com.fennoto.module.tradefunction.diagnostics.layer.Layer0_NetworkAvailable
import com.fennoto.module.tradefunction.diagnostics.layer.Layer1_DomesticLink
import com.fennoto.module.tradefunction.diagnostics.layer.Layer2_CrossBorderLink
import com.fennoto.module.tradefunction.diagnostics.layer.Layer3_DnsResolution
import com.fennoto.module.tradefunction.diagnostics.layer.Layer4_ServerConnect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.AppLogger

/**
 * The context serves system-service lookups and the layer 0 and layer 2 checks; config supplies
 * both link targets and the target server list.
 */
class NetworkDiagnosticEngine(
    private val context: Context,
    val config: NetworkDiagnosticConfig
) {
    private val layerNames = mapOf(
        0 to "network_available",
        1 to "tcp_ping_domestic",
        2 to "tcp_ping_hongkong",
        3 to "tcp_connect_server"
    )

    // 👇 私有方法：根据code自动生成建议
    private fun createConclusion(code: DiagnosticCode, message: String): Conclusion {
        val (level, advice) = when (code) {
            DiagnosticCode.NO_NETWORK ->
                "HIGH" to "请检查 WiFi 或移动数据是否已开启"

            DiagnosticCode.DNS_FAILURE ->
                "HIGH" to "网络异常，请尝试切换网络后重试"

            DiagnosticCode.DNS_POLLUTION ->
                "MEDIUM" to "网络环境异常，请尝试切换网络"

            DiagnosticCode.LOCAL_NETWORK_ISSUE ->
                "HIGH" to "无法访问互联网，请检查网络连接"

            DiagnosticCode.CROSS_BORDER_BLOCKED ->
                "HIGH" to "当前网络暂时无法连接服务器，请稍后重试"

            DiagnosticCode.CROSS_BORDER_CONGESTED ->
                "MEDIUM" to "网络拥堵，连接较慢，建议切换至其他网络"

            DiagnosticCode.PORT_REFUSED ->
                "HIGH" to "服务器维护中，请稍后重试"

            DiagnosticCode.SERVER_UNREACHABLE ->
                "HIGH" to "无法连接到服务器，请稍后重试"

            DiagnosticCode.NETWORK_OK ->
                "LOW" to ""
        }

        return Conclusion(
            rootCause = code,
            severity = level,
            summary = message,
            suggestion = advice
        )
    }

    /**
     * 获取移动网络类型
     * 根据 networkType 转换为友好的网络类型名称
     */
    private fun getCellularNetworkType(): String {

        // Reading dataNetworkType throws SecurityException when phone-state permission is missing;
        // the catch then returns plain CELLULAR, the same label the else branch gives to unlisted
        // types.
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            when (tm.dataNetworkType) {
                TelephonyManager.NETWORK_TYPE_LTE -> "CELLULAR_4G"
                // Radio types are bucketed by generation, for example EDGE gives CELLULAR_2G,
                // HSPAP gives CELLULAR_3G, LTE gives CELLULAR_4G and NR gives CELLULAR_5G.
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_IDEN -> "CELLULAR_2G"

                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP -> "CELLULAR_3G"

                TelephonyManager.NETWORK_TYPE_NR -> "CELLULAR_5G"
                else -> "CELLULAR"
            }
        } catch (e: SecurityException) {
            // 权限不足时返回默认值
            "CELLULAR"
        }
    }

    /**
     * 获取当前网络类型
     * 返回：WIFI, VPN, ETHERNET, CELLULAR_2G, CELLULAR_3G, CELLULAR_4G, CELLULAR_5G, CELLULAR 的组合，或 NONE, UNKNOW
     */
    private fun getNetworkType(): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network and missing capabilities both return NONE, which differs from
        // UNKNOW: UNKNOW means a network exists but has none of the four transports checked below.
        val network = cm.activeNetwork ?: return "NONE"
        val capabilities = cm.getNetworkCapabilities(network) ?: return "NONE"

        // Each matched transport is appended with a leading comma in a fixed order: WIFI, VPN,
        // cellular, ETHERNET. A VPN over LTE builds ",VPN,CELLULAR_4G".
        var netType = ""
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            netType += ",WIFI"
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            netType += ",VPN"
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            netType += "," + getCellularNetworkType()
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            netType += ",ETHERNET"
        }
        // Only the first comma is stripped, so the LTE example becomes "VPN,CELLULAR_4G".
        netType = netType.removePrefix(",")
        if (netType.isEmpty()) {
            netType = "UNKNOW"
        }
        return netType
    }

    private val ipPattern = Regex("^(\\d{1,3}\\.){3}\\d{1,3}$")

    private fun isIpAddress(hostname: String): Boolean {
        return hostname.matches(ipPattern)
    }

    fun runFlow(): Flow<DiagnosticProgress> = flow {
        // Report text is local to one collection and grows by one line per stage and per server.
        var networkInfo = StringBuilder()
        AppLogger.tag("NetworkDiagnostic").info("Flow诊断开始")

        AppLogger.tag("NetworkDiagnostic").info("Layer 0 开始: 检测本机网络状态")
        emit(DiagnosticProgress.running(0, "正在检测本机网络状态..."))
        val layer0 = Layer0_NetworkAvailable(context)
        val layer0Result = layer0.check()
        // Unlike the later stage lines, the layer 0 line carries no duration.
        networkInfo.append("本机网络: ${layer0Result.code}, ${layer0Result.message}\n")
        emit(
            DiagnosticProgress.completed(
                0,
                layer0Result.code,
                layer0Result.message,
                layer0Result.durationMs
            )
        )

        // Pauses between stages are fixed: three after the link stages plus one per server. Two
        // servers therefore add 1.5 s of delay in total.
        delay(300)

        AppLogger.tag("NetworkDiagnostic").info("Layer 1 开始: 国内链路检测")
        emit(DiagnosticProgress.running(1, "正在检测国内链路..."))
        val layer1 = Layer1_DomesticLink(
            config.domesticLinkTarget.host,
            config.domesticLinkTarget.port
        )
        val layer1Result = layer1.check()
        networkInfo.append("国内DNS链路: ${layer1Result.code}, ${layer1Result.message}, 耗时: ${layer1Result.durationMs}ms\n")
        emit(
            DiagnosticProgress.completed(
                1,
                layer1Result.code,
                layer1Result.message,
                layer1Result.durationMs
            )
        )

        delay(300)

        AppLogger.tag("NetworkDiagnostic").info("Layer 2 开始: 跨境链路检测")
        emit(DiagnosticProgress.running(2, "正在检测跨境链路..."))
        val layer2 = Layer2_CrossBorderLink(
            context,
            config.crossBorderLinkTarget.host,
            config.crossBorderLinkTarget.port
        )
        val layer2Result = layer2.check()
        networkInfo.append("跨境DNS链路: ${layer2Result.code}, ${layer2Result.message}, 耗时: ${layer2Result.durationMs}ms\n")
        emit(
            DiagnosticProgress.completed(
                2,
                layer2Result.code,
                layer2Result.message,
                layer2Result.durationMs
            )
        )

        delay(300)

        // Every server reuses progress index 3 and tags its events with server.name so a collector
        // can tell them apart. An empty targetServers list emits no index-3 events at all.
        for (server in config.targetServers) {
            emit(DiagnosticProgress.running(3, "正在检测 ${server.name}...", server.name))

            // The ip field may hold a hostname; only a literal IPv4 string skips layer 3
            // resolution.
            val ips = if (isIpAddress(server.ip)) {
                listOf(server.ip)
            } else {
                val layer3 = Layer3_DnsResolution(server.ip)
                val layer3Result = layer3.check()
                // A missing resolvedIps entry, or one that is not a list, yields an empty list and
                // is then handled like a DNS failure. The layer 3 result itself is neither emitted
                // nor added to the report.
                if (layer3Result.code == DiagnosticCode.NETWORK_OK) {
                    (layer3Result.details["resolvedIps"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()
                } else {
                    emptyList()
                }
            }

            if (ips.isNotEmpty()) {
                // Every resolved address is paired with the same port, so two addresses and port
                // 443 give layer 4 two targets.
                val targets = ips.map { it to server.port }
                val layer4 = Layer4_ServerConnect(targets)
                val layer4Result = layer4.check()
                networkInfo.append("目标服务器:${server.name},检测结果:${layer4Result.message}, 耗时: ${layer4Result.durationMs}ms\n")
                emit(
                    DiagnosticProgress.completed(
                        3,
                        layer4Result.code,
                        layer4Result.message,
                        layer4Result.durationMs,
                        server.name
                    )
                )
            } else {
                // A substitute result with zero duration is reported under index 3. The collector
                // receives the same completed-event shape as a real connect check.
                val layer4Result = LayerResult(
                    layerIndex = 3,
                    code = DiagnosticCode.DNS_FAILURE,
                    message = "DNS解析失败",
                    durationMs = 0,
                )
                // Unlike the connect line, this line records the configured ip and port so the
                // failed host is visible in the report.
                networkInfo.append("目标服务器 Layer 3:${server.name}, ${server.ip},${server.port},${layer4Result.message}\n")
                emit(
                    DiagnosticProgress.completed(
                        3,
                        layer4Result.code,
                        layer4Result.message,
                        layer4Result.durationMs,
                        server.name
                    )
                )
            }

            delay(300)
        }

        // The cellular type is queried even when the active network is not cellular, so it
        // describes the radio independently of the chosen transport.
        networkInfo.append("当前网络类型: ${getNetworkType()}, 移动网络类型: ${getCellularNetworkType()}\n")
        // The report is logged only after every stage has finished. If collection is cancelled
        // earlier, nothing is written to the trade log.
        AppLogger.tag("NetworkDiagnostic").logTrade(
            TradeLogInfo().apply {
                errorMsg = "网络诊断报告\n ${networkInfo.toString()}"
            }
        )
    }.flowOn(Dispatchers.IO)
}
