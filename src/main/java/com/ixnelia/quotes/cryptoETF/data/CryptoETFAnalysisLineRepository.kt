/*
 * Builds chart rows that pair each stock's intraday minute prices with one crypto's minute prices.
 * getRDSAndCDSOLCombineData first fetches every stock's line concurrently and pads the shorter
 * lists. If the HK market is open, it zips that result with a single crypto fetch for the given
 * trade date. If the market is closed, it reads the trade date from the stock data and only then
 * fetches the crypto data. Each fetch turns a socket or RDS callback into a flow that emits at
 * most one list before closing, and zipTwoListData joins the two sides wherever their time values
 * are equal.
 */
package com.ixnelia.quotes.cryptoETF.data

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.JDate
import com.velverio.market.service.marketSocketService.MarketOpenState
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse
import com.velverio.market.util.toIntDefault
import com.velverio.market.util.toLongOrDefault
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFLineCombinedData
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFLineData
import com.ixnelia.quotes.cryptoETF.utils.beijingTimeToUtcMillis
import com.ixnelia.quotes.cryptoETF.utils.getTimePointsForHK
import com.ixnelia.quotes.cryptoETF.utils.getTimeFullTotalSize
import com.ixnelia.quotes.cryptoETF.utils.isOverHkEndTime
import com.ixnelia.quotes.stock.utlis.StockReportRDSRequestUtils
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.reponse.CryptoMinuteKLine
import com.solvanix.crypto.core.socket.CDSRequestUtils
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.solvanix.crypto.core.utils.CryptoUnit
import com.solvanix.crypto.core.utils.trySendAndClose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import unnamed.ResponseCallback as CryptoCallback

/**
 * Has no fields, so each call builds its own independent flows and shares no state with other
 * calls.
 */
class CryptoETFAnalysisLineRepository {

    /**
     * 转换为 CryptoETFLineCombinedData 对象
     *
     * @param rdsModel RDS 的分时数据
     * @param matchingCrypto 与之匹配的 CDS 分时数据
     * @return 转换后的 CryptoETFLineCombinedData 对象.
     */
    private fun cryptoETFLineCombinedData(
        rdsModel: CryptoETFLineData,
        matchingCrypto: CryptoETFLineData
    ): CryptoETFLineCombinedData {
        // The code and date come from the stock entry, while the crypto entry supplies only its
        // own time and price, so both times stay visible when zipTwoListData pairs an entry with
        // an earlier crypto point.
        return CryptoETFLineCombinedData(
            code = rdsModel.code,
            rdsTime = rdsModel.time,
            cryptoTime = matchingCrypto.time,
            rdsPrice = rdsModel.price,
            cryptoPrice = matchingCrypto.price,
            date = rdsModel.date
        )
    }

    /**
     * 获取所有股票的 OL 数据，以 Flow 形式返回；较短的列表会补齐到最长列表的长度
     */
    private fun getAllStockOLData(stocks: List<String>): Flow<List<List<CryptoETFLineData>>> = flow {
        // Each stock is requested in parallel, and a stock whose flow closes without emitting
        // becomes an empty list. With an empty stocks list, maxLength is 0 and an empty outer list
        // is emitted.
        coroutineScope {
            // 使用 async 捕获每个请求的结果
            val deferredResults = stocks.map { stock ->
                async { getStockOlData(stock).firstOrNull() ?: emptyList() } // 获取数据并处理空值
            }

            // 等待所有协程完成
            val stockDataLists = deferredResults.awaitAll()
            // 找到最大列表大小和最长列表的最后一个时间戳
            val maxLength = stockDataLists.maxOfOrNull { it.size } ?: 0
            LogUtils.d("extendedStockData .size ${stockDataLists.size} maxLength $maxLength")
            // 获取最长列表的最后一个元素的时间戳
            val lastTimestamp = stockDataLists.maxByOrNull { it.size }?.lastOrNull()?.time ?: 0
            // 扩展较短的列表
            val extendedStockData = stockDataLists.map { list ->
                val extendedList = list.toMutableList()
                while (extendedList.size < maxLength) {
                    LogUtils.d("extendedStockData.size ${extendedList.size} maxLength ${maxLength}")
                    // Every padding entry repeats the same last real point of this list, with its
                    // time replaced by the last time of the longest list. For example, with sizes
                    // 3 and 1, the short list gets its single point copied twice, both copies
                    // carrying that final time. An empty list is padded with default entries
                    // instead.
                    val updatedData = list.lastOrNull()?.copy(time = lastTimestamp)
                        ?: CryptoETFLineData(time = lastTimestamp)
                    extendedList.add(updatedData)
                }
                extendedList
            }

            // 发出所有股票数据，作为 Flow
            emit(extendedStockData)
        }
    }

