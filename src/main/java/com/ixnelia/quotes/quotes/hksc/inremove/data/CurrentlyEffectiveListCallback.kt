package com.ixnelia.quotes.quotes.hksc.inremove.data

import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.velverio.market.service.market.response.ResponseGetNorthSouthPool
import com.velverio.market.util.trySendAndClose
import com.ixnelia.quotes.quotes.hksc.inremove.CurrentlyEffectiveResult
import kotlinx.coroutines.channels.ProducerScope

/**
 * The pool request's answer: a list builds the result ([CurrentlyEffectiveOnFinishBlock]); a failure
 * sends the empty result, so the flow ends either way.
 */
internal class CurrentlyEffectiveListCallback(
    private val scope: ProducerScope<CurrentlyEffectiveResult>,
    private val currentlyEffectiveResult: CurrentlyEffectiveResult,
    private val repository: HKSCCurrentlyEffectiveRepository,
) : BaseCacheCallBack<ResponseGetNorthSouthPool>() {

    override fun onFinish(response: ResponseGetNorthSouthPool?, fromCache: Boolean) {
        CurrentlyEffectiveOnFinishBlock(response, repository, scope, currentlyEffectiveResult).invoke()
    }

    override fun onFailure(errorMsg: String?) {
        scope.trySendAndClose(currentlyEffectiveResult)
    }
}
