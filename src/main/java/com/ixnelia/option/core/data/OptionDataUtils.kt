/*
 * Turns option market data from the ODS responses into the stock-shaped models used elsewhere
 * (OptionItemReport, StockInList, RDSKlineTimeResponse, MyStockSimpleOlBean) and spreads live
 * pushes as EventBus events. Full snapshots are mapped to fresh objects, while quote, order-book
 * and trade pushes are merged into the per-code OptionItemReport held by OptionCacheDataManager
 * before an event is posted. Expiry is decided from ODSDataApiRepository's dynamic market data and
 * the expired-code list, and is written back onto the response itself. All methods are stateless
 * apart from that cache, the repository and the EventBus default instance.
 */
package com.ixnelia.option.core.data

import android.os.Build
import android.text.TextUtils
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.reportService.stockdata.TradeTick
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent
import com.velverio.market.module.portfolio.bean.MyStockSimpleOlBean
import com.velverio.market.service.marketSocketService.MarketOpenState
import com.velverio.market.service.stockSocket.event.StockSocketTradeDetailEvent
import com.velverio.market.service.stockSocket.response.RDSKlineTimeResponse
import com.velverio.market.util.getTimePointsForUSOption
import com.velverio.market.util.toFloatDefault
import com.ixnelia.option.core.model.OptionItemReport
import com.ixnelia.option.core.response.ODSFieldsResponse
import com.ixnelia.option.core.response.ODSOLAndKlineResponse
import com.ixnelia.option.core.response.ODSPushItemResponse
import com.ixnelia.option.core.type.OptionKlineDateType
import com.ixnelia.option.core.utils.OptionUnitUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.greenrobot.eventbus.EventBus

object OptionDataUtils {

    //转换K线图数据
    private fun convertKlineData(list: List<List<Double>>?): List<List<Double>> {
        // A null list yields an empty list; any other list is returned as the same instance, with
        // no copy and no change.
        if (list == null) return emptyList()

        return list
    }

    //获取OptionItemReport缓存
    private fun optionItemReport(code: String?): OptionItemReport {
        // The cached report's stockCode is overwritten with the requested code, even when that
        // code is null.
        return OptionCacheDataManager.getOptionItemReportCache(code).apply {
            stockCode = code
        }
    }

    //发送OptionItemReport数据更新事件
    private fun sendOptionItemReportEvent(code: String?, itemReport: OptionItemReport) {
        // Event id 1000100 marks a quote update. A null code is sent as an empty string, and
        // nothing is posted unless some subscriber is registered for this event type.
        val socketEvent = StockInfoSocketReceiveEvent(1000100,code ?: "",itemReport)
        if (EventBus.getDefault().hasSubscriberForEvent(StockInfoSocketReceiveEvent::class.java)) {
            EventBus.getDefault().post(socketEvent)
        }
    }

    //根据odsMarketDynamicData字段判断合约是否过期
    private fun setMarketState(data: ODSFieldsResponse) {
        // If no dynamic market data has loaded yet, the response is left unchanged. When the
        // option is expired, the passed object itself is changed, so every holder of that response
        // sees EXPIRED and sjjz "0".
        val odsMarketDynamicData = ODSDataApiRepository.odsMarketDynamicData?:return
        if(OptionUnitUtils.isOptionExpired(odsMarketDynamicData,data)){
            data.marketState = "EXPIRED"
            data.sjjz = "0"
        }
    }

    /**
     * bridge 期权数据 转换到 股票数据上层业务处理
     */
    fun bridgeOptionDataToItemReport(code: String?, data: ODSFieldsResponse?): OptionItemReport {
        val itemReport = OptionItemReport()
        // Null data or a blank code gives a new report with default values, which is not taken
        // from the cache.
        if (data == null || code.isNullOrBlank()) return itemReport

        val fields: ODSFieldsResponse = data
        itemReport.apply {
            // A blank stockCode in the response falls back to the code argument.
            stockCode = fields.stockCode.let { it.ifBlank { code } }
            stockName = fields.stockName

                //最新价、昨收、今开
            m_nominal = fields.m_nominal ?: 0f
            m_chg =  fields.m_chg ?: 0f
            m_chgPer = fields.m_chgPer ?: 0f//涨跌幅
            m_prevclose =   fields.m_prevclose ?: 0f
            m_open =  fields.m_open ?: 0f
            m_high = fields.m_high ?: 0f
            m_low =  fields.m_low ?: 0f
            m_shares = (fields.m_shares ?: 0.0).toFloat()
            m_turnover =  fields.m_turnover ?: 0.0
            m_time = fields.m_time ?: 0//时间戳
            m_date= fields.quoteDate

            exchangetype = "101"//美股的交易类型
            usOptionLinkStockCode = fields.linkStockCode

            // Only the first level of the buy and sell book is filled, and missing values become
            // 0.
            m_buyPrice[0] = fields.buyPrice ?: 0f
            m_buyVol[0] = (fields.buyVolume ?: 0f).toInt()
            m_sellPrice[0] =  fields.sellPrice ?: 0f
            m_sellVol[0] = (fields.sellVolume ?: 0f).toInt()
            optionExpirationTime  =   fields.expirationDate

            // setMarketState changes the same data object that is stored in odsFields on the next
            // line, so odsFields.marketState already holds any expiry.
            setMarketState(fields)
                //美股期权将 此期权全部数据带过来
            odsFields = data
        }
        return itemReport
    }

