/*
 * Fetches one stock's news list with a GET to the F10 server and posts the result to the view
 * model's newsList; addNewsParams maps the request's item code, org, page and page size into query
 * parameters.
 */
package com.ixnelia.module_newstock.mvvm

import com.apkfuns.logutils.LogUtils
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.newsService.RequestStockNewsList
import com.evdevan.comm.service.response.ResponseSearchNews
import com.evdevan.comm.service.response.SearchNewsList
import kotlinx.coroutines.coroutineScope

/**
 * 个股新闻
 */
internal suspend fun NewStockNewsViewModel.requestNewsData(
    path: String,
    res: RequestStockNewsList,
) {
    try {
        val newsUrl = BaseService.mServerM.f10Server + path
        val response = coroutineScope {
            Get<SearchNewsList>(newsUrl) {
                addNewsParams(res)
            }
        }.await()
        newsList?.postValue(
            ResponseSearchNews().apply {
                // A missing or empty list leaves data null, so observers receive a response object
                // with no data rather than an empty list.
                if (response?.list?.isNotEmpty() == true) {
                    data = ResponseSearchNews.DataDTO().apply {
                        list = response.list
                    }
                }
            }
        )
    } catch (exception: Exception) {
        LogUtils.tag("dev_").e("个股新闻 ==$exception")
        // Failure posts null, which observers can tell apart from the no-data response above.
        newsList?.postValue(null)
    }
}

fun UrlRequest.addNewsParams(res: RequestStockNewsList) {
    param("stockcode", res.m_itemcode)
    param("orgcode", res.m_org)
    param("pageindex", res.m_page)
    param("pagesize", res.m_pageNumber)
}
