/*
 * Keeps one subscription record per lifecycle owner and sends code subscriptions over the socket
 * through ODSSocketClientManager. registerOption either sends every code (type 1) on an owner's
 * first registration or only the codes not yet recorded for that owner. The first registration
 * also attaches an observer that unsubscribes (type 2) on ON_STOP. subscribe asks the client
 * manager to connect and builds and sends the protocol in the callback it is given.
 */
package com.ixnelia.option.core.data

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.apkfuns.logutils.LogUtils
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.option.core.utils.ODSRequestUtils
import com.ixnelia.option.core.utils.ODSSocketParser
import java.util.WeakHashMap

 object ODSRegisterManager {

    data class SubscriptionState(
        var isSubscribed: Boolean = false,
        val requestCodesSet: HashSet<String> = hashSetOf()  // 每个LifecycleOwner单独存储
    )

    /**
     * Owners are held weakly, so an entry can be dropped once its owner is no longer referenced
     * elsewhere.
     */
    private val lifecycleOwnerMap = WeakHashMap<LifecycleOwner, SubscriptionState>()

    /**
     * 内部方法
     */
    private fun sendSubscription(
        requestSubscribeType: Int,
        requestCodes: List<String>,
        requestFields: List<String>,
        odsSocketClientManager: ODSSocketClientManager
    ) {
        val baseODSPushProtocol = ODSRequestUtils.getPushProtocol(
            requestSubscribeType,
            requestCodes,
            requestFields,

        )
        ODSSocketParser.getSubscribeCodes(baseODSPushProtocol)
        // 执行订阅
        odsSocketClientManager.subscribeCodes(baseODSPushProtocol)
    }

    /**
     * 外部
     */
    internal fun subscribe(
        requestCodes: List<String>,
        requestFields: List<String>,
        odsSubscribeTypeSubscribe: Int,
    ) {

        // The subscription is sent from the callback, using the manager instance that connect
        // passes to it.
        ODSSocketClientManager.connect(

            { odsSocketClientManager ->
                sendSubscription(
                    odsSubscribeTypeSubscribe,
                    requestCodes,
                    requestFields,
                    odsSocketClientManager
                )
            }
        )
    }

    fun registerOption(
        lifecycleOwner: LifecycleOwner,
        requestCodesSet: List<String>,
        requestFields: List<String> = ODSRequestUtils.getRegisterFieldsListOf()
    ) {

        // The first call for an owner creates an empty state; after ON_STOP the same state object
        // is reused.
        val state = lifecycleOwnerMap.getOrPut(lifecycleOwner) { SubscriptionState() }
        if (state.isSubscribed) {
            // Example: if A and B are recorded and the request is [B, C], only C is sent and
            // recorded.
            val newCodes = mutableListOf<String>()
            for (code in requestCodesSet) {
                if (!state.requestCodesSet.contains(code)) {
                    newCodes.add(code)
                }
            }
            // 只有当有新的订阅码时才发送订阅
            if (newCodes.isNotEmpty()) {
                // 调用订阅（1 = 订阅）
                subscribe(newCodes,requestFields, 1)
                state.requestCodesSet.addAll(newCodes)
            }
        } else {
            LogUtils.d(" 添加 订阅 ${lifecycleOwner.hashCode()}")
            // 添加生命周期观察者
            lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // Only ON_STOP of this same owner unsubscribes, using all codes recorded for
                    // this owner.
                    if (event == Lifecycle.Event.ON_STOP && source == lifecycleOwner) {
                        // 页面停止时取消订阅（2 = 取消订阅）
                        LogUtils.d(" 取消订阅 $requestFields")
                        // Uses the requestFields captured at first registration, even if later
                        // calls passed other fields.
                        subscribe(
                            state.requestCodesSet.toList(),
                            requestFields,
                            2
                        )
                        state.isSubscribed=false
                        state.requestCodesSet.clear()
                        // Removing the observer lets the next registration attach a fresh one
                        // without stacking duplicates.
                        source.lifecycle.removeObserver(this)
                    }
                }
            })

            subscribe(requestCodesSet, requestFields, 1)
            state.requestCodesSet.addAll(requestCodesSet)
            // From now on, further calls for this owner take the new-codes-only branch.
            state.isSubscribed=true
        }

    }
}
