package com.ixnelia.quotes.stock.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.ark.bean.BrieData
import com.ixnelia.quotes.ark.bean.ResponseF13Scale
import com.ixnelia.quotes.stock.view.StockLineBarView2
import kotlinx.coroutines.launch

/**
 * The 13F page's brief tab: the institution's profile, and its holdings' scale by report date (a
 * page at a time) as the table's rows and as the chart's points.
 * Paths inferred from the US overview (`/us13f/overview`, GET with `id`, as ArkTrackingApi names it)
 * and from the HK pages' `/shareholder/institution...` requests.
 */
class USMarketBriefModel : ViewModel() {

    val companyInfoData = MutableLiveData<BrieData.OverviewVoResp>()
    val scaleListData = MutableLiveData<ArrayList<ResponseF13Scale.ScaleVoOut>>()
    val chartList = MutableLiveData<ArrayList<StockLineBarView2.StockItem>>()

    val companyInfoData_2: LiveData<BrieData.OverviewVoResp> get() = companyInfoData
    val scaleListData_2: LiveData<ArrayList<ResponseF13Scale.ScaleVoOut>> get() = scaleListData
    val chartList_2: LiveData<ArrayList<StockLineBarView2.StockItem>> get() = chartList

    fun getBriefInfoListData(id: String, isHK: Boolean) {
        viewModelScope.launch {
            loadBriefInfo(isHK, if (isHK) "/shareholder/institutionOverview" else "/us13f/overview", this@USMarketBriefModel, id)
        }
    }

    /** Page [pageNo] (from 1) of the holdings' scale, [PAGE_SIZE] report dates, newest first. */
    fun getmChartList(id: String, pageNo: Int, isInstitutionHK: Boolean) {
        val path = if (isInstitutionHK) BaseService.mServerM.couldApiShareHolderServer + "/shareholder/institutionScale"
        else BaseService.mServerM.couldApiUS13FServer + "/us13f/scale"
        viewModelScope.launch {
            loadChartList(path, this@USMarketBriefModel, isInstitutionHK, if (isInstitutionHK) "institutionId" else "id", id, pageNo, PAGE_SIZE)
        }
    }

    /** The chart's points of the rows: date (HK: publish month), holding value and net price. */
    fun changeToLineBarData(list: ArrayList<ResponseF13Scale.ScaleVoOut>, isHk: Boolean): ArrayList<StockLineBarView2.StockItem> {
        val items = ArrayList<StockLineBarView2.StockItem>()
        for (row in list) {
            val date = if (isHk) row.publishMonth else row.holdDate
            val item = StockLineBarView2.StockItem(row.value, row.netPrice, "", "", date)
            item.date = date
            item.value = row.value
            item.cost = row.netPrice
            items.add(item)
        }
        return items
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
