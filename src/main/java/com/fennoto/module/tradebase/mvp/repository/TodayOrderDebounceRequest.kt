/*
 * Merges bursts of today-order requests into one fetch and delivers the result to a callback.
 * `request` saves the receiver and pushes a `RequestInfo` into an Rx emitter created in `init`. A
 * 300 ms debounce passes on only the last item of a burst, and `onNext` hands it to
 * `requestTodayOrder`. That method checks the login connection: on failure it posts a `StringPair`
 * event, and on success it cancels any unfinished job and starts a coroutine that fetches on IO
 * and delivers on Main. The singleton state `flowReceiver`, `job` and `requestEmitter` is shared
 * across all callers.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.fennoto.module.dataservice.socket.request.TodayOrderRequestParams
import com.fennoto.module.dataservice.socket.response.TodayOrderInfoResp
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
import io.reactivex.disposables.Disposable
import io.reactivex.Observer as ResultObserver
import unnamed.ResponseHandler
import io.reactivex.Observable as Observable2
import io.reactivex.ObservableEmitter as RxObserver
import unnamed.StringPair
import unnamed.TradeServiceRouter

/**
 * 今日订单 的防抖请求获取
 */
object TodayOrderDebounceRequest {

    /**
     * Only the most recent receiver is kept; each `request` call replaces it, and every response
     * goes to whichever receiver was set last.
     */
    private var flowReceiver: FlowReceiver? = null

    private var job: Job? = null
    /**
     * Assigned synchronously when `init` subscribes, so it is set before `request` can run.
     */
    private var requestEmitter: RxObserver<RequestInfo>? = null
    private val exceptionHandler by lazy {
        CoroutineExceptionHandler { _, exception ->
            AppLogger.error("CoroutineException", exception)
        }
    }

    /**
     * 防抖请求 超时时间300ms，超过这个时间一直没发送请求，则发送新的请求为准
     */
    init {
        // Example: items sent at 0 ms and 200 ms yield only the 200 ms item, emitted at 500 ms on
        // RxJava's computation scheduler.
        Observable2.create<RequestInfo>({ emitter ->
            requestEmitter = emitter
        }).debounce(300, TimeUnit.MILLISECONDS)
            .subscribe((object : ResultObserver<RequestInfo> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                    AppLogger.info("今日订单,onComplete")
                }

                override fun onError(e: Throwable) {
                    AppLogger.error("今日订单 请求,onError" + e.message)
                }

                override fun onNext(requestInfo: RequestInfo) {
                    AppLogger.info("今日订单 请求,onNext:${requestInfo.loadingBean.from}")
                    requestTodayOrder(requestInfo)
                }
            }))
    }

    private fun requestTodayOrder(requestInfo: RequestInfo) {
        val baseResult = ResponseHandler.checkLoginConnect()
        if (!baseResult.result) {
            AppLogger.error("${requestInfo.loadingBean.from},${baseResult.errMsg}")
            EventBus.getDefault().post(StringPair(BrokerAccountSession.getCurrentKey(), "requestTodayOrder"))
        } else {
            //只允许请求一个，没请求完成的，全部取消
            if (job?.isActive == true || job?.isCompleted == false) {
                job?.cancel()//取消请求
                AppLogger.error("今日订单 取消job isActive = ${job?.isActive},isCompleted = ${job?.isCompleted}")
            }
            job =
                CoroutineScope(SupervisorJob().plus(exceptionHandler)).launch(Dispatchers.Main) {
                    try {
                        val deferred = async(Dispatchers.IO) {
                            AppLogger.info("今日订单 发送请求:来自${requestInfo.loadingBean.from}")
                            TradeServiceRouter.getInstance().getTodayOrderList(
                                "",
                                requestInfo.requestParams
                            )
                        }
                        val resp = deferred.await()
                        flowReceiver?.onReceive(ResponseValue(requestInfo, resp))
                        AppLogger.info("今日订单 请求任务完成,${requestInfo.loadingBean.from}")
                    } catch (e: Exception) {
                        // Also catches the `CancellationException` thrown at `await` when a newer
                        // request cancels this job, so a superseded fetch only logs and delivers
                        // nothing.
                        AppLogger.error("今日订单  requestScope catch:${e.message}")
                    }
                }
        }
    }

    /**
     * Callers hand in the request and the callback that will get the debounced response.
     */
    fun request(requestParam: RequestInfo, flowReceiver: FlowReceiver) {
        AppLogger.info("今日订单 加入排队中的请求:${requestParam.loadingBean.from}")
        this@TodayOrderDebounceRequest.flowReceiver = flowReceiver
        requestEmitter?.onNext(requestParam)
    }

    data class RequestInfo(
        var requestParams: TodayOrderRequestParams,
        var loadingBean: PageLoadingBean,
    )

    data class ResponseValue(
        var requestInfo: RequestInfo,
        var responseInfo: TodayOrderInfoResp,
    )

    interface FlowReceiver {
        fun onReceive(value: ResponseValue)
    }
}
