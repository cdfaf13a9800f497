/*
 * Supplies watch-list market data by turning socket and RDS callback requests into Kotlin flows
 * and RxJava observables. getMyStockMarketFields connects the socket, sends one sorted list query
 * through MarketSocketService and closes its flow on the first accepted result; an AtomicReference
 * request ID lets a cancelled flow drop late callbacks. requestMyStockSimpleOlData zips one
 * brief-chart observable per code into a single list, and requestMultiStocksInfoByRDS maps bulk
 * RDS price rows into StockInList objects. The companion holds the callback handlers used as
 * lambdas and method references, and the service's queue and list callback are shared state that
 * every list request resets.
 */
package com.ixnelia.watchlist.ui.data

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.portfolio.bean.MyStockSimpleOlBean
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.velverio.market.service.marketSocketService.MarketSocketService
import com.velverio.market.service.marketSocketService.utils.MarketSocketUtils
import com.velverio.market.service.stockSocket.MarketRDSRequestUtils
import com.velverio.market.service.stockSocket.StockSocketManager
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.config.RDSSocketParser
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSOlTimeBriefResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse
import com.velverio.market.service.stockSocket.response.ResponseItemSnapshotBA
import com.velverio.market.service.stockSocket.response.ResponseUSMarketOpenStatus
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean
import com.velverio.market.util.toFloatDefault
import com.velverio.market.util.toIntDefault
import com.velverio.market.util.trySendAndClose
import com.ixnelia.watchlist.ui.bean.WatchListFullInfoResult
import com.ixnelia.watchlist.ui.listener.RDSMyStockListCallBack
import com.ixnelia.watchlist.ui.utils.WatchlistUtils
import com.ixnelia.watchlist.ui.viewmodel.MyStockListUISate
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import unnamed.DrawableUtils
import unnamed.MarketQuoteHelper
import io.reactivex.Observable as Observable2
import io.reactivex.ObservableEmitter as RequestHandle
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers as BackgroundScheduler

/**
 * Each public entry point returns or pushes its own result, so separate calls share no state
 * inside this class beyond the constant requestID.
 */
