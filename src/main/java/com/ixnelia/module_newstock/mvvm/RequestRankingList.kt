/*
 * Requests one page of the new-stock issue ratio ranking by POSTing a JSON body to the jyb server,
 * then posts the response to rankingListData.
 */
package com.ixnelia.module_newstock.mvvm

import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.velverio.market.service.newstockService.response.ResponseIssueRatioRankList
import kotlinx.coroutines.coroutineScope

/**
 * 新股排名列表
 */
internal suspend fun NewStockListedRankingMarketViewModel.requestRankingList(
    stockSearch: String?,
    pageIndex: Int,
    pageSize: Int,
    order: String?,
    sort: String?,
) {
    try {
        val rankingList = coroutineScope {
            val url = BaseService.mServerM.jybServer + "/jybapp/F10Service/IssueRatioRankList"
            Post<ResponseIssueRatioRankList>(url) {
                json(
                    Pair("pageIndex", pageIndex),
                    Pair("pageSize", pageSize),
                    Pair("order", order),
                    Pair("sort", sort),
                    Pair("stockSearch", stockSearch ?: "")
                )
            }
        }
        val response = rankingList.await()

        // Copies the search term (empty when null) onto the response data so the posted value
        // carries the query it answers; skipped when data is null.
        response.data?.stockSearch = stockSearch ?: ""
        rankingListData.postValue(response)
    } catch (e: Exception) {
        // Failure posts a newly built empty response instead of null, so every call ends with a
        // post.
        rankingListData.postValue(ResponseIssueRatioRankList())
    }
}
