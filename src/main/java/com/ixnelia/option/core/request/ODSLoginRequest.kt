package com.ixnelia.option.core.request

import com.evdevan.comm.utils.NumberUtil
import com.ixnelia.option.core.utils.ODSProtocolUtils

/**
 * The ODS login (11082, answered by 11083), framed like the CDS login: length, type, the user id
 * in 64 bytes, then the client tag in 32 bytes, behind the ODS server header.
 */
class ODSLoginRequest(private val userId: String, private val tag: String) {

    fun toByteArray(): ByteArray {
        val bytes = ByteArray(4 + 2 + 64 + 32)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(bytes.size, 4), bytes, 0)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(11082, 2), bytes, 4)
        NumberUtil.arrayCopy(NumberUtil.fillBytesByZero(userId.toByteArray(), 64), bytes, 6)
        NumberUtil.arrayCopy(NumberUtil.fillBytesByZero(tag.toByteArray(), 32), bytes, 70)
        return ODSProtocolUtils.addCDSServerHeaderForLogin(bytes)
    }
}
