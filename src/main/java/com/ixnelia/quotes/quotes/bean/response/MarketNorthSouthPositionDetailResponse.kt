package com.ixnelia.quotes.quotes.bean.response

/**
 * POST /northSouthTrack/northSouth/GetNorthSouthPositionDetail: one page of a position's stocks.
 */
class MarketNorthSouthPositionDetailResponse {
    @JvmField
    var data: DataDTO? = null

    class DataDTO {
        var northSouthPositionDetailVo3s: List<NorthSouthPositionDetailVo3sDTO>? = null

        class NorthSouthPositionDetailVo3sDTO {
            var stockCode: String = ""
            var stockName: String = ""
            /** Share of the position's value, in percent. */
            var positionPercent: String = "0"
            /** Share of the connect's whole holdings value, in percent. */
            var holdPercent: String = "0"
            /** Market value held. */
            var holdValue: String = "0"
            /** The day the stock entered the position, yyyy-MM-dd. */
            var postionDate: String = ""
        }
    }
}
