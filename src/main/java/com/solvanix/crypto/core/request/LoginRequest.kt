package com.solvanix.crypto.core.request

import com.evdevan.comm.utils.NumberUtil
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.protocol.CDSProtocolUtils

/**
 * The CDS login (type 11082, answered by 11083), framed like the market socket's login: length,
 * type, then the user id in 64 bytes, behind the CDS server header.
 */
class LoginRequest(private val userId: String) {

    fun toByteArray(): ByteArray {
        val bytes = ByteArray(4 + 2 + 64)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(bytes.size, 4), bytes, 0)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(11082, 2), bytes, 4)
        NumberUtil.arrayCopy(NumberUtil.fillBytesByZero(userId.toByteArray(), 64), bytes, 6)
        return CDSProtocolUtils.addCDSServerHeader(bytes, CDSConstant.CDS_Current_Server_Type)
    }
}
