/*
 * Fetches US option movement data and market status over the ODS socket and exposes them as
 * read-only LiveData. Each fetch builds a request protocol, connects through
 * ODSSocketClientManager, then sends it with a callback that posts the result into lazily created
 * MutableLiveData. Option movement requests first pass a market-data permission check. When that
 * check fails, or the request fails, or the connect error branch runs, null is posted so observers
 * can clear the list. The filter builders return fixed option lists with the entry matching the
 * current filter type marked as checked.
 */
package com.ixnelia.quotes.quotes.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.util.toStr
import com.ixnelia.option.core.protocol.BaseODSRequestProtocol
import com.ixnelia.option.core.response.ODSMarketDynamicDataResponse
import com.ixnelia.option.core.response.OptionMovementResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.option.core.utils.ODSRequestUtils
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.kv.OPointCheckBean

import unnamed.BaseOdsCallBack

import kotlinx.coroutines.launch

class USOptionMovementViewModel : BaseViewModel() {

    /**
     * Both backing fields are created on first access and held only as MutableLiveData here; the
     * public getters widen them to LiveData so outside code can observe but not post.
     */
    private val marketDynamicData by lazy { createMarketDynamicData() }
    private val optionMovementListData by lazy { createOptionMovementListData() }

    val publicMarketDynamicData: LiveData<ODSMarketDynamicDataResponse.Datadata>
        get() = marketDynamicData
    val publicOptionMovementListData: LiveData<OptionMovementResponse.Data>
        get() = optionMovementListData

    /**
     * ============ MarketDynamicData
     */
    private fun createMarketDynamicData() = MutableLiveData<ODSMarketDynamicDataResponse.Datadata>()

    /**
     * ============ OptionMovementListData
     */
    private fun createOptionMovementListData() = MutableLiveData<OptionMovementResponse.Data>()


    /**
     * Each bean carries type 1, 2 or 3, and its checked flag is true only when cjeFilterType
     * equals that type, so null or any other value leaves all three unchecked.
     */
    fun getFilterCJEList(cjeFilterType: Int?) = arrayListOf<OPointCheckBean>(
        OPointCheckBean("100" + toStr(R.string.base_milion) + "-500" + toStr(R.string.base_milion), cjeFilterType == 1,1),//type == 1
        OPointCheckBean("500" + toStr(R.string.base_milion) + "-1000" + toStr(R.string.base_milion), cjeFilterType == 2,2),
        OPointCheckBean(">=1000" + toStr(R.string.base_milion),cjeFilterType == 3,3)
    )

    fun getFilterCJLList(cjlFilterType: Int?) = arrayListOf<OPointCheckBean>(
        OPointCheckBean(">=1000",cjlFilterType == 1,1),
        OPointCheckBean(">=5000",cjlFilterType == 2,2),
        OPointCheckBean(">=1" + toStr(R.string.base_milion),cjlFilterType == 3,3)
    )

    fun getFilterChangeTypeList(changTypeFilterType: Int?) = arrayListOf<OPointCheckBean>(
        OPointCheckBean(toStr(R.string.big_buy),changTypeFilterType == 1,1),
        OPointCheckBean(toStr(R.string.big_sell),changTypeFilterType == 2,2),
        OPointCheckBean(toStr(R.string.zhongxing),changTypeFilterType == 3,3)

    )

    /**
     * Here the type doubles as the day count, so passing 5 checks only the five-day entry, while 2
     * matches nothing.
     */
    fun getFilterTimeList(changeTimeFilterType: Int?) = arrayListOf<OPointCheckBean>(
        OPointCheckBean(toStr(R.string.jin1ri),changeTimeFilterType == 1,1),
        OPointCheckBean(toStr(R.string.jin3ri),changeTimeFilterType == 3,3),
        OPointCheckBean(toStr(R.string.jin5ri),changeTimeFilterType == 5,5),
        OPointCheckBean(toStr(R.string.jin10ri),changeTimeFilterType == 10,10)

    )

