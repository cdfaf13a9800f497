package com.ixnelia.option.core.protocol

import com.evdevan.comm.rds.BaseProtocol

/**
 * A request frame for the ODS (US option) quote server: the RDS frame base with the reply key
 * (verifyUUID) and the request's query text (stext, "ods.do?pkgtype=...").
 */
abstract class IBaseODSProtocol : BaseProtocol() {

    var requestText: String? = null
        private set

    fun setVerifyUUID(verify: String) {
        verifyUUID = verify
    }

    fun setStext(stext: String?) {
        requestText = stext
    }
}
