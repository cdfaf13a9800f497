/*
 * A BaseRDSResponse subtype that nests its payload under stext, which holds msg, result and a Data
 * record.
 */
package com.ixnelia.quotes.option.bean

import com.velverio.market.service.stockSocket.response.BaseRDSResponse

/**
 * Every field at each nesting level has a default, so the whole response can be built with no
 * arguments.
 */
data class OptionChainPkEntity(var stext: Stext = Stext()) : BaseRDSResponse() {

    data class Stext(var data: Data = Data(), var msg: String = "", var result: Int = 0) {

        data class Data(var ccjl: Int = 0, var code: String = "", var dateUpdate: Int = 0, var pcjl: Int = 0, var timeUpdate: Int = 0)
    }

}
