/*
 * Models a BaseResponseBean subclass whose data lists entries of id, type, uid and focus, with
 * only id reassignable.
 */
package com.ixnelia.home.bean

import com.evdevan.comm.http.BaseResponseBean

data class ListFollowStatusData(
    val data: List<Data> = arrayListOf()
) : BaseResponseBean() {
    data class Data(
        var id: String = "",
        val type: Int = 0,
        val uid: String = "",
        val focus: Int = 0
    )
}
