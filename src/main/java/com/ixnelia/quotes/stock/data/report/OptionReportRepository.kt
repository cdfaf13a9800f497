/*
 * Fetches option quote data for a stock detail screen and posts the results into LiveData that
 * BaseReportRepository holds. Most socket-based getters pass a lambda to
 * ODSSocketClientManager.connect; the lambda receives the manager as `it` and the repository as
 * `this` and hands off to a private companion function. That function builds a protocol with
 * ODSRequestUtils and handles the reply in a BaseOdsCallBack. Full report info instead combines
 * three ODSDataApiRepository flows, converts the first fields record into an item report, stores
 * it in OptionCacheDataManager and posts it. The history K-line reply is converted using that
 * cached report for the reply's code.
 */
package com.ixnelia.quotes.stock.data.report

import androidx.lifecycle.LifecycleOwner
import com.apkfuns.logutils.LogUtils
import com.google.gson.reflect.TypeToken
import com.evdevan.comm.service.reportService.request.RequestReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.service.stockSocket.config.RDSSocketParser
import com.velverio.market.service.stockSocket.response.RDSKlineMinuteResponse
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse
import com.ixnelia.option.core.data.ODSDataApiRepository
import com.ixnelia.option.core.data.OptionCacheDataManager
import com.ixnelia.option.core.data.OptionDataUtils
import com.ixnelia.option.core.response.BaseODSResponse
import com.ixnelia.option.core.response.ODSBaseJsonResponse
import com.ixnelia.option.core.response.ODSFieldsResponse
import com.ixnelia.option.core.response.ODSOLAndKlineResponse
import com.ixnelia.option.core.response.OptionPriceCalculatorResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.option.core.utils.ODSRequestUtils
import com.ixnelia.quotes.stock.mvvm.uistate.StockReportAndOLUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseOdsCallBack

/**
 * Passes itself into the companion request functions so their callbacks can call the repository's
 * post methods.
 */
class OptionReportRepository() : BaseReportRepository() {

    override suspend fun getStockKlineMinuteData(
        requestReportAndKLine: RequestReportAndKLine,
        isAdd: Boolean,
        reportAndKLine: ResponseReportAndKLine
    ) {
        // The minute K-line request is sent from inside the connect lambda with the manager it
        // receives, not at the time this method is called.
        ODSSocketClientManager.connect(
            { requestMinuteKline(requestReportAndKLine, reportAndKLine, this, it) },
        )
    }

    override suspend fun getStockFiveDayOLData(
        mStockInfo: ItemBaseInfo,
        m_itemcode: String,
        end: String?,
        endMin: String?
    ) {
        val line = requestReportAndKLine(m_itemcode, mStockInfo, end, endMin)
        // A blank code returns here without sending anything or posting to LiveData, although the
        // request object above has already been built.
        if (m_itemcode.isNullOrBlank())
            return
        ODSSocketClientManager.connect({ requestFiveDayOL(line, this, mStockInfo, m_itemcode, it) })
    }

    override suspend fun getStockOLData(
        responseReportAndOL: ResponseReportAndOL,
        m_itemcode: String,
        mStockInfo: ItemBaseInfo
    ) {
        // The time-sharing result is posted through postOLDataLiveData, keyed by m_itemcode.
        ODSSocketClientManager.connect({ requestTimeSharingOL(m_itemcode, this, responseReportAndOL, it) }
    )}

    override suspend fun getStockHistoryKlineData(
        responseReportAndKLine: ResponseReportAndKLine,
        m_itemcode: String?,
        mCurKLineType: String,
        mCurFuQuanType: Int,
        startTime: String,
        endTime: String,
        klineLeftScrollEnd: Boolean
    ) {
        // Unless the chart has been scrolled to its left end, the end time sent is "0". For
        // example, klineLeftScrollEnd = false with endTime "20240101" still sends "0"; only true
        // sends endTime itself.
        val endTimeValue = if(!klineLeftScrollEnd) "0" else endTime

        if (m_itemcode.isNullOrBlank())
            return
        ODSSocketClientManager.connect({ requestHistoryKline(mCurKLineType, m_itemcode, endTimeValue, responseReportAndKLine, this, it) })

    }