    /**
     * bridge 期权数据 转换到 自选股数据上层业务处理
     */
    fun bridgeOptionDataToStockInList(odsFieldsResponse: ODSFieldsResponse): StockInList {
        val stockInList = StockInList()
        val fields: ODSFieldsResponse = odsFieldsResponse
        val code =  fields.stockCode

        stockInList.apply {
            m_code = code
            val name =  odsFieldsResponse.stockName
            // The display code is built from the symbol with ".US" added after it. The name is
            // also derived from the symbol rather than taken from stockName.
            m_code_show = OptionUnitUtils.getMyStockOptionCodeFromSymbol(code) + ".US"

            //名称
            m_name =   OptionUnitUtils.getMyStockOptionNameFromSymbol(code)

            //类型
          m_type = if (TextUtils.isEmpty(fields.stockType)) ReportBase.TTK_MARKET_TYPE_US_OPTION else fields.stockType

            //最新价
           m_price =  (fields.m_nominal ?: 0f).toDouble()

                //今开
            m_jk =  fields.m_open ?: 0f

                //昨收
            m_zs =  fields.m_prevclose ?: 0f

                //成交量
            m_cjl =  (fields.m_shares ?: 0.0).toString()

                //最高
            m_zg =  fields.m_high ?: 0f

                //最低
            m_zd =  fields.m_low ?: 0f

          m_msgs =  "1"

                //涨跌额
            m_chg =  (fields.m_chg ?: 0f).toDouble()

                //涨跌幅
            m_chgRatio =  (fields.m_chgPer ?: 0f).toDouble()

                //成交额
            m_cje =  (fields.m_turnover ?: 0.0).toString()

            cleanYtdChg(stockInList)
        }
        // This must run before the state check below, because it is what sets marketState to
        // EXPIRED.
        setMarketState(fields)

        //期权过期状态独立处理
        if(fields.marketState == "EXPIRED"){
            // Status -101 means expired, either by market state or by being in
            // myOptionListExpired. Every other case gets status 1.
            stockInList.status = -101
            return stockInList
        }

        if(ODSDataApiRepository.myOptionListExpired.contains(code)){
            stockInList.status = -101
            return stockInList
        }
        stockInList.status = 1
        return stockInList
    }

