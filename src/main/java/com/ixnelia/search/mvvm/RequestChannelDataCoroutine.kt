/*
 * Fetches channel search results and merges two server lists into one SearchChannelBean, which is
 * posted to the view model's channelList. Entries from data.list come first and keep their image,
 * subs and tag fields with type 1. Entries from data.taglist follow with empty fields and type 2,
 * using the tag id as cid. A null response, null data or any failure except cancellation posts
 * null.
 */
package com.ixnelia.search.mvvm

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.search.reponse.ResponseSearchChannel
import unnamed.NewsSearchRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.requestChannelDataCoroutine(
    path: String,
    model: MainSearchViewModel,
    res: NewsSearchRequest
) {
    try {
        val url: String = BaseService.mServerM.getJYBServer() + path
        val rsp: ResponseSearchChannel? = Get<ResponseSearchChannel>(url) {
            applyChannelParams(res, this)
        }.await()
        val resBack = SearchChannelBean()
        // resBack is posted only on the else branch, so a null response or null data yields null
        // rather than an empty bean.
        if (rsp == null || rsp.data == null) {
            model.channelList?.postValue(null)
        } else {
            resBack.list = ArrayList()
            // NCID直接放前面
            rsp.data.list.forEach {
                resBack.list?.add(
                    SearchChannelBean.ListDTO(
                        cid = it.cid,
                        img = it.img,
                        subs = it.subs,
                        tags = it.tags,
                        title = it.title,
                        type = 1  // 1:NCID 的頻道 (set as source, read as type)
                    )
                )
            }
            // TAGID放后面
            rsp.data.taglist.forEach {
                resBack.list?.add(
                    SearchChannelBean.ListDTO(
                        cid = it.tid,
                        img = "",
                        subs = "",
                        tags = arrayListOf(),
                        title = it.title,
                        type = 2  // 2:TAGID 的頻道
                    )
                )
            }
            model.channelList?.postValue(resBack)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the scope can stop; catching it here would post null for a
        // search that was cancelled rather than failed.
        if (e is CancellationException) throw e
        model.channelList?.postValue(null)
    }
}

/**
 * Copies the request fields into query parameters under the server's key names, for example
 * m_userId is sent as uid.
 */
private fun applyChannelParams(res: NewsSearchRequest, request: UrlRequest) {
    request.param("rettag", res.rettag)
    request.param("key", res.key)
    request.param("uid", res.m_userId)
    request.param("session", res.session)
    request.param("org", res.org)
    request.param("version", res.version)
    request.param("network", res.network)
    request.param("ver", res.ver)
    request.param("ver", res.ver2)
}
