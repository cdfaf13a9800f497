/*
 * Keeps one TCP connection per host and port to a binary server, logs in over it, and turns
 * incoming packets into request replies, login results and posted market-data events. connect()
 * runs connectSocket, receive and login in that order inside a coroutine guarded by connectMutex.
 * receive starts a read loop that frames packets by a 4-byte length and hands each one to
 * handleResponse. Replies are matched to waiters through requestMap by verifyUUID, the login reply
 * goes through deferredLogin, and a successful login starts the heartbeat loop. Failures all lead
 * to disconnect, which resets the connection state and, when asked, starts retryConnect's bounded
 * reconnect loop.
 */
package com.ixnelia.option.core.socket

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JNetUtil
import com.evdevan.comm.rds.BaseRDSConfig
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.NumberUtil
import com.ixnelia.option.core.event.ODSLoginSuccessEvent
import com.ixnelia.option.core.protocol.BaseODSPushProtocol
import com.ixnelia.option.core.protocol.IBaseODSProtocol
import com.ixnelia.option.core.request.ODSHeartbeatRequest
import com.ixnelia.option.core.request.ODSLoginRequest
import com.ixnelia.option.core.response.ODSJsonResponse
import com.ixnelia.option.core.socket.observer.postEvent
import com.ixnelia.option.core.socket.observer.postMarketTimeEvent
import com.ixnelia.option.core.utils.ODSSocketParser
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus
import unnamed.TradeLogger

/**
 * Only created through Builder.build, so callers go through getInstance; host and port identify
 * the instance, and builder supplies timeouts, buffer size, intervals and callbacks.
 */
class ODSSocketClient private constructor(private val host: String, private val port: Int, private val builder: Builder) {
    /**
     * Replaced on each connectSocket and set to null by disconnect; readers and senders look it up
     * at call time.
     */
    private var socket: Socket? = null

    /**
     * Set once the TCP connect succeeds and cleared by disconnect; the read, heartbeat and retry
     * loops all check it.
     */
    @Volatile
    private var isConnected = AtomicBoolean(false)
    @Volatile
    private var isLogined = AtomicBoolean(false)

    /**
     * Read loop, heartbeat loop and reconnect loop. disconnect cancels all three, and retryConnect
     * starts a loop only when reconnectJob is null.
     */
    private var readJob: Job? = null
    private var heartbeatJob: Job? = null
    private var reconnectJob: Job? = null
    /**
     * Incremented by each heartbeat tick and decremented by each heartbeat reply; a value above 2
     * drops the connection.
     */
    private var heartBeatCnt = 0 //2次心跳无回复 把连接关闭
    private var reconnectCount = 0;
    /**
     * Replaced by each login(byteArray) call and completed by a successful login reply in
     * handleResponse.
     */
    private var deferredLogin: CompletableDeferred<Result<Boolean>>? = null
    /**
     * Waiters for request replies, keyed by verifyUUID; an entry leaves the map on its reply or on
     * timeout.
     */
    private val requestMap = ConcurrentHashMap<String, CompletableDeferred<Result<ODSJsonResponse>>>()
    /**
     * Codes whose pushes get per-code events. Filled by subscribe, emptied by unsubscribe, and
     * kept across disconnects.
     */
    val subscribeStockCodesSet = CopyOnWriteArraySet<String>()
    /**
     * Every coroutine here runs in scope on IO. The SupervisorJob keeps one failed child from
     * cancelling the rest, and getInstance cancels it when it replaces this client.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.IO)
    private val lock = Mutex()
    /**
     * True while connect is running an attempt; cleared in its finally block and by connectFail.
     */
    val isConnecting = AtomicBoolean(false)
    var time = System.currentTimeMillis();

    /**
     * 是否正在重连
     */
    @Volatile
    private var isRetrying = AtomicBoolean(false)

    /**
     * Whether the last disconnect asked for a reconnect; retryConnect's loop exits once it is
     * false.
     */
    private var mIsNeedRetry = AtomicBoolean(false)//是否需要重连
    private val retryLock = Mutex()//重连锁
    private val sendMutex = Mutex()
    private val connectMutex = Mutex()
    @Volatile
    private var connectResult = CompletableDeferred(Unit)

