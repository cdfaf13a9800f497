/*
 * Keeps one TCP connection to a data server, sends binary requests over it and sends replies and
 * pushes back to whoever is waiting. connect opens the socket, then starts a heartbeat coroutine
 * and a read coroutine. The read loop uses a 4-byte length prefix to cut the stream into packets,
 * and handleResponse picks a route by protocol type. Plain requests wait in requestMap under their
 * verify UUID. Login and the symbol table each have one deferred. Pushes go to a shared
 * latest-data flow, to per-code flows and to a books listener. disconnect clears the connection
 * state and may launch a retry coroutine. Requests fail at once unless connect has succeeded
 * first.
 */
package com.solvanix.crypto.core.socket

import android.os.Build
import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JNetUtil
import com.evdevan.comm.rds.BaseRDSConfig
import com.evdevan.comm.rds.RDSHelpUtils
import com.evdevan.comm.utils.NumberUtil
import com.solvanix.crypto.core.event.CDSLoginSuccessEvent
import com.solvanix.crypto.core.listener.OnBooksPushClickListener
import com.solvanix.crypto.core.protocol.BaseCDSPushProtocol
import com.solvanix.crypto.core.reponse.CDSResponse
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import com.solvanix.crypto.core.request.HeartbeatRequest
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus
import unnamed.BaseProtocol
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.solvanix.crypto.core.base.BaseCDSRequestBean
import com.solvanix.crypto.core.protocol.BaseCDSRequestProtocol
import com.solvanix.crypto.core.reponse.CDSError
import com.solvanix.crypto.core.request.LoginRequest
import java.util.UUID
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeoutException

/**
 * CDS Socket 客户端（单例）
 */
