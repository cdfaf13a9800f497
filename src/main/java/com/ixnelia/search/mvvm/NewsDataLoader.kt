/*
 * Fetches one page of news search results, records the first stock of each news item into stockMap
 * and listCode, passes the codes to requestRdsData, and posts the response to newsList, or null on
 * failure.
 */
package com.ixnelia.search.mvvm

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.newsService.impl.StocksBean
import com.evdevan.comm.service.response.ResponseSearchNews
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.NewsSearchRequest

suspend fun MainSearchViewModel.loadNewsData(
    scope: CoroutineScope,
    path: String,
    res: NewsSearchRequest
) {
    try {
        // The request URL is the server base address from getJYBServer with path appended.
        val url = BaseService.mServerM.getJYBServer() + path
        val jKResponse = scope.Get<ResponseSearchNews>(url) {
            addRequestParams(res)
        }
            .await()
        // Stock collection and requestRdsData run only for a non-empty result list; an empty or
        // null response is still posted below.
        if (jKResponse != null && jKResponse.data?.list?.isNullOrEmpty() == false) {
            jKResponse.data.list?.let { list ->
                for (item in list) {
                    item.stocks?.let { stockList ->
                        if (!stockList.isNullOrEmpty()) {

                            // Only the first stock of each item is kept; a null first stock makes
                            // the !! throw, so the catch posts null.
                            val stock = stockList[0]
                            // A code already in stockMap is skipped, so the first item seen for a
                            // code keeps its entry.
                            if (null == stockMap[stock!!.code]) {

                                stockMap[stock.code] = stock
                                if (!listCode.contains(stock.code)) {
                                    listCode.add(stock.code)
                                }
                            }
                        }
                    }
                }
            }
            // requestRdsData receives the whole listCode, including codes added by earlier loads.
            requestRdsData(listCode)

        }
        this.newsList?.postValue(jKResponse)


    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of posting null.
        if (e is CancellationException) throw e
        this.newsList?.postValue(null)
        e.toString()
    }

}

/**
 * The query parameter names differ from some field names: num carries pageSize and uid carries
 * m_userId.
 */
private fun UrlRequest.addRequestParams(res: NewsSearchRequest) {
    param("key", res.key)
    param("page", res.page)
    param("num", res.pageSize)
    param("org", res.org)
    param("lastId", res.lastId)
    param("uid", res.m_userId)
    param("ver", res.ver)

}
