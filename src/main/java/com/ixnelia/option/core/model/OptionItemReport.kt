package com.ixnelia.option.core.model

import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.ixnelia.option.core.response.ODSFieldsResponse

/** The report of a US option: the stock report plus the option fields from the option server (ODS). */
open class OptionItemReport : ItemReport() {
    var odsFields: ODSFieldsResponse = ODSFieldsResponse()
    /** The option's expiry date, as the option server gives it. */
    var optionExpirationTime: String = ""
}