    /**
     * 获取加密货币的 OL 数据，通过回调函数
     *
     * @param cdsCode 加密货币的 CDS 编码
     * @param tradeDate 交易时间
     * @return 加密货币的 OL 数据，作为 Flow
     */
    private fun getCryptoOlData(
        cdsCode: String,
        tradeDate: String?
    ): Flow<List<CryptoETFLineData>> = callbackFlow {
        // Prefixes the market-type character and strips slashes from the code, so a code such as
        // "BTC/USD" is sent as the prefix plus "BTCUSD".
        val cryptoId=ReportBase.TTK_MARKET_TYPE_Crypto.toChar().toString() + cdsCode.replace("/", "")

        // Without a trade date, the current date is used only after the HK end time. Before that,
        // the value stays null or empty and the timestamp below falls back to 0.
        val date=if (tradeDate.isNullOrEmpty() && isOverHkEndTime()){
            JDate.getCurrentYearDate()
        }else{
            tradeDate
        }

        // The date must be three dash-separated numbers (year, month, day), and the request then
        // uses 16:00 Beijing time on that day, expressed in UTC milliseconds.
        val timesStamp :Long=if (!date.isNullOrEmpty()){
            val split = date.split("-")
            beijingTimeToUtcMillis(split[0].toInt(),split[1].toInt(),split[2].toInt(),16,0)
        }else{
            0L
        }
        // The number of minute points requested is the full trading-session size given by
        // getTimeFullTotalSize.
        val iTotalSize = getTimeFullTotalSize()
        LogUtils.d("cds utcTime:$timesStamp  totalSize:$iTotalSize requestCDSCode :$cryptoId")
        var klineRequest = CDSRequestUtils.requestKlineMinuteCallBack(
            cryptoId,
            "1m",
            timesStamp.toString(),
            iTotalSize.toString(),
            CDSConstant.CDS_Current_Server_Type
        )

        CDSSocketClientManager.connect({ socket ->
            socket.sendRequest(klineRequest, object : CryptoCallback<CryptoMinuteKLine>() {
                override fun onFailure(error: String) {
                    super.onFailure(error)
                    // A failed request still yields a value, an empty list, so zip downstream
                    // produces rows that have no crypto fields instead of producing nothing.
                    this@callbackFlow.trySendAndClose(emptyList())
                }

                override fun onSuccess(data: CryptoMinuteKLine) {

                    // Each row is read positionally, with index 0 as the UTC time and index 4 as
                    // the price string.
                    CoroutineScope(Dispatchers.IO).launch {
                        val list = data.stext.data.list
                        if (list.isNotEmpty()) {

                            val list1 = list.map { item ->
                                val utcTime: Long = item[0].toLongOrDefault(0)

                                val date_minute = CryptoUnit.getTimeUtc(utcTime)
                                val priceStr: String =item[4]
                                // Appends "00" to the second part of the converted time, so 930
                                // becomes 93000. zipTwoListData pairs entries only where this
                                // number equals a stock entry's time.
                                val minuteFull:Int = (date_minute.second.toString()+"00").toIntDefault()
                                LogUtils.d("cds date :${date_minute.first}, minuteFull:$minuteFull,price:$priceStr" +
                                        " cds utcTime:${utcTime} ")
                                CryptoETFLineData(
                                    code = cdsCode,
                                    time = minuteFull,
                                    price = priceStr.toFloat(),
                                    date = date_minute.first
                                )
                            }

                            this@callbackFlow.trySend(list1)

                        }

                        // Closes on every success path, so an empty list from the server ends the
                        // flow without emitting anything.
                        this@callbackFlow.close()
                    }

                }
            })
        }) { }

        // Suspends until one of the callbacks closes the channel, and has no cleanup of its own.
        awaitClose { }
    }

