/*
 * Routes live quote pushes for one stock from EventBus into the owning StockMainFragment, and
 * caches the K-line and time-share responses it is given. Price reports go into a one-slot shared
 * flow that is debounced, so a burst of reports reaches updateReport only as its latest value.
 * Trade-detail and full-tick pushes go into unbounded flows, so every item is delivered in
 * emission order. All three flows are collected on the fragment's lifecycle scope only while it is
 * at least STARTED. Handlers fire only after registerEventBus, and several of them filter on
 * m_itemcode, which updateItemCode can replace.
 */
package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.event.BaseMarketAuthorityEvent
import com.evdevan.comm.event.USPanHouViewChangePanTypeEvent
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKQuote10
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick
import com.evdevan.comm.service.reportService.stockdata.TradeTick
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.velverio.market.module.base.event.KlineScrollToTopEvent
import com.velverio.market.module.baseadapter.HomeBlankAdapter
import com.velverio.market.module.quotes.bean.BuySellPushBeanInfo
import com.velverio.market.module.quotes.bean.StockDetailCache
import com.velverio.market.service.marketSocketService.callback.ChangeRDSServerAdressEvent
import com.velverio.market.service.stockSocket.event.StockHQZTEvent
import com.velverio.market.service.stockSocket.event.StockSocketTradeDetailEvent
import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean
import com.velverio.market.util.getGlobalContext
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.StockMainFragment
import com.ixnelia.quotes.stock.adaptermain.StockMorganAdapter
import com.ixnelia.quotes.stock.event.StockStickSortEvent
import com.ixnelia.quotes.stock.listener.StockOnNetReConnectListener
import com.ixnelia.quotes.stock.utlis.StockMainPageHelper
import com.ixnelia.quotes.stock.viewholder.delegate.StockPagerNetReConnectDelegate

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.MarketQuoteHelper
import unnamed.ReconnectListenerHelper

/**
 * Implements StockOnNetReConnectListener so it can be handed as this to the reconnect delegate
 * built in init.
 */
