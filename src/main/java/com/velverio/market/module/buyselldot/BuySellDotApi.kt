/*
 * Loads buy/sell point markers for a stock chart, either intraday ("ol") or K-line, and exposes
 * broker checks and order cancellation. Each load runs as a flow on the IO dispatcher inside the
 * caller's lifecycle scope. Any result goes through BuySellDotDataCollector to the caller's
 * callback. The shared job field holds only the latest load; a new request cancels the previous
 * one first.
 */
package com.velverio.market.module.buyselldot

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.listener.CallBack
import com.evdevan.comm.moduleconfig.IBTradeRouter
import com.evdevan.comm.trade.BaseTradeAgent
import com.evdevan.comm.trade.buyselldot.BuySellDotRouteUtils
import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotListEntity
import com.velverio.market.util.StockDarkManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import unnamed.ServiceLocator

object BuySellDotApi {
    /**
     * Latest load started by requestBuySellDotDataForOlAndKline. Its null-ness also picks the
     * K-line delay.
     */
    var job: Job? = null

    /**
     * 买卖点数据请求
     */
    private fun getBuySellDotDataKline(
        //生命周期持有者
        lifecycleOwner: LifecycleOwner,
        //K线类型
        mCurKLineType: String,
        //股票代码
        stockCode: String,
        //回调
        onFinish: OnBuySellDotDataCallBack,
        //延时时间
        delayTime: Long,
        //策略订单id
        strategyOrderId: String = "",
        isUSRegularStock: Boolean = false): Job {
        // Launched in the owner's lifecycleScope, so the load is cancelled when that owner is
        // destroyed.
        return lifecycleOwner.lifecycleScope.launch {
            flow {
                // When the broker needs no buy/sell points, the flow completes without emitting.
                if(!BuySellDotRouteUtils.isNeedBuySellDot()) return@flow
                // This wait can be cancelled. Because each new request cancels the previous job,
                // rapid chart switches only fetch for the last one.
                delay(delayTime)
                val item = BuySellDotUtils.getHistoryOrderDataAndParse(mCurKLineType, stockCode, strategyOrderId, isUSRegularStock)
                // A null parse result emits nothing.
                if (item != null) {
                    emit(item)
                }

            }.catch {

            }.flowOn(Dispatchers.IO)
                .collect(BuySellDotDataCollector(onFinish))
        }
    }

    /**
     * Intraday variant. It has no delay and passes date and strategyOrderId straight to the
     * today-order parser.
     */
    private fun getBuySellDotDataOl(
        //生命周期持有者
        lifecycleOwner: LifecycleOwner,
        //股票代码
        stockCode: String,
        date: Int = 0,
        //策略订单id
        strategyOrderId: String = "",
        //回调
        onFinish: OnBuySellDotDataCallBack): Job {
        return lifecycleOwner.lifecycleScope.launch {
            flow {
                if (BuySellDotRouteUtils.isNeedTimeSharingSalePoint()) {
                    val item = BuySellDotUtils.getTodayOrderDataAndParse(stockCode, date, strategyOrderId)
                    if (item != null) {
                        emit(item)
                    }
                }
            }.catch {
                // Errors are logged and swallowed, so the flow ends with nothing emitted.
                LogUtils.d(it.message)
            }.flowOn(Dispatchers.IO)
                .collect(BuySellDotDataCollector(onFinish))
        }
    }

    /**
     * Runs the broker check on IO. Awaiting the async at once gives the same result as calling it
     * directly.
     */
    private suspend fun getIsNeedBuySellDotFromBroker(): Boolean {
        return withContext(Dispatchers.IO) {
            val deferred = async {
                BuySellDotRouteUtils.isNeedBuySellDot()
            }
            deferred.await()
        }
    }

    /**
     * Same pattern as the K-line check, but for the intraday sale-point flag.
     */
    private suspend fun getIsNeedTimeSharingSalePoint(): Boolean {
        return withContext(Dispatchers.IO) {
            val deferred = async {
                BuySellDotRouteUtils.isNeedTimeSharingSalePoint()
            }
            deferred.await()
        }
    }

    /**
     * 撤销订单
     */
    fun cancelOrder(
        context: Context,
        sellDotListEntity: BrokersBuySellDotListEntity,
        callback: CallBack<String>
    ) {
        val brokerKey = BuySellDotUtils.getBrokerKey()

        // The router is called only while the broker's trade session is alive; otherwise the
        // callback is never invoked.
        if (BaseTradeAgent.isTradeAlive(brokerKey)) {
            val iBTradeRouter: IBTradeRouter? = ServiceLocator.getInstance().getService(IBTradeRouter::class.java)

            // Uses the orderInfo of the first list entry. first() throws NoSuchElementException on
            // an empty buySellList.
            iBTradeRouter?.CancelOrder(
                context,
                brokerKey,
                sellDotListEntity.buySellList.first().orderInfo,
                callback
            )
        }
    }

    /**
     * 是否可以撤单
     */
    fun isCanCancelOrder(){

    }

    /**
     * 是否需要买卖点
     */
    fun isNeedDrawBuySellDot(block: (Boolean) -> Unit) {
        // block receives the flag on the main thread after the IO check completes.
        CoroutineScope(Dispatchers.Main).launch {
            block(getIsNeedBuySellDotFromBroker())
        }
    }

    /**
     * mCurKLineType="ol" ：请求分时买卖点
     * 其他：请求K线买卖点
     */
     fun requestBuySellDotDataForOlAndKline(
        lifecycleOwner: LifecycleOwner,
        mCurKLineType: String,
        stockCode: String?,
        date: Int = 0,
        onFinish: OnBuySellDotDataCallBack,
        strategyOrderId: String = "",
        isUSRegularStock: Boolean = false,
    ) {
        try {
            // A null mapped code becomes an empty string.
            val code = StockDarkManager.getCodeByCurrentDarkType(stockCode) ?: ""

            //取消请求中的请求
            job?.cancel()

            job = if ("ol" == mCurKLineType) {
                getBuySellDotDataOl(lifecycleOwner, code, date,strategyOrderId,onFinish)
            } else {
                getBuySellDotDataKline(
                    lifecycleOwner,
                    mCurKLineType,
                    code,
                    onFinish,
                    if (job != null) 300 else 800,
                    strategyOrderId,
                    isUSRegularStock
                )
            }
        } catch (e: Exception) {
            // On an exception, job keeps the cancelled previous value.
            e.printStackTrace()
        }
    }

}
