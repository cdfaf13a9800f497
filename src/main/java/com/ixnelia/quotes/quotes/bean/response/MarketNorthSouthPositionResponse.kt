package com.ixnelia.quotes.quotes.bean.response

/**
 * GET /northSouthTrack/northSouth/GetNorthSouthPosition: a connect's holdings split into the core,
 * main and observe positions on a trade day (the positions' shares of the whole, their values and
 * stock counts), with the day and the update time.
 */
class MarketNorthSouthPositionResponse {
    @JvmField
    var data: DataDTO? = null

    class DataDTO {
        /** The trade day, yyyyMMdd. */
        var tradeDate: String = ""
        var updateDate: String = ""
        /** One per position, in tab order (core, main, observe). */
        var northSouthPositionVo3s: List<NorthSouthPositionVo3sDTO>? = null

        class NorthSouthPositionVo3sDTO {
            /** The position's name. */
            var position: String? = null
            /** Share of the connect's whole holdings value, in percent. */
            var percent: Float = 0f
            /** The position's market value. */
            var value: String = "0"
            /** How many stocks the position holds. */
            var number: String? = null
        }
    }
}
