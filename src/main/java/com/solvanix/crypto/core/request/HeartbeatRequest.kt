package com.solvanix.crypto.core.request

import com.evdevan.comm.utils.NumberUtil
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.protocol.CDSProtocolUtils

/**
 * The CDS heartbeat (type 10012, answered by 10013), framed like the market socket's: length 10,
 * type, then a 4-byte id, behind the CDS server header.
 */
class HeartbeatRequest {

    fun toByteArray(): ByteArray {
        val bytes = ByteArray(10)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(bytes.size, 4), bytes, 0)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(10012, 2), bytes, 4)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(0, 4), bytes, 6)
        return CDSProtocolUtils.addCDSServerHeader(bytes, CDSConstant.CDS_Current_Server_Type)
    }
}
