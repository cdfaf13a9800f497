/*
 * Declares two list properties stored through SerialDelegate under the MmapConfig id
 * "market_config1". Each property starts as an empty list.
 */
package com.velverio.market.kv

import com.drake.serialize.serialize.delegate.SerialDelegate
import com.evdevan.comm.bean.StockRemark
import unnamed.MmapConfig

@MmapConfig(mmapID = "market_config1")
object MarketKVConfig {

    /**
     * The cast is unchecked because generics are erased, so at runtime the delegate sees only the
     * raw List class, not the element type.
     */
    @Suppress("UNCHECKED_CAST")
    var hkAnalysisRedPointDBData by SerialDelegate(
        emptyList<HKAnalysisRedPointDBData>(),
        List::class.java as Class<List<HKAnalysisRedPointDBData>>,
        { null },
        null
    )

    @Suppress("UNCHECKED_CAST")
    var stockRemarkList by SerialDelegate(
        emptyList<StockRemark>(),
        List::class.java as Class<List<StockRemark>>,
        { null },
        null
    )
}
