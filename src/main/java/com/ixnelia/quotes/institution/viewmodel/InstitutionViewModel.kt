package com.ixnelia.quotes.institution.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.ixnelia.quotes.R
import com.ixnelia.quotes.institution.entity.InstitutionDetailListEntity
import com.ixnelia.quotes.institution.entity.InstitutionDetailListHeaderEntity
import com.ixnelia.quotes.institution.entity.InstitutionDetailListResponse
import com.ixnelia.quotes.institution.entity.InstitutionMainKuaiXun
import com.ixnelia.quotes.institution.entity.InstitutionRequestState
import com.ixnelia.quotes.institution.entity.InstitutionStarHoldListEntity
import com.ixnelia.quotes.institution.entity.InstitutionStarListResponse
import com.ixnelia.quotes.institution.entity.StarIncreaseStock
import com.ixnelia.quotes.institution.viewmodel.AgencyDetailsHkLoader.load
import com.ixnelia.quotes.institution.viewmodel.AgencyDetailsLoader.load
import com.ixnelia.quotes.institution.viewmodel.InstitutionHoldDateListLoader.load
import com.ixnelia.quotes.institution.viewmodel.KuaiXunLoader.load
import com.ixnelia.quotes.institution.viewmodel.StarHoldListLoader.load
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.util.getStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity

/**
 * The institution-tracking home page's data: the 13F news flash (in groups of three), the star
 * institutions with their core and added holdings, and the report dates, for the HK (shareholder)
 * or US (13F) market, and the institutions' holdings list.
 */
class InstitutionViewModel : BaseViewModel() {

    internal val kuaixunListData = MutableLiveData<ArrayList<ArrayList<InstitutionMainKuaiXun.ListBean>>?>()
    val kuaixunList: LiveData<ArrayList<ArrayList<InstitutionMainKuaiXun.ListBean>>?> get() = kuaixunListData

    internal val _starHoldListLiveData = MutableLiveData<ArrayList<InstitutionStarHoldListEntity>?>()
    val starHoldListLiveData: LiveData<ArrayList<InstitutionStarHoldListEntity>?> get() = _starHoldListLiveData

    /** The report dates of an institution (all institutions when the id is empty), as shown. */
    internal val holdDateListLiveData = MutableLiveData<ArrayList<String>?>()
    val holdDateListLiveData_2: LiveData<ArrayList<String>?> get() = holdDateListLiveData

    /** The institutions' holdings list (a page of it), as table rows; Empty when there are none. */
    internal val _agencyListLiveData = MutableLiveData<InstitutionRequestState>()
    val agencyListLiveData: LiveData<InstitutionRequestState> get() = _agencyListLiveData

    /**
     * Column heads of the institutions' table (after the name): holding value, number of stocks and
     * report date, each sortable (sortType 1 to 3); the HK table's date is the report month.
     */
    val detailListHeaderItem: ArrayList<IBaseTableViewHeaderItemEntity> = detailHeaders(R.string.institution_head_hold_date)
    val detailListHeaderItemHK: ArrayList<IBaseTableViewHeaderItemEntity> = detailHeaders(R.string.institution_head_publish_month)

    /**
     * Column heads of the full institutions' table (the rank list page): holding value, its change,
     * number of stocks, report date and publish date (sortType 1, 4, 2, 3, 5); the HK table has
     * the report month and no publish date.
     */
    val detailListHeaderItemScroll: ArrayList<IBaseTableViewHeaderItemEntity> = scrollHeaders(false)
    val detailListHeaderItemScrollHK: ArrayList<IBaseTableViewHeaderItemEntity> = scrollHeaders(true)

    private fun scrollHeaders(isHk: Boolean): ArrayList<IBaseTableViewHeaderItemEntity> {
        val heads = arrayListOf<IBaseTableViewHeaderItemEntity>(
            InstitutionDetailListHeaderEntity(getStr(R.string.institution_head_value), 90, isCurrentSortSelected = true, isCanSort = true, sortType = 1),
            InstitutionDetailListHeaderEntity(getStr(R.string.institution_head_value_change), 90, isCanSort = true, sortType = 4),
            InstitutionDetailListHeaderEntity(getStr(R.string.institution_head_count), 60, isCanSort = true, sortType = 2),
            InstitutionDetailListHeaderEntity(getStr(if (isHk) R.string.institution_head_publish_month else R.string.institution_head_hold_date), 100, isCanSort = true, sortType = 3),
        )
        if (!isHk) heads.add(InstitutionDetailListHeaderEntity(getStr(R.string.institution_head_publish_date), 100, isCanSort = true, sortType = 5))
        return heads
    }

