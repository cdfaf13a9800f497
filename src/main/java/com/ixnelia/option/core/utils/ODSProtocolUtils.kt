/*
 * Wraps outgoing payloads in a 12-byte header and returns a new array. The header holds a 4-byte
 * total length, a 2-byte type fixed at 0x82, a 2-byte server type and a 4-byte flag of 1234, and
 * the payload follows from offset 12. The server type is worked out again on every call from the
 * market-data authority: 70 with real-time US option access, 71 without it. The login variant also
 * logs that choice.
 */
package com.ixnelia.option.core.utils

import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.utils.NumberUtil

import unnamed.TradeLogger

object ODSProtocolUtils {
    /**
     * 添加服务器类型头
     */
    private fun addCDSServerHeader(
        byteArray: ByteArray,
        cdsServerType: Int = 70
    ): ByteArray {
        //totalLength
        //type
        //cdsServerType
        //FLAG
        val totalLength = 12 + byteArray.size
        // The total length counts the header as well as the payload. For example, a 20-byte
        // payload gives totalLength 32, which is written at offsets 0–3.
        val data = ByteArray(totalLength)
        val length = NumberUtil.intToByteArray(totalLength, 4)
        val type = NumberUtil.intToByteArray(0x82, 2)
        val serverType = NumberUtil.intToByteArray(cdsServerType, 2)
        val FLAG = NumberUtil.intToByteArray(1234, 4)
        //length,type,serverType,FLAG
        NumberUtil.arrayCopy(length, data, 0)
        NumberUtil.arrayCopy(type, data, 4)
        NumberUtil.arrayCopy(serverType, data, 6)
        NumberUtil.arrayCopy(FLAG, data, 8)
        // The payload is copied last, into the bytes after the header fields at offsets 0, 4, 6
        // and 8.
        NumberUtil.arrayCopy(byteArray, data, 12)
        return data
    }

    /**
     * 根据权限获取服务器类型
     */
    private fun getServerTypeByPower(): Int {
        // The permission is read on each call, so a change in authority affects the next header
        // built.
        return if (MarketDataAuthorityControl.isRealTimeUSOption()) {
            70
        } else {
            71
        }
    }

    /**
     * 添加服务器类型头
     * 登录时候增加实时权限的打印
     */
    fun addCDSServerHeaderForLogin(byteArray: ByteArray): ByteArray {
        // The authority is queried twice here, once for the log and once inside
        // getServerTypeByPower, so the logged flag and the server type come from separate reads.
        val realTimeUSOption = MarketDataAuthorityControl.isRealTimeUSOption()
        val cdsServerType = getServerTypeByPower()
        TradeLogger.getLogger("ods").d("发送登录请求 :${realTimeUSOption} cdsServerType:${cdsServerType}")
        return addCDSServerHeader(byteArray, cdsServerType)
    }


    /**
     * 添加服务器类型头
     */
    fun addCDSServerHeader(byteArray: ByteArray): ByteArray {
        // Public entry point. Callers cannot choose the server type; it always comes from the
        // current permission.
        return addCDSServerHeader(byteArray, getServerTypeByPower())
    }
}