class StockMainViewHolder(private val stockMainFragment: StockMainFragment, val mStockInfo: ItemBaseInfo) :
    StockOnNetReConnectListener {

    /**
     * Guards onStockStickSortEvent() against starting a second refresh poll while one is active;
     * the job's completion handler clears it again.
     */
    private var isIntervalDelayRunning: Boolean = false
    private var startRefreshTime = 0L
    /**
     * Taken from requireContext at construction, so the holder must be built while the fragment is
     * attached, or requireContext throws.
     */
    private var context: Context = stockMainFragment.requireContext()
    /**
     * Last pre/after-hours period seen; starting at 0 means the first snapshot with a nonzero
     * period triggers a refresh.
     */
    private var mUSPeriod = 0
    /**
     * No replay, one extra slot and DROP_OLDEST, so emit never suspends; if three reports arrive
     * while the collector is busy, only the last is kept.
     */
    private val priceSharedFlow = MutableSharedFlow<ItemReport>(0, 1, BufferOverflow.DROP_OLDEST)
    private var m_itemcode: String = mStockInfo.m_itemcode
    /**
     * Both debounce windows are computed once from the initial code; a later updateItemCode does
     * not recompute them.
     */
    private var debounceTimePrice: Long = if (ReportBase.isUS(m_itemcode)) 20 else 100
    private var debounceTimeMingXi: Long = if (ReportBase.isUS(m_itemcode)) 20 else 50
    /**
     * Built with Int.MAX_VALUE extra capacity, so the SUSPEND overflow policy is practically never
     * reached and emit returns at once.
     */
    private val mingxiSharedFlow = getShareFlow<TradeTick>()
    private val fullTickSharedFlow = getShareFlow<StPushTradeTick>()
    private var stockPagerNetReConnectDelegate: StockPagerNetReConnectDelegate? = null

    /**
     * flowWithLifecycle cancels collection below STARTED; with replay 0 and no subscriber, values
     * emitted in that time are not stored and are lost.
     */
    init {
        stockPagerNetReConnectDelegate =
            StockPagerNetReConnectDelegate(stockMainFragment.lifecycle, this, mStockInfo)
        stockMainFragment.lifecycleScope.launch {
            // A report is delivered only after no newer one arrives within the window; reports at
            // 0, 30 and 60 ms with a 100 ms window yield only the 60 ms one, at about 160 ms.
            priceSharedFlow.flowWithLifecycle(stockMainFragment.lifecycle)
                .debounce(debounceTimePrice) // 丢弃一定时间内的改变前的value
                .collect { theValue ->
                    stockMainFragment.updateReport(theValue)
                }
        }
        stockMainFragment.lifecycleScope.launch {
            // No debounce here, so each trade tick reaches dispatchTradeDetail in the order it was
            // emitted.
            mingxiSharedFlow.flowWithLifecycle(stockMainFragment.lifecycle)
                .buffer()
                .collect { theValue ->
                    stockMainFragment.dispatchTradeDetail(theValue)
                }
        }
        stockMainFragment.lifecycleScope.launch {
            fullTickSharedFlow.flowWithLifecycle(stockMainFragment.lifecycle)
                .buffer()
                .collect { theValue ->
                    stockMainFragment.dispatchTradeTick(theValue)
                }
        }

    }


    /**
     * Shared factory for the two lossless flows; only the element type differs between them.
     */
    private fun <T> getShareFlow(): MutableSharedFlow<T> {
        val mutableSharedFlow = MutableSharedFlow<T>(
            replay = 0,// 重放(延迟) 上次消息，0 表示不重播，>=1 会重播上一次消息给新的订阅者
            extraBufferCapacity = Int.MAX_VALUE,//除了缓存再给 replay个值以外，额外附加 extraBufferCapacity的缓存
            // 缓存区数据溢出的时候，SUSPEND 表示挂起等待
            onBufferOverflow = BufferOverflow.SUSPEND
        )
        return mutableSharedFlow
    }


    /**
     * 针对不同类型的pushType对应到不同的接口监听类型的数据
     */
    private fun handlerPushMessage(pushType: Int, report: ItemReport) {
        // Types 1000100 and 1000101 go to onReportPushed with no code check here; 1000200 goes
        // through updateTenBaojia, which checks the code and market state; any other type is
        // ignored.
        when (pushType) {
            1000100, 1000101 -> {
                stockMainFragment.onReportPushed(report)
            }
            1000200 ->
                //更新十档买卖
                updateTenBaojia(report)
        }
    }

    // 接收FullTick券商档位推送推送
    private fun onReceiveFullTickBrokerEvent(
        event: StPushFullTickHKQuote10?,
        stockCode: String
    ) {
        // Null events and events for another code are ignored.
        if (event != null && TextUtils.equals(
                event.stockCode,
                stockCode
            )
        ) {
            // Builds a report carrying only depth fields: prices, brokers' counts and volumes, the
            // volumes converted element by element with toInt.
            val r = ItemReport()
            //buy
            r.m_buyPrice = event.buyPrice;
            r.m_buyVol = event.buyVolume.map { it.toInt() }.toIntArray();
            r.m_buyBrokersCount = event.buyBrokerSize;
            //sell
            r.m_sellPrice = event.sellPrice;
            r.m_sellVol = event.sellVolume.map { it.toInt() }.toIntArray();
            r.m_sellBrokersCount = event.sellBrokerSize;
            updateTenBaojia(r)
        }
    }

    // 接收股票实时推送信息
    private fun onReceiveStockInfoEvent(hkusCode: String, event: StockInfoSocketReceiveEvent) {
        // A push without a report is dropped before the type is examined.
        val report: ItemReport = event.itemReport ?: return
        report.getStockCode()
        val pushType = event.receiveType
        handlerPushMessage(pushType, report)
    }


    /**
     * The poll refreshes after 50 ms and then twice more 5 s apart, so three refreshes over about
     * 10 s; events arriving meanwhile are ignored.
     */
    private fun onStockStickSortEvent() {
        if (isIntervalDelayRunning) {
            return
        }
        LogUtils.d("onStockHQZTEvent  start job ")
        val destroyEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
        val job: Job = stockMainFragment.lifecycleScope.launch {
            delay(50)
            LogUtils.d("onStockHQZTEvent  number -1")
            stockMainFragment.refreshData(false, true)
            LogUtils.d("intervalDelay start  ")
            repeat(2) { number ->
                LogUtils.d("intervalDelay repeat start  $number")
                delay(5000)
                LogUtils.d("intervalDelay repeat end $number")
                LogUtils.d("onStockHQZTEvent  number $number")
                stockMainFragment.refreshData(false, true)
            }
        }
        // 页面销毁时取消轮询
        val destroyObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == destroyEvent) {
                    job.cancel()
                }
            }
        }
        // Registered only for the job's lifetime; the completion handler removes it, so observers
        // do not pile up across repeated polls.
        stockMainFragment.lifecycle.addObserver(destroyObserver)
        // Set after launch; lifecycleScope runs on the main dispatcher, so the coroutine has
        // already reached its first delay and cannot have completed yet.
        isIntervalDelayRunning = true
        // Runs on normal completion and on cancellation alike, so the guard is always released.
        job.invokeOnCompletion {
            isIntervalDelayRunning = false
            stockMainFragment.lifecycle.removeObserver(destroyObserver)
        }
    }

    override fun onChangeRDSServerAddressEvent(event: ChangeRDSServerAdressEvent) {
        // A loading request runs a speed test on the global context; otherwise data is simply
        // requested again.
        if (event.isShowLoading) {
            MarketQuoteHelper.reconnectSpeedTest(getGlobalContext())
        } else {
            stockMainFragment.reRequestData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKlineScrollToTopEvent(event: KlineScrollToTopEvent) {
        LogUtils.d("kline2ScrollToTop")
        // The "ol" chart type uses the time-share offset dimension; any other type, including
        // empty, uses the K-line one.
        val isScrollto4Ol =
            !TextUtils.isEmpty(stockMainFragment.klineType) && "ol" == stockMainFragment.klineType
        val offset =
            if (isScrollto4Ol) context.resources.getDimension(R.dimen.stock_report_chart_offset_fs) else context.resources.getDimension(
                R.dimen.stock_report_chart_offset_kline
            )
        // Scrolls adapter position 1 to the top, shifted by the chosen offset truncated to whole
        // pixels.
        stockMainFragment.layoutManager.scrollToPositionWithOffset(1, offset.toInt())
    }

    override fun onNetReConnect() {
        // Notifies the helper before refreshing, with both refresh flags false.
        ReconnectListenerHelper.onReconnect(this)
        stockMainFragment.refreshData(false, false)
    }


    //重连时获取所有real demand的数据
    override fun onReConnectGetAllData(isRefresh: Boolean, isFromTime: Boolean) {
        stockMainFragment.reRequestData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFullTickBrokerListL10Event(event: StPushFullTickHKQuote10?) {
        onReceiveFullTickBrokerEvent(event, m_itemcode)
    }

    /**
     * 权限变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMarketAuthorityEvent(event: BaseMarketAuthorityEvent) {
        // The "user_market_pt" preference defaults to 0 when unset and is passed with the stock
        // info to the ten-level adapter.
        val tradePlateType = JYB_User.getInstance(stockMainFragment.context)
            .getInt("user_market_pt", 0) //获取档位权限
        if (stockMainFragment.tenLevelAdapter != null) {
            stockMainFragment.tenLevelAdapter?.updateStockInfo(tradePlateType, mStockInfo)
        }

        //重连行情
        if (event.changed) {//重连
            stockMainFragment.reRequestData()
        }
    }

    /**
     * 美股盘前盘后数据更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveUSPanHouData(event: StockSocketUSAfterEvent) {
        val code = event.stockCode
        // The cache entry is read before the code is checked, so events for other codes also use
        // their own snapshot in the else branch.
        val cache: StockDetailCache =
            MarketQuoteHelper.getInstance().getStockDetailCache(code)
        val bean: USPanHouSnapshotItemBean = cache.snapshotItemBean
        if (TextUtils.equals(code, m_itemcode) && ReportBase.isUSZhengGuCode(mStockInfo)) {//美股正股
            stockMainFragment.topPriceAdapter.onUsPanHouSnapshot(bean)
            // A new period forces one refresh and is then recorded, so repeated snapshots of the
            // same period do not refresh again.
            if (mUSPeriod != bean.period) {
                stockMainFragment.refreshData(false, false)
                mUSPeriod = bean.period
            }
            // -1 from the current type falls back to the locally stored type.
            var type: Int = StockUtil.getCurrentPanHouType()
            if (type == -1) {
                type = StockUtil.getLocalPanHouType()
            }
            val elemType = bean.elemType
            // Element types 5 and 6 reach the ten-level adapter before the period check, so they
            // are pushed even when the chart update below is skipped.
            if (elemType == 5 || elemType == 6) {
                if (stockMainFragment.tenLevelAdapter != null) {
                    stockMainFragment.tenLevelAdapter?.pushUsSnapshot(bean)
                }
            }
            // Type 101 accepts any period; any other type only accepts a snapshot whose period
            // equals it, so with type 1 a period-2 snapshot stops here.
            if (!(type == 101 || type == bean.period)) {
                LogUtils.d("盘前|盘后 数据不是对应的状态 显示period = $type")
                return
            }
            stockMainFragment.chartAdapter.updateUsPanHouSnapshot(mStockInfo, bean)
        } else {
            // Non-matching codes and stocks that are not US stock codes are shown as option
            // snapshots, together with the fragment's last report.
            stockMainFragment.topPriceAdapter.onUsOptionSnapshot(
                bean,
                stockMainFragment.lastReport
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStockHQZTEvent(event: StockHQZTEvent) {
        //更新
        onStockStickSortEvent()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStockInfoReceiveEvent(event: StockInfoSocketReceiveEvent?) {
        if (null == event) return
        val hkusCode: String = stockMainFragment.pushCodesBean.hkusCode
        onReceiveStockInfoEvent(hkusCode, event)
    }

    /**
     * 接受后台推送的明细数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onStockTradeDetailReceiveEvent(event: StockSocketTradeDetailEvent) {
        val pushType: Int = event.receiveType
        val stockCode: String = event.stockCode
        // Only type 1000300 for the current code passes; a null tick or a wrong US market state
        // also drops the push.
        if (pushType != 1000300 || !TextUtils.equals(
                stockCode,
                m_itemcode
            )
        ) {
            return
        }
        val mTradeTick = event.tradeTick ?: return
        if (StockMainPageHelper.isUSCurrentMarketStateNotRight(mStockInfo)) {
            return
        }
        stockMainFragment.lifecycleScope.launch {
            mingxiSharedFlow.emit(mTradeTick)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTradeDetailReceive(event: StPushTradeTick?) {
        // Ticks for other codes are dropped; matching ones go through the lossless flow.
        if (event != null && TextUtils.equals(event.code, m_itemcode)) {
            stockMainFragment.lifecycleScope.launch {
                fullTickSharedFlow.emit(event)
            }
        }
    }

    /**
     * 用于切换盘前盘后报价数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUSPanHouViewChangePanTypeEvent(event: USPanHouViewChangePanTypeEvent) {
        stockMainFragment.chartAdapter.changePanHouType(event.panhouType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFullTickBaoJiaEvent(pushBeanInfo: BuySellPushBeanInfo?) {
        if (pushBeanInfo != null && TextUtils.equals(pushBeanInfo.code, m_itemcode)) {
            // With no ten-level adapter the push is dropped and the WB view is not refreshed
            // either.
            if (stockMainFragment.tenLevelAdapter != null) {
                stockMainFragment.let {
                    stockMainFragment.tenLevelAdapter?.pushBuySell(pushBeanInfo, it.scrolling)
                }
                updatWB()
            }
        }
    }


    fun registerEventBus() {
        // Idempotent, so calling it twice does not register twice; the delegate is registered on
        // every call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (stockPagerNetReConnectDelegate != null) {
            stockPagerNetReConnectDelegate?.registerEventBus()
        }
    }

    fun saveToCacheKline(t: ResponseReportAndKLine, m_type: String) {
        // Reads the current cache entry first so fields written elsewhere are kept, then
        // overwrites report, states and the K-line entry for this type and writes it back.
        stockMainFragment.detailCache =
            MarketQuoteHelper.getInstance().getStockDetailCache(m_itemcode)
        stockMainFragment.detailCache.mReport = t.m_report
        stockMainFragment.detailCache.mStates = t.m_marketStates
        stockMainFragment.detailCache.mReportAndKLine.remove(m_type)
        stockMainFragment.detailCache.mReportAndKLine.put(m_type, t)
        MarketQuoteHelper.getInstance()
            .cacheStockDetail(m_itemcode, stockMainFragment.detailCache)
    }

    fun saveToCacheOL(t: ResponseReportAndOL?) {
        // A null response leaves the cache untouched.
        if (t != null) {
            stockMainFragment.detailCache =
                MarketQuoteHelper.getInstance().getStockDetailCache(m_itemcode)
            stockMainFragment.detailCache.mReport = t.m_report
            stockMainFragment.detailCache.mReportAndOL = t
            stockMainFragment.detailCache.mStates = t.m_marketStates
            stockMainFragment.detailCache.status = t.m_itemBaseInfo.status
            MarketQuoteHelper.getInstance()
                .cacheStockDetail(m_itemcode, stockMainFragment.detailCache)
        }
    }

    fun unregisterEventBus(mIsDark: Boolean) {
        // When mIsDark is true nothing is unregistered, so this holder and its delegate keep
        // receiving events.
        if (!mIsDark) {
            EventBus.getDefault().unregister(this)
            if (stockPagerNetReConnectDelegate != null) {
                stockPagerNetReConnectDelegate?.unregisterEventBus()
            }
        }
    }


    fun updatWB() {
        if (stockMainFragment.topPriceAdapter != null) {
            stockMainFragment.topPriceAdapter.refreshWbView()
        }
    }


    fun updateItemCode(stockCode: String) {
        // Changes which pushes the code filters accept; mStockInfo and the debounce windows stay
        // as they were.
        this.m_itemcode = stockCode
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMorganView(event: StockMorganAdapter.MorganCloseEvent) {
        // Slot 6 is replaced with a blank adapter only when the event reports closing; an open
        // event does nothing.
        if (event.closed) {
            stockMainFragment.replaceAdapter(
                6,
                HomeBlankAdapter()
            )
        }
    }

    fun updateReportData(itemReport: ItemReport) {
        // Launched so a caller need not suspend; the one-slot flow keeps only the newest pending
        // report.
        stockMainFragment.lifecycleScope.launch {
            priceSharedFlow.emit(itemReport)
        }
    }

    /**
     * @param m_report 十档
     */
    fun updateTenBaojia(m_report: ItemReport?) {
        // Null reports, reports for another code and a wrong US market state are all dropped
        // before reaching onReportUpdated.
        if (m_report == null || !TextUtils.equals(m_itemcode , m_report.stockCode)) {
            return
        }
        if (StockMainPageHelper.isUSMarketStateNotRight(mStockInfo)) {
            return
        }
        stockMainFragment.onReportUpdated(m_report)
    }

    /**
     * Subscriber overload, separate from the private polling method of the same name; it passes
     * the sort direction and isZDf flag to the sticky header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStockStickSortEvent(event: StockStickSortEvent) {
        stockMainFragment.stickHeader.updateAsc(event.asc, event.isZDf)
    }

}
