package com.ixnelia.option.core.request

import com.evdevan.comm.utils.NumberUtil
import com.ixnelia.option.core.utils.ODSProtocolUtils

/**
 * The ODS heartbeat (10012, answered by 10013): length 10, type, a 4-byte id, behind the ODS
 * server header.
 */
object ODSHeartbeatRequest {

    fun toByteArray(): ByteArray {
        val bytes = ByteArray(10)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(bytes.size, 4), bytes, 0)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(10012, 2), bytes, 4)
        return ODSProtocolUtils.addCDSServerHeader(bytes)
    }
}
