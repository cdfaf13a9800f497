/*
 * Keeps the buy and sell broker queues for one stock and feeds them into a single seat adapter,
 * buyBidAdapter, whose class depends on the display style. Data arrives in three ways. A request
 * through RDSRequestUtils returns a response that is parsed under a mutex on IO and applied on
 * Main. Socket pushes of broker code arrays replace one side at a time. Lists cached per stock
 * code are pulled in when the type changes. Most paths swap in new BrokerList objects and then
 * call updateAdapter, which refreshes the view only while isVisible is set. getBrokerageAdapter or
 * getBrokerageAdapterForMain must run first, because until then buyBidAdapter is null and every
 * adapter call is skipped.
 */
package com.ixnelia.quotes.quotes.teletext.viewholder

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.event.ChangeHightLightEvent
import com.evdevan.comm.rds.TeletextGlobal
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.language.LanguageTransferUtils
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.anno.OptimizationFlag
import com.velverio.market.module.base.event.TeletextSocketDataEvent
import com.velverio.market.module.markets.teletext.bean.Broker
import com.velverio.market.module.markets.teletext.bean.BrokerList
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSponseBrokersList
import com.velverio.market.util.getDp
import com.ixnelia.quotes.quotes.listener.OnBrokerageAdapterListener
import com.ixnelia.quotes.quotes.teletext.ui.TeletextFragment
import com.ixnelia.quotes.stock.adaptermain.StockBrokerageBaseSeatsItemAdapter
import com.ixnelia.quotes.stock.adaptermain.StockBrokerageSeatTitleAdapter
import com.ixnelia.quotes.stock.adaptermain.StockBrokerageSeatsItemCodeNameAdapter
import com.ixnelia.quotes.stock.adaptermain.StockBrokerageSeatsItemHotAdapter
import com.ixnelia.quotes.stock.adaptermain.StockBrokerageSeatsItemOnlyCodeAdapter
import com.ixnelia.quotes.stock.config.BrokerSeatConfig
import com.ixnelia.quotes.stock.listener.StockBrokerItemClickListener
import com.ixnelia.quotes.stock.utlis.BrokerageDataUtils
import com.ixnelia.quotes.stock.utlis.BrokerageSeatsViewUtils
import com.ixnelia.quotes.stock.viewholder.StockBrokerageCodeNameViewHolder
import com.ixnelia.quotes.stock.viewholder.StockBrokerageOnlyCodeViewHolder

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import unnamed.TeletextCache
import unnamed.TeletextSocketClient
import unnamed.BrokerListPair

/**
 * isTeletext also seeds the initial visibility flag, so a holder built for the teletext screen
 * refreshes immediately while other holders wait to be attached or made visible.
 */
class BrokerageSeatAdapterViewHolder(private var fragment: Fragment, private var context: Context, val mStockInfo: ItemBaseInfo, private var isFuTuAnpan:Boolean, private var isTeletext : Boolean, internal val brokerageAdapterListener: OnBrokerageAdapterListener) {
    /**
     * Set in onViewAttachedToWindow and cleared in updateAdapterDataForChangeType, so each type
     * change allows one more refresh on the next qualifying attach.
     */
    private var mIsFirstVisibleUpdated = false // 第一次经纪队列可见时更新一次数据
    private var dataService: TeletextSocketClient
    /**
     * Gates refreshes in updateAdapter, the highlight work in changeHighlight and the name
     * notification in pushBrokersName.
     */
    private var isVisible = isTeletext
    /**
     * Chosen in getBrokerageAdapter: 0 builds the code-and-name adapter, 1 the only-code adapter
     * and 2 the hot adapter.
     */
    private var brokeViewsType = 0
    private var sellBrokerList: BrokerList
    internal var buyBrokerList: BrokerList
    /**
     * The code currently requested and shown; many entry points overwrite it, so it can differ
     * from mStockInfo.m_itemcode.
     */
    private var m_itemcode : String?
    private var isAnPan : Boolean = false
    internal var buyBidAdapter : StockBrokerageBaseSeatsItemAdapter? = null
    /**
     * Compared in execReqData to tell a stock switch apart from a repeat request for the same
     * code.
     */
    private var mLastStockCode: String = mStockInfo.m_itemcode
    /**
     * Serialises onBrokerListResponse so that overlapping responses cannot interleave their writes
     * to the two lists.
     */
    internal val lock = Mutex()

