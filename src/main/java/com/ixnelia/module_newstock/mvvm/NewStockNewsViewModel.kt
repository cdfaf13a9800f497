/*
 * Starts loading a stock's news in viewModelScope, which cancels the work when the ViewModel is
 * cleared, by handing the stock-news path and the request body to the two-argument
 * requestNewsData.
 */
package com.ixnelia.module_newstock.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evdevan.comm.service.newsService.RequestStockNewsList
import com.evdevan.comm.service.response.ResponseSearchNews
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Describe: 新股 资讯 ViewModel: a new stock's news, page by page, from the F10 server.
 */
class NewStockNewsViewModel : BaseViewModel() {
    val newsList: MutableLiveData<ResponseSearchNews?>? = MutableLiveData()

    /**
     * A getter, so each read returns newsList itself as read-only LiveData.
     */
    val newsListDataList: LiveData<ResponseSearchNews?>?
        get() = newsList

    fun requestNewsData(res: RequestStockNewsList) {
        viewModelScope.launch {
            requestNewsData("/jybapp/news/stock/StockNews", res)
        }
    }
}
