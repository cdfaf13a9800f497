/*
 * Keeps one shared socket client for the CDS push connection and routes every request and
 * subscription through it. connect asks the server for an address list, speed-tests it, falls back
 * to a fixed host on any failure, then creates and connects the client. login, requestSymbols,
 * sendRequest and the subscribe calls all use the shared client field, and most of them quietly do
 * nothing, or return null, unless checkClientConnect is true, so connect must succeed first. Work
 * runs in coroutines: a supervised IO scope, fresh IO scopes, lifecycle-bound launches and
 * GlobalScope.
 */
package com.solvanix.crypto.core.socket

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.AccountUtils
import com.solvanix.crypto.R
import com.solvanix.crypto.core.listener.OnBooksPushClickListener
import com.solvanix.crypto.core.model.CDSConfig
import com.solvanix.crypto.core.protocol.BaseCDSPushProtocol
import com.solvanix.crypto.core.reponse.CDSResponse
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import com.solvanix.crypto.core.request.LoginRequest
import com.solvanix.crypto.core.utils.launchWhenStateAtLeast
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import unnamed.BaseProtocol
import unnamed.RDSCallBack

//使用单例模式
object CDSSocketClientManager {


    /**
     * Because this is a SupervisorJob, a failure in one child launched from scope (login,
     * requestSymbols) does not cancel the scope or its other children.
     */
    private val  job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.IO)
    /**
     * Holds the running connect attempt, and its isActive flag stops parallel attempts from
     * starting.
     */
    private var jobConn: Job? = null

    /**
     * Both configs use the same resource host, on ports 7759 and 7760, and connect falls back to
     * the 7760 one.
     */
    val Default_CDSConfig = CDSConfig(BaseApplication.baseContext.getString(R.string.cds_default_host),7759)
    val Default_CDSConfig_TGM = CDSConfig(BaseApplication.baseContext.getString(R.string.cds_default_host),7760)

    /**
     * Sets the order that requestSymbols(Int) walks. Each step reads this list again, so
     * reassigning it changes the rest of a running chain.
     */
    var mServerTypeList = listOf(52,51,50)

    private val mutex = Mutex()

    /**
     * This is null until the first connect creates it, and every other call reads it.
     */
    internal var client: CDSSocketClient? = null


    /*
    开始连接
     */
    fun connect(
        onConnectResult: (CDSSocketClientManager) -> Unit,
        onConnectDisconnect: () -> Unit = {},
        onConnectFail: () -> Unit = {}
    ) {

        // An already connected client is reported at once, on the caller's thread, with no network
        // work.
        if (checkClientConnect()) {
            onConnectResult(this)
        } else {
            // While a connect job is running, a further call starts no new attempt and only reports
            // onConnectDisconnect.
            if (jobConn?.isActive != true){

                // This scope is not a child of job, so the connect attempt lives apart from the
                // login and symbol work.
                jobConn = CoroutineScope(Dispatchers.IO).launch {

                    flow {
                        val code= CDSSocketAddressTestSpeed.tgmIPConfigsFromServer()
                        //可以连上的地址：
                        val mConfig = CDSSocketAddressTestSpeed.connectTest(code)
                        LogUtils.d("可以连上的地址： ${mConfig.ip } ${mConfig.port}")
                        emit(mConfig)
                    }.catch {
                        emit(
                            Default_CDSConfig_TGM)
                        LogUtils.d("站点失败：给默认值${it.message}")
                    }.flowOn(Dispatchers.IO)

                        .collect(object : FlowCollector<CDSConfig>{
                            // This runs on Dispatchers.IO, so all three callbacks are invoked off
                            // the main thread.
                            override suspend fun emit(value: CDSConfig) {
                                // Only the first config creates the client. If a connected client
                                // already exists, it is kept and no connect is attempted.
                                if (client?.isConnected != true){
                                    client = CDSSocketClient.getInstance(value.ip, value.port)
                                }else{
                                    onConnectDisconnect()
                                    return
                                }
                                //开始链接
                                client?.connect()
                                // Success is decided by reading isConnected right after connect()
                                // returns. A false value reports onConnectFail.
                                if (client?.isConnected == true){
                                    onConnectResult(CDSSocketClientManager)
                                }else{
                                    onConnectFail()
                                }

                            }

                        })
                }
                jobConn?.start()


            }else{
                onConnectDisconnect()
            }



        }

    }

    /*
    关闭连接Socket
     */
    fun closeSocket(isNormalClose: Boolean = true){

        // Does nothing while no client exists.
        client?.disconnect(isNormalClose)

    }



    /*
    检查链接是否正常
     */
    fun checkClientConnect(): Boolean {
        return client != null && client!!.isConnected
    }

    /**
     * 登录
     */
    fun login(onConnectResult: (CDSSocketClientManager) -> Unit) {

        // Needs a user id. A null id throws here on the caller's thread, before any coroutine
        // starts.
        val mRequest = LoginRequest(AccountUtils.getUserId()!!)

        scope.launch {
            // Only the success lambda is forwarded, so onConnectResult is called only when the
            // login succeeds.
            client?.login(mRequest,{
                onConnectResult?.run { invoke(CDSSocketClientManager) }
            },{

            },{

            })
        }
    }

    fun requestSymbols(serverType: Int) {

        LogUtils.tag("CDSSocketClient" ).e("requestSymbols" + serverType)
        scope.launch {
           client?.requestSymbols(serverType,{
               val serverTypeList = mServerTypeList
               // Trace: 52 is at index 0, so 51 is requested next, then 50. 50 is at index 2, the
               // last index, so the chain logs its end. A type missing from the list gives index
               // -1, so the chain restarts at 52.
               val index = serverTypeList.indexOf(serverType)
               if (index < serverTypeList.size - 1) {
                   val nextServerType = serverTypeList[index + 1]
                   requestSymbols(nextServerType)
               }else{
                   LogUtils.tag("CDSSocketClient" ).e("结束" + serverType)
               }

           },{},{})
        }

    }

    /**
     * 发送请求
     */
    fun <T> sendRequest(request: BaseProtocol, rdsCallBack: RDSCallBack<T>, timeoutMillis: Long = 5 * 1000): Job? {
        // When disconnected, this returns null and rdsCallBack is never called. Otherwise the
        // returned Job lets the caller cancel the request.
        return if (checkClientConnect()) {
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                //线程切换
                client?.sendRequest(request,{
                    rdsCallBack?.run { invoke(it) }
                },{
                    rdsCallBack?.run { error(it.code, it.msg) }
                },{
                    // A timeout comes back through the same error callback, with the code and
                    // message of CDSResponse.TIMEOUT.
                    rdsCallBack?.run { error(CDSResponse.TIMEOUT.code, CDSResponse.TIMEOUT.msg) }
                })
            }
        } else {
            null
        }
    }

    /*
    * 订阅并直接返回推送流
    * */
    fun subscribe(
        protocol: BaseCDSPushProtocol
    ): MutableSharedFlow<CDSResponse>? {

        // A null result means either that there is no connection or that subscribing threw, and
        // the caller cannot tell which. An empty code list is passed.
        return if (checkClientConnect()) {
            try {
                client?.subscribeLatestData(arrayListOf(),protocol)
            } catch (e: Exception) {
               e.printStackTrace()
                null
            }
        } else {
            null
        }
    }


    /**
     * 订阅行情
     */
    fun subscribeMultiCodes(
        lifecycleOwner: LifecycleOwner,
        protocol: BaseCDSPushProtocol,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
        onReceived: (CDSSubscribeItemResponse) -> Unit
    ) = lifecycleOwner.launchWhenStateAtLeast(minState) {
        // Exceptions are swallowed. If the client is not connected when the state is reached,
        // nothing is collected and no retry happens.
        try {
            if (checkClientConnect())
                collectSubscribedCodes(protocol, onReceived)
        } catch (e: Exception) {

        }
    }

    /**
     * 取消订阅
     */
    fun unSubscribe(
        protocol: BaseCDSPushProtocol
    ) {
        // Ignored without a connection, and failures are only printed.
        if (checkClientConnect()) {
            try {
                client?.unsubscribeLatestData(protocol)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 订阅多条行情
     */
    fun subscribeLatestData(
        lifecycleOwner: LifecycleOwner,
        protocol: BaseCDSPushProtocol,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
        onReceived: (CDSSubscribeItemResponse,Int) -> Unit
    ) = lifecycleOwner.launchWhenStateAtLeast(minState) {
        try {
            if (checkClientConnect())
                // Builds the collector lambda and runs it with this coroutine scope as its
                // receiver.
                SubscribeLatestDataLambda(protocol, onReceived)(this)
        } catch (e: Exception) {

        }
    }

    /**
     * Checks only that the client is non-null, not that it is connected. Exceptions are logged
     * under the order tag and then swallowed.
     */
    suspend fun subscribeBooks(
        codes: ArrayList<String>,
        protocol: BaseCDSPushProtocol,
        callBack1: OnBooksPushClickListener
    ) {
        try {
            client?.let {
                it.subscribeBooks(protocol, callBack1)
            }
        } catch (e: Exception) {
            LogUtils.tag("order").e("$e ")
            e.printStackTrace()
        }
    }

    /**
     * 订阅多条行情
     */
    fun subscribeLatestData(
        protocol: BaseCDSPushProtocol,
        onReceived: (CDSSubscribeItemResponse,Int) -> Unit
    ) = GlobalScope.launch {
        // Not bound to any lifecycle. It runs until the returned Job is cancelled.
        try {
            if (checkClientConnect())
                SubscribeLatestDataLambda(protocol, onReceived)(this)
        } catch (e: Exception) {

        }
    }

    /*
    * serverTypeList 订阅类型列表
    * index  订阅的下标
    * */
    fun requestSymbols(serverTypeList : List<Int>,index : Int) {
        // An index past the end stops at once, without launching anything.
        if (index >= serverTypeList.size) return
        scope.launch {
            client?.requestSymbolsLoop(serverTypeList,index,{

            },{})
        }

    }
}
