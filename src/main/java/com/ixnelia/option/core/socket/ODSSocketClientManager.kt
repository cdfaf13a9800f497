/*
 * Keeps one shared socket client to an ODS server and turns its callback-style connect, request
 * and subscribe calls into coroutine flows and lifecycle-bound observers. Connecting goes from
 * connect through doConnect, which uses the current connection if there is one or asks
 * ODSSocketIPSpeedManager for an address and builds a client whose callbacks each send one Result
 * and close the flow. Requests go through the one-shot sendRequest flow, and the two callback
 * variants decode its JSON and report to a BaseOdsCallBack on the main thread. Subscribing cancels
 * every earlier subscription's observer jobs first, so client, subscribeJob and subscribeJobs are
 * shared state, with the list guarded by synchronizing on itself.
 */
package com.ixnelia.option.core.socket

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.ixnelia.option.core.R
import com.velverio.market.util.timeout
import com.ixnelia.option.core.model.ODSIpConfigModel
import com.ixnelia.option.core.protocol.BaseODSPushProtocol
import com.ixnelia.option.core.protocol.IBaseODSProtocol
import com.ixnelia.option.core.response.BaseODSResponse
import com.ixnelia.option.core.response.ODSBaseJsonResponse
import com.ixnelia.option.core.response.ODSJsonResponse
import com.ixnelia.option.core.response.ODSPushItemResponse
import com.ixnelia.option.core.socket.observer.ODSEventViewModelProvider
import com.ixnelia.option.core.utils.ODSSocketParser

import java.util.concurrent.locks.ReentrantLock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

import unnamed.BaseOdsCallBack
import unnamed.TradeLogger

object ODSSocketClientManager {
    /**
     * Null until the first connectToServer and replaced on every connect attempt, so callers go
     * through checkClientConnect before using it.
     */
    private var client: ODSSocketClient? = null
    private var jobConn: Job? = null
    /**
     * Holds the latest job from doSubscribeStockToODS, and the next subscription cancels it.
     */
    var subscribeJob: Job? = null
    /**
     * A SupervisorJob, so a failing child launched by closeSocket or reconnect does not cancel the
     * scope for later launches.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.IO)

    /**
     * Fallback address with port 8812, used when the speed manager supplies no config.
     */
    val Default_ODSConfig = ODSIpConfigModel(BaseApplication.baseContext.getString(R.string.ods_default_host), 8812)
    /**
     * Observer jobs of the current subscription, one per subscribed code; read and written only
     * inside synchronized(subscribeJobs).
     */
    private val subscribeJobs = mutableListOf<Job?>()
    val gson = Gson()

    /**
     * The from tag is not used; a null client counts as not connected.
     */
    fun checkClientConnect(from: String = ""): Boolean {
        return client?.isConnected() == true
    }

    /**
     * Disconnects on the IO scope, so the socket may still be open when this returns.
     */
    fun closeSocket(isNeedReConnect: Boolean = true) {
        scope.launch(Dispatchers.IO) {
            client?.disconnect(isNeedReConnect, "外部")
        }
    }

    private val lock = ReentrantLock()

    fun connect(
        onConnectSuccessCallBack: (ODSSocketClientManager) -> Unit,
        onConnectFailCallBack: () -> Unit = {}
    ) {
        // 创建协程作用域，在主线程调用
        CoroutineScope(Dispatchers.Main).launch {
            // doConnect emits at most one Result, because each producer callback closes the flow
            // right after sending.
            val connectFlow = doConnect()
                .flowOn(Dispatchers.IO)
            connectFlow
                .timeout(5000) {
                    if (!checkClientConnect("连接")) {
                        TradeLogger.getLogger("ODSS").debug("连接超时")
                        onConnectFailCallBack()
                    }
                }
                .collect {
                    // Success comes from onConnect, onLoginSuccess or an existing connection;
                    // failure comes from onDisconnect or onConnectFail.
                    if (it.isSuccess) {
                        onConnectSuccessCallBack(this@ODSSocketClientManager)
                    } else {
                        val exceptionOrNull = it.exceptionOrNull()
                        TradeLogger.getLogger("ODSS")
                            .error("连接失败${exceptionOrNull?.message}")
                        onConnectFailCallBack()
                    }
                }
        }
    }

