/*
 * Requests one page of news from the news server with cid, page, num and org parameters. It posts
 * the response data to hotNewsList, or null when the response, its data or the request fails.
 */
package com.ixnelia.search.mvvm

import com.drake.net.Get
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.response.ResponseSearchNews

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

internal suspend fun MainSearchViewModel.requestHotNewsData(path: String, cid: String, page: Int, pageNumber: Int, org: String) = coroutineScope {
    try {
        val response = Get<ResponseSearchNews>(BaseService.mServerM.newsServer3 + path) {
            param("cid", cid)
            param("page", page)
            param("num", pageNumber)
            param("org", org)
        }.await()
        if (response != null && response.data != null) {
                val responseData = response.data
                hotNewsList?.postValue(responseData)
        } else {
            hotNewsList?.postValue(null)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the enclosing scope still cancels; any other exception only
        // posts null.
        if (e is CancellationException) throw e
        hotNewsList?.postValue(null)
        e.toString()
    }
}
