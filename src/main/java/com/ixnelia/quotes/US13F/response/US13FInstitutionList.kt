package com.ixnelia.quotes.US13F.response

/** The institutions holding a stock: US 13F filers (AllFundListDataLoader) or HK shareholders (AllFundListDataHKLoader). */
class US13FInstitutionList {
    var result: Int = 0
    var msg: String? = ""
    var data: DataBean? = null

    class DataBean {
        var institutionVos: List<InstitutionVos>? = null
    }

    class InstitutionVos {
        var institutionId: String = ""
        var nameCn: String = ""
        var nameEn: String = ""
    }
}
