/*
 * Fetches a page of one stock's announcements with a GET to the F10 server, sending code, page and
 * count from the RequestStockNewsList as query parameters, and posts the parsed ResponseSearchNews
 * to announcementList.
 */
package com.ixnelia.quotes.quotes.mvvm

import com.apkfuns.logutils.LogUtils
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.newsService.RequestStockNewsList
import com.evdevan.comm.service.response.ResponseSearchNews
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * 个股公告接口
 */
internal suspend fun StockNewsViewModel.announcementDataJob(
	scope: CoroutineScope,
	path: String,
	res: RequestStockNewsList
) {
	// Any failure posts null so observers can tell failure apart from data. A cancelled scope
	// is passed on, not posted.
	try {
		val url = BaseService.mServerM.f10Server + path
		val async = scope.Get<ResponseSearchNews>(url, block = {
			buildAnnouncementRequest(res)
		})
		val dataList = async.await()
		// The ?. skips posting when announcementList is null, so the result is dropped without
		// error.
		announcementList?.postValue(dataList)
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		LogUtils.tag("devlog_").e("个股公告 ==$e")
		announcementList?.postValue(null)
	}
}

private fun UrlRequest.buildAnnouncementRequest(list: RequestStockNewsList) {
	param("code", list.m_itemcode)
	param("page", list.m_page)
	param("num", list.m_pageNumber)
	// Every call gives its request the same fixed id, so all announcement requests made here share
	// it.
	setId("requestAnnouncementData")
}
