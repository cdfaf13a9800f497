/*
 * Rebuilds the bytes of a downloaded file from its socket packets.
 */
package com.velverio.market.service.marketSocketService.utils

import com.evdevan.comm.socketFileDownLoad.SocketFileBean

import java.io.ByteArrayOutputStream

object MarketSocketUtilKt {

    /**
     * 文件分包按序号排序、去掉重复序号后拼成完整文件
     */
    fun handlerFlieListSortAndFilter(list: ArrayList<SocketFileBean>?): ByteArray {
        // Null or empty input gives an empty array, never null.
        if (list.isNullOrEmpty()) {
            return ByteArray(0)
        }
        val out = ByteArrayOutputStream()
        // Keeps the first packet for each seqID, then writes the packets in ascending seqID order.
        // For example, seqIDs 2, 1, 2 write packet 1 and then the first packet 2.
        list.filterNotNull()
            .distinctBy { it.seqID }
            .sortedBy { it.seqID }
            .forEach { bean -> bean.fileData?.let { out.write(it) } }
        return out.toByteArray()
    }
}
