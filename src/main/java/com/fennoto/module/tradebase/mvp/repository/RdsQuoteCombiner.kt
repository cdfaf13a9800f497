/*
 * Merges several quotation inputs into one list by mutating its items in place, and also updates
 * entries in the shared QuoteCacheMap. The invoke parameters have the same types that the sibling
 * flow classes emit: a quotation list, a session string, a snapshot and a second quotation list.
 * For each quote, invoke copies darkType from the constructor's stockQuotes. Unless the session is
 * "T", it also overlays pre- and post-market snapshot prices. It then fills the TGM or FuTu price
 * from matching dark entries.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.velverio.market.service.stockSocket.response.ResponseItemSnapshotBA
import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import unnamed.AppLogger
import unnamed.MarketCodes
import unnamed.MarketConstants
import unnamed.MarketCodeUtils

class RdsQuoteCombiner(
    private val startTime: Long,
    val from: String,
    private val stockQuotes: List<StockQuotationInfo>
) {
    operator fun invoke(
        rdsDatas: List<StockQuotationInfo>,
        HQZTValue: String,
        PPR: ResponseItemSnapshotBA,
        darkDatas : List<StockQuotationInfo>
    ): List<StockQuotationInfo> {
        // The elapsed time is measured from the startTime passed at construction, so the log shows
        // the total time since that point.
        var endTime: Long = System.currentTimeMillis()
        AppLogger.tag(JYBQuoteRepository.TAG).d(
            "$from combine 查询rds股票信息 ${rdsDatas.size},暗盘 ${darkDatas.size}" +
                ",交易时段:${HQZTValue} ,累计耗时${endTime-startTime}"
        );
        // An empty list is logged and then returned unchanged, so no cache entry is touched.
        if (rdsDatas.isNullOrEmpty()) {
            return rdsDatas;
        }

        for (rdsDataItem in rdsDatas) {

            // Every match is applied, so a code that appears twice in stockQuotes ends with the
            // last match's darkType. A quote with no match keeps its current darkType.
            for (item in stockQuotes) {
                if (rdsDataItem.stockCode_cms == item.stockCode_cms) {
                    rdsDataItem.darkType = item.darkType
                }
            }

            if ("T" != HQZTValue) {
                if (ResponseItemSnapshotBA.isNotNull(PPR)) {
                    val listSnapshotBA = PPR.stext.data.list
                    for (listSnapshotBAItem in listSnapshotBA) {
                        //美股：只取盘前盘后数据
                        if (listSnapshotBAItem.trigger == 1) {
                            // Only entries with trigger 1 and a period of at least 1 are used.
                            // Each entry's code has its market prefix removed before it is
                            // compared with stockCode_cms.
                            if (listSnapshotBAItem.period >= 1) {
                                var s:String = MarketCodeUtils.stripMarketPrefix(listSnapshotBAItem.code)
                                if(rdsDataItem.stockCode_cms == s){
                                    // An xj of zero or less leaves nowPrice unchanged, but the
                                    // cached name is still refreshed and the entry is still
                                    // logged.
                                    if(listSnapshotBAItem.xj>0){
                                        rdsDataItem.nowPrice = listSnapshotBAItem.xj
                                    }
                                    // The cached US quote is updated only if an entry already
                                    // exists for that code; no new entry is created.
                                    var mQuoteInfo = QuoteCacheMap.getQuoteInfo(MarketCodes.marketUsa,s)
                                    if (mQuoteInfo != null) {
                                        mQuoteInfo.stockName = listSnapshotBAItem.name
                                        QuoteCacheMap.putQuoteInfo(MarketCodes.marketUsa,s,mQuoteInfo)
                                    }
                                    AppLogger.tag(JYBQuoteRepository.TAG).d(
                                        "美股盘前盘后 快照现价 code = " + s + " xj = " + listSnapshotBAItem.xj + " "
                                    )
                                }

                            }
                        }
                    }
                }
            }


            for (darkDataItem in darkDatas) {
                var market = MarketConstants.hkAlt
                var darkDataItemCode = darkDataItem.stockCode_cms
                var anPanPresenter = JYBQuoteRepository.anPanPresenter
                // Dark entries are matched by the value this call returns, not by their raw
                // stockCode_cms.
                var noPreFixCode = anPanPresenter.getCMSStockCodeByNoPreFix(darkDataItemCode)
                if(rdsDataItem.stockCode_cms == noPreFixCode){
                    if(darkDataItem.nowPrice > 0){
                        // A darkType of "TGM" or a positive TGM check always sets the TGM price,
                        // even when darkType is "FuTu". Otherwise "FuTu" or a positive FuTu check
                        // sets the FuTu price. If no check passes, neither price changes.
                        if(rdsDataItem.darkType == "TGM"){
                            rdsDataItem.nowPrice_TGM = darkDataItem.nowPrice
                        }else if(JYBQuoteRepository.anPanPresenter.isTGMAnPanStock(darkDataItemCode, market)){
                            rdsDataItem.nowPrice_TGM = darkDataItem.nowPrice
                        }else if(rdsDataItem.darkType == "FuTu" ||
                            JYBQuoteRepository.anPanPresenter.isFuTuAnPanStock(darkDataItemCode, market)){
                            rdsDataItem.nowPrice_FuTu = darkDataItem.nowPrice
                        }

                        // The same precedence is applied to the cached quote under the hkAlt key,
                        // and the cache is written back only when an entry already exists.
                        var quoteInfo = QuoteCacheMap.getQuoteInfo(MarketConstants.hkAlt,noPreFixCode)
                        if (quoteInfo != null) {
                            if(rdsDataItem.darkType == "TGM"){
                                quoteInfo.nowPrice_TGM = darkDataItem.nowPrice
                            }else if(JYBQuoteRepository.anPanPresenter.isTGMAnPanStock(darkDataItemCode, market)){
                                quoteInfo.nowPrice_TGM = darkDataItem.nowPrice
                            }else if(rdsDataItem.darkType == "FuTu" ||
                                JYBQuoteRepository.anPanPresenter.isFuTuAnPanStock(darkDataItemCode, market)){
                                quoteInfo.nowPrice_FuTu = darkDataItem.nowPrice
                            }
                            QuoteCacheMap.putQuoteInfo(MarketConstants.hkAlt,noPreFixCode,quoteInfo)
                        }


                    }
                    // This is logged for every code match, including dark prices of zero or less
                    // that changed nothing.
                    AppLogger.tag(JYBQuoteRepository.TAG).d(
                        darkDataItem.darkType + "暗盘 快照现价 code = " + darkDataItemCode + " xj = " + darkDataItem.nowPrice + " "
                    )
                }
            }

        }
        // The caller gets back the same list instance it passed in, with its items mutated in
        // place.
        return rdsDatas
    }
}
