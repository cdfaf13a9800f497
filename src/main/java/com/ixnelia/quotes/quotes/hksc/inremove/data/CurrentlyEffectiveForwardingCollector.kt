package com.ixnelia.quotes.quotes.hksc.inremove.data

import com.ixnelia.quotes.quotes.hksc.inremove.CurrentlyEffectiveResult
import kotlinx.coroutines.flow.FlowCollector

/** Hands each result with fresh quotes on to the list's collector; the quote request is then over. */
internal class CurrentlyEffectiveForwardingCollector(
    private val repository: HKSCCurrentlyEffectiveRepository,
    private val collector: FlowCollector<CurrentlyEffectiveResult>,
) : FlowCollector<CurrentlyEffectiveResult> {

    override suspend fun emit(value: CurrentlyEffectiveResult) {
        repository.mIsHasRequest = false
        collector.emit(value)
    }
}
