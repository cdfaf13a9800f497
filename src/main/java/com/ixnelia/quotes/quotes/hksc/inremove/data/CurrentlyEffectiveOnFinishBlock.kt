/*
 * Turns a pool response, which may be null at any level, into the list result. The update date is
 * formatted, the repository builds the table from the VO rows using that date, and the date,
 * notice and table are copied into the given result before it is sent.
 */
package com.ixnelia.quotes.quotes.hksc.inremove.data

import com.evdevan.comm.utils.JDate
import com.velverio.market.service.market.response.ResponseGetNorthSouthPool
import com.velverio.market.util.trySendAndClose
import com.ixnelia.quotes.quotes.hksc.inremove.CurrentlyEffectiveResult
import kotlinx.coroutines.channels.ProducerScope

/** Builds the list result from the pool response in [invoke] and sends it, closing the channel. */
internal class CurrentlyEffectiveOnFinishBlock(
    private val pool: ResponseGetNorthSouthPool?,
    private val repository: HKSCCurrentlyEffectiveRepository,
    private val scope: ProducerScope<CurrentlyEffectiveResult>,
    private val currentlyEffectiveResult: CurrentlyEffectiveResult
) {
    operator fun invoke() {
        // A missing pool, data or updateDate passes null straight to the date formatter.
        val formattedUpdateDate = JDate.getBackslashedDate2(pool?.data?.updateDate)
        val tableViewDataSet =
            repository.getCurrentlyEffectiveTableViewDataSet(
                dataList = pool?.data?.northSouthPoolVo3s,
                formattedUpdateDate = formattedUpdateDate
            )
        // These copy arguments are positional, so they fill the first three constructor parameters
        // of CurrentlyEffectiveResult in order.
        scope.trySendAndClose(
            currentlyEffectiveResult.copy(formattedUpdateDate, pool?.data?.notice, tableViewDataSet)
        )
    }
}
