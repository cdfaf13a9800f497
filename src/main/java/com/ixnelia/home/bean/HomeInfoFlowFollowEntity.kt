/*
 * Holds an id, an integer type and a uid, defaulting to empty strings and zero.
 */
package com.ixnelia.home.bean

data class HomeInfoFlowFollowEntity(
    var id: String = "",
    var type: Int = 0,
    var uid: String = ""
)
