/*
 * Final step of the RDS branch, run on the IO coroutine launched by
 * CurrentlyEffectiveRdsPriceBlock. The repository merges the fresh price rows into the existing
 * table. The time since the request started is logged, and a copy of the result with only the
 * table replaced is sent.
 */
package com.ixnelia.quotes.quotes.hksc.inremove.data

import com.apkfuns.logutils.LogUtils
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse
import com.velverio.market.util.trySendAndClose
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.quotes.quotes.hksc.inremove.CurrentlyEffectiveResult
import kotlinx.coroutines.channels.ProducerScope

/** Merges the loaded RDS rows into the table in [invoke] and sends the result, closing the channel. */
internal class CurrentlyEffectiveRdsSendBlock(
    private val repository: HKSCCurrentlyEffectiveRepository,
    private val tableViewDataSet: TableViewDataSet?,
    private val items: List<TabViewItemsEntity>?,
    private val rdsList: List<RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO>,
    private val startTime: Long,
    private val scope: ProducerScope<CurrentlyEffectiveResult>,
    private val currentlyEffectiveResult: CurrentlyEffectiveResult
) {
    suspend operator fun invoke() {
        val mergedTableViewDataSet =
            repository.tableViewDataSetToRDS(tableViewDataSet, items, rdsList)
        // startTime was taken just before requestBasePriceInfoByRDS, so the logged cost includes
        // the RDS round trip as well as this merge.
        val timeCost = System.currentTimeMillis() - startTime
        LogUtils.d("getRDSPriceData timeCost: $timeCost ms")
        scope.trySendAndClose(currentlyEffectiveResult.copy(tableViewDataSet = mergedTableViewDataSet))
    }
}
