/*
 * Loads fund-flow minute lines, K-lines and cycle statistics over the RDS socket and publishes
 * them through three LiveData streams. Each request method wraps one socket call in a callbackFlow
 * tagged with a fresh UUID. It keeps only the response whose verify field echoes that key, and
 * emits a single value before closing through trySendAndClose. The merge methods turn raw rows
 * into FundFlowData groups. The public request methods launch in viewModelScope, combine fund data
 * with an index line when an index code is given, and post the result; since these flows are cold,
 * every collection sends a new socket request.
 */
package com.ixnelia.quotes.quotes.mvvm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.utils.system.AppHelper
import com.evdevan.comm.utils.JDate
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol
import com.velverio.market.service.stockSocket.request.RequestRDSHSGTStatHisNet
import com.velverio.market.service.stockSocket.request.RequestRDSKline
import com.velverio.market.service.stockSocket.request.RequestRDSCurrentJYE
import com.velverio.market.service.stockSocket.request.RequestRDSOLTime
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse
import com.velverio.market.service.stockSocket.response.RDSStockHSGTStatHisNetResponse
import com.velverio.market.service.stockSocket.response.RDSStockNorthSouthFundKlineResponse
import com.velverio.market.service.stockSocket.response.ResponseCurrentJye
import com.velverio.market.util.rxBackgroundMain
import com.velverio.market.util.timeout
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData.FlowGroup
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData.KlineGroup
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MarketFundFlowModel : BaseViewModel() {

    /**
     * Backing store for minute data, created on first access; only this class posts to it, and
     * outside code reads it through the read-only getter below.
     */
    private val northSouthFundMinuteDataMutable by lazy { MutableLiveData<FundFlowData>() }

    /**
     * Backing store for fund K-line data, fed only by requestKlineDWM.
     */
    private val northSouthFundKlineDataMutable by lazy { MutableLiveData<FundFlowData>() }

    /**
     * Holds the cycle statistics from requestSouthFundTrends; it is posted null when that request
     * fails.
     */
    private val northSouthFundCycleDataMutable by lazy { MutableLiveData<RDSStockHSGTStatHisNetResponse.StextDTO.DataDTO>() }

    val northSouthFundKlineData_2: LiveData<FundFlowData>
        get() = northSouthFundKlineDataMutable

    val northSouthFundMinuteData_2: LiveData<FundFlowData>
        get() = northSouthFundMinuteDataMutable

    val northSouthFundCycleData_2: LiveData<RDSStockHSGTStatHisNetResponse.StextDTO.DataDTO>
        get() = northSouthFundCycleDataMutable

    /**
     * Scale factor for raw amounts: fund values and fund K-line heights are multiplied by it, so a
     * raw 250 becomes 2.5. Index minute points and index K-line values are not scaled.
     */
    val value: Float = 0.01f

    /**
     * Returns the sign of value: 3.2 gives 1, -0.5 gives -1, and zero gives 0. NaN fails both
     * comparisons and also gives 0. The parameter shadows the scale field.
     */
    fun getValue(value: Double): Int {
        if (value > 0) {
            return 1
        } else if (value < 0) {
            return -1
        }
        return 0
    }



    /**
     * fund minute date
     */
    fun requestMinuteData(code: String, indexCode: String, isGGT: Boolean, isNetSalesVolume: Boolean) {
        viewModelScope.launch {
            // isNetSalesVolume picks the single net-inflow line; otherwise the two-line buy data
            // with a computed total is built.
            val fundFlow = if (isNetSalesVolume) mergeInflowMinuteData(code, isGGT) else mergeBuyMinuteData(code, isGGT)
            if (TextUtils.isEmpty(indexCode)) {
                // Without an index code the fund data is posted alone; postValue hands the value
                // to the main thread for observers.
                fundFlow.collect { northSouthFundMinuteDataMutable.postValue(it) }
            } else {
                // combine waits until both flows have emitted. Each emits once and closes, so one
                // merged value is posted. The index group is copied onto the fund object so one
                // FundFlowData carries both.
                fundFlow
                    .combine(mergeIndexMinuteData(indexCode, isGGT)) { fundFlowData, indexFlowData ->
                        fundFlowData.also { it.indexGroup = indexFlowData.indexGroup }
                    }
                    .flowOn(Dispatchers.IO)
                    .collect { northSouthFundMinuteDataMutable.postValue(it) }
            }
        }
    }




    /**
     * sh hz kline request
     * type - kline 日周月
     */
    fun requestHuShenKline(sc: String, type: String): Flow<ArrayList<ArrayList<String>>?> = callbackFlow {
        // The UUID travels with the request and comes back in verify; responses carrying another
        // key are ignored, so this flow keeps waiting for its own answer.
        val key = AppHelper.getUUID()
        // A failure emits null instead of throwing, so collectors must treat null as no data.
        RDSRequestUtils.getInstance().requestBaseRDSResponseCallBack(
            BaseRDSRequestProtocol(RequestRDSKline(sc, type, key)),
            object : OnRDSResponseSuccessErrorListener {
                override fun onFailure(msg: String) {
                    trySendAndClose(null)
                }

                override fun onSuccess(baseRDSResponse: BaseRDSResponse) {
                    val response = baseRDSResponse as RDSStockNorthSouthFundKlineResponse
                    // Rows are string lists whose first column is read as a yyyyMMdd date and
                    // second as a number by the callers.
                    if (response.verify == key) trySendAndClose(response.stext?.data)
                }
            })
        // Keeps the producer open until trySendAndClose closes the channel; awaitClose has no
        // cleanup block, so nothing here cancels the socket request.
        awaitClose()
    }







    /**
     * fund kline date
     */
    fun requestKlineDWM(code: String, indexCode: String, kType: String, isNetSalesVolume: Boolean){
        viewModelScope.launch {
            // Held in a variable so the timeout handler can collect the same cold flow again.
            val flowHuShenKline = requestHuShenKlineDWM(code, kType, isNetSalesVolume)
            if (TextUtils.isEmpty(indexCode)) {
                flowHuShenKline.collect { northSouthFundKlineDataMutable.postValue(it) }
            } else {
                flowHuShenKline
                    .combine(mergeIndexKlineDWM(indexCode, kType)) { klineData, indexKline ->
                        klineData.also { it.indexKlineGroup.entries = indexKline }
                    }
                    .flowOn(Dispatchers.IO)
                    .timeout( 9000L){
                        LogUtils.tag("jdoe:").e( " 最后合并 K线超时 ==$it")
                        // on timeout, show the fund kline without the index kline
                        viewModelScope.launch {
                            // Collecting the cold flow again runs its callbackFlow block again, so
                            // a fresh fund K-line request is sent and its result is posted with no
                            // index entries.
                            flowHuShenKline.collect { klineData -> northSouthFundKlineDataMutable.postValue(klineData) }
                        }
                    }
                    .collect { northSouthFundKlineDataMutable.postValue(it) }

            }
        }
    }



    /**
     * request sh hz fensi buy
     */
    fun requestHuShenBuyFenShi(code: String): Flow<RDSOlTimeResponse.StextBean.DataBean?> = callbackFlow {
        // Same one-shot pattern as requestHuShenKline with an OLTime request; the answer's data
        // carries date, ts, zs and a list of numeric rows read by mergeBuyMinuteData.
        val key = AppHelper.getUUID()
        RDSRequestUtils.getInstance().requestBaseRDSResponseCallBack(
            BaseRDSRequestProtocol(RequestRDSOLTime(code, key)),
            object : OnRDSResponseSuccessErrorListener {
                override fun onFailure(msg: String) {
                    trySendAndClose(null)
                }

                override fun onSuccess(baseRDSResponse: BaseRDSResponse) {
                    val response = baseRDSResponse as RDSOlTimeResponse
                    if (response.verify == key) trySendAndClose(response.stext?.data)
                }
            })
        awaitClose()
    }


    /**
     * request sh hz fensi index
     */
    fun requestHuShenIndexFenShi(code: String): Flow<RDSOlTimeResponse.StextBean.DataBean?> = callbackFlow {
        // Sends the same OLTime request type as requestHuShenBuyFenShi; callers read each row's
        // first column as the time and second as the value.
        val key = AppHelper.getUUID()
        RDSRequestUtils.getInstance().requestBaseRDSResponseCallBack(
            BaseRDSRequestProtocol(RequestRDSOLTime(code, key)),
            object : OnRDSResponseSuccessErrorListener {
                override fun onFailure(msg: String) {
                    trySendAndClose(null)
                }

                override fun onSuccess(baseRDSResponse: BaseRDSResponse) {
                    val response = baseRDSResponse as RDSOlTimeResponse
                    if (response.verify == key) trySendAndClose(response.stext?.data)
                }
            })
        awaitClose()
    }


    /**
     * request sh hz fensi inflow
     */
    fun requestHuShenInflowFenShi(code: String): Flow<ResponseCurrentJye.StextBean.DataBean?> = callbackFlow {
        // Uses the CurrentJYE request; mergeInflowMinuteData turns its rows into the single
        // net-inflow line.
        val key = AppHelper.getUUID()
        RDSRequestUtils.getInstance().requestBaseRDSResponseCallBack(
            BaseRDSRequestProtocol(RequestRDSCurrentJYE(code, key)),
            object : OnRDSResponseSuccessErrorListener {
                override fun onFailure(msg: String) {
                    trySendAndClose(null)
                }

                override fun onSuccess(baseRDSResponse: BaseRDSResponse) {
                    val response = baseRDSResponse as ResponseCurrentJye
                    if (response.verify == key) trySendAndClose(response.stext?.data)
                }
            })
        awaitClose()
    }


    /**
     * request  sh hz kline DWM
     */
    suspend fun requestHuShenKlineDWM(code: String, type: String, isNetSalesVolume: Boolean): Flow<FundFlowData> = callbackFlow {
        // Collects the one-shot kline flow and re-emits it as a FundFlowData series, so this flow
        // also yields one value.
        requestHuShenKline(code, type).collect { kline ->
            val klineData = FundFlowData()
            // A null result from a failed request still emits an empty FundFlowData, so a
            // downstream combine is not blocked.
            kline?.let { rows ->
                klineData.series = FundFlowData.FlowSeries()
                klineData.series.items = rows.mapTo(arrayListOf()) { row ->
                    FundFlowData.FlowSeries.FlowPoint().also { item ->
                        item.rank = row[0].toInt()
                        item.caption = JDate.getFormatDate(row[0], "yyyyMMdd", "yyyy-MM-dd")
                        // Height is scaled by 0.01: a raw "1234" becomes 12.34.
                        item.height = (row[1].toDouble() * value).toFloat()
                    }
                }
            }
            trySendAndClose(klineData)
        }
        awaitClose()
    }


    //==============================================MERGE REQUEST================================================
    /**
     * request hufenshi index fenshi data
     */
    suspend fun mergeIndexMinuteData(indexCode: String, isGGT: Boolean): Flow<FundFlowData> = callbackFlow {
        // "A,B" names the Shanghai and the Shenzhen index: the Shanghai one is drawn, the Shenzhen
        // one when Shanghai's request failed.
        val codes = indexCode.split(",")
        // With two codes both index lines are requested and the first is used unless it came back
        // null; only then is the second used.
        val indexFenShi = if (codes.size > 1) {
            requestHuShenIndexFenShi(codes[0]).combine(requestHuShenIndexFenShi(codes[1])) { sh, sz -> sh ?: sz }
        } else requestHuShenIndexFenShi(indexCode)
        indexFenShi.collect { indexData ->
            val indexFlowData = FundFlowData()
            // A missing or empty list leaves indexGroup at its default, and that object is still
            // emitted.
            if (indexData != null && !indexData.list.isNullOrEmpty()) {
                // Each point is the row's value minus zs, unscaled: 3012.5 with zs 3000 gives
                // 12.5. Labels drop the fraction of the time column, so 930.0 becomes "930".
                val indexZs = indexData.zs.toDouble()
                indexFlowData.indexGroup.entries = indexData.list.mapTo(arrayListOf()) { row ->
                    FlowGroup.FlowItem().also { item ->
                        item.label = row[0].toInt().toString()
                        item.amount = row[1] - indexZs
                    }
                }
            }
            trySendAndClose(indexFlowData)
        }
        awaitClose()
    }




    /**
     * merge buy fenshi data
     */
    suspend fun mergeBuyMinuteData(code: String, isGGT: Boolean): Flow<FundFlowData> = callbackFlow {
        // One FundFlowData is filled inside combine and emitted even when the check below returns
        // early and leaves it empty.
        var fundFlowBean = FundFlowData()
        // "A,B" names the Shanghai and the Shenzhen link: the first line is A's, the second B's.
        val codes = code.split(",")
        // The first line comes from codes[0] and the second from the last code; a single code
        // sends both requests for that same code.
        requestHuShenBuyFenShi(codes[0])
            .combine(requestHuShenIndexFenShi(codes.last())) { buyData, indexData ->
                fundFlowBean.also {
                    // Both answers need a time axis (ts); otherwise the bean stays empty.
                    if ((buyData == null || buyData.ts.isNullOrEmpty()) || (indexData == null || indexData.ts.isNullOrEmpty())) {
                        return@also
                    }

                    it.title = if (buyData.date.isNullOrEmpty()) indexData.date else buyData.date
                    it.lowerItems = if (buyData.ts.isNullOrEmpty()) indexData.ts else buyData.ts
                    // The chart's time axis is derived from the first answer's ts only.
                    val timeArr = FundFlowUtils.getTradeTime(buyData.ts)

                    // indexListData and indexListDataSize hold the first answer's rows;
                    // inflowListDataSize counts the second answer's rows.
                    val indexListData = buyData.list
                    val indexListDataSize = buyData.list.size
                    val inflowListDataSize = indexData.list.size
                    // Each line is measured from its own zs baseline.
                    val indexZs: Double = buyData.zs.toDouble()
                    val indexZsInflow = indexData.zs.toDouble()

                    val largeList = arrayListOf<FlowGroup.FlowItem>()
                    val midList = arrayListOf<FlowGroup.FlowItem>()
                    val totalList = arrayListOf<FlowGroup.FlowItem>()

                    //================================================== 计算最大值 ==========================================================
                    val indexMax = if (indexListData.isNotEmpty()) indexListData.maxOf { row -> row[0].toDouble() } else 0.0
                    // indexMax and inflowMax are the latest time present in each list, so each
                    // line stops at its own latest time instead of running to the end of the axis.
                    val inflowMax = if (indexData.list.isNotEmpty()) indexData.list.maxOf { row -> row[0].toDouble() } else 0.0
                    // true when either list has no data; totals are only built when both have data
                    val hasFenShi = !(indexListDataSize != 0 && inflowListDataSize != 0)

                    // When both lists are empty nothing is assigned, so upperItems and the groups
                    // keep their defaults.
                    if (indexListDataSize != 0 || inflowListDataSize != 0) {
                        // largePa and midPa keep each line's latest amount, so after one line has
                        // ended the total keeps adding that line's last value.
                        var largePa = 0.0
                        var midPa = 0.0

                        //======================================================= 计算坐标值 ===========================================================
                        timeArr.forEachIndexed { _, time ->
                            val buyRow = indexListData.firstOrNull { row -> row[0] == time.toDouble() }
                            // Rows are matched to the axis only by exact equality of the time
                            // column.
                            val indexRow = indexData.list.firstOrNull { row -> row[0] == time.toDouble() }
                            val indexInflowA = time.toDouble()
                            var added = false

                            // Example: with indexMax 1130, axis time 1300 adds no point to the
                            // first line.
                            if (indexMax >= indexInflowA) {
                                largeList += FlowGroup.FlowItem().also { item ->
                                    item.label = time.toString()
                                    // A matching row gives (1500 - 1000) * 0.01 = 5.0. A missing
                                    // minute repeats the previous amount, or 0.0 before the first
                                    // point.
                                    item.amount = if (buyRow != null) {
                                        (buyRow[1] - indexZs) * value
                                    } else {
                                        if (largeList.size > 0) {
                                            largeList.last().amount
                                        } else 0.0
                                    }
                                }
                                largePa = largeList.last().amount
                                added = true
                            }

                            // Same rule as the first line, against the second answer's rows and
                            // zs.
                            if (inflowMax >= indexInflowA) {
                                midList += FlowGroup.FlowItem().also { item ->
                                    item.label = time.toString()
                                    item.amount = if (indexRow != null) {
                                        (indexRow[1] - indexZsInflow) * value
                                    } else {
                                        if (midList.size > 0) {
                                            midList.last().amount
                                        } else 0.0
                                    }
                                }
                                midPa = midList.last().amount
                                added = true
                            }

                            // A total point is added only when both lists had data and at least
                            // one line got a point at this time; 5.0 and 3.0 give 8.0.
                            if (!hasFenShi && added) {
                                totalList += FlowGroup.FlowItem().also { item ->
                                    item.label = time.toString()
                                    item.amount = largePa + midPa
                                }
                            }
                        }


                        //================================================== 合并计算FlowGroup值 ==============================================================
                        it.upperItems = timeArr
                        // isGGT only chooses which three groups receive the same computed lines.
                        if (isGGT) {
                            // 港股
                            it.largeGroup.entries = largeList
                            it.mediumGroup.entries = midList
                            it.superLargeGroup.entries = totalList
                        } else {
                            // 沪深
                            it.inflowGroup.entries = largeList
                            it.outflowGroup.entries = midList
                            it.totalGroup.entries = totalList
                        }
                    }
                }
            }
            .collect { trySendAndClose(it) }
        // The bean reaches the caller through the collect above, which sends it once and closes
        // this flow.
        awaitClose()
    }


    /**
     * merge inflow fenshi data
     */
    suspend fun mergeInflowMinuteData(code: String, isGGT: Boolean): Flow<FundFlowData> = callbackFlow {
        // Net-inflow data needs one request and no baseline subtraction.
        requestHuShenInflowFenShi(code).collect { inflowData ->
            val inflowFlowData = FundFlowData()
            if (inflowData != null && !inflowData.list.isNullOrEmpty()) {
                val entries = inflowData.list.mapTo(arrayListOf()) { row ->
                    FlowGroup.FlowItem().also { item ->
                        item.label = row[0].toInt().toString()
                        // Amounts are scaled by 0.01, so a raw 2500 becomes 25.0.
                        item.amount = row[1] * value
                    }
                }
                // The line goes into the same group that mergeBuyMinuteData uses for its total:
                // superLargeGroup for isGGT, totalGroup otherwise.
                if (isGGT) {
                    inflowFlowData.superLargeGroup.entries = entries
                } else {
                    inflowFlowData.totalGroup.entries = entries
                }
            }
            // Emitted even when empty, so a combine with the index flow still completes.
            trySendAndClose(inflowFlowData)
        }
        awaitClose()
    }


    /**
     * merge index kline date
     */
    suspend fun mergeIndexKlineDWM(indexCode: String, type: String): Flow<ArrayList<KlineGroup.KlineItem>> = callbackFlow {
        // Of "A,B" (the Shanghai and the Shenzhen index) the first one's line is drawn.
        requestIndexKline(indexCode.split(",")[0], type).collect { trySendAndClose(it) }
        // Stays open until the forwarded index list has been sent and the channel closed.
        awaitClose()
    }




    /**
     * index kline data request
     */
    fun requestIndexKline(code: String, type: String): Flow<ArrayList<KlineGroup.KlineItem>> = callbackFlow {
        // A null kline from a failed request yields an empty list, which is still emitted.
        requestHuShenKline(code, type).collect { kline ->
            val indexKline = arrayListOf<KlineGroup.KlineItem>()
            kline?.mapTo(indexKline) { row ->
                KlineGroup.KlineItem().also { item ->
                    item.time = row[0]
                    // time keeps the raw string, while value is parsed and left unscaled.
                    item.value = row[1].toDouble()
                }
            }
            trySendAndClose(indexKline)
        }
        awaitClose()
    }






    /**
     * request north/south fund cycle data
     */
    fun requestSouthFundTrends(code: String) {
        // Unlike the other requests, this one writes its LiveData directly from the listener, so
        // its result is not tied to viewModelScope.
        val key = AppHelper.getUUID()
        val rdsUpdateCallback = object : OnRDSResponseSuccessErrorListener {
            override fun onFailure(errorMsg: String) {
                // Observers must handle this null value as the failure case.
                northSouthFundCycleDataMutable.postValue(null)
            }

            override fun onSuccess(responseBase: BaseRDSResponse) {
                val response = responseBase as RDSStockHSGTStatHisNetResponse
                // Answers with another key are ignored; the first lambda does nothing, and
                // assignment uses .value, which LiveData allows only on the main thread.
                if (response.verify == key) rxBackgroundMain({ }) {
                    northSouthFundCycleDataMutable.value = response.stext?.data
                }
            }
        }

        val rdsRequest = BaseRDSRequestProtocol(RequestRDSHSGTStatHisNet(code, key))
        RDSRequestUtils.getInstance().requestBaseRDSResponseCallBack(rdsRequest, rdsUpdateCallback)
    }

    /**
     * Sends one value and closes the channel, making each callbackFlow a one-shot flow that
     * completes after its first value. The cast to E is unchecked and erased, so a wrong type only
     * fails where a collector uses it. If the channel is already closed, trySend drops the value.
     */
    fun <E> ProducerScope<E>.trySendAndClose(any: Any?){
        trySend(any as E)
        // Closing releases awaitClose in the producer and completes the flow, which lets combine
        // and collect in the callers finish.
        close()
    }

}
