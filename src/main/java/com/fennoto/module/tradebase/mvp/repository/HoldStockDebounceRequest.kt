/*
 * Coalesces holding-stock requests: request pushes each RequestInfo into a stream debounced by 300
 * ms, and only the last request of a burst reaches requestStockHold. That method checks login,
 * fetches on an IO coroutine, and hands a ResponseValue on the main dispatcher to the one shared
 * FlowReceiver. A newer send cancels an older one that has not finished.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.fennoto.module.dataservice.socket.request.HoldingStockRequestParams
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo
import com.fennoto.module.tradecomm.bean.PageLoadingBean

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import unnamed.BrokerAccountSession
import unnamed.AppLogger
import io.reactivex.Observable as EventStream
import io.reactivex.ObservableEmitter as RequestHandle
import unnamed.ResponseHandler
import io.reactivex.Observer as ResultObserver
import unnamed.StringPair
import io.reactivex.disposables.Disposable as SubscriptionToken
import unnamed.TradeServiceRouter

object HoldStockDebounceRequest {

    /**
     * Set during init, because subscribing makes the create lambda run; request feeds values
     * through it.
     */
    private var requestEmitter: RequestHandle<RequestInfo>? = null
    private var job: Job? = null
    /**
     * Single receiver shared by all callers; each request call replaces it.
     */
    internal var flowReceiver: FlowReceiver? = null

    interface FlowReceiver {
        fun onReceive(value: ResponseValue)
    }

    private val exceptionHandler: CoroutineExceptionHandler by lazy { createExceptionHandler() }


    /**
     * A burst at 0, 100 and 250 ms with no later request yields only the 250 ms value, which
     * reaches onNext at about 550 ms.
     */
    init {
        // Requests are queued through the emitter and debounced before being sent
        EventStream.create<RequestInfo> {
            setRequestEmitter(it)
        }.debounce(300, TimeUnit.MILLISECONDS)
            .subscribe(object : ResultObserver<RequestInfo> {
                override fun onSubscribe(d: SubscriptionToken) {
                }

                override fun onNext(value: RequestInfo) {
                    AppLogger.info("持仓 请求,onNext:${value.loadingBean.from}")
                    requestStockHold(value)
                }

                override fun onError(e: Throwable) {
                    AppLogger.error("持仓 请求,onError", e)
                }

                override fun onComplete() {
                    AppLogger.info("持仓,onComplete")
                }

            })
    }

    private fun createExceptionHandler(): CoroutineExceptionHandler {
        return HoldStockDebounceRequestExceptionHandler(CoroutineExceptionHandler)
    }

    data class RequestInfo(
        var requestParams: HoldingStockRequestParams,
        var loadingBean: PageLoadingBean
    )

    data class ResponseValue(var requestInfo: RequestInfo, var responseInfo: TradeHoldStockInfo)

    private fun setRequestEmitter(pRequestEmitter: RequestHandle<RequestInfo>) {
        requestEmitter = pRequestEmitter
    }

    private fun requestStockHold(requestInfo: RequestInfo) {
        val pair = ResponseHandler.checkLoginConnect()
        if (pair.result) {
            // A null job skips this check, while a started but unfinished job is cancelled so that
            // only the newest send keeps running.
            if (job?.isActive == true || job?.isCompleted == false) {
                job?.cancel()
                AppLogger.error("持仓 取消job isActive = ${job?.isActive},isCompleted = ${job?.isCompleted}")
            }
            // Each send gets a fresh scope, and the handler only sees failures that escape the try
            // below.
            val requestScope = CoroutineScope(SupervisorJob() + exceptionHandler)
            job = requestScope.launch(Dispatchers.Main) {
                try {
                    val respDeferred = async(Dispatchers.IO) {
                        AppLogger.info("持仓 发送请求:来自${requestInfo.loadingBean.from}")
                        TradeServiceRouter.getInstance()
                            .getHoldingStockInfo("", requestInfo.requestParams)
                    }
                    // If the job is cancelled, await throws CancellationException, which the catch
                    // below logs like any other error.
                    val info = respDeferred.await()
                    // Uses the receiver current at delivery time, which may belong to a later
                    // request call.
                    flowReceiver?.onReceive(ResponseValue(requestInfo, info))
                    AppLogger.info("持仓 请求任务完成,${requestInfo.loadingBean.from}")
                } catch (e: Exception) {
                    AppLogger.error("持仓  requestScope catch:", e)
                }
            }
        } else {
            // When the login check fails, nothing is sent: the error text is logged and an event
            // carrying the current account is posted instead.
            AppLogger.error(requestInfo.loadingBean.from + "," + pair.errMsg)
            EventBus.getDefault().post(StringPair(BrokerAccountSession.getCurrentAccount(), "requestHoldStock"))
        }

    }


    /**
     * Replaces the receiver at once, even if the debounce later drops this request.
     */
    fun request(requestParam: RequestInfo, flowReceiver: FlowReceiver) {
        AppLogger.info("持仓 加入排队中的请求:${requestParam.loadingBean.from}")
        this.flowReceiver = flowReceiver
        requestEmitter?.onNext(requestParam)
    }

}
