/*
 * Models a response with a result code, message and entries pairing id, type, uid and focus.
 */
package com.ixnelia.home.bean

data class HomeInfoFlowFollowResponse(
    var data: List<Data> = emptyList(),
    var msg: String = "",
    var result: Int = 0
) {
    data class Data(
        var focus: Int = 0,
        var id: String = "",
        var type: Int = 0,
        var uid: String = ""
    )
}