    init {
        dataService = TeletextSocketClient.getInstance(null,context)
        m_itemcode = mStockInfo.m_itemcode
        sellBrokerList = BrokerList()
        buyBrokerList = BrokerList()
    }
    /**
     * requestData hands connect-and-subscribe to RxJavaUtils.doOnIOThread, and registerListener is
     * then called directly on the current thread.
     */
    private fun initTeletextService() {
        requestData()
        dataService.registerListener()
    }

    /**
     * The sticky highlight event is removed first so it is not delivered again. The light list is
     * recomputed on IO, and the adapter redraw then runs back on the lifecycle scope's dispatcher;
     * result is always true and is only logged.
     */
    fun changeHighlight() {
        EventBus.getDefault().removeStickyEvent(ChangeHightLightEvent::class.java)
        if (isVisible) {
            fragment.lifecycleScope.launch {
                val result = withContext(Dispatchers.IO) {
                    buyBidAdapter?.brokerageBaseItemViewHolder?.updateBrokerLightList()
                    true
                }
                LogUtils.d(" changeHighlight " + result)
                buyBidAdapter?.changeHighlight()
            }
        }
    }

    // 断开连接
    fun closeChannel(){
        dataService.close()
    }

    // 连接
    fun connect(){
        // If the client is not logged in, TeletextCache.dispose gets one chance to restore the
        // session. A second failure throws, but the catch only prints it, so callers carry on
        // either way.
        try {
            if (!dataService.isLogined()) {
                TeletextCache.dispose(dataService,context)
                if (!dataService.isLogined())
                    throw Exception(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_DENGLUSHIBAI)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // 订阅
    fun subscribeChannel () {
        dataService.registerListener()
    }

    // 更新要请求的股票代码
    fun execReqData(m_itemcode : String, mIsFutuAnpan : Boolean, isFromTimer : Boolean) {
        this.isFuTuAnpan = mIsFutuAnpan
        this.m_itemcode = m_itemcode
        if (!TextUtils.equals(mLastStockCode,m_itemcode) && !isFromTimer) {
            mLastStockCode = m_itemcode
            cleaData()
        }
        getBrokerListData(m_itemcode)
    }

    // 清除数据
    private fun cleaData() {
        buyBrokerList = BrokerList()
        sellBrokerList = BrokerList()
        updateAdapter()
    }

    // 经纪队列数据
    @OptimizationFlag(
        description = "大利市 多次调用"
    )
    private fun getBrokerListData(stockCode: String) {
        m_itemcode = stockCode
        // The response is handed to the companion's onBrokerListResponse together with this
        // holder; 2 is passed through unchanged.
        RDSRequestUtils.getInstance().requestBrokerList(stockCode, 2) { response: BaseRDSResponse? ->
            onBrokerListResponse(
                this,
                response
            )
        }
    }

    // 推送经纪队列数据
    fun pushBrokersData(m_itemcode : String,event : TeletextSocketDataEvent) {
        if (TextUtils.equals(m_itemcode,event.code)) {
            val brokerCodes = event.brokerCodes
            if (brokerCodes != null) {
                pushBrokersData(m_itemcode,brokerCodes,event.isBid)
            }
        }
    }

    // 实时推送真实数据
    private fun pushBrokersData(m_itemcode: String,brokerCodes: IntArray,isBid : Boolean) {
        this.m_itemcode = m_itemcode
        if (isBid) {
            buyBrokerList = BrokerList()
            buyBrokerList.addBrokers(brokerCodes)
            // The adapter is refreshed only when the rebuilt side holds exactly 40 entries; any
            // other size is stored but shown only on a later update.
            if (buyBrokerList.brokers.size == 40) {
                updateAdapter()
            }
        } else {
            sellBrokerList = BrokerList()
            sellBrokerList.addBrokers(brokerCodes)
            if (sellBrokerList.brokers.size == 40) {
                updateAdapter()
            }
        }
    }

    /**
     * 实时推送全档分页数据
     */
    fun pushFullTickBrokersData(brokerCodes: IntArray?, brokerVols: IntArray?, isBid: Boolean, isScrolling :Boolean) {
        if (isBid) {
            buyBrokerList = BrokerList()
            buyBrokerList.addBrokers(brokerCodes, brokerVols)
            if (buyBrokerList.brokers.size == 40) {
                updateAdapter(!isScrolling)
            }
        } else {
            sellBrokerList = BrokerList()
            sellBrokerList.addBrokers(brokerCodes, brokerVols)
            if (sellBrokerList.brokers.size == 40) {
                updateAdapter(!isScrolling)
            }
        }
    }

    // 实时推送假数据
    fun setBrokerListDemoData(brokerListDemoBean: BrokerListPair?) {
        // A null pair leaves the current lists untouched; otherwise both lists are taken from the
        // pair as given.
        brokerListDemoBean?.let {
            buyBrokerList = it.buyBrokerList
            sellBrokerList = it.sellBrokerList
            updateAdapter()
        }
    }

    /**
     * 推送补充的经纪名称
     */
    fun pushBrokersName() {
        // Runs on the lifecycle scope, so the notification happens on the UI thread and is skipped
        // while hidden.
        fragment.lifecycleScope.launch {
            if (isVisible()) {
                buyBidAdapter?.notifyDataHasChange()
            }
        }
    }

    // 刷新经纪队列数据
    private fun updateAdapter(isRefresh: Boolean = true) {
        // A hidden holder still hands its data to the adapter, but always with the refresh flag
        // false; this does nothing while buyBidAdapter is null.
        buyBidAdapter?.setData(m_itemcode, buyBrokerList, sellBrokerList, isFuTuAnpan, isRefresh && isVisible)
    }

    // 直接赋值全部经纪队列数据
    private fun updateAllDataAdapter() {
        // Used when the user switches type; unlike updateAdapter, it does not check visibility.
        buyBidAdapter?.updateAllData(m_itemcode, buyBrokerList, sellBrokerList, isFuTuAnpan)
    }

    private fun requestData() {
        RxJavaUtils.doOnIOThread {
            connectAndRequestBrokers()
        }
    }
    /**
     * The cached entry's reqStockCode falls back to m_itemcode when mStockInfo has an empty code.
     * The subscription is sent only when pushFlag is 1, and it always uses mStockInfo's code.
     */
    private fun connectAndRequestBrokers() {
        connect()
        val brokerList = TeletextCache.getInstance().getBrokerList(mStockInfo.m_itemcode)
        if (TextUtils.isEmpty(mStockInfo.m_itemcode)) {
            brokerList.reqStockCode = m_itemcode
        } else {
            brokerList.reqStockCode = mStockInfo.m_itemcode
        }
        if (TeletextGlobal.pushFlag == 1) {
            // 订阅经纪队列
            dataService.sendSubscribe(mStockInfo.m_itemcode, 1, 13)
        }
    }
    /**
     * Any earlier adapter is dropped. Outside trade-book mode, an anpan stock whose broker names
     * are not to be shown forces style 1. A style value outside 0–2 leaves buyBidAdapter null, and
     * the !! at the end then throws.
     */
    fun getBrokerageAdapter(stockCode : String): StockBrokerageBaseSeatsItemAdapter {
        brokeViewsType = BrokerSeatConfig.BroketSeatStyle_DLS()
        buyBidAdapter = null
        if (!MarketApplication.isTradeBook()) {
            if (BrokerSeatConfig.getInstance().isAnPan(stockCode) && !VersionBConfig.isShowAnpanBrokerName()) {
                brokeViewsType = 1
            }
        }
        when (brokeViewsType) {
            0 -> buyBidAdapter = StockBrokerageSeatsItemCodeNameAdapter(
                    fragment,
                    mStockInfo, context, 2, isTeletext, brokeViewsType)

            1 -> buyBidAdapter = StockBrokerageSeatsItemOnlyCodeAdapter(
                    fragment,
                    mStockInfo, context, 2, brokeViewsType)

            2 -> buyBidAdapter = StockBrokerageSeatsItemHotAdapter(
                    fragment,
                    mStockInfo, context, isTeletext, brokeViewsType
            )
        }
        buyBidAdapter?.setOnItemOnClickListener(object : StockBrokerItemClickListener {
            override fun onItemClickListener(code: Int, name: String) {
                // On the teletext screen, opening broker watch depends on canTrade; without it the
                // user is sent to the market purchase page, and every other fragment opens broker
                // watch directly.
                if (fragment is TeletextFragment) {
                    if ((fragment as TeletextFragment).canTrade()) {
                        //跳转经纪 监控 界面
                        gotoBrokerWatchActivity(code, name)
                    } else {
                        (fragment as TeletextFragment).goToBuyMarket()
                    }
                } else {
                    gotoBrokerWatchActivity(code, name)
                }
            }
        })
        return buyBidAdapter!!
    }

    /**
     * The adapter is built and returned synchronously, while the push service starts 300 ms later
     * on IO. That launch is tied to the fragment's lifecycle, so it is cancelled if the fragment
     * is destroyed first.
     */
    fun getBrokerageAdapterForMain(stockCode : String, isNeedScrollToSHZP: Boolean) : StockBrokerageBaseSeatsItemAdapter{
        isVisible = isNeedScrollToSHZP
        // 延迟初始化推送服务
        this.fragment.lifecycleScope.launch(Dispatchers.IO) {
            delay(300)
            initTeletextService()
        }
        return getBrokerageAdapter(stockCode)
    }

    // 跳转券商监控
    private fun gotoBrokerWatchActivity(code: Int, name: String) {
        // isAnPan, last set by updateReportState, is passed both as itself and negated.
        TeletextCache.getInstance().openBrokerWatch(context, code.toString(), name, m_itemcode,mStockInfo.m_name, isAnPan, !isAnPan)
    }

    // 更新热门经纪列表
    fun setHotBrokerList(hotBroker: List<String>?) {
        // A null list is ignored, and the current visibility decides whether the adapter redraws.
        if (hotBroker != null) {
            buyBidAdapter?.setHotBrokerList(hotBroker,isVisible)
        }
    }

    /**
     * Only stores state and triggers no refresh; the new values take effect on the next update or
     * click.
     */
    fun updateReportState(stockCode : String,isAnpan : Boolean, isFuTuAnpan: Boolean) {
        m_itemcode = stockCode
        isAnPan = isAnpan
        this.isFuTuAnpan = isFuTuAnpan
    }

    /**
     * Any seat row marks the holder visible, but only the first attach at adapter position 4 or
     * later triggers a refresh. A row attached at position 2 sets visibility only; a later attach
     * at 5 refreshes once.
     */
    fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        if (isBrokerageSeat(viewHolder)) {
            val adapterPosition = viewHolder.bindingAdapterPosition
            isVisible = true
            if (adapterPosition >= 4 && !mIsFirstVisibleUpdated) {
                mIsFirstVisibleUpdated = true
                updateAdapter(true)
            }
        }
    }

    fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        if (isBrokerageSeat(viewHolder)) {
            viewHolder.bindingAdapterPosition
        }
    }

    /**
     * Seat rows are recognised by exactly three view holder classes.
     */
    fun isBrokerageSeat(viewHolder: RecyclerView.ViewHolder): Boolean {
        return viewHolder is StockBrokerageCodeNameViewHolder || viewHolder is StockBrokerageOnlyCodeViewHolder || viewHolder is StockBrokerageSeatTitleAdapter.ViewHolder
    }

    fun getAdapterHeight(): Int {
        // Each item is counted as 20 and converted through getDp; with no adapter the count
        // defaults to 1, giving 20 before conversion.
        val dp = ((buyBidAdapter?.itemCount ?: 1) * 20).getDp()
        return dp
    }

    fun getAdapterItemCount(): Int {
        return buyBidAdapter?.itemCount ?: 1
    }

    /**
     * Appends without clearing or refreshing. The first half goes to buy and the rest to sell, so
     * for 5 entries middle is 2: buy gets indices 0–1 and sell gets 2–4.
     */
    fun pushBrokerList(brokerList: BrokerList) {
        val size = brokerList.brokers.size
        val middle = size / 2
        var i = 0
        while (i < middle) {
            buyBrokerList.brokers.add(brokerList.brokers[i])
            i++
        }
        i = middle
        while (i < size) {
            sellBrokerList.brokers.add(brokerList.brokers[i])
            i++
        }
    }
    /**
     * 切换类型时，从缓存中获取数据并展示
     * @param isFromUser 是否是用户切换的类型
     */
    fun updateAdapterDataForChangeType(m_itemcode: String?, isFromUser: Boolean) {
        this.m_itemcode = m_itemcode
        mIsFirstVisibleUpdated = false
        if (isFromUser) {
            isVisible = true
        }
        if (m_itemcode != null) {
            val globalBuyBrokerListCacheHashMap = BrokerageSeatsViewUtils.globalBuyBrokerListCacheHashMap
            globalBuyBrokerListCacheHashMap[m_itemcode]?.let { buyBrokerList = it }
            val globalSellBrokerListCacheHashMap = BrokerageSeatsViewUtils.globalSellBrokerListCacheHashMap
            globalSellBrokerListCacheHashMap[m_itemcode]?.let { sellBrokerList = it }
            if (buyBrokerList.brokers.isEmpty() && sellBrokerList.brokers.isEmpty()) {
                getBrokerListData(m_itemcode)
                return
            }
        }
        // A user switch assigns all data at once; other switches use the visibility-gated refresh
        // and tell the listener.
        if (isFromUser) {
            updateAllDataAdapter()
        } else {
            updateAdapter()
            brokerageAdapterListener.onUpdateAdapter()
        }
    }

    fun setVisible(isVisible: Boolean) {
        this.isVisible = isVisible
    }

    fun isVisible(): Boolean {
        return isVisible
    }

    companion object {
        /**
         * A null response is ignored. Parsing runs on IO and the refresh on Main, both inside the
         * lock, so the next response waits until this one is shown; the value returned from the IO
         * block is unused.
         */
        private fun onBrokerListResponse(holder: BrokerageSeatAdapterViewHolder, response: BaseRDSResponse?) {
            if (response != null) {
                holder.fragment.lifecycleScope.launch {
                    holder.lock.withLock {
                        withContext(Dispatchers.IO) {
                            holder.setBuySellBrokerList(response)
                            holder.buyBrokerList
                        }
                        withContext(Dispatchers.Main) {
                            holder.updateAdapter()
                            holder.brokerageAdapterListener.onUpdateAdapter()
                        }
                    }

                }
            }
        }
    }

    fun getContext(): Context {
        return context
    }

    public fun getFragment(): Fragment {
        return fragment
    }

    /**
     * The response is cast directly to RDSponseBrokersList. Missing stext or brokers leaves both
     * lists untouched, while an empty or null side becomes an empty list.
     */
    internal fun setBuySellBrokerList(baseRDSResponse: BaseRDSResponse) {
        val broker = baseRDSResponse as RDSponseBrokersList
        if (broker.getStext() != null) {
            if (broker.getStext().getBrokers() != null) {
                val b = broker.getStext()
                    .getBrokers().getB()
                val newBuyList = BrokerList()
                if (b != null && b.isNotEmpty()) {
                    val transferList: MutableList<Broker> =  ArrayList<Broker>()
                    // For each price level, whatever mergeCodeList adds comes first, followed by a
                    // marker Broker with code -1 carrying qno when qno is not empty. For two
                    // levels with qno values x and y, the order is level-1 brokers, marker x,
                    // level-2 brokers, marker y.
                    for (i in b.indices) {
                        var qlist = b[i].getQlist()
                        BrokerageDataUtils.mergeCodeList(qlist, transferList)
                        var qnolist = b[i].getQno()
                        if (!TextUtils.isEmpty(qnolist)) {
                            val otherBroker = Broker()
                            otherBroker.brokerCode = -1
                            otherBroker.brokerGear = qnolist
                            transferList.add(otherBroker)
                        }
                    }
                    newBuyList.brokers.addAll(transferList)
                }
                // The new list is built in full before it is assigned, so the field never exposes
                // a half-filled list.
                buyBrokerList = newBuyList
                val s = broker.getStext()
                    .getBrokers().getS()
                val newSellList = BrokerList()
                if (s != null && s.isNotEmpty()) {

                    val transferList: MutableList<Broker> =  ArrayList<Broker>()
                    // Same layout as the buy side: merged brokers of each level, then a -1 marker
                    // carrying that level's qno.
                    for (i in s.indices) {
                        var qlist = s[i].getQlist()
                        BrokerageDataUtils.mergeCodeList(qlist, transferList)
                        var qnolist = s[i].getQno()
                        if (!TextUtils.isEmpty(qnolist)) {
                            val otherBroker = Broker()
                            otherBroker.brokerGear = qnolist
                            otherBroker.brokerCode = -1
                            transferList.add(otherBroker)
                        }
                    }
                    newSellList.brokers.addAll(transferList)
                }
                sellBrokerList = newSellList
            }
        }
    }


}
