package com.solvanix.crypto.core.protocol

import com.evdevan.comm.utils.NumberUtil

/**
 * Frames go to the CDS gateway behind a 16-byte server header: the 4-byte total length, 2 bytes
 * left 0, the 2-byte server type at offset 6 (the same place a received frame carries it), then 8
 * bytes left 0.
 */
object CDSProtocolUtils {

    private const val SERVER_HEADER_SIZE = 16

    fun addCDSServerHeader(bytes: ByteArray, cdsServerType: Int): ByteArray {
        val frame = ByteArray(SERVER_HEADER_SIZE + bytes.size)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(frame.size, 4), frame, 0)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(cdsServerType, 2), frame, 6)
        NumberUtil.arrayCopy(bytes, frame, SERVER_HEADER_SIZE)
        return frame
    }
}
