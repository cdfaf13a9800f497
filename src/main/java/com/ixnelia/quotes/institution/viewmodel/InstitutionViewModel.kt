package com.ixnelia.quotes.institution.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.ixnelia.quotes.institution.entity.InstitutionMainKuaiXun
import com.ixnelia.quotes.institution.entity.InstitutionStarHoldListEntity
import com.ixnelia.quotes.institution.entity.InstitutionStarListResponse
import com.ixnelia.quotes.institution.entity.StarIncreaseStock
import com.ixnelia.quotes.institution.viewmodel.InstitutionHoldDateListLoader.load
import com.ixnelia.quotes.institution.viewmodel.KuaiXunLoader.load
import com.ixnelia.quotes.institution.viewmodel.StarHoldListLoader.load
import com.velverio.market.module.newstock.mvvm.BaseViewModel

/**
 * The institution-tracking home page's data: the 13F news flash (in groups of three), the star
 * institutions with their core and added holdings, and the report dates, for the HK (shareholder)
 * or US (13F) market.
 */
class InstitutionViewModel : BaseViewModel() {

    internal val kuaixunListData = MutableLiveData<ArrayList<ArrayList<InstitutionMainKuaiXun.ListBean>>?>()
    val kuaixunList: LiveData<ArrayList<ArrayList<InstitutionMainKuaiXun.ListBean>>?> get() = kuaixunListData

    internal val _starHoldListLiveData = MutableLiveData<ArrayList<InstitutionStarHoldListEntity>?>()
    val starHoldListLiveData: LiveData<ArrayList<InstitutionStarHoldListEntity>?> get() = _starHoldListLiveData

    /** The report dates of an institution (all institutions when the id is empty), as shown. */
    internal val holdDateListLiveData = MutableLiveData<ArrayList<String>?>()
    val holdDateListLiveData_2: LiveData<ArrayList<String>?> get() = holdDateListLiveData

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
