/*
 * Models a nested option chain response as data classes on top of BaseRDSResponse: Stext carries
 * data, msg and result, and Data holds a code, an expiry date list, a list of OptionChainItem
 * entries and further scalar fields. Every property has an empty or zero default, so the outer
 * bean can be built with no arguments.
 */
package com.ixnelia.quotes.option.bean

import androidx.annotation.Keep
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.ixnelia.option.core.response.ODSFieldsResponse

data class OptionChainDataBean(
    var stext: Stext = Stext()
) : BaseRDSResponse() {

    @Keep
    data class Stext(
        var data: Data = Data(),
        var msg: String = "",
        var result: Int = 0
    ) {
        @Keep
        data class Data(
            var ccjl: Int = 0,
            var code: String = "",
            var dateUpdate: Int = 0,
            var expiredate: Int = 0,
            var expiredatelist: List<Expiredatelist> = listOf(),
            var list: List<OptionChainItem> = listOf(),
            var pcjl: Int = 0,
            var timeUpdate: Int = 0,
            var xj: String = "",
            var zd: String = "",
            var zdf: String = ""
        ) {
            @Keep
            data class Expiredatelist(
                var d: Int = 0,
                var p: String = "",
                var c: String = ""
            )

            /**
             * Fields is the only nullable, read-only property in these classes.
             */
            @Keep
            data class OptionChainItem(
                var code: String = "",
                var cop: Int = 0,
                val fields: ODSFieldsResponse? = null,
                var xqj: String = ""
            )
        }
    }
}
