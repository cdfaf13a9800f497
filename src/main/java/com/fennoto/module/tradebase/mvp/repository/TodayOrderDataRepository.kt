/*
 * Fetches today's order list either at once or after a 500 ms delay, and republishes each non-null
 * response to receivers through a shared flow. emitterTodayOrder picks the path from the loading
 * bean: immediate requests go straight to requestTodayOrder, while others pass through an Rx
 * pipeline built in init that delays them first. requestTodayOrder runs the router call on the IO
 * dispatcher and emits the request paired with its response.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.fennoto.module.dataservice.socket.request.TodayOrderRequestParams
import com.fennoto.module.dataservice.socket.response.TodayOrderInfoResp
import com.fennoto.module.tradecomm.bean.PageLoadingBean
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import unnamed.AppLogger
import io.reactivex.disposables.Disposable
import io.reactivex.Observable as Observable2
import unnamed.ResponseHandler
import unnamed.ResultObserver
import unnamed.RequestHandle
import unnamed.Subscribable
import unnamed.TradeServiceRouter

class TodayOrderDataRepository :
    BaseTradeRepository() {

    /**
     * Pairs each response with the request that produced it, so receivers can tell which caller it
     * answers.
     */
    data class ResponseValue(var requstInfo: RequestInfo, var todayOrder: TodayOrderInfoResp)

    data class RequestInfo(
        var todayOrderParams: TodayOrderRequestParams,
        var loadingBean: PageLoadingBean
    )


    // 非立即请求经此发射，延迟 500ms 后发出
    private var requestEmitter: RequestHandle<RequestInfo>? = null
    /**
     * The flow has no replay, so a response emitted while no collector runs is not kept.
     */
    private val _mutableSharedFlow = MutableSharedFlow<ResponseValue>()

    init {
        initRequest()
    }


    private fun initRequest() {

        Observable2.create(object : Subscribable<RequestInfo> {
            override fun subscribe(emitter: RequestHandle<RequestInfo>) {
                // Delayed requests are fed in through this field; while it is null, the safe call
                // skips them.
                requestEmitter = emitter
            }
        })
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribe(object :
                ResultObserver<RequestInfo> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(requestInfo: RequestInfo) {
                    requestTodayOrder(requestInfo)
                }

                override fun onError(e: Throwable) {
                    AppLogger.error("发送今日订单请求,onError" + e.message)
                }

                override fun onComplete() {
                    AppLogger.info("发送今日订单请求,onComplete", )
                }

            })
    }

    private fun  requestTodayOrder(requestInfo: RequestInfo) {

        val checkLoginResult = ResponseHandler.checkLoginConnect()
        if (!checkLoginResult.result) {
            AppLogger.error("今日订单," + checkLoginResult.errMsg)
            // Without a login connection the request is dropped after a log line, and nothing is
            // emitted.
            return
        }
        launchOnMain {
            val job = async(Dispatchers.IO) {
                AppLogger.info("发送今日订单请求,来自"+requestInfo.loadingBean.from+","+requestInfo.loadingBean.mktType )
                 TradeServiceRouter.getInstance().getTodayOrderList("", requestInfo.todayOrderParams)
            }
            var result = job.await()
            // A null router result emits nothing.
            result?.let {
                _mutableSharedFlow.emit(ResponseValue(requestInfo, it))
            }
        }
    }


    fun collectSharedFlow(flowReceiver: FlowReceiver) {
        launchOnMain {

            // collectLatest cancels an onReceive that is still running when a newer response
            // arrives; every call starts another collector.
            _mutableSharedFlow.collectLatest {
                flowReceiver.onReceive(it)
            }

        }
    }
    fun emitterTodayOrder(requestInfo: RequestInfo) {

        AppLogger.info("今日订单请求Emitter 来自"+requestInfo.loadingBean.from+","+requestInfo.loadingBean.mktType )

        if (requestInfo.loadingBean.rightAwayRequst){
            requestTodayOrder(requestInfo)
        }else{
            requestEmitter?.onNext(requestInfo)
        }

    }



    interface FlowReceiver {


        fun onReceive(value: ResponseValue)
    }
}