    //请求回来时间格式化
    fun convertEdtToDateTime(edt: String): Pair<String, String> {
        // The input must match yyyyMMddHHmmss, and the result is (yyyyMMdd, HHmmss). Any parse
        // failure, or an API level below 26, gives a pair of empty strings.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val lt = LocalDateTime.parse(
                    edt, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                val d= lt.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
                Pair(d, lt.format(DateTimeFormatter.ofPattern("HHmmss")))
            } else {
                Pair("","")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Pair("","")
        }
    }

    //时间序列分段
    fun getTSEndTime(ts: String): String {
        // Returns the piece between the first and second colon, so "a:b:c" gives "b". The input
        // must contain at least one colon.
        return ts.split(":")[1]
    }

    /**
      转换K线请求数据给上层
     */
    fun convertToRDSHistoryKlineResponse(odsResponse: ODSOLAndKlineResponse,
                                         itemReport: ItemReport): RDSKlineTimeResponse {
        // result is always 1. Only the series that matches the response type is set, and any other
        // type leaves day, week and month all unset. The today values come from the item report as
        // strings.
        val response = RDSKlineTimeResponse().apply {
            stext = RDSKlineTimeResponse.StextBean().apply {
                result = 1
                data = RDSKlineTimeResponse.StextBean.DataBean().apply {
                    when (odsResponse.data.type) {
                        OptionKlineDateType.DAY.value -> day = convertKlineData(odsResponse.data.list)
                        OptionKlineDateType.WEEK.value -> week =  convertKlineData(odsResponse.data.list)
                        OptionKlineDateType.MONTH.value -> month =  convertKlineData(odsResponse.data.list)
                    }

                    today = RDSKlineTimeResponse.StextBean.DataBean.TodayBean().apply {
                        ze = itemReport.m_turnover.toString()
                        zl = itemReport.m_shares.toString()
                    }
                }
            }
        }

        return response
    }

    fun sendStockInfoBooksEvent(books: ODSPushItemResponse?) {
        // For each pushed code, the cached report's first book level is updated. When s is 1 the
        // buy side changes, when s is 2 the sell side changes, and any other s is ignored. An
        // unparsable price keeps the old value.
        books?.stext?.list?.forEach { list ->
            val stockCode = list.code
            optionItemReport(stockCode).run {
                list.books?.forEach { book ->
                    when (book.s) {
                        1 -> { // Buy orders
                            book.p?.toFloatOrNull()?.let { m_buyPrice[0] = it }
                            book.v?.let { m_buyVol[0] = it.toInt() }
                            book.e?.let { m_buyBrokersCount[0] = it.toInt() }
                        }
                        2 -> { // Sell orders
                            book.p?.toFloatOrNull()?.let { m_sellPrice[0] = it }
                            book.v?.let { m_sellVol[0] = it.toInt() }
                            book.e?.let { m_sellBrokersCount[0] = it.toInt() }
                        }
                    }

                }
                // Event id 1000200 is posted without the subscriber check used for quote events.
                val event = StockInfoSocketReceiveEvent(1000200, stockCode, this)
                EventBus.getDefault().post(event)
            }
        }
    }


    fun sendStockTimeEvent(code: String, brd: ODSPushItemResponse.Stext.BRD) {

    }

    //报价盘口事件
    fun sendStockInfoEvent(tradeTime:Int?  ,fieldsResponse : ODSPushItemResponse) {

        val list = fieldsResponse.stext?.list
        list?.forEach { it ->
            val code = it.code
            // Entries without fields are skipped, and return@forEach moves on to the next code.
            val fields = it.fields?:return@forEach

            val itemReport = optionItemReport(code).apply {

                // The market state comes from the cached report's last full snapshot, not from
                // this push.
                val marketState = odsFields.marketState
                // The pushed time wins. Without it, tradeTime is used only when it is non-null,
                // non-zero and the market is not closed, and otherwise m_time keeps its cached
                // value.
                fields.m_time?.let { m_time = it.toInt() }
                 ?: run {
                    if(tradeTime != null && tradeTime != 0 && !MarketOpenState.isMarketStatusClose(marketState)){
                        m_time = tradeTime
                    }
                }

                // Only fields present in the push overwrite the cache, so partial pushes merge
                // into the last known quote.
                fields.buyPrice?.let { m_buyPrice[0] = it.toFloat() }//买一
                fields.buyVolume?.let { m_buyVol[0] = it.toInt() }//买一量
                fields.sellPrice?.let { m_sellPrice[0] = it.toFloat() }//卖一
                fields.sellVolume?.let { m_sellVol[0] = it.toInt() }//卖一量
                fields.m_nominal?.let { m_nominal = it.toFloat() }//最新价
                fields.m_chg?.let { m_chg = it.toFloat() }//涨跌
                fields.m_chgPer?.let { m_chgPer = it.toFloat() }//涨跌幅

                fields.m_turnover?.let { m_turnover =it.toDouble() }

                fields.m_shares?.let { m_shares = it.toFloat() }//成交量
            }
            sendOptionItemReportEvent(code ,itemReport)
        }
    }

    //实时成交明量
   fun sendStockInfoTradeTickEvent(pushItemResponse: ODSPushItemResponse?):Int {
        pushItemResponse?.let { response ->

            val tradeTick = TradeTick()
            // Only the first item's trade count is checked. If it holds 2 or more trades, for
            // example 3, the method returns 0 and posts nothing.
            val firstItem = response.stext.list.firstOrNull()
            val firstTradesLength = firstItem?.trades?.size ?: 0

            // 判断是否需要提前返回
            if (firstTradesLength >= 2) {
                return 0
            }

            // Holds the t of the last trade processed across all items, or 0 if there were none.
            var lastTradeTime = 0
            for (stext in response.stext.list) {
                val code = stext.code
                stext.trades?.forEach { trade ->
                    tradeTick.apply {
                        m_dir = trade.s
                        m_price = trade.p.toFloatDefault(0f)
                        m_vol = trade.v
                        m_time = trade.t
                        lastTradeTime = trade.t // 存储最后一个成交时间
                        m_lastpos = trade.n
                        // Only the first character of tradeType is kept, and a blank type leaves
                        // the previous value.
                        if(trade.tradeType.isNotBlank()){
                            m_tradeType = trade.tradeType[0]
                        }
                    }

                    // 发送事件
                    val stockSocketTradeDetailEvent = StockSocketTradeDetailEvent(1000300, code, tradeTick)
                    EventBus.getDefault().post(stockSocketTradeDetailEvent)
                }
            }
            // 返回最后一个成交时间
            return lastTradeTime
        }
        // A null push returns 0.
        return 0
   }

    fun ODSOLAndKlineResponse.toMyStockSimpleOlBean():MyStockSimpleOlBean{
        return MyStockSimpleOlBean().apply {
            // ts is set only when present. A missing zs becomes a close price of 0.
            data.ts?.let { this.ts = it }
            this.closePrice = data.zs ?: 0f
            this.code = data.code
            data.list?.let { klineList ->
                this.list = klineList.getTimePointsForUSOption().map {
                    listOf(it.time.toDouble(), it.price ?: 0.0)
                }
            }
        }
    }

}
