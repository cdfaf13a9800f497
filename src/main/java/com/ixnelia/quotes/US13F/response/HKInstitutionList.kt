package com.ixnelia.quotes.US13F.response

/** The HK institutions (shareholders) holding a stock (as AllFundListDataHKLoader reads them). */
class HKInstitutionList {
    var result: Int = 0
    var msg: String? = ""
    var data: DataBean? = null

    class DataBean {
        var institutionVos: List<ShareholderListByStockCodeRespVo>? = null
    }

    class ShareholderListByStockCodeRespVo {
        var institutionId: String = ""
        var nameCn: String = ""
        var nameEn: String = ""
    }
}
