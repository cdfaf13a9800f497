/*
 * Fetches a page of a stock's financial reports with a GET to the main server rather than the F10
 * server, and posts the parsed response, or null on any failure other than cancellation, to
 * financialData.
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
 * 个股财报接口
 */
internal suspend fun StockNewsViewModel.financialDataJob(
	scope: CoroutineScope,
	path: String,
	res: RequestStockNewsList
) {
	try {
		val url = BaseService.mServerM.mainServer + path
		val async = scope.Get<ResponseSearchNews>(url, block = {
			buildFinancialRequest(res)
		})
		val dataList = async.await()
		financialData?.postValue(dataList)
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		LogUtils.tag("devlog_").e("个股财报 ==$e")
		financialData?.postValue(null)
	}
}

private fun UrlRequest.buildFinancialRequest(list: RequestStockNewsList) {
	param("stockcode", list.m_itemcode)
	param("page", list.m_page)
	// Page size is fixed at 5 here, and m_pageNumber from the request object is not sent.
	param("num", 5)
	param("lastId", list.lastId)
}