    companion object {
        private const val REQUEST_TIMEOUT_MILLIS = 3000L

        @Volatile
        private var instance: ODSSocketClient? = null
        // Returns the cached client when host and port match; otherwise it builds one under a lock
        // on the companion object, checking again inside so two threads can't both build. A
        // different host or port replaces the singleton: the old client is disconnected without
        // retry and its SupervisorJob is cancelled, stopping its coroutines, before the new one is
        // stored. The builder lambda only runs when a new client is built.
        fun getInstance(host: String, port: Int, builder: Builder.() -> Unit) =
            instance?.let { if (it.host == host && it.port == port) it else null } ?: synchronized(ODSSocketClient) {
                (instance?.let { if (it.host == host && it.port == port) it else null } ?: Builder(host, port).apply(builder).build()
                    .also {
                        instance?.apply {
                            disconnect(from = "getInstance~")
                            job.cancel()
                        }
                        instance = it
                    })
            }
    }

    @Throws(IOException::class)
    internal fun connectSocket() {
        // Synchronized so two callers can't interleave closing and replacing socket. connect
        // blocks up to connectTimeout and throws SocketTimeoutException or another IOException on
        // failure, leaving isConnected false.
        synchronized(this) {
            socket?.close()
            socket = Socket()
            TradeLogger.getLogger("ODSSocketClient").debug("connect 开始连接 $host  $port ${this.hashCode()}")

            val socketAddress = InetSocketAddress(host, port)
            socket!!.connect(socketAddress, builder.connectTimeout.toInt())
            isConnected.set(true)
            // A successful connect resets the attempt counter and cancels any pending reconnect
            // loop.
            reconnectCount = 0
            if (isConnected.get()) {
                reconnectJob?.cancel()
                reconnectJob = null
                isRetrying.set(false)
            }
            TradeLogger.getLogger("ODSSocketClient").debug("connect 连接成功 $host  $port")
        }
    }

    /**
     * Packets carry a 16-byte header. Bytes 4–5 hold the command id and bytes 6–7 the protocol
     * type. A packet that is shorter, has another command id, or has a protocol type other than
     * the two accepted is dropped silently. The body after the header is parsed for its own type
     * code, which picks the branch below; unknown codes are ignored.
     */
    private fun handleResponse(bs: ByteArray, pkgSize: Int) {
        if (pkgSize < 16) return
        val cmdId = NumberUtil.byteArrayToInt(bs, 4, 2)
        if (cmdId != 0x82) return
        val protocolType = NumberUtil.byteArrayToInt(bs, 6, 2)
        if (protocolType != 0x46 && protocolType != 0x47) return
        val content = bs.copyOfRange(16, pkgSize)
        val protocolTypeGY = ODSSocketParser.parseProtocolType(content)
        when (protocolTypeGY) {
            // heartbeat reply
            10013 -> {
                // Each reply undoes one increment made by startHeartBeat and never goes below
                // zero; for example, a count of 1 after a send drops back to 0.
                if (heartBeatCnt > 0) heartBeatCnt--
            }
            // login result
            11083 -> {
                // The status is the 4-byte int at body offset 6, and only 0 counts as success. Any
                // other value leaves deferredLogin pending, so login(byteArray) ends by timeout.
                val result = NumberUtil.byteArrayToInt(content, 6, 4)
                TradeLogger.getLogger("ODSS").debug("登录状态 $result")
                if (result == 0) {
                    EventBus.getDefault().post(ODSLoginSuccessEvent())
                    isLogined.set(true)
                    deferredLogin?.complete(Result.success(true))
                    // Heartbeats begin only after a successful login, and each success launches a
                    // new heartbeat loop.
                    startHeartBeat()
                }
            }
            // reply to a request
            19101 -> {
                val realValue = BaseRDSConfig.parseCDSToJson(content)
                TradeLogger.getLogger("ODSSocketClient").debug("ODS请求结果： $realValue")
                // parseVerify yields the request's verifyUUID first. Removing the entry before
                // completing it means a reply completes its waiter at most once, and a reply with
                // no waiting UUID (already timed out or unknown) is dropped.
                val p = ODSSocketParser.parseVerify(realValue)
                val verifyUUId = p.first
                val msg_type = p.second
                requestMap.remove(verifyUUId)?.complete(Result.success(ODSJsonResponse(protocolType, Objects.requireNonNull(realValue))))
            }
            // pushed market data
            11119 -> {
                // Parsing errors are caught here so one bad push doesn't end the read loop.
                try {
                    val msgId = NumberUtil.byteArrayToInt(content, 0, 2)
                    val msgStatus = NumberUtil.byteArrayToInt(content, 2, 1)
                    val realValue = ODSSocketParser.parseToJson(content)
                    val stockCode = ODSSocketParser.parseStockCode(realValue)
                    // Pushes whose JSON mentions trades, books or brd are not logged.
                    if (!realValue.contains("trades") && !realValue.contains("books") && !realValue.contains("brd")) {
                        TradeLogger.getLogger("ODSSocketClient").debug("订阅结果：$realValue ")
                    }
                    // Per-code events go out only for codes added by sendSubscribeCodesRequest and
                    // not removed since; the market-time event is posted for every push.
                    if (subscribeStockCodesSet.contains(stockCode)) {
                        postEvent(stockCode, ODSJsonResponse(protocolType, realValue))
                    }
                    postMarketTimeEvent(stockCode, ODSJsonResponse(protocolType, realValue))
                } catch (e: Exception) {
                    TradeLogger.getLogger("ODSSocketClient").debug("推送异常： $e")
                    e.printStackTrace()
                }
            }
            // subscribe result
            11118 -> {
                ODSSocketParser.parseSubscribeResult(content)
            }
        }


    }

