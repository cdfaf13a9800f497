package com.ixnelia.quotes.US13F.response

/** An HK institution's holding of one stock, month by month, newest first (fields as InstitutionalHoldingHistoryHKLoader reads them). */
class HKStockInstitutionShareHolderHistory {
    var result: Int = 0
    var msg: String? = ""
    var data: DataBean = DataBean()

    class DataBean {
        var institutionalHoldingHistoryVoOutList: List<InstitutionalHoldingHistoryVoOutList>? = null
    }

    class InstitutionalHoldingHistoryVoOutList {
        var publishMonth: String = ""
        var volume: String = ""
        var changeVolume: String = ""
        var changeValue: String = ""
        var holdPrice: String = ""
        var percentStock: String = ""
    }
}
