package com.ixnelia.home.newhome.viewmodel

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evdevan.comm.http.net.cacheToLocal
import com.evdevan.comm.http.net.getCacheFromLocal
import com.evdevan.comm.service.base.BaseService
import com.velverio.market.service.home.response.ResponseHomeNews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

@Suppress("NAME_SHADOWING")
internal object HomeApiSendSuggestNewsRequest2 {
    /**
     * Both branches key the cache by the same request URL, so entries written when isGetCache is
     * false are looked up under that same key.
     */
    fun applyCachePolicy(isGetCache: Boolean, urlRequestHttpUrl: String, urlRequest: BodyRequest) {
        if (isGetCache) {
            (urlRequest).getCacheFromLocal(urlRequestHttpUrl)
        } else {
            (urlRequest).cacheToLocal(urlRequestHttpUrl)
        }
    }

    suspend fun CoroutineScope.invokeSuspend(isGetCache: Boolean): Deferred<ResponseHomeNews> {
        val urlRequestPath: String = BaseService.mServerM.newsCollection + "/jybapp/match/news/recommands"
        val function = { request: BodyRequest ->
            applyCachePolicy(isGetCache, urlRequestPath, request)
        }

        // The POST starts in this scope. Awaiting the Deferred yields the parsed response.
        return Post<ResponseHomeNews>(urlRequestPath, block = function)
    }

}
