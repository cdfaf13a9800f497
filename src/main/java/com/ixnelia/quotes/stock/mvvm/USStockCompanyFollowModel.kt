package com.ixnelia.quotes.stock.mvvm

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.bean.response.DetailedListOfInstitutionsData
import com.ixnelia.quotes.quotes.bean.response.USStockCompanyFollowResponse
import com.ixnelia.quotes.quotes.bean.response.USStockInstitutionDetailsBean
import com.velverio.market.service.market.response.BriefInstitutionHold
import com.velverio.market.view.piechart.IPieChartListItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity

/**
 * The analysis tab's institution tracking data (written: it stands in no first-commit file; only
 * what StockAnalysisFragment.loadJgzzData and the request files use). The star institutions'
 * holdings feed the pie chart, the institutions' list the table; sorting the table asks the list
 * again in the chosen order.
 */
class USStockCompanyFollowModel : ViewModel() {

    /** Descending, as the look-more model's sort values (SORT_UP is 1). */
    val SORT_DOWN: Int = 0
    val SORT_UP: Int = 1

    /** The table's sort fields: shares held, then the change in shares. */
    val VOLUME_SORTTYPE_DOWN: Int = 0
    val CHANGEVOLUME_SORTTYPE_DOWN: Int = 1

    /** The rows the section lists at most. */
    val LISTNUMBER: Int = 10

    val mStarAgencyData = MutableLiveData<USStockCompanyFollowResponse.StarAgencyData?>()
    val detailedListOfInstitutionsData = MutableLiveData<DetailedListOfInstitutionsData.Data?>()

    /** The US stock's and option's institution details and the brief page's institution holdings
     *  (getUSStockInstitutionDetailsData, requestInstitutionHoldData). */
    val mUSStockInstitutionDetailsBean = MutableLiveData<USStockInstitutionDetailsBean?>()
    val mUSOptionInstitutionDetailsBean = MutableLiveData<USStockInstitutionDetailsBean?>()
    val mInstitutionHoldData = MutableLiveData<BriefInstitutionHold.ResponseData?>()

    private var stockCode = ""

    fun getStarAgencyData(): LiveData<USStockCompanyFollowResponse.StarAgencyData?> = mStarAgencyData

    fun requesStarAgencyData(stockCode: String, isHk: Boolean) {
        scopeNetLife {
            requesStarAgencyData(isHk, BaseService.mServerM.couldApiShareHolderServer + "/stockanalysis/starAgency", stockCode)
        }
    }

    fun requesStockInstitutionListDataHK(stockCode: String, sortType: Int, sortField: Int) {
        this.stockCode = stockCode
        scopeNetLife {
            requesStockInstitutionListDataHK("/stockanalysis/stockInstitutionList", stockCode, sortType, sortField)
        }
    }

    /** A tap on a sortable column: the list again, sorted by that column in that direction. */
    fun sortCompareList(tableSortId: Int, sortType: Int) {
        requesStockInstitutionListDataHK(stockCode, sortType, tableSortId)
    }

    /** The table's scrolling columns, as the row (base_tableview_five_item_twoline_2) lays them out. */
    fun getTopTitListData(isHK: Boolean): ArrayList<IBaseTableViewHeaderItemEntity> {
        val res = BaseApplication.context_language
        return arrayListOf(
            Header(res.getString(R.string.chicanggushu), VOLUME_SORTTYPE_DOWN, true, 100),
            Header(res.getString(R.string.chigubili), -1, false, 90),
            Header(res.getString(R.string.jigou_biandong), -1, false, 80),
            Header(res.getString(R.string.jigouleixing), -1, false, 100),
            Header(res.getString(R.string.chiguriqi), -1, false, 100))
    }

    fun getPieCharListItemData(list: ArrayList<USStockCompanyFollowResponse.StarAgencyVoOut>, isHK: Boolean): ArrayList<IPieChartListItemEntity> {
        val items = ArrayList<IPieChartListItemEntity>()
        list.forEachIndexed { i, agency ->
            items.add(PieItem(agency.nameHK, agency.percent + "%", PIE_COLORS[i % PIE_COLORS.size], agency.percent.toFloatOrNull() ?: 0f))
        }
        return items
    }

    private class Header(override val title: String, override val sortType: Int, override val isCanSort: Boolean,
                         override val widthDp: Int) : IBaseTableViewHeaderItemEntity {
        override var sortDir: Int = SORT_NONE
    }

    private class PieItem(override val name: String, override val value: String, override val color: Int, override val pieValue: Float) : IPieChartListItemEntity

    private companion object {
        const val SORT_NONE = -1
        val PIE_COLORS = intArrayOf(Color.parseColor("#308FFF"), Color.parseColor("#FF9F31"), Color.parseColor("#3AC39A"),
            Color.parseColor("#A66BFF"), Color.parseColor("#FF5C5C"), Color.parseColor("#979797"))
    }
}
