/*
 * Models a response carrying timing, version, client IP, result code, message and a list of
 * HomeInfoFlowBean items.
 */
package com.ixnelia.home.bean

data class HomeResponseDynamicSummary(
    var ElapsedMilliseconds: Int = 0,
    var Version: String = "",
    var clientIp: String = "",
    var data: Data = Data(),
    var msg: String = "",
    var result: Int = 0
) {
    data class Data(
        var list: ArrayList<HomeInfoFlowBean> = arrayListOf()
    )
}
