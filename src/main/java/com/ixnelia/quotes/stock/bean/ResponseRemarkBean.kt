/*
 * Models a response carrying a single stock remark inside a data wrapper, beside a message and an
 * integer result.
 */
package com.ixnelia.quotes.stock.bean

/**
 * All properties are mutable and defaulted, so a no-argument instance has zero ids and empty
 * codes.
 */
data class ResponseRemarkBean(
        var data: Data = Data(),
        var msg: String = "",
        var result: Int = 0
) {
    data class Data(
            var stockRemark: StockRemark = StockRemark()
    ) {
        data class StockRemark(
                var id: Int = 0,
                var isDisplace: Int = 0,
                var remarkMsg: String? = null,
                var remarkName: String? = null,
                var stockCode: String = "",
                var uid: String = ""
        )
    }
}
