package com.ixnelia.quotes.US13F.response

/** Whether an HK institution has a shareholder page: data 1 yes. */
class ExistHkInstitutionResponse {
    var result: Int = 0
    var msg: String? = ""
    var data: Int = 0
}
