/*
 * Sends one pool-list request through the NorthSouthService singleton, using the stored type, sort
 * and paging values. A CurrentlyEffectiveListCallback receives the producer scope, a new empty
 * result and the repository. Results reach the flow only through that callback, because invoke
 * itself only stays suspended.
 */
package com.ixnelia.quotes.quotes.hksc.inremove.data

import com.ixnelia.quotes.quotes.hksc.inremove.CurrentlyEffectiveResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import unnamed.NorthSouthService

/** Body of the callback flow that requests the pool list and waits until the callback closes the channel. */
internal class CurrentlyEffectiveListApiFlowBlock(
    private val mNorthSouthType: String,
    private val poolType: Int,
    private val mAscIndex: Int,
    private val asc: Int,
    private val pageNo: Int,
    private val pageSize: Int,
    private val repository: HKSCCurrentlyEffectiveRepository
) {
    suspend operator fun invoke(scope: ProducerScope<CurrentlyEffectiveResult>) {
        val currentlyEffectiveResult = CurrentlyEffectiveResult()
        NorthSouthService.getInstance().requestPool(
            "",
            mNorthSouthType,
            poolType,
            mAscIndex,
            asc,
            pageNo,
            pageSize,
            CurrentlyEffectiveListCallback(
                scope = scope,
                currentlyEffectiveResult = currentlyEffectiveResult,
                repository = repository,
            )
        )
        // The request answers asynchronously, so returning here would end the producer before the
        // callback could send; this resumes once the channel is closed or the collector cancels.
        scope.awaitClose {}
    }
}