    /**
     * Overload that accepts a from tag, ignores it and delegates.
     */
    fun connect(
        from: String = "",
        onConnectSuccessCallBack: (ODSSocketClientManager) -> Unit,
        onConnectFailCallBack: () -> Unit = {}
    ) {
        connect(onConnectSuccessCallBack, onConnectFailCallBack)
    }

    /**
     * Reified so the anonymous TypeToken keeps the full generic type of T for Gson; a new Gson is
     * made on each call instead of the shared field.
     */
    inline fun <reified T> fromJson(json: String): T {
        val gson = Gson()
        return gson.fromJson(json, object : TypeToken<T>() {}.type)
    }

    fun initODSServer() {
        // The flag is only logged; a reconnect follows either way.
        val canShowUSOptionMarket = MarketDataAuthorityControl.isCanShowUSOptionMarket()
        TradeLogger.getLogger("ODSSocketClient").debug("发送登录请求 :$canShowUSOptionMarket")
        reconnect()
    }

    /**
     * awaitClose keeps the flow open until a client callback closes it; when already connected,
     * success is sent at once and the speed manager is not asked.
     */
    fun doConnect() = callbackFlow<Result<Boolean>> {
        if (checkClientConnect("是否连接")) {
            trySendAndClose(Result.success(true))
        } else {
            ODSSocketIPSpeedManager.getBestODSIPConfig {
                connectToServer(it)
            }
        }
        awaitClose { }
    }

    private fun ProducerScope<Result<Boolean>>.connectToServer(ipConfigModel: ODSIpConfigModel?) {
        // A null config from the speed manager falls back to Default_ODSConfig.
        val ipConfig = ipConfigModel ?: Default_ODSConfig
        TradeLogger.getLogger("ODSS")
            .debug("可以连上的地址： ${ipConfig.ip} ${ipConfig.port}")
        // The builder lambda binds the client's callbacks to this flow's producer scope, so a
        // later connect attempt's flow gets that attempt's callbacks.
        client = ODSSocketClient.getInstance(ipConfig.ip, ipConfig.port) {
            setupClientCallbacks(this@connectToServer, this)
        }
        TradeLogger.getLogger("ODSS").debug("发送连接 connect请求")
        client?.connect()
    }

    private fun ProducerScope<Result<Boolean>>.setupClientCallbacks(
        context: ProducerScope<Result<Boolean>>,
        it: ODSSocketClient.Builder
    ) {
        // Whichever callback fires first decides the result; sends after close fail quietly, so
        // for example a login success after onConnect adds nothing.
        it.setOnConnect { onConnect(context) }
        it.setOnLoginSuccess { onLoginSuccess(context) }
        it.setOnDisconnect { onDisconnect(context) }
        it.setOnConnectFail { onConnectFail(context) }
    }

    private fun ProducerScope<Result<Boolean>>.onLoginSuccess(context: ProducerScope<Result<Boolean>>) {
        TradeLogger.getLogger("ODSS").error("onLoginSuccess")
        trySendAndClose(Result.success(true))
    }

    private fun ProducerScope<Result<Boolean>>.onConnect(context: ProducerScope<Result<Boolean>>) {
        trySendAndClose(Result.success(true))
    }

    private fun ProducerScope<Result<Boolean>>.onDisconnect(context: ProducerScope<Result<Boolean>>) {
        TradeLogger.getLogger("ODSS").error("Disconnected")
        trySendAndClose(Result.failure(Throwable("Disconnected")))
    }

    private fun ProducerScope<Result<Boolean>>.onConnectFail(context: ProducerScope<Result<Boolean>>) {
        TradeLogger.getLogger("ODSS").error("onConnectFail")
        trySendAndClose(Result.failure(Throwable("onConnectFail")))
    }