    /**
     * All four defaults are zero; getOptionMovementList swaps DEFAULT_DAY for 10 before building
     * the request and passes the others through unchanged.
     */
    companion object {
        val DEFAULT_TRANSTYPE = 0
        val DEFAULT_SHAREID = 0
        val DEFAULT_TURNOVERID = 0
        val DEFAULT_DAY = 0
    }


    /**
     * Unlike the movement list, this path has no permission check and no connect error branch.
     */
    fun getMarketStatus() {
        viewModelScope.launch {
            val marketDynamicDataProtocol = ODSRequestUtils.getMarketDynamicProtocol()
            ODSSocketClientManager.connect({
                sendMarketDynamicRequest(marketDynamicDataProtocol,this@USOptionMovementViewModel,it)
            })
        }
    }

    fun getOptionMovementList(
        code: String = "",
        transtype: Int = DEFAULT_TRANSTYPE,
        shareid: Int = DEFAULT_SHAREID,
        turnoverid: Int = DEFAULT_TURNOVERID,
        day: Int = DEFAULT_DAY,
        id: String = "0",
        count: Int = 3
    ) {
        // The permission check runs before any coroutine or socket work, so a denied user gets
        // null posted straight away.
        if (!MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
            optionMovementListData.postValue(null)
            return
        }
        viewModelScope.launch {
            // the default day means "last 10 days"
            val optionTransactionList = ODSRequestUtils.getOptionTransactionList(
                code, transtype, shareid, turnoverid, if (day == DEFAULT_DAY) 10 else day, id, count
            )
            // The trailing lambda passed to connect resets the list through
            // clearOptionMovementListData, the same reset the request failure path uses.
            ODSSocketClientManager.connect({
                sendOptionMovementRequest(optionTransactionList, this@USOptionMovementViewModel, id, it)
            }){
                clearOptionMovementListData(this@USOptionMovementViewModel)
            }
        }
    }
    private fun sendMarketDynamicRequest(socketProtocol: BaseODSRequestProtocol, model: USOptionMovementViewModel, manager: ODSSocketClientManager
    ) {
        manager.sendRequestCallBack(socketProtocol,object : BaseOdsCallBack<ODSMarketDynamicDataResponse>(){
            override fun onFailure(failure: String?) {
                super.onFailure(failure)
            }

            override fun onSuccess(t: ODSMarketDynamicDataResponse?) {
                // A null response or missing data posts nothing, so observers keep whatever value
                // they last received.
                t?.stext?.data?.let {
                    model.marketDynamicData.postValue(it)
                }
            }

        })

    }
    private fun sendOptionMovementRequest(
        socketProtocol: BaseODSRequestProtocol,
        model: USOptionMovementViewModel,
        id: String,
        manager: ODSSocketClientManager
    ) {
        manager.sendRequestCallBack(socketProtocol,object : BaseOdsCallBack<OptionMovementResponse>(){
            override fun onFailure(failure: String?) {
                super.onFailure(failure)
                clearOptionMovementListData(model)
            }

            // The list is changed in place before posting. For example, a request with id "42"
            // whose reply starts with id "42" posts the list without that entry. A null response
            // or null data posts null, which clears the list.
            override fun onSuccess(t: OptionMovementResponse?) {
                // drop the first entry when it is the one the request started from
                model.optionMovementListData.postValue(t?.stext?.data?.apply {
                    if(!this.list.isNullOrEmpty() && this.list!!.first().id == id){
                        this.list?.removeAt(0)
                    }
                })

            }

        })

    }
    /**
     * postValue can be called from any thread and delivers on the main thread; if several values
     * are posted before delivery, only the latest reaches observers.
     */
    private fun clearOptionMovementListData(model: USOptionMovementViewModel){
        model.optionMovementListData.postValue(null)
    }
}