class WatchListStockMarketDataRepository: IWatchListBaseMarketDataRepository {
    companion object{
        /**
         * Runs inside the connect callback from registerStock, blocking that thread for 50 ms
         * before registering quoteList on the snapshot index-list item channel.
         */
        private fun  requestMyStockChannel(quoteList: java.util.ArrayList<String>, success: Boolean) {
            SystemClock.sleep(50)
            StockSocketManager.getInstance(null).requestItemChannelForMyStock(quoteList, StockSocketManager.SUBSCRIBE_TYPE_REGISTER,StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST)
        }

        /**
         * Acts as the body of getSimpleOlObservable. A successful parse emits the bean and also
         * stores it in the simple OL cache. A null parse emits an error with an empty Exception,
         * and an RDS failure emits an error carrying the failure text. Both errors are later
         * turned into an empty bean by onErrorReturn.
         */
        fun subscribeSimpleOlBrief(code: String, emitter: RequestHandle<MyStockSimpleOlBean>) {
            RDSRequestUtils.getInstance().requestBriefOlDataByRDS(code, object : BaseRDSCallBack<RDSOlTimeBriefResponse>() {
                override fun onFailure(failure: String) {
                    super.onFailure(failure)
                    emitter.onError(Exception(failure))
                }

                override fun onSuccess(rdsOlTimeResponse: RDSOlTimeBriefResponse) {
                    val myStockSimpleOlBean = RDSSocketParser.getInstance().parseRDSOlTimeBriefForSimpleOlChart(code, rdsOlTimeResponse)
                    if (myStockSimpleOlBean != null) {
                        emitter.onNext(myStockSimpleOlBean)
                        MyStockUtils.saveMyStockSimpleOLCache(code, myStockSimpleOlBean)
                    } else {
                        emitter.onError(Exception())
                    }
                }
            })
        }

        /**
         * The cast means only ResponseItemSnapshotBA responses are expected here. Each bean is
         * written into the stock-detail cache under its own code before the whole list goes to the
         * callback, so cache readers see the new values first. If stext, data or list is null, the
         * callback is never invoked.
         */
        fun handleUSSnapshotResponse(function: (result: List<USPanHouSnapshotItemBean>) -> Unit, response: BaseRDSResponse) {
            val t = response as ResponseItemSnapshotBA
            if (t.stext != null && t.stext.data != null) {
                val list = t.stext.data.list
                if (list != null) {
                    for (bean in list) {
                        val cache = MarketQuoteHelper.getInstance().getStockDetailCache(bean.code)
                        cache.snapshotItemBean = bean
                        MarketQuoteHelper.getInstance().cacheStockDetail(bean.code, cache)
                    }
                    function.invoke(list)
                }
            }
        }

        /**
         * Forwards a list only when the market type is "mkt_self" and the response ID equals the
         * ID built from requestID plus groupType. For example, groupType "A" expects
         * "22:mkt_selfA", so responses for other groups are dropped.
         */
        fun handleMyStockListResult(currentRequestId: String,callBack: RDSMyStockListCallBack,list: java.util.ArrayList<StockInList>,marketType: String,responseRequestId: String){
            if (marketType == "mkt_self" && responseRequestId == currentRequestId) {
                callBack.onResult(list)
            }
        }
        
        /**
         * Replaces any per-code failure with an empty bean so one failing code cannot error out
         * the whole zip. filterNonNullBeans removes the bean afterwards if its list is null.
         */
        fun emptySimpleOlOnError(e: Throwable) = MyStockSimpleOlBean()

        fun updateUSMarketStatus(response: BaseRDSResponse){
            val t = response as ResponseUSMarketOpenStatus
            //美股市场状态
            if (t.stext != null && t.stext.data != null && t.stext.data.list != null) {
                // Only the first list entry's hqzt is read, and StockUtil stores it only when it
                // is non-empty.
                val hqzt = (t.stext.data.list[0] as ResponseUSMarketOpenStatus.StextBean.DataBean.ListBean).hqzt
                if (!TextUtils.isEmpty(hqzt)) {
                    StockUtil.setUSMarketStatus(hqzt)
                }
            }
        }

        /**
         * Zip combiner: elements arrive in the order of the observables list, which is screen
         * order without empty codes. Beans whose list is null are dropped, so the result can be
         * shorter than the input.
         */
        fun filterNonNullBeans(os: Array<Any?>): ArrayList<MyStockSimpleOlBean> {
            val arrayList = ArrayList<MyStockSimpleOlBean>()
            for (obj in os) {
                val bean = obj as MyStockSimpleOlBean
                if (bean.list != null) {
                    arrayList.add(bean)
                }
            }
            return arrayList
        }

        /**
         * Used as the awaitClose block, so nothing is released when the collector cancels.
         */
        fun noOpResult() = Unit

        /**
         * Sending and closing together makes the flow deliver exactly one list.
         */
        fun sendSimpleOlResult(scope: ProducerScope<ArrayList<MyStockSimpleOlBean>>, list: ArrayList<MyStockSimpleOlBean>) {
            scope.trySendAndClose(list)
        }
    }

    /**
     * Prefix combined with groupType to form both the ID queued on the service and the ID
     * handleMyStockListResult expects back.
     */
    val requestID = "22:mkt_self"

    /**
     * Each time the connect callback runs, one list request is sent for this flow. The flow stays
     * open until sendMyStockRequest accepts a result or the collector cancels.
     */
    private fun getRDSDataCallBackFlow(
        myStockList: ArrayList<String>,
        groupType: String,
        sortDir: Int,
        sortID: Int): Flow<WatchListFullInfoResult> = callbackFlow {
        val sortIDRes = getRDSSortID(sortDir, sortID)
        LogUtils.d("scopeLife   请求的自选  codeList ${myStockList.size} ${groupType}")
        // 等待 Socket 连接成功
        val requestId = "${groupType}_${System.currentTimeMillis()}"
        val isCurrentRequest = AtomicReference<String?>(requestId)  // 使用 AtomicReference 来管理请求 ID
        StockSocketManager.getInstance(null).connect { isConnected ->
            sendMyStockRequest(myStockList, sortDir, sortIDRes, groupType, this, isCurrentRequest, requestId, isConnected)
        }
        awaitClose {
            isCurrentRequest.set(null)
        }
    }

