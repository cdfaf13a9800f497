/*
 * Fetches a page of a stock's research reports with a GET to the main server, sending user id,
 * code, type, paging and sumlen from the RequestStockNewsList, and posts the parsed response to
 * reportList.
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
 * 个股研报接口
 */
internal suspend fun StockNewsViewModel.reportDataJob(
	scope: CoroutineScope,
	path: String,
	res: RequestStockNewsList
) {
	try {
		val url = BaseService.mServerM.mainServer + path
		val async = scope.Get<ResponseSearchNews>(url, block = {
			buildReportRequest(res)
		})
		val dataList = async.await()
		reportList?.postValue(dataList)
	} catch (e: CancellationException) {
		// Cancellation is rethrown unchanged, while every other exception is logged and turned
		// into a posted null, so reportList still receives a value when the request fails.
		throw e
	} catch (e: Exception) {
		LogUtils.tag("devlog_").e("个股延保 ==$e")
		reportList?.postValue(null)
	}
}

private fun UrlRequest.buildReportRequest(list: RequestStockNewsList) {
	param("uid", list.m_userId)
	param("code", list.m_itemcode)
	param("type", list.m_type)
	param("page", list.m_page)
	param("num", list.m_pageNumber)
	param("sumlen", list.m_sumlen)
}