    override suspend fun getStockReportFullInfo(
        reportAndOL: ResponseReportAndOL,
        stockCode: String
    ) {
        // stockCode is a non-null String, so this check only catches empty or whitespace-only
        // codes.
        if (stockCode.isNullOrBlank())
            return

        // combine emits only after each of the three flows has produced a value, and again
        // whenever any one of them emits. Only fieldsData is used; each emission fills and returns
        // the same reportAndOL object.
        combine(
            ODSDataApiRepository.getOptionFieldsDataFlowCallBack(arrayListOf(stockCode)),
            ODSDataApiRepository.getMarketSyncTimeFlowCallBack(),
            ODSDataApiRepository.getMarketStaticDataFlowCallBack()
        ) { fieldsData, marketSyncTime, marketStaticData ->
            setReportAndOL(stockCode, fieldsData, reportAndOL)
            return@combine reportAndOL
        }.collect {
            // postValue makes delivery thread-independent. It posts the captured reportAndOL,
            // which is the same instance combine returned.
            _reportAndOLUIStateLiveData.postValue(StockReportAndOLUIState.FullInfoReportState(reportAndOL))
        }
    }

    override fun registerStockInfo(
        lifecycleOwner: LifecycleOwner,
        mStockInfo: ItemBaseInfo,
        isHasSnapIndex: Boolean,
        from: String
    ) {
        // The subscription is keyed by the single m_itemcode of mStockInfo.
        ODSDataApiRepository.registerOptionForStockMain(requestCodes = arrayListOf(mStockInfo.m_itemcode))
        // Snapshot-index subscription is left to the base class and driven by isHasSnapIndex.
        subscribeSnapIndex(isHasSnapIndex)
    }

    override fun unRegisterStockInfo(lifecycleOwner: LifecycleOwner, mStockInfo: ItemBaseInfo) {
        // Unregistering reuses the same registration call with subscribeType = 2.
        ODSDataApiRepository.registerOptionForStockMain(requestCodes = arrayListOf(mStockInfo.m_itemcode), subscribeType = 2)
    }

    /**
     * Fills reportAndOL in place from the fields response and caches the report for later history
     * K-line conversion.
     */
    private fun setReportAndOL(
        stockCode: String?,
        fieldsData: List<ODSFieldsResponse>?,
        reportAndOL: ResponseReportAndOL
    ) {
        // A null or empty code leaves reportAndOL unchanged and writes nothing to the cache.
        if (stockCode.isNullOrEmpty())
            return
        // Only the first fields record is used; a null or empty list passes null to the bridge.
        val report = OptionDataUtils.bridgeOptionDataToItemReport(stockCode, fieldsData?.firstOrNull())
        val info = ItemBaseInfo()
        // The code is taken from the bridged report rather than from the stockCode argument, and
        // the cache key below uses the same value.
        info.m_itemcode = report.stockCode
        info.m_type = fieldsData?.firstOrNull()?.stockType
        reportAndOL.m_report = report
        reportAndOL.m_itemBaseInfo = info
        // requestHistoryKline reads this entry by the reply's code, so a history reply converted
        // before any full-info load has no cached report for its code.
        OptionCacheDataManager.setOptionItemReportCache(report.stockCode, report)
    }