    /**
     * A result is accepted only while the scope is active, the reference still holds requestId,
     * and WatchlistUtils.twoListIsEqualSize passes for the requested codes and the result. A
     * rejected result leaves the flow open for a later callback. The first accepted result closes
     * the flow.
     */
    private fun sendMyStockRequest(
        myStockList: java.util.ArrayList<String>,
        sortDir: Int,
        sortID: Int,
        groupType: String,
        scope: ProducerScope<WatchListFullInfoResult>,
        isCurrentRequest: AtomicReference<String?>,
        requestId: String?,
        isConnected: Boolean){
        sendRequestMyStockListRDSData(
            myStockList, sortDir, sortID, groupType,
            object : RDSMyStockListCallBack {
                override fun onResult(result: ArrayList<StockInList>) {
                    // 确保当前请求是最新的
                    if (!scope.isActive || isCurrentRequest.get() != requestId) {
                        LogUtils.d("scopeLife 忽略旧的回调 $requestId")
                        return // 如果不是当前请求的回调，忽略
                    }
                    if (WatchlistUtils.twoListIsEqualSize(myStockList, result)) {
                        scope.trySendAndClose(WatchListFullInfoResult(result, groupType))
                    }
                }
            })
    }

    /**
     * Returns -1 when sortDir is 0 or the sort ID needs local sorting. For example, sortDir 0 with
     * sortID 5 gives -1, while sortDir 1 with sortID 5 and no local sort gives 5.
     */
    private fun getRDSSortID(
        sortDir: Int,
        sortID: Int,
    ):Int {
        return if (sortDir == 0 || WatchlistUtils.getIsNeedLocalSort(sortID)) -1 else sortID
    }

    /**
     * Subscribing runs the RDS request on the io scheduler. Errors never reach subscribers because
     * they are replaced by an empty bean.
     */
    internal fun getSimpleOlObservable(code: String): Observable2<MyStockSimpleOlBean> {
        return Observable2.create<MyStockSimpleOlBean>{ emitter ->
            subscribeSimpleOlBrief(code,emitter)
        }.subscribeOn(BackgroundScheduler.io()).onErrorReturn ( ::emptySimpleOlOnError)
    }

    /**
     * The queue is created lazily and then cleared, so only this call's ID remains pending. When
     * the service is not logged in, nothing is sent and the callback is never set, so the calling
     * flow just waits.
     */
    private fun  sendRequestMyStockListRDSData(
        currentRequestCodes: ArrayList<String>,
        sortDir: Int,
        sortID: Int,
        groupType: String,
        result: RDSMyStockListCallBack
    ){
        val service = MarketSocketService.getInstance()
        if (service.queue == null) {
            service.queue = ConcurrentLinkedQueue<String>()
        }
        if (!service.queue.isEmpty()) {
            service.queue.clear()
        }
        val s = requestID + groupType
        if (service.isLogined) {
            service.setMyStockListCallback { list, marketType, responseRequestId ->
                @Suppress("UNCHECKED_CAST")
                handleMyStockListResult(s,result,list as java.util.ArrayList<StockInList>,marketType,responseRequestId)
            }
            // Requests every code in one page, starting at offset 0 with a count equal to the list
            // size. The ID is queued right after the query.
            service.queryMarketData(MarketSocketUtils.getInstance().getBean(sortID, currentRequestCodes, sortDir, 0, currentRequestCodes.size))
            service.queue.offer(s)
        }
    }

    override fun getMyStockMarketFields(
        myStockList: ArrayList<String>,
        groupType: String,
        sortDir: Int,
        sortID: Int,
    ) = getRDSDataCallBackFlow(myStockList,groupType,sortDir,sortID)


    /**
     * Does nothing unless canShowUsInAll allows US data for this group. When the status is not
     * "T", permitted codes are joined with a trailing comma; for example, A and B become "A,B,".
     * If no code is permitted, the method returns early, which also skips the trade-status
     * request.
     */
    fun getUSSnapShotDataListByRDS(
        currentScreenStockList: ArrayList<StockInList>,
        groupType: String?,
        onResult: (List<USPanHouSnapshotItemBean>) -> Unit
    ) {
        val currentUSMarketStatus = StockUtil.getUSMarketStatus()
        val codes = StringBuilder()
        if (DrawableUtils.canShowUsInAll(groupType, WatchlistUtils.isMyStockListHasUsStock(currentScreenStockList))) {
            if ("T" != currentUSMarketStatus) {
                for (stockInList in currentScreenStockList) {
                    val code = stockInList.m_code
                    if (MarketDataAuthorityControl.isCanShowUSMarketData(code)) {
                        codes.append(code).append(",")
                    }
                }
                val usCodes = codes.toString()
                if (TextUtils.isEmpty(usCodes)) {
                    return
                }
                RDSRequestUtils.getInstance().requestSnapshotBADataByRDSCallBack(usCodes) { response -> handleUSSnapshotResponse(onResult, response) }
            }
            // This request can run even when the status is "T". Its response updates the stored US
            // market status that the next call reads.
            if (MarketDataAuthorityControl.isUSPT_REAL("NAAPL")) {
                RDSRequestUtils.getInstance().requestUSTradeStatusDataByRDSCallBack("NAAPL"){ response ->
                    updateUSMarketStatus(response)
                }
            }
        }
    }

