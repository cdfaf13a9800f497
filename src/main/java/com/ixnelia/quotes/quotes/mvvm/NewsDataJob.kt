/*
 * Fetches a page of one stock's news from the F10 server as a SearchNewsList, moves its list into
 * a ResponseSearchNews and posts that to newsList, the same type the other jobs post.
 */
package com.ixnelia.quotes.quotes.mvvm

import com.apkfuns.logutils.LogUtils
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.newsService.RequestStockNewsList
import com.evdevan.comm.service.response.ResponseSearchNews
import com.evdevan.comm.service.response.SearchNewsList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * 个股新闻接口
 */
internal suspend fun StockNewsViewModel.newsDataJob(
	scope: CoroutineScope,
	path: String,
	res: RequestStockNewsList
) {
	try {
		val url = BaseService.mServerM.f10Server + path
		val async = scope.Get<SearchNewsList>(url, block = {
			buildNewsRequest(res)
		})
		val dataList = async.await()
		val responseSearchNews = ResponseSearchNews().apply {
			// An empty or missing list leaves data null, so an empty page posts a
			// ResponseSearchNews with null data rather than null itself; null is posted only when
			// the request fails.
			if (dataList?.list != null && dataList.list!!.isNotEmpty()) {
				data = ResponseSearchNews.DataDTO()
				data!!.list = dataList.list
			}
		}
		newsList?.postValue(responseSearchNews)
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		LogUtils.tag("devlog_").e("个股新闻 ==$e")
		newsList?.postValue(null)
	}
}

private fun UrlRequest.buildNewsRequest(list: RequestStockNewsList) {
	param("stockcode", list.m_itemcode)
	param("orgcode", list.m_org)
	param("pageindex", list.m_page)
	param("pagesize", list.m_pageNumber)
}
