package com.ixnelia.quotes.quotes.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evdevan.comm.service.newsService.RequestStockNewsList
import com.evdevan.comm.service.response.ResponseSearchNews
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The stock page's news tab (StockNewsFragment): a stock's news, announcements, research reports
 * and financial reports, a page at a time. Each list is posted to its own LiveData by its job
 * (newsDataJob, announcementDataJob / announcementDataByTempCodeJob, reportDataJob,
 * financialDataJob); null there means the request failed.
 */
class StockNewsViewModel : BaseViewModel() {
    val newsList: MutableLiveData<ResponseSearchNews?>? = MutableLiveData()
    val announcementList: MutableLiveData<ResponseSearchNews?>? = MutableLiveData()
    val reportList: MutableLiveData<ResponseSearchNews?>? = MutableLiveData()
    val financialData: MutableLiveData<ResponseSearchNews?>? = MutableLiveData()

    fun requestNews(res: RequestStockNewsList) {
        viewModelScope.launch { newsDataJob(this, PATH_NEWS, res) }
    }

    fun requestAnnouncements(res: RequestStockNewsList) {
        viewModelScope.launch { announcementDataJob(this, PATH_ANNOUNCEMENT, res) }
    }

    /** An unlisted stock's announcements, asked for by its temporary code. */
    fun requestAnnouncementsByTempCode(tempCode: String) {
        viewModelScope.launch { announcementDataByTempCodeJob(this, PATH_ANNOUNCEMENT_TEMP_CODE, tempCode) }
    }

    fun requestReports(res: RequestStockNewsList) {
        viewModelScope.launch { reportDataJob(this, PATH_REPORT, res) }
    }

    fun requestFinancials(res: RequestStockNewsList) {
        viewModelScope.launch { financialDataJob(this, PATH_FINANCIAL, res) }
    }

    companion object {
        const val PATH_NEWS = "/jybapp/news/stock/StockNews"
        const val PATH_ANNOUNCEMENT = "/jybapp/news/stock/StockNotice"
        const val PATH_ANNOUNCEMENT_TEMP_CODE = "/jybapp/news/stock/StockNoticeByTempCode"
        const val PATH_REPORT = "/jybapp/news/stock/StockReport"
        const val PATH_FINANCIAL = "/jybapp/news/stock/StockFinancial"
    }
}