    private fun doSubscribeStockToODS(
        protocol: BaseODSPushProtocol,
        lifecycleOwner: LifecycleOwner,
        minState: Lifecycle.State,
        isOnlyLast: Boolean,
        onReceived: (ODSPushItemResponse) -> Unit
    ): Job? {
        // Cancels every observer of earlier subscriptions before starting, so across the app only
        // one lifecycle subscription delivers pushes at a time.
        synchronized(subscribeJobs) {
            subscribeJobs.forEach {
                it?.cancel()
            }
            subscribeJob?.cancel()
            subscribeJob?.cancelChildren()
            subscribeJobs.clear()
        }
        // When not connected nothing is sent, and the returned subscribeJob is the one cancelled
        // above, or null.
        if (checkClientConnect("订阅2")) {
            try {
                // Runs in a new scope not tied to the lifecycle; it is stopped through
                // subscribeJob.
                subscribeJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                    val subscribeCodes = ODSSocketParser.getSubscribeCodes(protocol)
                    // With a null client or an unsuccessful reply, no observers are registered.
                    client?.sendSubscribeCodesRequest(protocol)?.let {
                        if (it.isSuccess) {
                            subscribeCodes.forEach {
                                // One observer per code, delivered on Main.immediate; each
                                // receives the full code list so the parser can match the push.
                                var job = ODSEventViewModelProvider.odsEventViewModel
                                    .observeEventWithLife<ODSJsonResponse>(
                                        lifecycleOwner,
                                        it,
                                        minState,
                                        Dispatchers.Main.immediate,
                                        isOnlyLast
                                    ) {
                                        observeEvent(
                                            subscribeCodes,
                                            onReceived,
                                            it
                                        )
                                    }
                                synchronized(subscribeJobs) {
                                    // If a newer subscription cancelled this coroutine while
                                    // observers were being set up, the new observer is cancelled
                                    // instead of being added to the newer subscription's list.
                                    if (isActive) subscribeJobs.add(job) else job?.cancel()
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return subscribeJob
    }

    private fun observeEvent(
        codes: List<String>,
        onReceived: (ODSPushItemResponse) -> Unit,
        it: ODSJsonResponse
    ) {
        TradeLogger.getLogger("ODSSocketClient").verbose(" observeEvent +$it")
        // The parser picks the items for these codes out of the response and calls onReceived with
        // them.
        ODSSocketParser.parseJsonResponse(it, codes, onReceived)
    }


    private fun reconnect() {
        scope.launch {
            // closeSocket launches its disconnect separately; the 200 ms delay gives it time to
            // run before connect checks the connection.
            closeSocket(false)
            delay(200)
            connect("reconnect", ::onReconnectSuccess, ::onReconnectFail)
        }
    }


    private fun onReconnectFail() {
        TradeLogger.getLogger("ODSS").error("reconnect ODS 失败")
    }

    /**
     * Both reconnect handlers only log.
     */
    private fun onReconnectSuccess(it: ODSSocketClientManager) {
        TradeLogger.getLogger("ODSS").debug("reconnect ODS 成功")
    }

    /**
     * Decodes the reply as ODSBaseJsonResponse of T and reports stext; a result below zero fails
     * with code and message, for example result -1 and msg "busy" give onFailure(" -1 busy").
     */
    inline fun <reified T : BaseODSResponse> sendBaseRequestCallBack(
        request: IBaseODSProtocol,
        rdsCallBack: BaseOdsCallBack<T>,
        timeoutMillis: Long = 5000
    ) = CoroutineScope(Dispatchers.Main).launch {
        (sendRequest(request, timeoutMillis)
            .flowOn(Dispatchers.IO)
            .collect {
                // A null item means the client was null when the request ran.
                if (it == null) return@collect
                if (it.isSuccess) {
                    val response = it.getOrThrow()
                    withContext(Dispatchers.Main) {
                        try {
                            val jsonNew = response.json
                            // getParameterized builds the generic type at runtime, so Gson creates
                            // stext as T rather than a map.
                            val type = TypeToken.getParameterized(
                                ODSBaseJsonResponse::class.java,
                                T::class.java
                            ).type
                            val bean: ODSBaseJsonResponse<*> =
                                gson.fromJson<Any>(jsonNew, type) as ODSBaseJsonResponse<*>
                            val resultResponse = bean.stext as T
                            if (resultResponse.result >= 0) {
                                rdsCallBack.onSuccess(resultResponse)
                            } else {
                                rdsCallBack.onFailure(" ${resultResponse.result} ${resultResponse.msg}")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            rdsCallBack.onFailure(e.message)
                        }
                    }
                }
                // exceptionOrNull is non-null only for failures, so each item reaches exactly one
                // of the two branches.
                it.exceptionOrNull()?.let {
                    withContext(Dispatchers.Main) {
                        rdsCallBack.onFailure(it.message)//异常回调
                    }
                }
            })

    }

    /**
     * Emits exactly one item and then closes: a failure when not connected, otherwise whatever
     * client.request returns, which is null if the client is gone.
     */
    fun sendRequest(
        request: IBaseODSProtocol,
        timeoutMillis: Long = 3000
    ): Flow<Result<ODSJsonResponse>?> = callbackFlow {
        if (!checkClientConnect("发送")) {
            trySend(Result.failure(Throwable("连接失败")))
            close()
        } else {
            client?.request(request, timeoutMillis)
                .let {
                    trySend(it)
                    close()
                }
        }
        awaitClose {}
    }


    /**
     * Parsing is left to rdsCallBack.convertSuccess; a null result fails as a parse error, a
     * BaseODSResponse succeeds only with result zero or above, and any other type always succeeds.
     */
    fun <T> sendRequestCallBack(
        request: IBaseODSProtocol,
        rdsCallBack: BaseOdsCallBack<T>,
        timeoutMillis: Long = 3000
    ) = CoroutineScope(Dispatchers.Main).launch {
        (sendRequest(request, timeoutMillis)
            .flowOn(Dispatchers.IO)
            .collect {
                if (it == null) return@collect
                if (it.isSuccess) {
                    val response = it.getOrThrow()
                    withContext(Dispatchers.Main) {
                        try {
                            val convertSuccess = rdsCallBack.convertSuccess(response.json)
                            if (convertSuccess == null) {
                                rdsCallBack.onFailure("解析异常")
                            } else {
                                if (convertSuccess is BaseODSResponse) {
                                    if (convertSuccess.result >= 0) {
                                        rdsCallBack.onSuccess(convertSuccess)
                                    } else {
                                        rdsCallBack.onFailure(convertSuccess.msg)
                                    }
                                } else {
                                    rdsCallBack.onSuccess(convertSuccess)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            rdsCallBack.onFailure(e.message)
                        }
                    }
                }
                it.exceptionOrNull()?.let {
                    TradeLogger.getLogger("ODSSocketClient").error("sendRequestCallBack =onFailure ", it)
                    withContext(Dispatchers.Main) {
                        rdsCallBack.onFailure(it.message)//异常回调
                    }
                }
            })

    }


    /**
     * Closing right after the send ends the collector and releases awaitClose; any later send on
     * the same scope is dropped.
     */
    fun <E> ProducerScope<E>.trySendAndClose(any: E) {
        trySend(any)
        close()
    }

    /**
     * JvmName is needed because the extension above has the same JVM signature; the cast lets a
     * nullable value go through as E.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("trySendAndCloseTo")
    fun <E> trySendAndClose(scope: ProducerScope<E>, any: E?) = scope.trySendAndClose(any as E)

    /**
     * Sends the unsubscribe only while connected; the observer jobs in subscribeJobs keep running.
     */
    fun unSubscribe(protocol: BaseODSPushProtocol) {
        if (checkClientConnect()) {
            try {
                client?.sendUnsubscribeCodesRequest(protocol)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends a subscribe request without registering observers, so pushes for these codes reach
     * only observers set up elsewhere.
     */
    fun subscribeCodes(protocol: BaseODSPushProtocol) {
        if (checkClientConnect("订阅")) {
            try {
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                    val subscribeCodes1 = ODSSocketParser.getSubscribeCodes(protocol)
                    client?.sendSubscribeCodesRequest(protocol)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun subscribeCodes(
        protocol: BaseODSPushProtocol,
        lifecycleOwner: LifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        isOnlyLast: Boolean = false,
        onReceived: (ODSPushItemResponse) -> Unit
    ): Job {
        // Subscribe once the owner's lifecycle has reached minState
        return lifecycleOwner.lifecycleScope.launch {
            // Suspends until the owner reaches minState, then subscribes once; the returned Job is
            // this lifecycleScope launch, which ends with the owner, not the inner subscription
            // job.
            lifecycleOwner.lifecycle.withStateAtLeast(minState) {
                doSubscribeStockToODS(
                    protocol,
                    lifecycleOwner,
                    minState,
                    isOnlyLast,
                    onReceived
                )
            }
        }
    }
}
