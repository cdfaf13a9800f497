package com.ixnelia.quotes.US13F.response

/** The US institutions (13F filers) holding a stock (as AllFundListDataLoader reads them). */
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
