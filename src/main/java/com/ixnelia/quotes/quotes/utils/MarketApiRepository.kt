package com.ixnelia.quotes.quotes.utils

import com.drake.net.Get
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.quotes.bean.response.IndividualStocksChangeResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Cloud data that the market pages share: the codes of the US stocks that have short-sell data,
 * loaded once (fetchShortSellStockCode keeps the list here) and handed to later callers from here.
 */
object MarketApiRepository {

    /** The US 13F server's path of the short-sell stock code list. */
    private const val SHORT_SELL_STOCK_CODE_PATH = "/individualstocks/getShortSellStockCode"

    /** null until the list has been loaded. */
    var shortSellStockCodeList: List<String>? = null

    fun getShortSellStockCode(onFinish: (List<String>?) -> Unit) {
        val loaded = shortSellStockCodeList
        if (loaded != null) {
            onFinish(loaded)
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            fetchShortSellStockCode(SHORT_SELL_STOCK_CODE_PATH, onFinish)
        }
    }

    /*
     * The quote tab's reminder bar (StockTopReportInfoFlowViewHolder): written, the first commit calls these
     * three and names no path; each hands its reply (null on any failure) to onFinish on the main thread.
     */

    /** The stock's equity-disclosure text (its data). */
    fun getStockEquityChange(code: String, onFinish: (BaseDataResponse?) -> Unit) =
        request(BaseService.mServerM.couldApiServer + "/stockanalysis/stockEquityChange", onFinish) { param("code", code) }

    /** The institutions' latest holding changes in the stock (US 13F server). */
    fun getStockChangeInformation(code: String, onFinish: (IndividualStocksChangeResponse?) -> Unit) =
        request(BaseService.mServerM.couldApiUS13FServer + "/individualstocks/getStockChangeInformation", onFinish) {
            param("stockCode", code)
        }

    /** The stock's daily short-selling text (its data); isHK tells the HK figures from the US ones. */
    fun getStockSellingCarousel(code: String, isHK: Boolean, onFinish: (BaseDataResponse?) -> Unit) =
        request(BaseService.mServerM.couldApiServer + "/stockanalysis/stockSellingCarousel", onFinish) {
            param("code", code)
            param("isHK", if (isHK) 1 else 0)
        }

    private inline fun <reified T> request(
        url: String,
        crossinline onFinish: (T?) -> Unit,
        noinline params: com.drake.net.request.UrlRequest.() -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = try {
                Get<T>(url, block = params).await()
            } catch (e: Exception) {
                null
            }
            onFinish(result)
        }
    }
}