    /**
     * 获取 RDS 分时数据的交易日期
     * @param allStockData 所有股票在 RDS 的分时数据
     * @return 所有股票在 RDS 的分时数据的日期
     */
    private fun getRDSDate( allStockData: List<List<CryptoETFLineData>>): String {

        // Uses the date of the first point of the first stock list, which is a yyyyMMdd integer
        // reformatted as yyyy-MM-dd.
        val lastLineData = allStockData.firstOrNull()?.firstOrNull()
        val date = lastLineData?.date ?: 0
        val  formattedDate = JDate.getFormatDate(date.toString(),  "yyyyMMdd", "yyyy-MM-dd")

        // Formatting runs before this check, but when no date was found its result is discarded
        // and an empty string is returned.
        if (date==0){
            return ""
        }
        return formattedDate
    }

    /**
     * 获取单个股票的 OL 数据
     */
    private fun getStockOlData(
        m_itemcode: String
    ): Flow<List<CryptoETFLineData>> =
        callbackFlow {
            StockReportRDSRequestUtils.requestOlDataByRDS(m_itemcode) {
                // Casts the callback value unconditionally, and then checks it with
                // RDSOlTimeResponse.isNotNull before reading any fields.
                val rdsOlTimeResponse = (it as RDSOlTimeResponse)

                CoroutineScope(Dispatchers.IO).launch {

                    if (RDSOlTimeResponse.isNotNull(rdsOlTimeResponse)) {

                        val olTimeData: RDSOlTimeResponse.StextBean.DataBean = rdsOlTimeResponse.stext.data
                        // 获取当前时间点
                        val points = getTimePointsForHK(olTimeData.list, olTimeData.ts)
                        // 映射转换后的数据
                        val timeData = points.map { timePoint ->

                            val time = timePoint.time
                            // Missing prices become 0 rather than dropping the point, so every
                            // stock list keeps one entry per time point.
                            val value = timePoint.price ?: 0.0

                            CryptoETFLineData(
                                code = m_itemcode,
                                date = olTimeData.date.toIntDefault(),
                                time = time,
                                price = value.toFloat()
                            )

                        }
                        this@callbackFlow.trySend(timeData)
                    }

                    // Also closes when the response fails the check, which makes getAllStockOLData
                    // substitute an empty list for this stock.
                    this@callbackFlow.close()
                }
            }
            awaitClose { }
        }


    /************************************************************
    /*              Flow  数据流。 组合单个数据流的方法。       */
    ************************************************************/
    /**
     * 港股休市时的处理：
     * 按 RDS 数据的交易日拉取加密货币的数据，并与股票数据合并
     */
    private fun hkMarketNotOpen(
        allStockOLDataFlow: Flow<List<List<CryptoETFLineData>>>,
        cdsCode: String
    ): Flow<List<List<CryptoETFLineCombinedData>>> {
        // transformLatest cancels any crypto fetch still running if new stock data arrives. The
        // crypto request can only start after the stock data exists, because its date comes from
        // that data.
        return allStockOLDataFlow.transformLatest { allStockData ->
            // 获取交易日
            val tradeDate = getRDSDate(allStockData)
            // 拉取 Crypto 数据
            val cryptoDataFlow = getCryptoOlData(cdsCode , tradeDate)
                .flowOn(Dispatchers.IO)
            // 将 Crypto 数据转换为 CombinedData
            val combinedDataFlow = cryptoDataFlow.map { cryptoData ->
                // 将 Crypto 数据与股票数据合并
                zipTwoListData(allStockData, cryptoData)
            }

            // 发出合并后的数据
            emitAll(combinedDataFlow)
        }

    }

