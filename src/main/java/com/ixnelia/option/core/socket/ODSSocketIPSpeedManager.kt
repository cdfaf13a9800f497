/*
 * Picks the best ODS server address by speed-testing every stored address at once and keeping the
 * one with the highest total score. getBestODSIPConfig is the entry point: it reads the stored
 * list and any manual choice through getODSIPConfigs, then runs connectTestSpeed, which wraps each
 * test in a Flow and combines them. Concurrent callers share one test through isTestSpeeding and
 * wait on speedResult for its answer. A manual choice wins over the measured best only when its
 * host is also in the stored list.
 */
package com.ixnelia.option.core.socket

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.configService.ResponseServersDomain
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.velverio.market.util.trySendAndClose
import com.ixnelia.option.core.event.ODSIpTestAddressEvent
import com.ixnelia.option.core.model.ODSIpConfigModel
import com.ixnelia.option.core.socket.ODSSocketClientManager.Default_ODSConfig as default_ODSConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.TradeLogger
import java.util.concurrent.atomic.AtomicBoolean

object ODSSocketIPSpeedManager {

    /* 测速IP相关数据 */
    internal var quickTestServerBeans: ArrayList<ResponseServersDomain.RdstcpServerBean>? =
        null
    /**
     * Blocks a second connectTestSpeed run while one is collecting; it is cleared when the
     * combined result arrives.
     */
    private val isConnected = AtomicBoolean(false)
    /**
     * Completed after the first finished test and never replaced, so it only signals that one test
     * has ended.
     */
    val deferred = CompletableDeferred<Unit>()
    var isTestSpeeding = AtomicBoolean(false)
    @Volatile
    private var speedResult = CompletableDeferred<ODSIpConfigModel>()


    internal fun cdsToServerBean(cdsConfig: ODSIpConfigModel): ResponseServersDomain.RdstcpServerBean {
        val serverBean = ResponseServersDomain.RdstcpServerBean()
        serverBean.ip = "${cdsConfig.ip}:${cdsConfig.port}"
        serverBean.total = cdsConfig.total
        return serverBean
    }

    /**
     * 开始ip测速
     */
    internal fun connectTestSpeed(
        ipList: List<ODSIpConfigModel>?,
        onFinish: (ODSIpConfigModel) -> Unit
    ) {
        // A call made during a running test returns at once without calling onFinish.
        if (isConnected.get()) return
        quickTestServerBeans = ArrayList()

        var bestIp: ODSIpConfigModel? = null

        // Null or empty input finishes right away with the default config and starts no tests.
        if (ipList.isNullOrEmpty()) {
            onFinish(default_ODSConfig)
            return
        }


        CoroutineScope(Dispatchers.IO).launch {
            isConnected.set(true)
            // combine emits only after every per-IP flow has produced a value, so the result waits
            // for the slowest test.
            combine(ipList.map { testSpeedIpCallback(it) }) { array ->
                // 收集服务器配置
                quickTestServerBeans?.addAll(array.map { cdsToServerBean(it) })

                // array holds one result per IP, so maxBy picks the highest total; for totals 3, 7
                // and 5 the second IP wins.
                bestIp = array.maxBy { it.total }
                TradeLogger.tag("ODSSocketClient").d("得分最高的IP=== : ${bestIp?.ip}")
                bestIp

            }.collect { best: ODSIpConfigModel? ->
                isConnected.set(false)

                TradeLogger.tag("ODSSocketClient").d("speed finish : ${best?.ip}")
                // 必须在的结果返回后，才对外回调
                onFinish(bestIp ?: default_ODSConfig)
            }


            TradeLogger.tag("ODSSocketClient").d("测速全部完成= finish : ${bestIp?.ip}")


        }

    }

    internal fun getODSIPConfigs(): Pair<List<ODSIpConfigModel>, ODSIpConfigModel?> {
        val beanList = ServerManager.getInstance(BaseApplication.baseContext)
            .getDataList<ResponseServersDomain.RdstcpServerBean>("odstcp_server") ?: arrayListOf()
        val manualSelectIP = ServerManager.getInstance(BaseApplication.baseContext)
            .getString("server_manual_select_ods_ip", "")

        val manualSelectIPModel = if (manualSelectIP.isNotEmpty()) {
            val ipPort = manualSelectIP.split(":")
            ODSIpConfigModel(
                ip = ipPort[0],
                port = ipPort.getOrNull(1)?.toIntOrNull() ?: default_ODSConfig.port
            )
        } else null
        val ipList = beanList.map {
            val ip = it.ip
            val ipPort = ip.split(":")
            ODSIpConfigModel(
                ip = ipPort[0],
                port = ipPort.getOrNull(1)?.toIntOrNull() ?: default_ODSConfig.port
            )
        }
        return Pair(ipList, manualSelectIPModel)
    }

    // 将 ODSTestIPSpeedClient 的测试包装为 Flow
    private fun testSpeedIpCallback(ip: ODSIpConfigModel): Flow<ODSIpConfigModel> =
        callbackFlow {
            ODSTestIPSpeedClient(ip) { ipConfig ->
                trySendAndClose(ipConfig)
            }
            // Keeps the flow open until the client's callback sends its result and closes the
            // channel.
            awaitClose { }  // 清理
        }


    /**
     * 获取最佳的IP
     */
    fun getBestODSIPConfig(onFinish: (ODSIpConfigModel) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // 如果没有任何正在测速的不执行，等待return
            if (isTestSpeeding.compareAndSet(false, true)) {
                // Reuses the pending deferred if one exists; otherwise a finished one is replaced
                // so this run gets a fresh result.
                val result = speedResult.takeIf { !it.isCompleted }
                    ?: CompletableDeferred<ODSIpConfigModel>().also { speedResult = it }
                val (ipList, manualSelectIPModel) = getODSIPConfigs()
                // 至少有一个手动选中的IP或者列表IP，否则返回默认IP
                isTestSpeeding.set(true)

                connectTestSpeed(ipList) { config ->

                    TradeLogger.tag("ODSSocketClient").d("getBestODSIPConfig: ${config.ip}")

                    // The event carries every tested server plus the chosen one, and is posted
                    // only when someone subscribes.
                    if (EventBus.getDefault()
                            .hasSubscriberForEvent(ODSIpTestAddressEvent::class.java)
                    ) {
                        EventBus.getDefault().post(
                            ODSIpTestAddressEvent(
                                quickTestServerBeans, cdsToServerBean(config)
                            )
                        )
                    }
                    // The flag is cleared before the result is delivered, so a new call can start
                    // another test from here on.
                    isTestSpeeding.set(false)
                    deferred.complete(Unit)
                    manualSelectIPModel?.let {
                        // Only the host part is compared, so the manual choice is accepted even if
                        // its port differs from the listed one.
                        if (ipList.count { ip -> ip.ip == it.ip } > 0) {
                            TradeLogger.tag("ODSSocketClient").d("manualSelectIP: ${it.ip}")
                            result.complete(it)
                            onFinish(it)
                            return@connectTestSpeed
                        }
                        // Returning null from let makes the run block below deliver the measured
                        // best instead.
                        null
                    } ?: run {
                        result.complete(config)
                        onFinish(config)
                    }
                }

            } else {
                onFinish(speedResult.await())
            }
        }
    }
}
