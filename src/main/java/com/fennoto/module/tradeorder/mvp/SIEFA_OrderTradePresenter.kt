/*
 * Reacts to order and trade pushes on the order page by refreshing only the figures each push can
 * change. A buy push for the stock shown in mStockCode_cms triggers a MaxBuyRefreshEvent. A buy
 * order push stops there, while sell order pushes and every trade push go on to a background
 * holdings fetch. A successful fetch is stored in TradeUserSession, after which a
 * MaxSellRefreshEvent (only for the shown stock) and a ChangeAnPanEvent are posted on EventBus.
 * Order success events are only logged and refresh nothing.
 */
package com.fennoto.module.tradeorder.mvp

import android.text.TextUtils
import com.fennoto.module.dataservice.socket.request.HoldingStockRequestParams
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify
import com.fennoto.module.tradecomm.bean.PageLoadingBean
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.AppLogger
import unnamed.BrokerTradeConfig
import unnamed.ChangeAnPanEvent
import unnamed.OrderPagePresenter
import unnamed.TradeBasePresenterFactory
import unnamed.ResponseHandler
import unnamed.MaxBuyRefreshEvent
import unnamed.MaxSellRefreshEvent
import unnamed.OrderTradeView
import unnamed.TradeServiceRouter
import unnamed.TradeUserSession

class SIEFA_OrderTradePresenter(view: OrderTradeView, form: String) : OrderPagePresenter(view, form) {

    /**
     * Built once on first use and shared by every holdings fetch this presenter launches, so a
     * failure inside a fetch is logged here instead of propagating.
     */
    private val exceptionHandler: CoroutineExceptionHandler by lazy {
        createExceptionHandler()
    }


    /**
     * 提供一个私有方法来创建一个CoroutineExceptionHandler实例
     */
    private fun createExceptionHandler(): CoroutineExceptionHandler {
        return object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
            /**
             * Only the exception message is written, with no stack trace.
             */
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // 记录异常日志
                AppLogger.error("SIEFA_OrderTradePresenter:" + exception.message)
            }
        }
    }


    /**
     * Overrides the base reaction to a successful order, amend or cancel so that no funds or
     * holdings refresh starts from here.
     */
    override fun execPMCOrderOK(from: String?) {
        AppLogger.info("接收Event 下单|改单|撤单成功 不刷新资金持仓 " + from)
    }


    /**
     * When both notifications are given, orderNotify wins, and when both are null nothing happens.
     * stockCode is captured from the push so the later holdings callback compares against the
     * pushed stock.
     */
    override fun orderOrTradeNotify(from: String?, orderNotify: TodayOrderNotify?, tradedNotify: OrderTradedMsgInfo?) {

        var stockCode = ""
        if (orderNotify != null) {
            // 委托推送
            stockCode = orderNotify.stock_code
            val orderSide: String = orderNotify.order_side
            val orderId: String = orderNotify.order_id
            // Example: a buy order push for the shown stock posts MaxBuyRefreshEvent and returns,
            // so no holdings fetch runs. A buy order push for any other stock returns without
            // posting anything.
            if (TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy)) {
                AppLogger.info("下单页面 委托推送 买入 不请求资金持仓,只请求最大可买 " + " orderid = " + orderId)
                if (TextUtils.equals(stockCode, mStockCode_cms)) {
                    EventBus.getDefault().post(MaxBuyRefreshEvent(getBrokerKey(), "委托推送 买入 orderid = " + orderId))
                }
                return
            }
            // Sell order pushes fall through to the holdings fetch so the MaxSellRefreshEvent
            // below can follow it.
            AppLogger.info("下单页面 委托推送 卖出 请求持仓 " + " orderid = " + orderId)

        } else if (tradedNotify != null) {
            // 成交推送
            stockCode = tradedNotify.stockCode
            val orderSide: String = tradedNotify.order_side
            val orderId: String = tradedNotify.orderID
            // Unlike the order branch, this branch does not return after a buy, so both buy and
            // sell fills reach the flag and the holdings fetch.
            if (TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy)) {
                if (TextUtils.equals(stockCode, mStockCode_cms)) {

                    AppLogger.info("下单页面 成交推送 买入 请求最大可买 " + " orderid = " + orderId)
                    EventBus.getDefault().post(MaxBuyRefreshEvent(getBrokerKey(), "成交推送 买入 orderid = " + orderId))
                }
            } else {
                AppLogger.info("下单页面 成交推送 卖出 不请求最大可买 " + " orderid = " + orderId)
            }


            // Set on every trade push, buy or sell, for the current market type.
            TradeBasePresenterFactory.getSettingsPresenter().saveFlag(getMktType(), true)
        } else {
            return
        }


        // Each notification starts a new scope on Dispatchers.IO, and exceptionHandler catches
        // anything the fetch throws.
        CoroutineScope(SupervisorJob() + exceptionHandler).launch(Dispatchers.IO) {
            // 处理持仓逻辑
            val holdingStockInfo = TradeServiceRouter.getInstance().getHoldingStockInfo("", HoldingStockRequestParams())
            val handleRespone = ResponseHandler.handleRespone(holdingStockInfo)
            // If the response is rejected, nothing is stored and no event is posted.
            if (handleRespone) {
                TradeUserSession.getCurrent().setHoldStockInfo(holdingStockInfo)
                // mStockCode_cms is read when the request finishes, so a page switched in the
                // meantime gets no MaxSellRefreshEvent. ChangeAnPanEvent is still posted either way.
                if (TextUtils.equals(mStockCode_cms, stockCode)) {
                    EventBus.getDefault().post(MaxSellRefreshEvent(getBrokerKey(), from))
                }
                // 全局分发逻辑
                EventBus.getDefault().post(ChangeAnPanEvent(PageLoadingBean(false, from, getMktType(), getBrokerKey())))
            }
        }
    }
}
