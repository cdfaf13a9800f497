/*
 * Models a response whose data block holds currency and market type codes, an update date and a
 * list of per-ETF rows. Every Data field has a default, so Data() gives zero codes and an empty
 * list.
 */
package com.ixnelia.quotes.cryptoETF.bean

import com.evdevan.comm.http.BaseResponseBean

data class CryptoETFPositionChange(
        var data: Data = Data()
) : BaseResponseBean() {

    data class Data(
            var currencyType: Int = 0,
            var list: List<DataBean> = emptyList(),
            var marketType: Int = 0,
            var updateDate: String = ""
    ) {

        /**
         * Every string here except updateDate is nullable and has no default, so each must be
         * passed when a row is built.
         */
        data class DataBean(
                var changePercent: String?,
                var chgper: String?,
                var etfName: String?,
                var etfcode: String?,
                var netBuySellValue: String?,
                var span: String?,
                var value: String?,
                var updateDate: String = ""
        )
    }
}
