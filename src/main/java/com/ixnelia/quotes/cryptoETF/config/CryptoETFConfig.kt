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

    /** A table header's order as the analysis request's sort type: 1 ascending, 2 descending. */
    fun tableSortToAnalysisSort(asc: TableViewSort?): Int = if (asc == TableViewSort.ASC) 1 else 2
}
