package com.ixnelia.home.viewmode

import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.home.bean.FollowStatusData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

internal suspend fun requestSetFollowStatusData(
    action: Int,
    brokerId: List<Int>,
    uid: String,
): Deferred<FollowStatusData> {
    val baseUrl = BaseService.mServerM.cloudServer + "/eiio/broker/SetFollowStatus"
    // coroutineScope gives Post the scope it needs and returns only once work started inside it
    // has finished.
    return coroutineScope {
        Post<FollowStatusData>(baseUrl) {
            // brokerId goes out as a JSON array, so several brokers can be set with one call.
            json(
                "action" to action,
                "brokerId" to brokerId,
                "uid" to uid
            )
        }
    }
}