    /**
     * Forwards the calculator request and relays its outcome to the two lambdas. Nothing is posted
     * to LiveData here.
     */
    fun getOptionPriceCalculator(
        stockCode: String,
        date: String,
        calcmodel: Int,
        price: Float,
        iv: Float,
        rfir: Float,
        onFailure: (String?) -> Unit,
        onSuccess: (OptionPriceCalculatorResponse) -> Unit
    ){
        ODSDataApiRepository.getOptionPriceCalculatorData(
            stockCode, date, calcmodel, price, iv, rfir,
            object : BaseOdsCallBack<OptionPriceCalculatorResponse>() {
                override fun onFailure(failure: String?) {
                    // The base failure handling runs first, then the failure is logged and passed
                    // to the caller.
                    super.onFailure(failure)
                    LogUtils.d("onFailure: $failure")
                    onFailure.invoke(failure)
                }

                override fun onSuccess(t: OptionPriceCalculatorResponse) {
                    LogUtils.d("onSuccess: " + t.msg)
                    onSuccess.invoke(t)
                }
            })
    }

    /**
     * The request functions take the repository and the socket manager as explicit parameters
     * instead of using the outer instance.
     */
    companion object{

        private fun requestTimeSharingOL(
            itemCode: String,
            repository: OptionReportRepository,
            ol: ResponseReportAndOL,
            odsSocketClientManager: ODSSocketClientManager
        ) {
            odsSocketClientManager.sendRequestCallBack(ODSRequestUtils.getItemTimeSharingProtocol(itemCode), object :
                BaseOdsCallBack<RDSOlTimeResponse>() {
                // On failure this only logs, so observers of the time-sharing LiveData get no
                // update.
                override fun onFailure(failure: String?) {
                    super.onFailure(failure)
                    LogUtils.d("onFailure: $failure")
                }

                override fun onSuccess(t: RDSOlTimeResponse) {
                    repository.postOLDataLiveData(t, ol, itemCode)
                }
            })
        }

        private fun requestMinuteKline(
            request: RequestReportAndKLine,
            reportAndKLine: ResponseReportAndKLine,
            repository: OptionReportRepository,
            odsSocketClientManager: ODSSocketClientManager
        ) {
            val m_itemcode = request.m_itemcode
            val min = request.min
            val endMin = request.endMin
            // The start is fixed at "0" here, whereas requestFiveDayOL sends the request's own
            // m_start.
            val m_start = "0"
            val m_count = request.m_count
            odsSocketClientManager.sendRequestCallBack(ODSRequestUtils.getMinuteKLineProtocol(m_itemcode, min, endMin, m_start, m_count), object:
                BaseOdsCallBack<RDSKlineMinuteResponse>() {
                override fun onFailure(failure: String?) {
                    super.onFailure(failure)
                    LogUtils.d("onFailure: $failure")
                    // The unchanged reportAndKLine is still posted on failure, so observers get a
                    // callback either way.
                    repository.postKlineDataLiveData(reportAndKLine)
                }

                override fun onSuccess(rdsKlineTimeResponse: RDSKlineMinuteResponse) {
                    // The parser writes the minute bars into reportAndKLine in place before it is
                    // posted.
                    RDSSocketParser.getInstance().parseKlineMinuteResponse(reportAndKLine, rdsKlineTimeResponse)
                    repository.postKlineDataLiveData(reportAndKLine)
                }
            })
        }

        private fun requestFiveDayOL(
            line: RequestReportAndKLine,
            repository: OptionReportRepository,
            info: ItemBaseInfo,
            itemCode: String?,
            odsSocketClientManager: ODSSocketClientManager
        ) {
            val m_itemcode = line.m_itemcode
            val min = line.min
            val endMin = line.endMin
            val m_start = line.m_start
            val m_count = line.m_count

            odsSocketClientManager.sendRequestCallBack(
                ODSRequestUtils.getMinuteKLineProtocol(
                    m_itemcode,
                    min,
                    endMin,
                    m_start,
                    m_count
                ), object :
                BaseOdsCallBack<RDSKlineMinuteResponse>() {
                // A five-day failure only logs; nothing is posted.
                override fun onFailure(failure: String?) {
                    super.onFailure(failure)
                    LogUtils.d("onFailure: $failure")
                }

                override fun onSuccess(rdsKlineTimeResponse: RDSKlineMinuteResponse) {
                    // The raw minute response goes to postFiveDayOLLiveData together with the
                    // stock info and code captured from the caller.
                    repository.postFiveDayOLLiveData(info, itemCode, rdsKlineTimeResponse)
                }
            })
        }

        private fun requestHistoryKline(
            klineType: String,
            itemCode: String?,
            endTime: String,
            reportAndKLine: ResponseReportAndKLine,
            repository: OptionReportRepository,
            odsSocketClientManager: ODSSocketClientManager
        ) {
                // Asks for 200 bars ending at endTime, after mapping the chart's K-line type
                // string to the option date type.
                val hisKLineProtocol = ODSRequestUtils.getHisKLineProtocol(
                    itemCode,
                    ODSRequestUtils.getOptionDateType(klineType),
                    endTime,
                    200
                )
                // This callback is not registered with the socket manager; the coroutine below
                // calls it by hand after decoding the reply.
                val callback = object : BaseOdsCallBack<ODSOLAndKlineResponse>() {
                    override fun onFailure(failure: String?) {
                        super.onFailure(failure)
                        LogUtils.d("onFailure: $failure")
                    }

                    override fun onSuccess(t: ODSOLAndKlineResponse) {
                        val optionItemReportCache =
                            OptionCacheDataManager.getOptionItemReportCache(t.data.code)
                        val convertToRDSHistoryKlineResponse =
                            OptionDataUtils.convertToRDSHistoryKlineResponse(
                                t,
                                optionItemReportCache
                            )
                        RDSSocketParser.getInstance().parseKline(
                            reportAndKLine,
                            itemCode,
                            convertToRDSHistoryKlineResponse
                        )
                        repository.postKlineDataLiveData(reportAndKLine)
                    }
                }

                // Send on IO, parse the JSON reply and deliver to the callback on the main thread
                CoroutineScope(Dispatchers.Main).launch {
                    // The request is sent with a timeout argument of 5 * 1000L = 5000. flowOn
                    // moves only the upstream send onto IO, so collect runs on Main.
                    ODSSocketClientManager.sendRequest(hisKLineProtocol, 5 * 1000L)
                        .flowOn(Dispatchers.IO)
                        .collect { result ->
                            if (result == null)
                                // A null result is skipped without calling either callback method.
                                return@collect
                            result.onSuccess {
                                withContext(Dispatchers.Main) {
                                    try {
                                        val data = it.json
                                        // A parameterized type is built so Gson can deserialize
                                        // stext as ODSOLAndKlineResponse; a plain class token
                                        // would lose the generic argument.
                                        val type =
                                            TypeToken.getParameterized(
                                                ODSBaseJsonResponse::class.java,
                                                ODSOLAndKlineResponse::class.java
                                            ).type
                                        val forum =
                                            ODSSocketClientManager.gson.fromJson<ODSBaseJsonResponse<out BaseODSResponse>>(
                                                data,
                                                type
                                            )
                                        // If stext holds any other type, this cast throws, and the
                                        // catch below reports it as a failure.
                                        val responseForum = forum.stext as ODSOLAndKlineResponse
                                        // A result of zero or more counts as success. A negative
                                        // result, for example -1 with msg "err", reaches onFailure
                                        // as " -1 err".
                                        if (responseForum.result >= 0) {
                                            callback.onSuccess(responseForum)
                                        } else {
                                            callback.onFailure(" " + responseForum.result + " " + responseForum.msg)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        // Any parse or cast exception is forwarded by its message,
                                        // which may be null.
                                        callback.onFailure(e.message)
                                    }
                                }
                            }

                            result.onFailure {
                                withContext(Dispatchers.Main) {
                                    // A failed send, such as a timeout, is forwarded with the
                                    // throwable's message on the main thread.
                                    callback.onFailure(it.message)
                                }
                            }
                        }
                }
        }
    }
}
