/*
 * Fetches one page of announcement search results, collects the first stock of each result into
 * the view model, triggers a follow-up request for those stock codes, and posts the response to
 * the model's announcement LiveData. Any failure other than coroutine cancellation posts null
 * instead.
 */
package com.ixnelia.search.mvvm

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.response.ResponseSearchNews
import unnamed.NewsSearchRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.requestAnnouncementDataCoroutine(
    path: String,
    model: MainSearchViewModel,
    res: NewsSearchRequest
) {
    try {
        val url: String = BaseService.mServerM.getJYBServer() + path
        val rsp: ResponseSearchNews? = Get<ResponseSearchNews>(url) {
            applyAnnouncementParams(res, this)
        }.await()

        // An empty or missing list skips stock collection and the follow-up request, but the
        // response is still posted below.
        if (rsp != null && rsp.data?.list?.isNotEmpty() == true) {
            rsp.data.list?.forEach {
                if (!it.stocks.isNullOrEmpty()) {
                    val dto = it.stocks!![0]
                    // A code already in stockMap keeps its first stock, so two results with the
                    // same code add one entry.
                    if (model.stockMap[dto.code] == null) {
                        model.stockMap[dto.code] = dto
                        if (!model.listCode.contains(dto.code)) {
                            model.listCode.add(dto.code)
                        }
                    }
                }
            }
            model.requestRdsData(model.listCode)
        }
        model.announcementList?.postValue(rsp)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        model.announcementList?.postValue(null)
    }
}

private fun applyAnnouncementParams(res: NewsSearchRequest, request: UrlRequest) {
    request.param("key", res.key)
    request.param("page", res.page)
    request.param("num", res.pageSize)
    request.param("org", res.org)
    request.param("uid", res.m_userId)
    request.param("ver", res.ver)
}
