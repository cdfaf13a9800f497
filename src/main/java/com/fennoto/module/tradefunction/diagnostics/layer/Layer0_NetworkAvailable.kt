/*
 * Checks whether the device has a usable network by reading the active network and its
 * capabilities from ConnectivityManager and turning the outcome into a layer 0 LayerResult.
 * check() walks one ordered when-chain: no active network, no capabilities, not validated,
 * validated but without WIFI, CELLULAR or ETHERNET, and finally healthy. Airplane mode is read
 * from system settings only in the first and third cases, where it picks the tip string. Every
 * result carries the time elapsed since check() started and a details map built by buildDetails.
 */
package com.fennoto.module.tradefunction.diagnostics.layer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import com.fennoto.module.tradecomm.R
import com.fennoto.module.tradefunction.diagnostics.DiagnosticCode
import com.fennoto.module.tradefunction.diagnostics.LayerResult
import unnamed.AppLogger
import unnamed.ResourceUtils

class Layer0_NetworkAvailable(context: Context) {
    private val context = context

    companion object {
        const val LAYER_INDEX = 0

        /**
         * Iteration order here decides the label when a network has several transports, because
         * mapOf keeps insertion order; a VPN running over Wi-Fi is labelled WIFI.
         */
        private val transportNames = mapOf(
            NetworkCapabilities.TRANSPORT_WIFI to "WIFI",
            NetworkCapabilities.TRANSPORT_CELLULAR to "CELLULAR",
            NetworkCapabilities.TRANSPORT_ETHERNET to "ETHERNET",
            NetworkCapabilities.TRANSPORT_BLUETOOTH to "BLUETOOTH",
            NetworkCapabilities.TRANSPORT_VPN to "VPN"
        )
    }

    /**
     * The transport key is left out when transport is null, so readers of the map must treat it as
     * optional; isAirplaneMode defaults to false for branches that never read the setting.
     */
    private fun buildDetails(
        hasNetwork: Boolean,
        isValidated: Boolean,
        transport: String?,
        isAirplaneMode: Boolean = false
    ): Map<String, Any> = buildMap {
        put("hasNetwork", hasNetwork)
        put("isValidated", isValidated)
        put("isAirplaneMode", isAirplaneMode)
        if (transport != null) put("transport", transport)
    }

    private fun detectTransport(capabilities: NetworkCapabilities): Int? {
        // Returns null when none of the five mapped transports is present, which check() turns
        // into the label "UNKNOWN".
        return transportNames.keys.firstOrNull { capabilities.hasTransport(it) }
    }

    private fun isAirplaneModeOn(): Boolean {
        return try {
            // The setting is stored as an integer where 1 means on; a missing setting is caught
            // below and treated as off.
            Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON) == 1
        } catch (e: Settings.SettingNotFoundException) {
            false
        }
    }

    /**
     * 检测本机网络是否可用
     * @return LayerResult 检测结果
     */
    fun check(): LayerResult {

        AppLogger.tag("NetworkDiagnostic").d("Layer 0 检测开始: 本机网络状态")
        // Each branch subtracts this from the clock to fill durationMs; the healthy branch reads
        // the clock twice, so its logged and reported times can differ slightly.
        val startTime = System.currentTimeMillis()

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork
        // The when below tests network before capabilities, so this lookup only decides the result
        // once an active network exists.
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        val detectedTransport = capabilities?.let { detectTransport(it) }
        // Falls back to "UNKNOWN" when capabilities are missing or no mapped transport matches.
        val transportLabel = detectedTransport?.let { transportNames[it] } ?: "UNKNOWN"

        // Branch order matters: validation is tested before transport, so an unvalidated Wi-Fi
        // network ends in the third branch with tips3 or tips4 and never reaches the transport
        // test.
        return when {
            network == null -> {
                val isAirplane = isAirplaneModeOn()
                val tips = if (isAirplane) ResourceUtils.getString2(R.string.btrade_noNetwork_tips4)
                else ResourceUtils.getString2(R.string.btrade_noNetwork_tips1)
                AppLogger.tag("NetworkDiagnostic").w("Layer 0 结果: 无网络连接, 飞行模式: $isAirplane")
                LayerResult(
                    LAYER_INDEX,
                    DiagnosticCode.NO_NETWORK, tips,
                    System.currentTimeMillis() - startTime,
                    buildDetails(false, false, null, isAirplane)
                )
            }
            capabilities == null -> {
                AppLogger.tag("NetworkDiagnostic").w("Layer 0 结果: 无法获取网络能力信息")
                LayerResult(
                    LAYER_INDEX,
                    DiagnosticCode.NO_NETWORK, ResourceUtils.getString2(R.string.btrade_noNetwork_tips2),
                    System.currentTimeMillis() - startTime,
                    buildDetails(true, false, null)
                )
            }
            // NET_CAPABILITY_VALIDATED is set by the system once it has confirmed that the network
            // actually reaches the internet.
            !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> {
                val isAirplane = isAirplaneModeOn()
                val tips = if (isAirplane) ResourceUtils.getString2(R.string.btrade_noNetwork_tips4)
                else ResourceUtils.getString2(R.string.btrade_noNetwork_tips3)
                AppLogger.tag("NetworkDiagnostic").w("Layer 0 结果: 网络未通过验证, 飞行模式: $isAirplane")
                LayerResult(
                    LAYER_INDEX,
                    DiagnosticCode.NO_NETWORK, tips,
                    System.currentTimeMillis() - startTime,
                    buildDetails(true, false, transportLabel, isAirplane)
                )
            }
            // Only validated networks that carry neither WIFI, CELLULAR nor ETHERNET reach this
            // branch, for example BLUETOOTH or VPN alone.
            !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                    !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                    !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                AppLogger.tag("NetworkDiagnostic").w("Layer 0 结果: 只有VPN网络，无真实网络连接")
                LayerResult(
                    LAYER_INDEX,
                    DiagnosticCode.NO_NETWORK, ResourceUtils.getString2(R.string.btrade_noNetwork_tips1),
                    System.currentTimeMillis() - startTime,
                    buildDetails(false, false, transportLabel)
                )
            }
            else -> {
                // Reached only by validated networks that have WIFI, CELLULAR or ETHERNET; the
                // success message is built inline rather than from a string resource.
                AppLogger.tag("NetworkDiagnostic").i("Layer 0 结果: 网络正常 ($transportLabel), 耗时: ${System.currentTimeMillis() - startTime}ms")
                LayerResult(
                    LAYER_INDEX,
                    DiagnosticCode.NETWORK_OK, "本机网络状态正常（$transportLabel）",
                    System.currentTimeMillis() - startTime,
                    buildDetails(true, true, transportLabel)
                )
            }
        }
    }
}
