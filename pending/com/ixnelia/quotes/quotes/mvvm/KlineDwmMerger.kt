package com.ixnelia.quotes.quotes.mvvm

import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData

/**
 * K线数据与资金数据按日期合并
 *
 */
class KlineDwmMerger {

    /**
     * Mutates the points in line and returns a FundFlowData whose series holds them sorted.
     */
    suspend operator fun invoke(model: FundFlowData, line: ArrayList<FundFlowData.FlowSeries.FlowPoint>): FundFlowData {
        // 用于填充数据的源
        val cacheList = model.series?.items
        val srcSize = cacheList?.size ?: 0
        val tSize = line.size
        val result = FundFlowData()

        // If either side is empty, the result has no series at all.
        if (tSize == 0 || srcSize == 0) {
            return result
        }

        val result2 = FundFlowData.FlowSeries()
        result.series = result2
        for (point in line) {
            // Matches by rank, the yyyyMMdd date, scanning the cache once per point.
            val find = cacheList?.firstOrNull { it.rank == point.rank }
            if (find != null) {
                point.left = find.left
                point.width = find.width
                point.top = find.top
                point.height = find.height
                point.offsetY = find.offsetY
                point.offsetX = find.offsetX
            } else {
                point.left = 0f
                point.width = 0f
                point.top = 0f
                point.height = 0f
                point.offsetY = 0f
                point.offsetX = 0f
            }
        }
        result2.items = line.sortedWith(KlineDwmComparator())
        return result
    }
}
