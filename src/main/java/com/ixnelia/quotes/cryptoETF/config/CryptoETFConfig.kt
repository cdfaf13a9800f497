package com.ixnelia.quotes.cryptoETF.config

import com.velverio.market.util.getStr
import com.ixnelia.compose.ui.tableview.data.TableViewSort
import com.ixnelia.quotes.R

/**
 * The crypto ETF pages' shared settings. Not in the first commit: written from its callers (the
 * analysis page's share and table header).
 */
object CryptoETFConfig {

    /** The title of a shared crypto ETF analysis image: the US or the HK spot ETFs. */
    fun getShareContent(isUsEtf: Boolean): String =
        getStr(if (isUsEtf) R.string.crypto_etf_analysis_share_us else R.string.crypto_etf_analysis_share_hk)

    /**
     * The title of a shared image of a section ([section] 2 the HK spot ETFs' premium/discount,
     * of the coin [currencyType] 1 BTC, 2 ETH; another section the analysis).
     */
    fun getShareContent(isUsEtf: Boolean, section: Int, currencyType: Int): String =
        if (section == 2) com.velverio.market.util.toStr(R.string.crypto_etf_discount_share, if (currencyType == 2) "ETH" else "BTC")
        else getShareContent(isUsEtf)

    /** A table header's order as the analysis request's sort type: 1 ascending, 2 descending. */
    fun tableSortToAnalysisSort(asc: TableViewSort?): Int = if (asc == TableViewSort.ASC) 1 else 2
}
