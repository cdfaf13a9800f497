package com.ixnelia.home.newhome.viewmodel

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.evdevan.comm.service.base.BaseService
import com.velverio.market.util.getBeanToJson
import com.ixnelia.home.bean.HomeInfoFlowFollowEntity
import com.ixnelia.home.bean.HomeInfoFlowFollowResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

@Suppress("RemoveExplicitTypeArguments")
fun CoroutineScope.followStateRequest(requestFollowEntities: HashSet<HomeInfoFlowFollowEntity>)
        : Deferred<HomeInfoFlowFollowResponse> {
    val path = BaseService.mServerM.getCouldApiEnterpriseServer() + "/Enterprise/GetInformationStreamAttentionState"
    // Passing a new SupervisorJob replaces the scope's Job as parent. Cancelling the calling scope
    // does not cancel this request, and a failure here does not cancel the scope.
    return NetDeferred(async<HomeInfoFlowFollowResponse>(context = Dispatchers.IO + SupervisorJob(),
        block = {
            postFollowStateRequest(path, null, setFollowStateRequest(requestFollowEntities))
        }))
}

/**
 * The body is the whole set as JSON. Entities that are equal go in once, and the order is not
 * fixed.
 */
private fun setFollowStateRequest(requestFollowEntities: HashSet<HomeInfoFlowFollowEntity>): BodyRequest.() -> Unit {
    return {
        json(getBeanToJson(requestFollowEntities))
    }
}