    private fun detailHeaders(dateTitle: Int): ArrayList<IBaseTableViewHeaderItemEntity> = arrayListOf(
        InstitutionDetailListHeaderEntity(getStr(R.string.institution_head_value), 90, isCurrentSortSelected = true, isCanSort = true, sortType = 1),
        InstitutionDetailListHeaderEntity(getStr(R.string.institution_head_count), 58, isCanSort = true, sortType = 2),
        InstitutionDetailListHeaderEntity(getStr(dateTitle), 100, isCanSort = true, sortType = 3),
    )

    /** US (13F) institutions; the path is inferred (the 13F server's other lists are under /us13f). */
    fun getAgencyDetails(
        isSinglePage: Boolean,
        isFamous: Boolean?,
        holdDate: String?,
        sortType: Int,
        pageNo: Int,
        selectAll: Boolean,
        pageSize: Int = 10,
    ) {
        scopeNetLife {
            load(this@InstitutionViewModel, "/us13f/agencyDetails", isSinglePage, holdDate, pageNo, pageSize, selectAll, sortType, isFamous)
        }
    }

    /** HK institutions from the shareholder service; the path is inferred as for the US list. */
    fun getAgencyDetailsHK(
        pageNo: Int,
        pageSize: Int,
        publishMonth: String,
        isFamous: Boolean?,
        sortFiled: Int,
        sortType: Int,
        isSinglePage: Boolean,
    ) {
        scopeNetLife {
            load("/shareholder/agencyDetails", this@InstitutionViewModel, isSinglePage, pageNo, pageSize, publishMonth, isFamous, sortFiled, sortType)
        }
    }

    /** The answer's institutions as rows; HK rows show the report month as their date. */
    internal fun setAgencyDetails(response: InstitutionDetailListResponse, isSinglePage: Boolean, isHk: Boolean) {
        val rows = response.data.agencyDetailsVoOutList.map {
            InstitutionDetailListEntity(
                name = it.institutionName,
                totalValue = it.value,
                valueChange = it.valueChange,
                count = it.numberTotal.toString(),
                holdDate = if (isHk) it.publishMonth else it.holdDate,
                publishDate = it.publishDate,
                isSinglePage = isSinglePage,
                institutionId = it.institutionId,
                isHk = isHk,
                modifyTime = response.data.modifyTime,
            )
        }
        _agencyListLiveData.value =
            if (rows.isEmpty()) InstitutionRequestState.Empty else InstitutionRequestState.Success(rows)
    }

    fun getInstitutionHoldDateList(institutionId: String? = "", isHK: Boolean) {
        scopeNetLife {
            load(isHK, "/shareholder/holdDateList", "/us13f/getHoldDateList", this@InstitutionViewModel, institutionId)
        }
    }

    /** The latest 13F position changes of the institutions, shown three by three. */
    fun getKuaiXunHttpData() {
        scopeNetLife {
            load(this@InstitutionViewModel, "/us13f/newsFlashHome")
        }
    }

    /** The star institutions of the market: HK from the shareholder service, US from 13F. */
    fun getStarHoldList(isHK: Boolean) {
        scopeNetLife {
            load(isHK, "/shareholder/starList", this@InstitutionViewModel, "/us13f/starList")
        }
    }

    /** Turns the star list answer into the page's rows; HK stock codes take the E market prefix, US the N one. */
    internal fun setStarListData(response: InstitutionStarListResponse, isHK: Boolean = false) {
        val market = if (isHK) "E" else "N"
        val rows = ArrayList<InstitutionStarHoldListEntity>()
        response.data.starListVoOutList.forEach {
            rows += InstitutionStarHoldListEntity(
                fundName = it.name,
                fundId = it.id,
                fundZdf = 0f,
                leftCount = it.numberRise,
                rightCount = it.numberFail,
                corePercent = it.corePositionPercent,
                holdDate = it.holdDate.ifBlank { it.publishDate },
                coreHoldList = toItems(it.stockPositionVosList, market),
                zengChiHoldList = toItems(it.increaseStockList, market),
            )
        }
        _starHoldListLiveData.value = rows
    }

    private fun toItems(stocks: List<StarIncreaseStock>, market: String): MutableList<ItemBaseInfo> =
        stocks.mapTo(ArrayList()) { stock ->
            ItemBaseInfo().apply {
                m_itemcode = if (stock.stockCode.isEmpty()) "" else market + stock.stockCode
                m_name = stock.getName().ifBlank { stock.stockNameCn }
            }
        }
}
