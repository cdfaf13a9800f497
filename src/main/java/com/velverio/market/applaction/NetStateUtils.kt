/*
 * Watches the device's default network and, after each change, posts the current network type on
 * EventBus. When a network comes back, it also refreshes the session on a shared server-domain
 * request, tells the socket manager, and posts reconnect and availability events. Depending on
 * trade settings, it then re-fetches broker config and restarts server configuration. The
 * DetectionSpeedService flags gate that last step between runs. Nothing happens until
 * initNetStateListener registers the callback.
 */
package com.velverio.market.applaction

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.bean.NetworkStateEvent
import com.evdevan.comm.event.NetIsAvailableEvent
import com.evdevan.comm.event.ReConnectSocketEvent
import com.evdevan.comm.http.JNetUtil
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.service.configService.RequestServersDomain
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.velverio.market.module.base.logic.ConfigLogic
import com.velverio.market.service.marketSocketService.DetectionSpeedService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import unnamed.SocketConnectionManager
import unnamed.TradeSupport

object NetStateUtils {

    /** Wait in ms after a network change, so the new connection has settled. */
    private const val DelayTime = 1000L

    /** The server-domain request; its session fields are refreshed before each use. */
    private val domain = RequestServersDomain()

    /**
     * SupervisorJob keeps one failing refresh from cancelling the scope, so later network
     * callbacks still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Listens for the default network: when one becomes available the servers and sockets are
     * refreshed, and every change is posted as a NetworkStateEvent. The first report, given at
     * registration, is the current state rather than a change, so it is skipped.
     */
    fun initNetStateListener(context: Context) {
        val appContext = context.applicationContext
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            // With no active network at registration there is no current state to report, so the
            // flag starts true and the first onAvailable is handled as a real change.
            private var initialized = connectivityManager.activeNetwork == null

            override fun onAvailable(network: Network) {
                if (!initialized) {
                    initialized = true
                    return
                }
                // Both steps run in order in one coroutine, each waiting DelayTime, so
                // setNetAvailable does its work about 2000 ms after onAvailable.
                scope.launch {
                    sendNetworkEvent(appContext)
                    setNetAvailable(appContext)
                }
            }

            override fun onLost(network: Network) {
                // Marking initialized here makes sure the onAvailable that follows a loss is
                // always handled.
                initialized = true
                scope.launch { sendNetworkEvent(appContext) }
            }
        })
    }

    suspend fun  sendNetworkEvent(context: Context){
        delay(DelayTime)
        val networkType = JNetUtil.getNetworkType(context)
        EventBus.getDefault().post(NetworkStateEvent(networkType))
    }


    /**
     * 设置网络可用监听事件
     */
    suspend fun setNetAvailable(context: Context) {
        delay(DelayTime)
        val isNetworkAvailable = JNetUtil.isNetworkAvailable(MarketApplication.baseContext)
        // This refreshes the session on domain before configServer below reads it.
        JybApiUtils.putSession(context, domain)
        val networkType = JNetUtil.getNetworkType(context)
        if (isNetworkAvailable) {
            SocketConnectionManager.getInstance().onNetworkAvailable()
            //设置网络可用监听，把网络状态以eventdbus事件发送出去，通知各个页面网络改变状态
            EventBus.getDefault().post(ReConnectSocketEvent(networkType))
            EventBus.getDefault().post(NetIsAvailableEvent(networkType))
        }
        // Broker config is only fetched when all three conditions hold: not a trade book, network
        // available, and R2 off.
        if (!MarketApplication.isTradeBook() && isNetworkAvailable && !TradeSupport.isR2Enabled()) {
            ConfigLogic.getInstance(MarketApplication.baseContext).brokerConfig(MarketApplication.baseContext.getResources().getString(com.evdevan.comm.R.string.broker_key))
        }
        if (networkType != 0) {
            LogUtils.tag("Tag_RDS_CeSu").wtf("onReceive网络变化$networkType")
            // The flag alternates between changes. If it is true, it is set to false and
            // configServer runs. The next nonzero change finds it false, only sets it back to
            // true, and skips configuration.
            if (DetectionSpeedService.isCompleted) {
                DetectionSpeedService.NETWORKTYPE = networkType
                DetectionSpeedService.isCompleted = false
                // An empty string is passed when no address type is stored.
                val serverAddressType = ServerManager.getInstance(context).getString("server_Address_Type", "")
                ServerManager.isActivityNotNull = true
                ConfigLogic.getInstance(context).configServer(domain, serverAddressType)
            } else {
                DetectionSpeedService.isCompleted = true
            }
        } else {
            // A type of 0 stores the type and resets the flag, so the next nonzero change runs
            // configServer.
            DetectionSpeedService.NETWORKTYPE = networkType
            DetectionSpeedService.isCompleted = true
        }
    }
}