    /**
     * Sends the login packet with the account's user id, but only when not yet logged in.
     * requireNonNull throws if there is no user id, and connect treats that as a connection
     * failure. The inner login's Result is discarded, so a rejected or timed-out login still lets
     * connect go on to onConnect.
     */
    internal suspend fun login() {
        if (!isLogined.get()) {
            login(ODSLoginRequest(Objects.requireNonNull(AccountUtils.getUserId()), "TTT").toByteArray())
        }
    }

    @Throws(IOException::class)
    internal fun receive() {
        // The stream is taken once. If the socket is null, the stream stays null, so the first
        // read reports -1 and the loop disconnects.
        val inputStream = socket?.getInputStream()

        // Reads run on IO until isConnected clears. The loop first reads exactly 4 bytes, whose
        // int value is the whole packet length, header included. For example, with a length of 20
        // the loop reads 4 bytes, then asks for 16; a short read of 10 brings readSize to 14, and
        // the next pass asks for 6. When readSize equals the length, a copy goes to handleResponse
        // and readSize returns to 0, reusing buffer.
        readJob = scope.launch(Dispatchers.IO) {
            val readBufferSize = builder.readBufferSize
            var readSize = 0
            var startRead: Long = System.currentTimeMillis()
            var buffer = ByteArray(readBufferSize)
            while (isConnected.get()) {
                try {
                    // packet length from the header once it is read, else the header size
                    val maxSize = if (4 <= readSize) NumberUtil.byteArrayToInt(buffer, 0, 4) else 4
                    //剩下要读取的字节数
                    var needSize = maxSize - readSize
                    // A length smaller than the bytes already read, or one that won't fit in
                    // readBufferSize, can't be framed, so the connection is dropped without retry.
                    if (needSize < 0 || readBufferSize < needSize + readSize) {
                        TradeLogger.getLogger("ODS_client").error("错误包,居然比包头还小的值 --关闭socket needSize== $needSize =${readSize}")
                        disconnect(false, "错误包~")
                        TradeLogger.getLogger("ODS_client").error("错误包,居然比包头还小的值 --关闭socket")
                        break
                    }
                    //从缓冲区的readSize位置开始读
                    var rc = inputStream?.read(buffer, readSize, needSize) ?: -1
                    // A negative count means end of stream, so the loop disconnects without retry.
                    if (rc < 0) {
                        TradeLogger.getLogger("ODS_client").error("$rc--rc < 0 需要重连socket $needSize == ${readSize}")
                        disconnect(false, "rc < 0~")
                        break
                    }
                    // startRead marks the first read of each packet, so the check below measures
                    // how long one packet has taken.
                    if (readSize == 0) startRead = System.currentTimeMillis()
                    readSize += rc
                    if (4 <= readSize) {
                        val len = NumberUtil.byteArrayToInt(buffer, 0, 4)
                        if (len == readSize) {
                            val buff = ByteArray(len)
                            System.arraycopy(buffer, 0, buff, 0, len)
                            handleResponse(buff, len)
                            readSize = 0
                        }
                    }
                    // A packet that is still incomplete, or only just completed, 10 s after its
                    // first read drops the connection with retry. The check runs only after a read
                    // returns, so a read that is blocked with no data never reaches it.
                    if (startRead + 10000 <= System.currentTimeMillis()) {
                        TradeLogger.getLogger("ODS_client").error("处理超时读取包的超时  --关闭socket $needSize == ${readSize}")
                        disconnect(true, "处理超时读取")
                        break
                    }

                } catch (e: CancellationException) {
                    TradeLogger.getLogger("ODSS").error("ODS 读取关闭!~~取消" + e.message)
                    break
                } catch (e: SocketException) {
                    TradeLogger.getLogger("ODSS").error("ODS 读取关闭!~~" + e.message)
                    // Only a reset connection triggers disconnect with retry here. "Socket closed"
                    // is what a blocked read throws once disconnect closes the socket, so it just
                    // ends the loop; other messages also end the loop without disconnecting.
                    when (e.message) {
                        "Socket closed" -> {
                            TradeLogger.getLogger("ODSS").error("ODS ---关闭连接")
                        }
                        "Connection refused" -> {
                            TradeLogger.getLogger("ODSS").error("ODS ---连接被拒绝")
                        }
                        "Connection reset" -> {
                            TradeLogger.getLogger("ODSS").error("ODS --- 连接被重置")
                            disconnect(true, "连接被重置")
                        }
                    }
                    break
                } catch (e: Exception) {
                    e.printStackTrace()
                    TradeLogger.getLogger("ODS_client").error("读取~异常~~~", e.message.toString())
                    // Any other failure disconnects without retry.
                    disconnect(false, "读取~异常~~~")
                    break
                }

            }
        }

    }

