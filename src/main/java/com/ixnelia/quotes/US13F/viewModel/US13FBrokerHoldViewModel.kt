package com.ixnelia.quotes.US13F.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import com.evdevan.comm.bean.CommListItemSelectBean
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.reportService.ReportBase
import com.velverio.market.util.getDp
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.response.ExistHkInstitutionResponse
import com.ixnelia.quotes.US13F.response.US13FInstitutionalHoldingHistory
import com.ixnelia.quotes.quotes.bean.ShZPStockHeaderTitleEntity

/**
 * The broker (institution) holding page's model (US13FBrokerHoldDetailActivity): the institutions
 * holding the stock, the chosen one's holding report by report, and for HK whether the
 * institution has a shareholder page. Each request runs in one of the US13F loaders, which post
 * into the LiveData here. The paths are not in the first commit: named after the loaders' replies.
 */
class US13FBrokerHoldViewModel : ViewModel() {

    val allBrokersListLiveData = MutableLiveData<ArrayList<CommListItemSelectBean>>()
    val institutionalHoldingHistoryListLiveData =
        MutableLiveData<ArrayList<US13FInstitutionalHoldingHistory.InstitutionalHoldingHistoryVoOutList>>()
    val existHkInstitutionResponseData = MutableLiveData<ExistHkInstitutionResponse>()

    /** The table's columns after the date: price, shares, cost, shares changed, value changed, part of the float. */
    val topTitListData: ArrayList<IBaseTableViewHeaderItemEntity> by lazy {
        arrayListOf(
            header(R.string.us13f_broker_hold_price),
            header(R.string.chigushu),
            header(R.string.us13f_broker_hold_cost),
            header(R.string.biandonggushu),
            header(R.string.f13cb_unit),
            header(R.string.us13f_broker_hold_percent_float)
        )
    }

    /** HK: the same without the cost (the rows hide it). */
    val topTitListDataHK: ArrayList<IBaseTableViewHeaderItemEntity> by lazy {
        arrayListOf(
            header(R.string.us13f_broker_hold_price),
            header(R.string.chigushu),
            header(R.string.biandonggushu),
            header(R.string.f13cb_unit),
            header(R.string.us13f_broker_hold_percent_float)
        )
    }

    private fun header(title: Int): IBaseTableViewHeaderItemEntity =
        ShZPStockHeaderTitleEntity(toStr(title), false, false, -1, 0, getDp(90))

    fun getAllBrokersListLiveData(): LiveData<ArrayList<CommListItemSelectBean>> = allBrokersListLiveData

    fun getInstitutionalHoldingHistoryListLiveData(): LiveData<ArrayList<US13FInstitutionalHoldingHistory.InstitutionalHoldingHistoryVoOutList>> =
        institutionalHoldingHistoryListLiveData

    fun getExistHkInstitutionResponseData(): LiveData<ExistHkInstitutionResponse> = existHkInstitutionResponseData

    /** The US institutions holding the stock (POST stockCode). */
    fun getAllFundListData(stockCode: String?) {
        val url = BaseService.mServerM.couldApiUS13FServer + "/us13f/institutionListByStockCode"
        scopeLife { AllFundListDataLoader(url, stockCode.orEmpty(), this@US13FBrokerHoldViewModel).load(this) }
    }

    /** The HK institutions holding the stock (POST stockCode). */
    fun getAllFundListDataHK(stockCode: String?) {
        val url = BaseService.mServerM.couldApiShareHolderServer + "/shareholder/shareholderListByStockCode"
        scopeLife { AllFundListDataHKLoader(url, stockCode.orEmpty(), this@US13FBrokerHoldViewModel).load(this) }
    }

    /** Whether the HK institution has a shareholder page (GET institutionId). */
    fun getExistHkInstitution(institutionId: String?) {
        val url = BaseService.mServerM.couldApiShareHolderServer + "/shareholder/existHkInstitution"
        scopeLife { ExistHkInstitutionLoader(url, institutionId.orEmpty(), this@US13FBrokerHoldViewModel).load(this) }
    }

    /** The institution's holding of the stock report by report: US 13F (GET), else the HK shareholder history (POST). */
    fun getInstitutionalHoldingHistory(institutionId: String?, stockCode: String?) {
        if (ReportBase.isUS(stockCode)) {
            scopeLife {
                InstitutionalHoldingHistoryUSLoader("/us13f/institutionalHoldingHistory", institutionId.orEmpty(),
                    stockCode.orEmpty(), this@US13FBrokerHoldViewModel).load(this)
            }
        } else {
            scopeLife {
                InstitutionalHoldingHistoryHKLoader("/shareholder/institutionalHoldingHistory", stockCode.orEmpty(),
                    institutionId.orEmpty(), this@US13FBrokerHoldViewModel).load(this)
            }
        }
    }
}
