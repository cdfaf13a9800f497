/*
 * Builds and fires a GET that sets the current user's follow state for one broker, returning a
 * Deferred parsed as HomeBaseResponseEntity; the private helper supplies the query parameters as a
 * UrlRequest builder.
 */
package com.ixnelia.home.newhome.viewmodel

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.utils.AccountUtils
import com.ixnelia.home.bean.HomeBaseResponseEntity
import com.ixnelia.home.bean.HomeInfoFlowBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

@Suppress("RemoveExplicitTypeArguments")
fun CoroutineScope.followBrokerRequest(
    oldFollow: Int,
    clickItem: HomeInfoFlowBean,
): Deferred<HomeBaseResponseEntity> {
    val fullPath = BaseService.mServerM.couldApiServer + "/yellowpages/broker/setBrokerFollow"
    return Get<HomeBaseResponseEntity>(
        fullPath,
        null,
        setBrokerFollowRequest(oldFollow, clickItem)
    )
}

/**
 * The action is the opposite of the passed state: oldFollow 0 sends 1, and any other value, such
 * as 1 or 2, sends -1.
 */
private fun setBrokerFollowRequest(
    oldFollow: Int,
    clickItem: HomeInfoFlowBean,
)
        : UrlRequest.() -> Unit =
    {
        param("action", if (oldFollow == 0) 1 else -1)
        param("brokerId", clickItem.brokerId)
        param("code", clickItem.code)
        param("uid", AccountUtils.getUserId())
    }
