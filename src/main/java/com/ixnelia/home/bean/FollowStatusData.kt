/*
 * Follow status reply with two var fields, position and isFollow, that can change after creation.
 */
package com.ixnelia.home.bean

data class FollowStatusData(
    val data: Int = 0,
    val msg: String = "",
    val result: Int = 0,
    //用来记录点击的位置
    var position:Int = 0,
    var isFollow:Int = 0

)