class CDSSocketClient private constructor( // 内置配置 或者 用户传入的配置
    private var host: String,
    private var port: Int,
    private val connectTimeout: Long = 5 * 1_000L,
    private val maxReconnectAttempts: Int = 6,
    private val reconnectInterval: Long = 5 * 1_000L,
    private val heartbeatInterval: Long = 10 * 1_000L,
    private val readBufferSize: Int = 1 * 1024 * 1024,
    private val onConnect: (() -> Unit)? = null
) {

    // Socket 相关变量
    private var socket: Socket? = null
    /**
     * Set by receive and cancelled by disconnect; a new connection starts a new one.
     */
    private var readJob: Job? = null //读取并处理返回值
    /**
     * Set by startHeartBeat and cancelled by disconnect.
     */
    private var heartbeatJob: Job? = null //心跳

    /**
     * connectSocket and disconnect reset it to 0; retryConnect raises it by one for each attempt
     * that leaves the socket unconnected.
     */
    private var reconnectCount: Int = 0 //断开重连的计数

    // 状态相关变量
    @Volatile
    var isConnected = false //是否连上了
        /**
         * Only connectSocket sets it true, and only disconnect sets it false.
         */
        private set

    /**
     * True after a login reply with result 0; disconnect clears it.
     */
    fun isLogin(): Boolean = isLogined

    /**
     * Lets callers set the login flag directly; a later disconnect or a successful login reply
     * overwrites it.
     */
    fun isLogin(isLogin: Boolean) {
        isLogined = isLogin
    }

    /**
     * Volatile because the read coroutine writes it while callers on other threads read it.
     */
    @Volatile
    private var isLogined = false //是否成功登录

    /**
     * While true, a second connect call waits on connectDeferred instead of opening another
     * socket. Both the success path and the failure path reset it.
     */
    private var isConnecting = false //是否正在连接，只能有一个连接的流程
    /**
     * Completed when the current attempt ends, whether it succeeded or failed, so waiters must
     * check isConnected themselves.
     */
    @Volatile
    private var connectDeferred: CompletableDeferred<Unit>? = null
    /**
     * Replaced on each login call and completed only by a login reply with result 0, so a rejected
     * login ends by timeout.
     */
    private var deferredLogin: CompletableDeferred<Result<Boolean>>? = null
    /**
     * Completed with the JSON of a 19101 reply that contains "symbols".
     */
    private var deferredSymbols: CompletableDeferred<Result<String>>? = null //查询全部code

    /**
     * Only the last listener passed to subscribeBooks is kept. It is called for each 11119 push
     * whose JSON contains "books".
     */
    private var onBooksListener: OnBooksPushClickListener? = null

    /**
     * Checked and set under retryLock, and cleared when the retry body ends, even by an exception.
     */
    @Volatile
    private var isRetrying = false //断开连接后重试的标志是否开始, 只能有一个协程同时执行


    /**
     * Heartbeats sent without a 10013 reply. Each send raises it and each reply lowers it, never
     * below 0.
     */
    private var heartBeatCnt = 0 //未收到回复的心跳计数


    // 请求与订阅
    private val requestMap =
        ConcurrentHashMap<String, CompletableDeferred<Result<CDSResponse>>>()//key：通信结果

    /**
     * One flow per stock code, created by subscribeMultiCodes through setFlowMap. A 11119 push for
     * a code is emitted into that code's flow if one exists.
     */
    private val subscriptionFlowMap: ConcurrentHashMap<String, MutableSharedFlow<CDSResponse>> =
        ConcurrentHashMap() //多个个数据流，标记为那个key， 某个股票 返回某个key

    /**
     * Decides whether a push also goes to the shared latest-data flow. subscribeLatestData adds
     * codes and unsubscribeLatestData removes them.
     */
    internal val subscribeStockCodesSet = CopyOnWriteArraySet<String>() //订阅的股票代码


    // 协程相关
    private val job = SupervisorJob()
    /**
     * SupervisorJob keeps one child's failure, such as a rethrow from the retry body, from
     * cancelling the read, heartbeat and send coroutines. The IO dispatcher is used because socket
     * calls block.
     */
    private val scope = CoroutineScope(job + Dispatchers.IO)


    // Flow 相关
    private var subscribeLatestDataSharedFlow =
        MutableSharedFlow<CDSResponse>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        ) //就返回一个数据流

    private val subscriptionMap =
        ConcurrentHashMap<String, CopyOnWriteArrayList<(String) -> Unit>>() //暂时未使用


    // 互斥锁
    private val lock = kotlinx.coroutines.sync.Mutex() //互斥锁 主要是用于被协程调用
    var time = System.currentTimeMillis()

    /**
     * Holds the single client and the default request timeout.
     */
    companion object {
        // Created by the first getInstance call; later calls return the same object.
        private var instance: CDSSocketClient? = null

        // 请求超时设置
        private const val RequestTimeOutMillis: Long = 10 * 1_000L



        /**
         * @param host 域名
         * @param port 端口
         * @param connectTimeout 连接超时时间
         * @param maxReconnectAttempts 定义重连的最大尝试次数 6次
         * @param reconnectInterval 定义重连的时间间隔 5s
         * @param heartbeatInterval 定义心跳间隔的时间 10s
         * @param readBufferSize 定义读取buffer的大小 1MB
         * @param onConnect Socket 连接时执行的回调函数
         */
        fun getInstance(
            host: String,
            port: Int,
            connectTimeout: Long = 5 * 1_000L,
            maxReconnectAttempts: Int = 6,
            reconnectInterval: Long = 5 * 1_000L,
            heartbeatInterval: Long = 10 * 1_000L,
            readBufferSize: Int = 1 * 1024 * 1024,
            onConnect: (() -> Unit)? = null,
        ): CDSSocketClient {
            // The first call fixes every setting. Later calls change only host and port, and those
            // take effect at the next connectSocket, because an open socket keeps its address.
            if (instance == null) {
                instance = CDSSocketClient(
                    host = host,
                    port = port,
                    connectTimeout = connectTimeout,
                    maxReconnectAttempts = maxReconnectAttempts,
                    reconnectInterval = reconnectInterval,
                    heartbeatInterval = heartbeatInterval,
                    readBufferSize = readBufferSize,
                    onConnect = onConnect,
                )
            } else {
                // The new address is stored but the open socket is left alone.
                instance?.host = host
                instance?.port = port
            }
            // Not null here, because one of the branches above has just set or kept it.
            return instance!!
        }
    }

    /** 连接Socket */
    private fun connectSocket() {
        // Any earlier socket is closed before a new one replaces it. connect blocks for up to
        // connectTimeout ms (5000 by default) and throws SocketTimeoutException when that runs
        // out, which connect() catches.
        socket?.close()
        socket = Socket()
        val socketAddress = InetSocketAddress(host, port)
        socket?.connect(socketAddress, connectTimeout.toInt())
        // Connection state is set only after the blocking connect returns without throwing.
        isConnected = true
        reconnectCount = 0
    }

    /** 获取默认的 MutableSharedFlow */
    private fun getDefaultFlow(): MutableSharedFlow<CDSResponse> {
        // No replay and an unbounded extra buffer, so tryEmit from the read coroutine does not
        // fail. A collector that starts late misses earlier pushes.
        return MutableSharedFlow<CDSResponse>(
            replay = 0,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * Used below API 24 in place of computeIfAbsent. Synchronizing on the map makes the check and
     * the put one step for callers of this method.
     */
    private fun getOrDefault(
        key: String,
        defaultValue: MutableSharedFlow<CDSResponse>
    ): MutableSharedFlow<CDSResponse> { //给个默认值
        synchronized(subscriptionFlowMap) {
            val it = subscriptionFlowMap[key]
            return if (it == null) {
                subscriptionFlowMap[key] = defaultValue
                defaultValue
            } else {
                it
            }
        }
    }

    /**
     * 处理接收到的响应数据，根据协议类型进行不同的处理
     * @param byteArray 接收到的响应数据
     * @param rc 数据长度
     */
    private fun handleResponse(byteArray: ByteArray, rc: Int) {
        // Every packet has a 16-byte header, and the body starts after it; shorter packets are
        // dropped.
        if (rc < 16) {
            return
        }

        // Reads the two header bytes at offset 6 and passes them on inside each CDSResponse.
        val package_length = NumberUtil.byteArrayToInt(byteArray, 6, 2)
        // rc is the full packet length from receive, so a 40-byte packet gives a 24-byte body.
        val pureBody = byteArray.copyOfRange(16, rc)
        // 处理不同协议类型消息
        when (BaseProtocol.parseProtocolType(pureBody)) {
            // A heartbeat reply lowers the unanswered count, which stops at 0.
            10013 -> {//心跳
                if (heartBeatCnt > 0) heartBeatCnt--
            }

            // The result is the 4 bytes at body offset 6, and 0 means accepted. Any other value is
            // only logged, so login() waits until its timeout.
            11083 -> {
                val loginResulte = NumberUtil.byteArrayToInt(pureBody, 6, 4)
                LogUtils.d("登录状态 $loginResulte")
                if (loginResulte == 0) {
                    EventBus.getDefault()
                        .post(CDSLoginSuccessEvent())
                    isLogined = true
                    // Returns only when a login is pending; otherwise the when simply ends.
                    deferredLogin?.let { deferred ->
                        deferred.complete(Result.success(true))
                        return
                    }
                }
            }

            // A reply whose JSON contains "symbols" goes to the symbol waiter. Any other reply
            // completes the requestMap entry whose key parseVerify finds. Removing the entry means
            // a reply completes its request at most once, and a reply with no matching key is
            // dropped.
            19101 -> {
                BaseRDSConfig.parseRDSToJson(pureBody).let { dataJson ->
                    if (dataJson.contains("symbols")) {
                        deferredSymbols?.let { deferred ->
                            deferred.complete(Result.success(dataJson))
                            return
                        }
                    } else {
                        val (key, _) = CDSSocketParser.parseVerify(dataJson)
                        requestMap.remove(key)?.let { deferred ->
                            deferred.complete(Result.success(CDSResponse(package_length, dataJson)))
                            return
                        }
                    }
                }
            }

            // The subscription acknowledgement is only logged. Its layout is 2 bytes of type, then
            // 4 bytes, then a 2-byte flag at offset 6, then a UTF-8 message from offset 8 to the
            // end.
            11118 -> {//订阅成功的返回信息
                var offset = 0
                NumberUtil.byteArrayToInt(pureBody, 0, 2)//协议类型 11118
                offset += 2
                NumberUtil.byteArrayToInt(pureBody, 2, 4)
                offset += 4
                val isSubscribe = NumberUtil.byteArrayToChar(pureBody, offset)//1 订阅，0 取消订阅
                offset += 2
                val msg = RDSHelpUtils.byteToString(pureBody, offset, pureBody.size - offset, "UTF-8")

                LogUtils.tag("cds_push").e((if (isSubscribe == 1) {
                    "$isSubscribe=订阅成功"
                } else {
                    "$isSubscribe=取消订阅"
                }) + " ${msg}")
            }

            // A market push is parsed to JSON, and its stock code chooses the receivers.
            11119 -> {
                try {
                    NumberUtil.byteArrayToInt(pureBody, 0, 2)//协议类型 11119
                    NumberUtil.byteArrayToInt(pureBody, 2, 1)
                    val dataJson = BaseRDSConfig.parseCDSToJson(pureBody)

                    val stockCode = CDSSocketParser.parseStockCode(dataJson)
                    val managementFlow = subscriptionFlowMap[stockCode]

                    // The shared flow has capacity 1 and drops the oldest, so a slow collector
                    // sees only the newest push for the codes in the set.
                    if (subscribeStockCodesSet.contains(stockCode)) {
                        subscribeLatestDataSharedFlow.tryEmit(
                            CDSResponse(
                                package_length, dataJson
                            )
                        )
                    }
                    // Reaches only codes that have a flow created by subscribeMultiCodes; other
                    // codes skip this.
                    managementFlow?.tryEmit(CDSResponse(package_length, dataJson))

                    // The books listener gets the push parsed into CDSSubscribeItemResponse, with
                    // a new Gson for each push.
                    if ( dataJson.contains("books")) {
                        onBooksListener?.onBooksData(
                            package_length,
                            Gson().fromJson(dataJson, CDSSubscribeItemResponse::class.java)
                        )
                    }
                } catch (e: Exception) {
                    // A push that fails to parse is logged and dropped, and the read loop goes on.
                    LogUtils.tag("CDSSocketClient").d("推送异常： " + e)
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * 启动独立的协程用于接收和处理数据
     */
    private fun receive() {
        // The stream is taken once, so each new socket needs a new call to receive.
        val ips = socket?.getInputStream()
        // Reads packets in a loop until a failure, a bad length or a stalled packet ends it.
        readJob = scope.launch(Dispatchers.IO) {
            // Bytes of the current packet gathered so far at the start of byteArray.
            var index = 0
            // One buffer is reused for every packet, so a packet must fit in readBufferSize (1 MB
            // by default).
            var byteArray = ByteArray(readBufferSize)
            var startTime = System.currentTimeMillis()
            while (isConnected) {
                try {
                    // 获取需要读取的数据长度
                    var needs =
                        if (4 <= index) {
                            // 前四个字节是包总长
                            NumberUtil.byteArrayToInt(byteArray, 0, 4)
                        } else 4
                    // First only the 4-byte prefix is read. If it says 100, then at index 4 this
                    // gives 96; a short read leaves the rest for the next turn.
                    needs -= index

                    // 检查是否需要停止接收数据或者需要调整读取数据的长度
                    if (needs < 0 || byteArray.size < index + needs) {
                        // A negative need means the prefix is smaller than the bytes already held,
                        // for example a prefix of 2 at index 4. A packet larger than the buffer
                        // also ends here. Both cases disconnect with retry.
                        LogUtils.tag("cds_client")
                            .e("错误包,居然比包头还小的值 --关闭socket needSize== $needs =${index}")
                        disconnect(true)
                        LogUtils.tag("cds_client")
                            .e("错误包,居然比包头还小的值 --关闭socket")
                        return@launch
                    }
                    // 读取数据
                    val rc = ips?.read(byteArray, index, needs) ?: -1
                    // 处理读取的数据
                    if (rc < 0) {
                        // A negative rc means the stream ended or there is no stream.
                        LogUtils.tag("cds_client")
                            .e("$rc--rc < 0 需要重连socket $needs == ${index}")
                        disconnect(true)
                        return@launch
                    }
                    // Timing starts at the first read of each packet.
                    if (index == 0) {
                        // 新包开始读取时重新计时
                        startTime = System.currentTimeMillis()
                    }
                    index += rc
                    if (4 <= index) {
                        // 前四个字节是包总长
                        val pageLength =
                            NumberUtil.byteArrayToInt(byteArray, 0, 4)
                        // 检查是否需要处理数据
                        if (pageLength == index) {
                            // 处理数据
                            val pureBody = byteArray.copyOfRange(0, pageLength)
                            // A copy goes to handleResponse so the buffer can be reused, and index
                            // 0 starts the next packet.
                            handleResponse(pureBody, pageLength)
                            index = 0
                        }
                    }
                    //处理超时
                    if (startTime + 10_000 <= System.currentTimeMillis()) {
                        // A packet not finished within 10 s of its first read disconnects without
                        // retry. The check runs only after a read returns.
                        LogUtils.tag("cds_client")
                            .e("处理超时读取包的超时--关闭socket $needs == ${index}")
                        disconnect(false)
                        return@launch
                    }
                    // Only this path goes on looping; the catch path falls through to the return
                    // below.
                    continue

                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.tag("cds_client").e("$e")
                    // Any read failure, including the throw caused when disconnect closes the
                    // socket under a blocked read, disconnects with retry.
                    disconnect(true)
                }
                // Reached only after an exception, and ends the read coroutine.
                return@launch
            }
        }
    }

     /**
      * The running retry coroutine, if any; retryConnect starts a new one only when this is not
      * active.
      */
     private var reconnectJob: Job? = null //如果没有连接开始尝试重连

    //互斥锁
    private val retryLock = Mutex()

    /**
     * 重试连接的逻辑，在断开连接后尝试重新连接
     */
    private fun retryConnect(isNeedRetry: Boolean) {
        // A retry starts only when no active reconnectJob exists. retryLock together with isRetrying
        // keeps a second retry body from running at the same time.
        if (reconnectJob?.isActive != true && isNeedRetry) {
            reconnectJob = scope.launch {
                // 使用 retryLock 来确保某个时间段内只有一个协程进入
                retryLock.withLock {
                    // 如果正在执行重连逻辑，则直接返回
                    if (isRetrying) return@launch
                    // 将 isRetrying 标志设置为 true，表示重连逻辑正在执行
                    isRetrying = true
                    try {
                        // Network availability is checked once, so when it is off no attempt is
                        // made and the loop does not wait for the network to return.
                        val isAvaliable =
                            JNetUtil.isNetworkAvailable(BaseApplication.baseContext)
                        // 无限循环尝试重新连接
                        while (!isConnected && isAvaliable) {
                            // Stops the loop once the coroutine has been cancelled.
                            if (!isActive) break
                            // 延迟指定时间后，尝试重新连接
                            delay(reconnectInterval)
                            LogUtils.tag("CDSSocketClient").d("retryConnect $isNeedRetry")
                            // connect() keeps retrying on its own until a socket connects. It can
                            // also return early after waiting on another attempt that failed,
                            // which leaves isConnected false so the count grows.
                            connect()
                            // 如果连接成功，则重置重连计数，并停止重连协程
                            if (isConnected) {
                                // Cancelling its own job ends the loop. isRetrying is still
                                // cleared below, because no suspension point comes between here
                                // and there.
                                reconnectCount = 0
                                reconnectJob?.cancel()
                                reconnectJob = null
                                break
                            }
                            // 如果达到最大重连次数，则停止重连协程
                            else if (reconnectCount == maxReconnectAttempts) {
                                reconnectJob?.cancel()
                                break
                            }
                            // 增加重连计数
                            reconnectCount++
                        }
                    } catch (e: Throwable) {
                        // The flag is cleared before the rethrow, so a cancelled or failed retry
                        // does not block later ones.
                        isRetrying = false
                        throw e
                    }
                    // 将 isRetrying 标志设置为 false，表示重连逻辑执行完毕
                    isRetrying = false
                }
            }
        }
    }



    /**
     * 发送请求的私有函数
     */
    suspend internal fun sendRequest(array: ByteArray) {
        // sendMutex keeps two writers from mixing bytes of different packets. A write failure
        // disconnects with retry, and the caller is not told. With no socket the write does
        // nothing.
        sendMutex.withLock {
            try {
                socket?.getOutputStream()?.write(array)
                socket?.getOutputStream()?.flush()
            } catch (e: Exception) {
                e.printStackTrace()
                disconnect(true)
            }
        }
    }

    //互斥锁
    private val sendMutex = kotlinx.coroutines.sync.Mutex()


    /**
     * Returns the code's existing flow if there is one, so repeated subscriptions share a flow and
     * the default passed in is dropped.
     */
    private fun setFlowMap(
        stockCode: String,
        defaultFlow: MutableSharedFlow<CDSResponse>
    ): MutableSharedFlow<CDSResponse> {
        // computeIfAbsent needs API 24.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //VERSION.SDK_INT  <== 24 android 7
            subscriptionFlowMap.computeIfAbsent(stockCode) { defaultFlow }
        } else {
            getOrDefault(stockCode, defaultFlow)
        }
    }


    /**
     * 启动心跳包协程
     */
    private fun startHeartBeat() {
        // Runs until the connection drops or the job is cancelled.
        heartbeatJob = scope.launch { // 启动协程
            while (isConnected && this.isActive) {
                try {
                    // 心跳计数
                    ++heartBeatCnt
                    // The third heartbeat in a row with no reply makes the count 3, which is above
                    // 2. At the default 10 s interval that is about 20 s after the first
                    // unanswered send.
                    if (2 < heartBeatCnt) {
                        disconnect(true) // 断开连接
                        LogUtils.d("CDS 12s没接收到心跳,关闭心跳")
                        break
                    }
                    // A heartbeat is sent first and the wait comes after, so the first one goes
                    // out as soon as the connection opens.
                    val heartPackage = HeartbeatRequest().toByteArray()
                    sendRequest(heartPackage) // 发送心跳请求
                    delay(heartbeatInterval) // 延迟一段时间后发送下一个心跳包
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed send disconnects with retry and stops this loop.
                    disconnect(true) // 断开连接
                    break
                }
            }
        }
    }

    /**
     * 连接到 Socket 服务器，连接失败后会一直重试
     * @param onConnectDisconnect 未使用
     * @param onConnectFail 连接失败时执行的回调函数
     */
    suspend fun connect(
        onConnectDisconnect: (() -> Unit)? = { },
        onConnectFail: (() -> Unit)? = { },
    ) {
        // 如果已经连接，直接返回
        if (isConnected) return
        // 创建一个互斥协程的延迟对象
        var completableDeferred = CompletableDeferred<Unit>()
        // Loops until a socket connects or another attempt has been waited on. Each failure waits
        // reconnectInterval and then disconnects with retry before trying again.
        while (true) {
            try {
                // 如果正在连接，等待当前连接的结果
                if (isConnecting) {
                    // The other attempt's deferred completes on failure too, so this returns
                    // without knowing the result.
                    connectDeferred?.await()
                    return
                }
                LogUtils.tag("CDSSocketClient").d("开始进行 connect $host  $port")
                // Each attempt gets its own deferred so waiters follow the current attempt.
                completableDeferred = CompletableDeferred()
                connectDeferred = completableDeferred
                isConnecting = true
                // 连接 Socket
                connectSocket()
                // 启动心跳
                startHeartBeat()
                // 启动数据接收
                receive()
                // 执行连接成功回调
                onConnect?.invoke()
                // 完成延迟对象
                completableDeferred.complete(Unit)
                // 复位连接标志位
                isConnecting = false
                // The order matters: heartbeat and receive need the socket and isConnected from
                // connectSocket, and onConnect runs only after both have started.
                return
            } catch (e: SocketTimeoutException) {
                // A connect timeout does not call onConnectFail; only other exceptions do.
                LogUtils.tag("CDSSocketClient").d("连接超时 connect ${e.message}")
                e.printStackTrace()
                // 复位连接标志位
                isConnecting = false
                // 完成延迟对象
                completableDeferred.complete(Unit)
                // 延迟一段时间后断开连接
                delay(reconnectInterval)
                // Closes the partial socket and calls retryConnect, which starts nothing while a
                // retry coroutine is active.
                disconnect(true)
            } catch (e: Exception) {
                LogUtils.tag("CDSSocketClient").d("连接异常 connect ${e.message}")
                e.printStackTrace()
                // 复位连接标志位
                isConnecting = false
                // 完成延迟对象
                completableDeferred.complete(Unit)
                // 延迟一段时间后断开连接
                delay(reconnectInterval)
                disconnect(true)
                // Runs on every failed attempt other than a timeout, so it can fire many times
                // during one connect call.
                onConnectFail?.invoke()
            }
        }
    }

    /**
     * 断开连接，并根据参数决定是否进行重连
     * @param isNeedRetry 是否需要进行重连
     */
    fun disconnect(
        isNeedRetry: Boolean = true,
        onDisconnect: () -> Unit = { },
    ) {
        // Errors from close are ignored so that the reset below always runs.
        try {
            socket?.close()
            LogUtils.tag("CDSSocketClient").d("disconnect ${socket?.hashCode().toString()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //复位
        heartBeatCnt = 0
        // Counters start over, so the next connection begins with clean heartbeat and retry
        // counts.
        reconnectCount = 0

        // Login does not survive a dropped connection, so callers must log in again after
        // reconnecting.
        isLogined = false
        socket = null
        isConnected = false
        // 关闭读取和心跳协程
        readJob?.cancel()
        // Pending requestMap entries are not completed here and fail only by their own timeouts.
        heartbeatJob?.cancel()
        // 执行断开连接后的回调函数
        onDisconnect()
        // 执行重连逻辑
        retryConnect(isNeedRetry)
    }


    //请求超时
    suspend fun login(
        byteArray: ByteArray,
        timeoutMillis: Long = RequestTimeOutMillis
    ): Result<Boolean>? {

        // The mutex guards only the connection check.
        lock.withLock {
            if (!isConnected) {
                return Result.failure(Throwable("Socket is not connected"))
            }
        }

        // A new deferred replaces any pending one, which nothing can then complete.
        deferredLogin = CompletableDeferred()

        sendRequest(byteArray)
        try {
            // Gives null if the field has been cleared by the time await runs.
            return withTimeout<Result<Boolean>?>(timeoutMillis) {
                deferredLogin?.await()
            }
        } catch (e: TimeoutCancellationException) {
            // A timeout gives a TimeoutException failure, and the callback overload turns that
            // into onTimeout.
            deferredLogin?.let {
                if (!it.isCompleted) { //超时需要去掉
                    return Result.failure(TimeoutException("Request timed out after $timeoutMillis milliseconds"))
                }
            }
        }
        // Reached when the timeout fired but the deferred had already completed.
        return null
    }


    //请求超时的监听
    suspend fun request(
        requestProtocol: BaseProtocol,
        timeoutMillis: Long = RequestTimeOutMillis
    ): Result<CDSResponse>? {

        // Fails at once when not connected, without sending anything.
        if (!isConnected) {
            LogUtils.tag("CDSSocketClient")
                .d("Socket 没有连接 ${requestProtocol.stockCode}${requestProtocol.verifyUUID}")
            return Result.failure((IllegalStateException("Socket is not connected")))
        }
        // Requests with the same verifyUUID share one deferred and so receive the same reply.
        val deferred: CompletableDeferred<Result<CDSResponse>> = requestMap.getOrPut(requestProtocol.verifyUUID) { CompletableDeferred() }

        //报文协议
        sendRequest(requestProtocol.contentBytes)

        // Waits for handleResponse to complete the entry with a 19101 reply.
        try {
            return withTimeout<Result<CDSResponse>?>(timeoutMillis) {
                deferred.await()
            }
        } catch (e: TimeoutCancellationException) {
            // Unlike login and requestSymbols, a timeout here removes the entry, but only if it is
            // still this deferred, and disconnects with retry.
            if (!deferred.isCompleted) {
                requestMap.remove(requestProtocol.verifyUUID, deferred)
                disconnect(true)
                return Result.failure(TimeoutException("Request timed out after $timeoutMillis milliseconds"))
            }
        }
        // Reached when the timeout raced with a completed reply.
        return null
    }


    /** 发送请求并等待服务器返回结果*/
    suspend fun requestSymbols(
        byteArray: ByteArray,
        timeoutMillis: Long = RequestTimeOutMillis
    ): Result<String>? {

        // This failure is a TimeoutException, so the callback overload reports a missing
        // connection through onTimeout.
        if (!isConnected) {
            return Result.failure(TimeoutException("Socket is not connected"))
        }
        // Replaces any pending symbol waiter.
        deferredSymbols = CompletableDeferred()
        sendRequest(byteArray)

        try {
            // Completed by handleResponse when a 19101 reply contains "symbols".
            return withTimeout<Result<String>?>(timeoutMillis) {
                deferredSymbols?.await()
            }
        } catch (e: TimeoutCancellationException) {
            deferredSymbols?.let {
                if (!it.isCompleted) { //超时需要去掉
                    return Result.failure(TimeoutException("Request timed out after $timeoutMillis milliseconds"))
                }
            }
        }

        return null
    }

    /** 订阅深度数据*/
    suspend fun subscribeBooks(
        protocol: BaseCDSPushProtocol,
        callBack: OnBooksPushClickListener,
    ) {
        // Does nothing when not connected; otherwise the listener is replaced before the request
        // is sent.
        if (isConnected) {
            onBooksListener = callBack
            //报文协议
            sendRequest(protocol.contentBytesPush)
        }
    }

    /** 订阅最新数据，返回共用的数据流*/
    fun subscribeLatestData(
        codes: List<String>,
        protocol: BaseCDSPushProtocol
    ): MutableSharedFlow<CDSResponse> {
        // The codes are added and the packet is sent later on the scope, and only if the client is
        // connected by then.
        scope.launch(Dispatchers.IO) {
            if (!isConnected) return@launch
            subscribeStockCodesSet.addAll(codes)
            //报文协议
            LogUtils.tag("CDSSocketClient").d("发送订阅 ${protocol.stockCode}")
            sendRequest(protocol.contentBytesPush)
        }
        // The same shared flow is returned to every caller, whatever codes they passed.
        return subscribeLatestDataSharedFlow
    }


    fun subscribeMultiCodes(cdsPushProtocol: BaseCDSPushProtocol): ConcurrentHashMap<String, MutableSharedFlow<CDSResponse>> {
        // Comma-separated codes each get their own flow, whatever the value of typeSubscribe. They
        // are in the returned map before it is returned, so the caller finds them to collect.
        if (isConnected) cdsPushProtocol.stockCode.let {
            if (it.contains(",")) {
                it.split(",").forEach { scode ->
                    setFlowMap(scode, getDefaultFlow())
                }
            } else {
                setFlowMap(it, getDefaultFlow())
            }
        }
        // The packet is sent asynchronously. Flows are created only while connected.
        scope.launch(Dispatchers.IO) {
            if (!isConnected) return@launch
            LogUtils.tag("CDSSocketClient")
                .d((if (cdsPushProtocol.typeSubscribe == 1) "发送订阅" else "发送取消订阅") + "${cdsPushProtocol.stockCode}")

            //报文协议
            sendRequest(cdsPushProtocol.contentBytesPush)
        }

        // The whole code-to-flow map is returned, not only this protocol's codes.
        return subscriptionFlowMap
    }


    /**
     * Codes are removed from the set before the send, even when not connected, so their pushes
     * stop reaching the shared flow.
     */
    fun unsubscribeLatestData(protocol: BaseCDSPushProtocol) {
        scope.launch(Dispatchers.IO) {
            // getSubscribeCodes gives the codes to remove.
            CDSRequestUtils.getSubscribeCodes(protocol).let {
                //删除旧的codeList
                subscribeStockCodesSet.removeAll(it.toSet())
            }
            //报文协议
            sendRequest(protocol.contentBytesPush)
        }
    }

    /** Logs in; onSuccess when the server accepts, onTimeout when it gave no answer in time. */
    suspend fun login(
        request: LoginRequest,
        onSuccess: () -> Unit,
        onFail: (Throwable) -> Unit,
        onTimeout: () -> Unit,
    ) {
        // A null result, from a timeout race, fires no callback.
        val result = login(request.toByteArray()) ?: return
        // A TimeoutException means no answer in time; any other failure goes to onFail.
        result.onSuccess { onSuccess() }.onFailure { if (it is TimeoutException) onTimeout() else onFail(it) }
    }

    /**
     * Asks for the symbol table of one server type, sending the key of the table stored last, and
     * stores the reply (CDSSocketParser.parseSymbols) before onSuccess.
     */
    suspend fun requestSymbols(
        serverType: Int,
        onSuccess: () -> Unit,
        onFail: (Throwable) -> Unit,
        onTimeout: () -> Unit,
    ) {
        // The stored key is read per server type, so type 2 reads crypto_symbols_key2.
        val bean = BaseCDSRequestBean(UUID.randomUUID().toString())
        bean.stext["symbols"] = mapOf(
            "key" to JPreferences.getInstance(BaseApplication.baseContext).getString("crypto_symbols_key$serverType", "")
        )
        // A null result fires no callback.
        val result = requestSymbols(BaseCDSRequestProtocol(bean, serverType).contentBytes) ?: return
        result.onSuccess {
            // The table is stored before onSuccess, so onSuccess can read it.
            CDSSocketParser.parseSymbols(it, serverType)
            onSuccess()
        }.onFailure { if (it is TimeoutException) onTimeout() else onFail(it) }
    }

    /** Asks for the symbol tables of serverTypeList from index on, one after the other. */
    suspend fun requestSymbolsLoop(
        serverTypeList: List<Int>,
        index: Int,
        onSuccess: () -> Unit,
        onFail: (Throwable) -> Unit,
    ) {
        // Past the last index the whole list has succeeded. For [1, 2] from index 0, types 1 and 2
        // are requested in turn, and index 2 calls onSuccess.
        if (index >= serverTypeList.size) {
            onSuccess()
            return
        }
        var failed = false
        // Either failure callback sets failed and stops the chain. A null result fires no
        // callback, so the chain goes on.
        requestSymbols(serverTypeList[index], {}, { failed = true; onFail(it) }, { failed = true; onFail(TimeoutException("Symbols of ${serverTypeList[index]} timed out")) })
        if (failed) return
        requestSymbolsLoop(serverTypeList, index + 1, onSuccess, onFail)
    }

    /** Sends a request and hands its reply's JSON to onSuccess. */
    suspend fun sendRequest(
        request: BaseProtocol,
        onSuccess: (String) -> Unit,
        onError: (CDSError) -> Unit,
        onTimeout: () -> Unit,
    ) {
        // A null result, from a timeout race, calls none of the callbacks.
        val result = request(request) ?: return
        result.onSuccess { onSuccess(it.json) }.onFailure {
            // Failures other than timeouts become CDSError -1 with the message, or an empty string
            // when there is none.
            if (it is TimeoutException) onTimeout() else onError(CDSError(-1, it.message ?: ""))
        }
    }
}