    /*内部重连接策略*/
    private fun retryConnect() {
        // disconnect nulls reconnectJob before calling this, so from there only the second branch
        // can start a loop. The launched coroutine takes retryLock and checks isRetrying, so only
        // one loop runs at a time.
        TradeLogger.getLogger("ODSSocketClient").debug("retryConnect ${mIsNeedRetry.get()}")
        if (!mIsNeedRetry.get() && reconnectJob != null) {
            reconnectJob?.cancel()
            return
        } else if (mIsNeedRetry.get() && reconnectJob == null) {
            reconnectJob = scope.launch {
                retryLock.withLock {
                    if (!isRetrying.get()) {
                        isRetrying.set(true)
                        try {
                            // Network availability is read once. If the device is offline at the
                            // start, the loop exits at once and never checks again.
                            val isNetworkAvailable = JNetUtil.isNetworkAvailable(BaseApplication.baseContext)
                            // Each pass waits 1 s, counts an attempt and calls connect(). connect
                            // only launches the attempt, so the next pass checks isConnected while
                            // that attempt may still be running. A failed attempt's connectFail
                            // ends in disconnect without retry, which clears mIsNeedRetry and
                            // cancels this job.
                            while (true) {
                                // stop once connected, offline or no retry wanted; wait while the scope is inactive
                                do {
                                    if (isConnected.get() || !isNetworkAvailable || !mIsNeedRetry.get()) {
                                        isRetrying.set(false)
                                        return@withLock
                                    }
                                } while (!isActive)
                                delay(1000L)
                                TradeLogger.getLogger("ODSSocketClient").debug("retryConnect ${mIsNeedRetry.get()}  ${reconnectCount}")
                                reconnectCount += 1
                                // The check runs before connect. With maxReconnectAttempts of 5,
                                // passes 1–4 call connect and the fifth pass stops. A value of 0
                                // or less never matches, so the loop stops only on the exit
                                // conditions above.
                                if (reconnectCount == builder.maxReconnectAttempts) {
                                    reconnectJob?.cancel()
                                    isRetrying.set(false)
                                    break
                                }
                                connect()
                            }
                        } catch (e: CancellationException) {
                            TradeLogger.getLogger("ODSSocketClient").error("retryConnect Job 取消")
                            isRetrying.set(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Completes the attempt's deferred first so callers waiting in connect() are released. It then
     * waits reconnectInterval, tears down with disconnect (no retry) and calls onConnectFail.
     */
    internal suspend fun connectFail(deferred: CompletableDeferred<Unit>) {
        isConnecting.set(false)
        deferred.complete(Unit)
        isRetrying.set(false)
        delay(builder.reconnectInterval)
        disconnect(from = "connectFail~")
        builder.onConnectFail?.invoke()
    }


    /**
     * sendMutex keeps whole packets from interleaving when heartbeats, requests and subscriptions
     * write at the same time. With no socket, nothing is written and no error is raised. A write
     * failure disconnects without retry and is not rethrown, so callers can't tell from this call
     * whether the bytes went out.
     */
    internal suspend fun sendRequest(byteArray: ByteArray) {
        sendMutex.withLock {
            try {
                socket?.apply {
                    getOutputStream().write(byteArray)
                    getOutputStream().flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                disconnect(false, "发送~")
            }
        }
    }

    private fun startHeartBeat() {
        heartbeatJob = scope.launch {
            try {
                // The inner catches swallow CancellationException so it never reaches the outer
                // handler, which would disconnect without retry; this isActive check then ends the
                // loop. Three ticks without a reply take the count to 1, then 2, then 3, and the
                // third tick disconnects with retry instead of sending.
                while (isConnected.get() && isActive) {
                    try {
                        heartBeatCnt++
                        if (heartBeatCnt > 2) {
                            TradeLogger.getLogger("ODSS").error("ODS 12s没接收到心跳,关闭心跳,准备重连")
                            disconnect(true, "心跳~")
                            break
                        }
                        val heartBeat = ODSHeartbeatRequest.toByteArray()
                        sendRequest(heartBeat)
                    } catch (e: CancellationException) {
                        TradeLogger.getLogger("ODSS").error("ODS 心跳关闭" + e.message)
                        continue
                    }
                    try {
                        delay(builder.heartbeatInterval)
                    } catch (e: CancellationException) {
                        TradeLogger.getLogger("ODSS").error("ODS 心跳关闭" + e.message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                TradeLogger.getLogger("ODSS").error("ODS 关闭心跳" + e.message)
                disconnect(false, "心跳异常~")
            }
        }
    }

    /**
     * Returns at once when already connected. Otherwise the work runs in scope, and connectMutex
     * makes concurrent calls wait their turn; a caller that finds a connection in progress or
     * already made only awaits connectResult. The steps depend on their order: connectSocket must
     * succeed before receive takes the stream, and the read loop must run before login, since it
     * delivers login's reply.
     */
    fun connect() {
        if (isConnected.get()) return
        val mutex = connectMutex
        scope.launch {
            mutex.withLock {
                if (isConnecting.get() || isConnected.get()) {
                    connectResult.await()
                } else {
                    isConnecting.set(true)
                    val result = CompletableDeferred<Unit>().also { connectResult = it }
                    try {

                        TradeLogger.getLogger("ODSSocketClient").debug("开始进行 connect $host  $port")
                        connectSocket()
                        receive()
                        login()
                        builder.onConnect?.invoke()
                        result.complete(Unit)
                    } catch (e: SocketTimeoutException) {
                        e.printStackTrace()
                        TradeLogger.getLogger("ODSSocketClient").error("连接超时 connect ${e.message}")
                        connectFail(result)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        TradeLogger.getLogger("ODSSocketClient").error("连接异常 connect ${e.message}")
                        connectFail(result)
                    } finally {
                        isConnecting.set(false)
                    }
                }
            }
        }


    }

    /**
     *  isNeedRetry 是否需要重连
     *  from 来源
     */
    fun disconnect(isNeedRetry: Boolean = false, from: String = "") {
        // Tears down everything tied to one connection. It may be called from the read loop,
        // heartbeat, sender or a failed connect, including by a coroutine it then cancels. Closing
        // the socket unblocks a read stuck in receive, which then ends on "Socket closed";
        // cancelling readJob alone wouldn't interrupt a blocking read. Errors from closing the
        // streams are ignored so the socket still gets closed.
        try {
            socket?.apply {
                if (!isClosed) {
                    try {
                        inputStream?.close()
                    } catch (ex: Exception) {
                    }
                    try {
                        outputStream?.close()
                    } catch (ex: Exception) {
                    }
                }
            }
            heartbeatJob?.cancel()
            //清空
            socket?.close()
            TradeLogger.getLogger("ODSSocketClient").debug("disconnect ${socket?.hashCode()} == $from")
            heartBeatCnt = 0
            reconnectCount = 0
            isLogined.set(false)
            socket = null
            isConnected.set(false)
            // A fresh AtomicBoolean replaces the field, so the retry loop sees the new value on
            // its next check.
            mIsNeedRetry = AtomicBoolean(isNeedRetry)
            readJob?.cancel()
            builder.onDisconnect?.invoke()
            // Any running reconnect loop is cancelled and forgotten, so retryConnect, called last,
            // starts a new loop only if isNeedRetry is true.
            reconnectJob?.cancel();
            reconnectJob = null;
            retryConnect();
        } catch (e: Exception) {
            TradeLogger.getLogger("ODSSocketClient").error("disconnect 异常=== " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * True only when the TCP link is up, login succeeded and the socket reports connected. The
     * request and subscribe methods check only the isConnected flag, not login.
     */
    fun isConnected() = isConnected.get() && isLogined.get() && socket?.isConnected ?: false

    /**
     * Hands out the live AtomicBoolean, so callers see later changes and can also set it.
     */
    fun isLogin(): AtomicBoolean {
        return isLogined
    }

    /**
     * lock guards only the connection check. A new deferredLogin is stored before sending so the
     * login reply can complete it. On timeout the result is a TimeoutException failure, unless the
     * reply completed it at the same moment, in which case takeIf yields null. A non-zero status
     * is never reported, so a rejected login also ends by timeout.
     */
    suspend fun login(byteArray: ByteArray, timeoutMillis: Long = REQUEST_TIMEOUT_MILLIS): Result<Boolean>? {
        lock.withLock {
            if (!isConnected.get()) return Result.failure(Throwable("Socket is not connected"))
        }
        deferredLogin = CompletableDeferred();
        TradeLogger.getLogger("ODSSocketClient").debug("发送登录请求 ods login")
        sendRequest(byteArray)
        return try {
            withTimeout(timeoutMillis) { deferredLogin?.await() }
        } catch (e: TimeoutCancellationException) {
            deferredLogin?.takeIf { !it.isCompleted }?.let {
                Result.failure(TimeoutException("Request timed out after $timeoutMillis milliseconds"))
            }
        }
    }

    // 请求方法,返回值放在json中，在走解析协议的方法
    suspend fun request(protocol: IBaseODSProtocol, timeoutMillis: Long = REQUEST_TIMEOUT_MILLIS): Result<ODSJsonResponse> {
        if (!isConnected.get()) {
            TradeLogger.getLogger("ODSSocketClient").debug("Socket 没有连接 ${protocol.stockCode}")
            return Result.failure(IllegalStateException("Socket is not connected"))
        }

        // Requests are matched by verifyUUID. A second call with a UUID that is already waiting
        // shares the same deferred, so both get the one reply. The deferred is registered before
        // sending so a fast reply can't arrive before it is in the map.
        val deferred = requestMap.getOrPut(protocol.verifyUUID) { CompletableDeferred() }
        val requestData = protocol.contentBytes;
        sendRequest(requestData)

        return try {
            withTimeout(timeoutMillis) { deferred.await() }
        } catch (e: TimeoutCancellationException) {
            // The two-argument remove drops the entry only if it is still this deferred, leaving a
            // newer waiter under the same UUID in place.
            requestMap.remove(protocol.verifyUUID, deferred)
            Result.failure(TimeoutException("Request timed out after $timeoutMillis milliseconds"))
        }
    }

    /**
     * Codes are added to subscribeStockCodesSet before sending, whatever typeSubscribe is, so
     * their pushes are posted per code. Success is returned once sendRequest returns, even if the
     * write failed.
     */
    suspend fun sendSubscribeCodesRequest(baseODSPushProtocol: BaseODSPushProtocol): Result<Boolean> {
        if (!isConnected.get()) return Result.failure(IllegalStateException("Socket is not connected"))
        val subscribeCodes = ODSSocketParser.getSubscribeCodes(baseODSPushProtocol)
        TradeLogger.getLogger("ODSSocketClient").debug(if (baseODSPushProtocol.typeSubscribe == 1) "发送订阅${baseODSPushProtocol.stockCode}" else "发送取消订阅${baseODSPushProtocol.stockCode}")
        subscribeStockCodesSet.addAll(subscribeCodes)
        val requestData = baseODSPushProtocol.contentBytes;
        sendRequest(requestData)
        return Result.success(true)
    }

    fun sendUnsubscribeCodesRequest(protocol: BaseODSPushProtocol) {
        // Runs as a launched coroutine without waiting. Codes leave the set at once, so per-code
        // events stop while market-time events continue. There is no connection check, and with no
        // socket nothing is sent.
        scope.launch(Dispatchers.IO) {
                val subscribeCodes = ODSSocketParser.getSubscribeCodes(protocol)
                subscribeStockCodesSet.removeAll(subscribeCodes.toSet())
                val requestData = protocol.contentBytes;
                sendRequest(requestData)
        }
    }

    /**
     * build passes the builder to the client, which reads connectTimeout, readBufferSize, the
     * intervals, maxReconnectAttempts and the callbacks from it.
     */
    class Builder(private val host: String, private val port: Int) : ODSSocketBuilder(host, port) {
        fun build() = ODSSocketClient(host, port, this)
    }
}