    /**
     * 将股票数据和加密货币数据合并为 `CombinedData` 列表。
     *
     * @param allStockData 每只股票的数据列表
     * @param cryptoData 加密货币的数据列表
     * @return 合并后的 `CombinedData` 列表
     */
    private fun zipTwoListData(
        allStockData: List<List<CryptoETFLineData>>,
        cryptoData: List<CryptoETFLineData>
    ): List<List<CryptoETFLineCombinedData>> {
        // This holder is shared across all stock lists, so the last match from one stock can fill
        // the leading gaps of the next stock's list.
        var lastMatchingCrypto: CryptoETFLineData? = null
        return allStockData.map { stockList ->
            stockList.map { stock ->

                // 情况 1：当股票和加密货币数据都有时
                val matchingCrypto = cryptoData.firstOrNull { crypto -> crypto.time == stock.time }
                val lastCrypto = lastMatchingCrypto
                when {
                    matchingCrypto != null -> {
                        lastMatchingCrypto = matchingCrypto // 更新最后一个匹配的 Crypto 数据
                        cryptoETFLineCombinedData(stock,matchingCrypto)
                    }

                    // 情况 2：没有匹配的加密货币数据，使用最后一个匹配的数据
                    lastCrypto != null  -> {
                        LogUtils.d( "没有匹配的Crypto，使用最后一个匹配的Crypto数据")
                        cryptoETFLineCombinedData(stock,lastCrypto)
                    }

                    // 情况 3：还没有任何匹配的加密货币数据
                    else -> {
                        // Before any crypto match exists, the crypto fields stay null and only the
                        // stock side is filled.
                        CryptoETFLineCombinedData(
                            code = stock.code,
                            rdsTime = stock.time,
                            cryptoTime = null,
                            rdsPrice = stock.price,
                            cryptoPrice = null,
                            date = stock.date
                        )
                    }
                }


            }
        }
    }


    /**
     * 获取 RDS 和 CDS 的 CombinedData。
     *
     * @param stocks 股票市场编号列表
     * @param cdsCode 加密货币的 CDS 编码
     * @param tradeDate 交易日期
     * @return 返回包含 CombinedData 的 Flow
     */
    fun getRDSAndCDSOLCombineData(
        stocks: List<String>,
        cdsCode: String,
        tradeDate: String?,
    ): Flow<List<List<CryptoETFLineCombinedData>>> {

        // channelFlow allows send to be called from inside the collectLatest blocks below.
        return channelFlow {

            // 1. 获取股票数据流
            // 获取所有股票 OpenLine 数据
            val allStockOLDataFlow: Flow<List<List<CryptoETFLineData>>> =
                getAllStockOLData(stocks).flowOn(Dispatchers.IO)

            // The market state is read once, when collection starts, and a later open or close
            // does not switch branches.
            if (!MarketOpenState.isMarketHKClose()) {
                // 1. 拉取 Crypto 数据
                val cryptoDataFlow = getCryptoOlData(cdsCode , tradeDate)

                // 2. 使用 `zip` 合并两个 Flow 的数据
                val combinedDataFlow = allStockOLDataFlow.zip(cryptoDataFlow) { allStockData, cryptoData ->
                    // 3. 在合并时转换成目标数据格式
                    zipTwoListData(allStockData, cryptoData)
                }
                // 4. 收集最终合并后的 Flow 数据
                combinedDataFlow.collectLatest { combinedData ->
                    LogUtils.d("allStockOLDataFlow: 港股开市 ${combinedData.size}")
                    // 4. 发出合并后的数据
                   send(combinedData)
                }

            } else {
                // In this branch the tradeDate argument is ignored, and the date is taken from the
                // stock data instead.
                hkMarketNotOpen(allStockOLDataFlow,cdsCode).collectLatest { combinedData ->

                    LogUtils.d("allStockOLDataFlow: 港股休市 ${combinedData.size}")

                    send(combinedData)
                }
            }


        }

    }

}
