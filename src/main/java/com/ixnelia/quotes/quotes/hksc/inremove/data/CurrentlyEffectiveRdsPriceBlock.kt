/*
 * Second stage of the list load. When the result's table has items, their stock codes go to the
 * RDS base-price request. Its callback caches the returned rows in HKSCCurrentlyEffectiveUtils and
 * launches a CurrentlyEffectiveRdsSendBlock on IO to merge them and send the result. A missing or
 * empty table skips the request and passes the result on unchanged. In both cases invoke waits in
 * awaitClose until that send closes the channel.
 */
package com.ixnelia.quotes.quotes.hksc.inremove.data

import com.velverio.market.service.stockSocket.MarketRDSRequestUtils
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse
import com.velverio.market.util.trySendAndClose
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.quotes.quotes.hksc.inremove.CurrentlyEffectiveResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

/** Body of the callback flow that requests RDS base prices for the listed stocks and sends the merged result. */
internal class CurrentlyEffectiveRdsPriceBlock(
    private val currentlyEffectiveResult: CurrentlyEffectiveResult,
    private val repository: HKSCCurrentlyEffectiveRepository
) {
    suspend operator fun invoke(scope: ProducerScope<CurrentlyEffectiveResult>) {
        val tableViewDataSet = currentlyEffectiveResult.tableViewDataSet
        val items = tableViewDataSet?.items

        if (!items.isNullOrEmpty()) {
            // A null code becomes a blank entry rather than being dropped, so codes stays the same
            // length and order as items; three items with the second code missing give three
            // codes.
            val codes = items.map { it.stockCode ?: "" }
            // Taken before the request so the send block's timeCost log covers the round trip and
            // the merge.
            val startTime = System.currentTimeMillis()
            MarketRDSRequestUtils.requestBasePriceInfoByRDS(codes) { rdsList ->
                onBasePriceInfoLoaded(
                    repository = repository,
                    tableViewDataSet = tableViewDataSet,
                    items = items,
                    startTime = startTime,
                    scope = scope,
                    currentlyEffectiveResult = currentlyEffectiveResult,
                    rdsList = rdsList,
                )
            }
        } else {
            scope.trySendAndClose(currentlyEffectiveResult)
        }

        // Keeps the producer open while the RDS callback is pending; without it the flow would
        // complete before the merged result is sent.
        scope.awaitClose {}
    }

    private companion object {
        fun onBasePriceInfoLoaded(
            repository: HKSCCurrentlyEffectiveRepository,
            tableViewDataSet: TableViewDataSet?,
            items: List<TabViewItemsEntity>?,
            startTime: Long,
            scope: ProducerScope<CurrentlyEffectiveResult>,
            currentlyEffectiveResult: CurrentlyEffectiveResult,
            rdsList: List<RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO>
        ) {
            // Shared cache read by HKSCCurrentlyEffectiveListCollector, which merges these rows
            // into the next upstream result before that result's own RDS request returns.
            HKSCCurrentlyEffectiveUtils.mCacheRdsList = rdsList
            // The merge runs in a new IO scope that is not a child of the producer scope, so it
            // moves off the callback thread.
            CoroutineScope(Dispatchers.IO).launch {
                CurrentlyEffectiveRdsSendBlock(
                    repository = repository,
                    tableViewDataSet = tableViewDataSet,
                    items = items,
                    rdsList = rdsList,
                    startTime = startTime,
                    scope = scope,
                    currentlyEffectiveResult = currentlyEffectiveResult,
                ).invoke()
            }
        }
    }
}
