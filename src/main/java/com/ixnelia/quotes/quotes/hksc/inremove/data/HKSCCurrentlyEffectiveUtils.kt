package com.ixnelia.quotes.quotes.hksc.inremove.data

import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse

/** The quotes last loaded for the list, shown with the next pool answer until fresh ones arrive. */
internal object HKSCCurrentlyEffectiveUtils {
    @Volatile
    var mCacheRdsList: List<RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO>? = null
}
