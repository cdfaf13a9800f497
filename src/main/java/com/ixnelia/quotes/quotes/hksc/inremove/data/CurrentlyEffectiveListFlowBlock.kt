/*
 * Chains two stages. Each value from the upstream list flow goes to an
 * HKSCCurrentlyEffectiveListCollector, which emits into the downstream collector given to invoke,
 * so one upstream value can produce several downstream emissions.
 */
package com.ixnelia.quotes.quotes.hksc.inremove.data

import com.ixnelia.quotes.quotes.hksc.inremove.CurrentlyEffectiveRequest
import com.ixnelia.quotes.quotes.hksc.inremove.CurrentlyEffectiveResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Body of the merged [kotlinx.coroutines.flow.Flow]; collects [flow] through [HKSCCurrentlyEffectiveListCollector]. */
internal class CurrentlyEffectiveListFlowBlock(
    private val flow: Flow<CurrentlyEffectiveResult>,
    private val repository: HKSCCurrentlyEffectiveRepository,
    private val request: CurrentlyEffectiveRequest
) {
    suspend operator fun invoke(collector: FlowCollector<CurrentlyEffectiveResult>) {
        flow.collect(HKSCCurrentlyEffectiveListCollector(repository, request, collector))
    }
}
