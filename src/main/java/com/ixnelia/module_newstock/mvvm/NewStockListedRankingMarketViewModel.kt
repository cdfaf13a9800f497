package com.ixnelia.module_newstock.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velverio.market.service.newstockService.response.ResponseIssueRatioRankList
import kotlinx.coroutines.launch

/**
 * The allotment-rate ranking of the listed HK new stocks: one page at a time, sorted and
 * searched as asked (RequestRankingList.kt sends the request).
 */
class NewStockListedRankingMarketViewModel : ViewModel() {
    internal val rankingListData = MutableLiveData<ResponseIssueRatioRankList>()

    fun getRankingListData(): LiveData<ResponseIssueRatioRankList> = rankingListData

    fun requestRankingList(pageNo: Int, pageSize: Int, sort: String, order: String, searchKeyword: String) {
        viewModelScope.launch {
            requestRankingList(searchKeyword, pageNo, pageSize, order, sort)
        }
    }
}
