/*
 * Sends a GET to the given path, optionally configured by block, and suspends until the body is
 * parsed as HomeBaseResponseEntity; request failures are thrown to the caller.
 */
package com.ixnelia.home.newhome.viewmodel

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.ixnelia.home.bean.HomeBaseResponseEntity
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.getHomeCarouselRequest(
    path: String,
    block: (UrlRequest.() -> Unit)? = null //请求动作
): HomeBaseResponseEntity = kotlinx.coroutines.coroutineScope {
    Get<HomeBaseResponseEntity>(path, block = block).await()
}
