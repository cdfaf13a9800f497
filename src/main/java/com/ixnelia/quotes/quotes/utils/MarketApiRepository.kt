package com.ixnelia.quotes.quotes.utils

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
}
