/*
 * Response for a stock remark list, with a result code, a message, a modification time and a
 * nested block holding the remarks, their total count and a latest flag.
 */
package com.evdevan.comm.bean

data class StockRemarkListResponse(
    val data: Data = Data(),
    val dataSignature: Any = Any(),
    val lastModifiedTime: Long = 0,
    val msg: String = "",
    val result: Int = 0
) {
    data class Data(
        val isLatest: Int = 0,
        val remarkList: List<StockRemark> = listOf(),
        val totalCount: Int = 0
    )
}