    override fun registerStock(
        viewLifecycleOwner: LifecycleOwner,
        currentRequestCodes: ArrayList<String>
    ) {
        // The codes are unregistered first. They are registered again only after the socket
        // connect callback, through requestMyStockChannel.
        StockSocketManager.getInstance(null).requestItemChannel(currentRequestCodes, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST)
        // Socket 连接回调后再次订阅自选行情
        StockSocketManager.getInstance(null).connect { isConnected -> requestMyStockChannel(
            currentRequestCodes,isConnected) }
    }

    /**
     * Builds one observable per non-empty code. Zip emits once every observable has produced one
     * bean, and that single combined list is sent before the flow closes.
     */
    override fun requestMyStockSimpleOlData( currentScreenStockList: List<StockInList>
        ): Flow<ArrayList<MyStockSimpleOlBean>> = callbackFlow {
            val observables= ArrayList<Observable2<MyStockSimpleOlBean>>()
            for (i in currentScreenStockList.indices) {
                val code = currentScreenStockList[i].m_code
                if (!TextUtils.isEmpty(code)) {
                    observables.add(getSimpleOlObservable(code))
                }
            }
            // 汇总所有异步任务的结果
            val disposable: Disposable = Observable2.zip(observables,::filterNonNullBeans).subscribe{ results: ArrayList<MyStockSimpleOlBean> ->
                sendSimpleOlResult(this,results)
            }
            awaitClose(::noOpResult)
    }

    /**
     * An empty code list yields a single state with a null list and sends no request. Otherwise,
     * each emitted batch of RDS rows becomes one state wrapping the converted list.
     */
    fun requestMultiStocksInfoByRDS(myStockListRDS: List<String>, groupType: String, sortDir: Int, sortID: Int): Flow<MyStockListUISate.FinalAllInfoListState> {
        val rdsSortID = getRDSSortID( sortDir, sortID)
        if (myStockListRDS.isEmpty()) {
            return flowOf(MyStockListUISate.FinalAllInfoListState(false, null))
        }
        return MarketRDSRequestUtils.requestMultiStocksInfoByRDS(
            myStockListRDS,
            rdsSortID,
            sortDir
        ).map { all: List<RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO> ->
            val list: MutableList<StockInList> = ArrayList(all.size)
            for (dto in all) {
                val stockInList = StockInList().apply {
                    m_code = dto.code
                    m_name = dto.name
                    m_type = dto.type
                    // Numeric strings fall back to the given default when they cannot be parsed: 0
                    // for most fields and -1 for status and halt. Price and change ratios are
                    // parsed as Float before widening to Double, so they keep float precision.
                    m_price = dto.xj.toFloatDefault(0f).toDouble()
                    m_zs = dto.zs.toFloatDefault(0f)
                    setStatus(dto.status.toIntDefault(-1))
                    halt = dto.halt.toIntDefault(-1)
                    m_bbi = dto.bbi.toIntDefault(0)
                    m_zd = dto.lo.toFloatDefault(0f)
                    m_zg = dto.hi.toFloatDefault(0f)
                    m_hgt = dto.hgt.toIntDefault(0)
                    m_sgt = dto.sgt.toIntDefault(0)
                    m_chgRatio = dto.zdf.toFloatDefault(0f).toDouble()
                    m_chg = dto.zd.toFloatDefault(0f).toDouble()
                    // The turnover, volume, lot, market-cap and float fields are copied as the
                    // strings the response holds.
                    m_cje = dto.ze
                    m_cjl = dto.zl
                    m_jk = dto.jk.toFloatDefault(0f)
                    m_zf = dto.zf.toFloatDefault(0f)
                    m_msgs = dto.lot
                    m_msje = dto.msje.toFloatDefault(0f)
                    m_hsl = dto.hs.toFloatDefault(0f)
                    m_syl = dto.sy.toFloatDefault(0f)
                    m_sz = dto.sz
                    m_lt = dto.lt
                    m_zxl = dto.zx.toFloatDefault(0f)
                }

                list.add(stockInList)
            }
            MyStockListUISate.FinalAllInfoListState(false, list)
        }
    }
}
