package com.ixnelia.module_newstock.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.bean.MarginCCASSItemEntity
import com.ixnelia.module_newstock.bean.MarginHistoryEntity
import com.ixnelia.module_newstock.bean.MarginHistoryMarginItemEntity
import com.ixnelia.module_newstock.bean.MarginRankItemEntity
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.util.dp
import com.velverio.market.util.getStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.defaultBaseTableViewHeaderItemData
import kotlinx.coroutines.launch

/**
 * The brokers' IPO margin ranking: the periods to pick from and one page of brokers with the
 * margin they lent for new stocks' subscriptions in the period asked for. A new stock's brokers:
 * the margin each lent for it and what each delivered into CCASS, all brokers or the margin ones.
 */
class NewStockMarginRankModel : ViewModel() {
    val rankListData_2 = MutableLiveData<MarginRankItemEntity?>()

    /** The periods (1 past year, 2 past 3 years, 3 past 5 years), the one given selected. */
    fun getSelect1Data(dateType: Int): ArrayList<BaseSelectListPopBean> = arrayListOf(
        BaseSelectListPopBean(1, getStr(R.string.jin1nian), dateType == 1),
        BaseSelectListPopBean(2, getStr(R.string.jin3nian), dateType == 2),
        BaseSelectListPopBean(3, getStr(R.string.jin5nian), dateType == 3, false)
    )

    /** A page of the ranking for the period; a failure posts null. */
    fun requestRankListData(dateType: Int, pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            try {
                val url = BaseService.mServerM.jybServer + "/jybapp/F10Service/MarginBrokerRank"
                val response = Post<MarginRankItemEntity>(url) {
                    json(Pair("dateType", dateType), Pair("pageIndex", pageNo), Pair("pageSize", pageSize))
                }.await()
                rankListData_2.postValue(response)
            } catch (e: Exception) {
                rankListData_2.postValue(null)
            }
        }
    }

    val cCASSListData = MutableLiveData<MarginCCASSItemEntity?>()
    /** All brokers of the stock, for the share picture. */
    val cCASSListDataShare = MutableLiveData<MarginCCASSItemEntity?>()

    /** The broker kinds (0 all brokers, 1 margin brokers), the one given selected. */
    fun getCCASSData(current: Int): ArrayList<BaseSelectListPopBean> = arrayListOf(
        BaseSelectListPopBean(0, getStr(R.string.margin_broker_all), current == 0),
        BaseSelectListPopBean(1, getStr(R.string.margin_broker), current == 1, false)
    )

    /** The stock's brokers, all of them or the margin ones; a failure posts null. */
    fun requestCCASSListData(code: String, isAll: Boolean) {
        requestCCASS(code, if (isAll) 0 else 1, cCASSListData)
    }

    /** The stock's brokers of the kind given (0 all), for the share picture. */
    fun requestCCASSListDataShare(code: String, type: Int) {
        requestCCASS(code, type, cCASSListDataShare)
    }

    private fun requestCCASS(code: String, type: Int, into: MutableLiveData<MarginCCASSItemEntity?>) {
        viewModelScope.launch {
            try {
                val url = BaseService.mServerM.jybServer + "/jybapp/F10Service/MarginCcassDelivery"
                into.postValue(Post<MarginCCASSItemEntity>(url) {
                    json(Pair("code", code), Pair("type", type))
                }.await())
            } catch (e: Exception) {
                into.postValue(null)
            }
        }
    }

    private val historyToptData = MutableLiveData<MarginHistoryEntity?>()
    private val historyListData = MutableLiveData<List<MarginHistoryMarginItemEntity>>()

    /** A broker's summary: its stocks, their average first-day change, its grey-market risers. */
    fun getHistoryToptData_2(): LiveData<MarginHistoryEntity?> = historyToptData

    /** One page of a broker's margin history; an empty page when it could not be fetched. */
    fun getHistoryListData_2(): LiveData<List<MarginHistoryMarginItemEntity>> = historyListData

    /**
     * The broker's history stocks sorted by the column (marginMoney, ccassDelivery, listedDate,
     * ccassDeliveryRate, marginRate, grayPriceChg, firstDayChg), "desc" or "asc", one page.
     */
    fun requestHistoryListData(brokerName: String, sortType: String, sort: String, pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            try {
                val url = BaseService.mServerM.jybServer + "/jybapp/F10Service/MarginBrokerHistory"
                val response = Post<MarginHistoryEntity>(url) {
                    json(Pair("brokerName", brokerName), Pair("sortType", sortType), Pair("sort", sort),
                        Pair("pageIndex", pageNo), Pair("pageSize", pageSize))
                }.await()
                historyToptData.value = response
                historyListData.value = response.data.list
            } catch (e: Exception) {
                historyListData.value = emptyList()
            }
        }
    }

    /**
     * The history table's sortable columns, with the codes the page maps to its sort fields (1
     * margin, 2 delivery, 3 listing day, 4 delivery rate, 5 margin share, 6 grey-market change, 7
     * first-day change); listing day, newest first, is the sort at start. The delivery rate's icon
     * explains it.
     */
    fun getTopTitListData(): ArrayList<IBaseTableViewHeaderItemEntity> = arrayListOf(
        defaultBaseTableViewHeaderItemData(getStr(R.string.margin_history_listed_date), 90.dp, true, 0, 3, true, isVisibility = true),
        defaultBaseTableViewHeaderItemData(getStr(R.string.margin_history_margin), 100.dp, true, -1, 1, isVisibility = true),
        defaultBaseTableViewHeaderItemData(getStr(R.string.margin_history_margin_rate), 90.dp, true, -1, 5, isVisibility = true),
        defaultBaseTableViewHeaderItemData(getStr(R.string.ccass_pai_huo), 100.dp, true, -1, 2, isVisibility = true),
        defaultBaseTableViewHeaderItemData(getStr(R.string.pai_huo_lv), 100.dp, true, -1, 4, isCanIcon = true, isVisibility = true),
        defaultBaseTableViewHeaderItemData(getStr(R.string.margin_history_grey_change), 100.dp, true, -1, 6, isVisibility = true),
        defaultBaseTableViewHeaderItemData(getStr(R.string.shou_ri_zhang_fu), 100.dp, true, -1, 7, isVisibility = true),
    )
}
