/*
 * Relays app-wide EventBus events about network and quote-server connections to a
 * StockOnNetReConnectListener for one stock page. The delegate registers itself on construction,
 * and the owner must call unregisterEventBus to stop delivery. An RDS connection break detected
 * while the network is available is passed to EventBackpressureManager. The collector set up in
 * init merges these updates and then runs a reconnect speed test. Login-success events trigger a
 * full data reload; for ODS this happens only when the page shows a US option.
 */
package com.ixnelia.quotes.stock.viewholder.delegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.event.RDSLoginSuccessEvent
import com.evdevan.comm.event.ReConnectSocketEvent
import com.evdevan.comm.http.JNetUtil
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.service.marketSocketService.callback.ChangeRDSServerAdressEvent
import com.velverio.market.service.marketSocketService.callback.RDSConnectBreakEvent
import com.velverio.market.util.getGlobalContext
import com.ixnelia.option.core.event.ODSLoginSuccessEvent
import com.ixnelia.quotes.stock.listener.StockOnNetReConnectListener
import com.ixnelia.quotes.stock.utlis.EventBackpressureManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MarketQuoteHelper

/**
 * desc：网络重链点Delegate
 **/
class StockPagerNetReConnectDelegate(
    private val lifecycle: Lifecycle,
    private val stockOnNetReConnectListener: StockOnNetReConnectListener,
    private val mStockInfo: ItemBaseInfo
) {

    init {
        // Registration happens in the constructor, so the handlers below can run as soon as any of
        // these events is posted.
        registerEventBus()
        // 合并后数据处理方法
        EventBackpressureManager.collectEventUpdate(lifecycle, 1000) {
            LogUtils.d("连接断掉 重来 开始连接 切换RDS地址 +$it")
            // The global context is used instead of a page context, so the speed test does not
            // hold on to the page.
            MarketQuoteHelper.reconnectSpeedTest(getGlobalContext())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeRDSServerAddressEvent(changeRDSServerAdressEvent: ChangeRDSServerAdressEvent) {
        // Forwarded unchanged; the listener decides how to react to the new server address.
        stockOnNetReConnectListener.onChangeRDSServerAddressEvent(changeRDSServerAdressEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetWorkChangeEvent(netStateChangedEvent: ReConnectSocketEvent) {
        LogUtils.d("网络连接重新订阅")
        stockOnNetReConnectListener.onNetReConnect()
    }

    /**
     * ODS登录成功后，美股期权重新订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onODSLoginSuccessEvent(odsLoginSuccessEvent: ODSLoginSuccessEvent) {
        // ODS login only matters for US options, so other instruments ignore it.
        if (ReportBase.isUSOption(mStockInfo)) {
            LogUtils.d("ODSLoginSuccessEvent 重新订阅")
            stockOnNetReConnectListener.onReConnectGetAllData(false, false)
        }
    }

    /**
     * RDS 连接断开时,网络可用则主动重连
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRDSConnectBreakEvent(event: RDSConnectBreakEvent) {
        // While offline the break is dropped here, and no retry is queued by this handler.
        if (JNetUtil.isNetworkAvailable(getGlobalContext())) {
            // The launch is bound to the lifecycle scope, so it is cancelled once the lifecycle is
            // destroyed.
            lifecycle.coroutineScope.launch {
                LogUtils.d("连接断掉 重来")
                EventBackpressureManager.sendUpdateData()
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRDSLoginSuccessEvent(rdsLoginSuccessEvent: RDSLoginSuccessEvent) {
        LogUtils.d("RDSLoginSuccessEvent重新订阅")
        stockOnNetReConnectListener.onReConnectGetAllData(false, false)
    }

    fun registerEventBus() {
        // The check prevents the exception EventBus throws on duplicate registration and lets the
        // owner re-register after unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unregisterEventBus() {
        // This stops the event handlers only; the collector from init stays tied to the lifecycle.
        EventBus.getDefault().unregister(this)
    }
}
