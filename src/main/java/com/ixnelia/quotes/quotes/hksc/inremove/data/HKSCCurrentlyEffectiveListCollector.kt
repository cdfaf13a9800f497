package com.ixnelia.quotes.quotes.hksc.inremove.data

import com.apkfuns.logutils.LogUtils
import com.ixnelia.quotes.quotes.hksc.inremove.CurrentlyEffectiveRequest
import com.ixnelia.quotes.quotes.hksc.inremove.CurrentlyEffectiveResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

/**
 * Unless the request comes from the timer task while [HKSCCurrentlyEffectiveRepository.mIsHasRequest] is set,
 * a cached RDS list is merged into the upstream result and emitted first. The upstream result is then
 * passed to [HKSCCurrentlyEffectiveRepository.getRDSPriceData] and its results are forwarded.
 */
internal class HKSCCurrentlyEffectiveListCollector(
    private val repository: HKSCCurrentlyEffectiveRepository,
    private val request: CurrentlyEffectiveRequest,
    private val collector: FlowCollector<CurrentlyEffectiveResult>
) : FlowCollector<CurrentlyEffectiveResult> {

    override suspend fun emit(value: CurrentlyEffectiveResult) {
        val cache = HKSCCurrentlyEffectiveUtils.mCacheRdsList
        val cacheSize = cache?.size
        val hasReq = repository.mIsHasRequest
        LogUtils.d("HKSCCurrentlymCacheRdsList size : $cacheSize mIsHasRequest: $hasReq")

        // Non-timer requests always merge the cache. Timer requests merge it only while
        // repository.mIsHasRequest is false, read at this point rather than from hasReq.
        val applyCacheMerge =
            when {
                !request.isFromTimeTask -> true
                else -> !repository.mIsHasRequest
            }

        // With no cached RDS list nothing is emitted here, so the first result comes from
        // getRDSPriceData instead.
        if (cache != null && applyCacheMerge) {
            collector.emit(
                value.copy(
                    tableViewDataSet =
                        repository.tableViewDataSetToRDS(
                            value.tableViewDataSet,
                            value.tableViewDataSet?.items,
                            cache,
                        )
                )
            )
        }

        // This runs even after a cached emission, so one upstream value can reach the collector
        // twice: first with cached prices, then with fresh ones.
        repository.getRDSPriceData(value, request)
            .flowOn(Dispatchers.IO)
            .collect(CurrentlyEffectiveForwardingCollector(repository, collector))
    }
}
