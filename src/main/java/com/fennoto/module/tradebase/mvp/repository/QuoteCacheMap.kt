/*
 * Keeps an in-memory quote cache as three concurrent maps, one per display language, and uses the
 * map for whichever language is active when called. Reads and writes build the same full-code key
 * from stock and market codes, so a quote is only seen while its language stays active. The plain
 * methods serve markets MarketCodeUtils reports as supported, and the OverseaStock methods serve
 * only the rest.
 */
package com.fennoto.module.tradebase.mvp.repository

import android.text.TextUtils
import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import java.util.concurrent.ConcurrentHashMap
import unnamed.DateFormatUtil
import unnamed.LanguageUtils
import unnamed.MarketCodeUtils

/**
 * 报价缓存，按当前语言分别存放.
 */
object QuoteCacheMap {
    private var hashMap_CHS = ConcurrentHashMap<String, StockQuotationInfo>()
    private var hashMap_CHT = ConcurrentHashMap<String, StockQuotationInfo>()
    private var hashMap_EN = ConcurrentHashMap<String, StockQuotationInfo>()

    /**
     * Re-read on every access, so a language switch also switches caches; any other language gets
     * a new empty map each time, so reads miss and writes are not kept.
     */
    val quoteMap: ConcurrentHashMap<String, StockQuotationInfo>
        get() {
            val currentLanguage: String = LanguageUtils.getCurrentLanguage()
            if (TextUtils.equals(currentLanguage, LanguageUtils.SIMPLIFIED_CHINESE)) {
                return hashMap_CHS
            }
            if (TextUtils.equals(currentLanguage, LanguageUtils.TRADITIONAL_CHINESE)) {
                return hashMap_CHT
            }
            if (TextUtils.equals(currentLanguage, LanguageUtils.secondaryLanguage)) {
                return hashMap_EN
            }
            return ConcurrentHashMap()
        }

    fun getQuoteInfo(marketCode: String?, stockCode_cms: String?): StockQuotationInfo? {
        if (!MarketCodeUtils.isSupportedMarket(marketCode)) {
            // An unsupported market gives a blank object rather than null, while an unknown code
            // in a supported market gives null below.
            return StockQuotationInfo()
        }
        val fullCode = MarketCodeUtils.buildFullCode(stockCode_cms, marketCode)
        val current = quoteMap[fullCode] ?: return null
        return current.clone()
    }

    fun getQuoteInfoForOverseaStock(
        marketCode: String?,
        stockCode_cms: String?
    ): StockQuotationInfo? {
        // This is the inverse of getQuoteInfo: supported markets get a blank object, so only other
        // markets reach the lookup.
        if (MarketCodeUtils.isSupportedMarket(marketCode)) {
            return StockQuotationInfo()
        }
        val fullCode = MarketCodeUtils.buildFullCode(stockCode_cms, marketCode)
        val current = quoteMap[fullCode] ?: return null
        return current.clone()
    }

    fun getStockName(marketCode: String?, stockCode_cms: String?): String {
        if (!MarketCodeUtils.isSupportedMarket(marketCode)) {
            return ""
        }
        val fullCode = MarketCodeUtils.buildFullCode(stockCode_cms, marketCode)
        val current = quoteMap[fullCode] ?: return ""
        // The empty string covers an unsupported market, a cache miss and a missing name alike.
        return if (current.stockName == null) "" else current.stockName
    }

    fun putQuoteInfo(
        marketCode_cms: String?,
        stockCode_cms: String?,
        quotationInfo: StockQuotationInfo
    ) {
        if (!MarketCodeUtils.isSupportedMarket(marketCode_cms)) {
            return
        }
        val fullCode = MarketCodeUtils.buildFullCode(stockCode_cms, marketCode_cms)
        // The map is fetched once so the stamping and the store below use the same language cache.
        val quoteMap = quoteMap
        val nowTime: String = DateFormatUtil.getNowTime("yyyy/MM/dd HH:mm:ss")
        // The caller's own object is stamped and stored, so later changes to it also show in the
        // cache.
        quotationInfo.updateTime = nowTime
        quotationInfo.marketCode_cms = marketCode_cms
        quotationInfo.stockCode_cms = stockCode_cms
        quoteMap[fullCode] = quotationInfo
    }

    fun putQuoteInfoForOverseaStock(
        marketCode_cms: String?,
        stockCode_cms: String?,
        quotationInfo: StockQuotationInfo
    ) {
        if (MarketCodeUtils.isSupportedMarket(marketCode_cms)) {
            return
        }
        val fullCode = MarketCodeUtils.buildFullCode(stockCode_cms, marketCode_cms)
        val quoteMap = quoteMap
        val nowTime: String = DateFormatUtil.getNowTime("yyyy/MM/dd HH:mm:ss")
        quotationInfo.updateTime = nowTime
        quotationInfo.marketCode_cms = marketCode_cms
        quotationInfo.stockCode_cms = stockCode_cms
        quoteMap[fullCode] = quotationInfo
    }

    fun saveQuotesCache(quoteList: List<StockQuotationInfo>) {
        for (subFlow in quoteList) {
            // Each item supplies its own codes, and putQuoteInfo skips items from unsupported
            // markets.
            putQuoteInfo(subFlow.marketCode_cms, subFlow.stockCode_cms, subFlow)
        }
    }
}
