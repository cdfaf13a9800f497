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
import com.ixnelia.quotes.stock.view.StockF10JGCGView

/**
 * The analysis tab's institution tracking data (written: it stands in no first-commit file; only
 * what StockAnalysisFragment.loadJgzzData, the US analysis tab's StockCompanyFollowAdapter and the
 * request files use). The star institutions' holdings feed the pie chart, the institutions' list
 * the table; sorting the table asks the list again in the chosen order. A US stock's quarters of
 * institutional holdings feed the holdings chart, its institution details the holding-detail charts.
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

    val starAgencyData: LiveData<USStockCompanyFollowResponse.StarAgencyData?> get() = mStarAgencyData
    val institutionHoldData: LiveData<BriefInstitutionHold.ResponseData?> get() = mInstitutionHoldData
    /** The institutions' list under the name the US section observes. */
    val detailedListOfInstitutionsData_2: LiveData<DetailedListOfInstitutionsData.Data?> get() = detailedListOfInstitutionsData

    /** The change types of an institution's holding (DetailedListOfInstitutionsVoOut.changeType). */
    val STATE_HOLD: Int = 0
    val STATE_BUILD: Int = 1
    val STATE_CLEAR: Int = 2
    val STATE_ADD: Int = 3
    val STATE_REDUCE: Int = 4

    val COLOR_TEXT_666666: Int = Color.parseColor("#666666")
    val COLOR_TEXT_858B96: Int = Color.parseColor("#858B96")

    /** An HK stock's star institutions come from the shareholder server, a US stock's from the 13F one. */
    fun requesStarAgencyData(stockCode: String, isHk: Boolean = false) {
        scopeNetLife {
            val path = if (isHk) BaseService.mServerM.couldApiShareHolderServer + "/stockanalysis/starAgency"
                else BaseService.mServerM.couldApiUS13FServer + "/individualstocks/starAgency"
            requesStarAgencyData(isHk, path, stockCode)
        }
    }

    /** A US stock's quarters of institutional holdings, a page of them (1: the newest). */
    fun requestInstitutionHoldData(stockCode: String, pageIndex: Int = 1) {
        scopeNetLife {
            requestInstitutionHoldData("/individualstocks/GetBriefInstitutionHold", stockCode, pageIndex, HOLD_PAGE_SIZE)
        }
    }

    /** A US stock's institutions, sorted by the column asked for (largest holding first by default). */
    fun requesDetailedListOfInstitutionsData(stockCode: String, sortDir: Int = SORT_DOWN, sortType: Int = VOLUME_SORTTYPE_DOWN) {
        scopeNetLife {
            requesDetailedListOfInstitutionsData("/individualstocks/institutionList", stockCode, sortDir, sortType)
        }
    }

    /** A US stock's institution details per quarter: type 1 its shares, 3 its options. */
    fun getUSStockInstitutionDetailsData(stockCode: String, type: Int) {
        scopeNetLife {
            getUSStockInstitutionDetailsData("/individualstocks/institutionDetails", type, stockCode)
        }
    }

    /** The holdings chart's quarters, oldest first: percent held (line), institutions and shares (bars). */
    fun transformData(list: List<BriefInstitutionHold.ResponseData.DataDTO>): ArrayList<StockF10JGCGView.ChartItem> {
        val items = ArrayList<StockF10JGCGView.ChartItem>()
        for (quarter in list) {
            items.add(0, StockF10JGCGView.ChartItem(quarter.sharesPCT?.toFloatOrNull() ?: -1f, quarter.orgNum?.toFloatOrNull() ?: -1f,
                -1f, quarter.totalShares?.toFloatOrNull() ?: -1f, quarter.reportDate ?: ""))
        }
        return items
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
    fun getTopTitListData(isHK: Boolean = false): ArrayList<IBaseTableViewHeaderItemEntity> {
        val res = BaseApplication.context_language
        return arrayListOf(
            Header(res.getString(R.string.chicanggushu), VOLUME_SORTTYPE_DOWN, true, 100),
            Header(res.getString(R.string.chigubili), -1, false, 90),
            Header(res.getString(R.string.jigou_biandong), -1, false, 80),
            Header(res.getString(R.string.jigouleixing), -1, false, 100),
            Header(res.getString(R.string.chiguriqi), -1, false, 100))
    }

    fun getPieCharListItemData(list: ArrayList<USStockCompanyFollowResponse.StarAgencyVoOut>, isHK: Boolean = false): ArrayList<IPieChartListItemEntity> {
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
        const val HOLD_PAGE_SIZE = 10
        val PIE_COLORS = intArrayOf(Color.parseColor("#308FFF"), Color.parseColor("#FF9F31"), Color.parseColor("#3AC39A"),
            Color.parseColor("#A66BFF"), Color.parseColor("#FF5C5C"), Color.parseColor("#979797"))
    }
}
