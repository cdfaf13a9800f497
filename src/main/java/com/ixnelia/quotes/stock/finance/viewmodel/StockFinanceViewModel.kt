/*
 * Fetches stock finance data through MarketFlowService.getInstance14() and publishes the results
 * on MutableLiveData fields for observers. Each public method starts one request. Depending on the
 * method and the outcome, its callback posts converted data, posts null or an empty placeholder,
 * or posts nothing. All results go out through postValue, so the callbacks may run off the main
 * thread, and observers receive the values on the main thread afterwards.
 * getFinanceDetailNewSimple serves four detail types with one callback and routes each result to a
 * live data chosen by detailType.
 */
package com.ixnelia.quotes.stock.finance.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.http.callback.BaseCallBack
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.ixnelia.quotes.stock.finance.model.FinanceDetailResultBean
import com.ixnelia.quotes.stock.finance.model.StockFinanceCommThreeValueItemBean
import com.ixnelia.quotes.stock.finance.model.response.FinanceChartSimpleData
import com.ixnelia.quotes.stock.finance.model.response.FinanceEPSForecast
import com.ixnelia.quotes.stock.finance.model.response.ResponseFinanceDetailKeyValuesBean
import com.ixnelia.quotes.stock.finance.model.response.ResponseFinanceDetailNewAll
import com.ixnelia.quotes.stock.finance.model.response.ResponseFinanceDetailNewSimple
import com.ixnelia.quotes.stock.finance.model.response.StockFinanceMainBusinessResponse
import com.ixnelia.quotes.stock.finance.model.response.StockYeJiNoticeResponse
import unnamed.MarketFlowService

class StockFinanceViewModel : BaseViewModel() {
    //照实查询
    val financeDetailAllLiveData: MutableLiveData<ArrayList<ResponseFinanceDetailKeyValuesBean>> = MutableLiveData()
    //业绩绩效预告、 业绩快报
    val yeJiNoticeLiveData: MutableLiveData<ArrayList<StockFinanceCommThreeValueItemBean>> = MutableLiveData()
    //主营权重
    val mainBusinessLiveData: MutableLiveData<StockFinanceMainBusinessResponse> = MutableLiveData()
    //现金流量表
    val financeXJLLiveData: MutableLiveData<ArrayList<FinanceChartSimpleData>> = MutableLiveData()
    //利润表
    val financeLRBLiveData: MutableLiveData<ArrayList<FinanceChartSimpleData>> = MutableLiveData()
    //资产负债表
    val financeZCFZLiveData: MutableLiveData<ArrayList<FinanceChartSimpleData>> = MutableLiveData()
    //财务状况表
    val financeCWBLLiveData: MutableLiveData<ArrayList<FinanceChartSimpleData>> = MutableLiveData()

    /**
     * Posted only when both the response and its data are non-null; failures and null responses
     * post nothing, so observers keep their previous value.
     */
    val financeEPSForecastMutableLiveData: MutableLiveData<FinanceEPSForecast> = MutableLiveData()

    /**
     * 获取业绩公布
     */
    fun getFinanceBoardMeetingNotifications(stockCode: String?, pageIndex: Int, pageSize: Int) {
        // Failures post nothing; onFinish handles results with isFromCache true and false the same
        // way.
        MarketFlowService.getInstance14().getFinanceBoardMeetings(stockCode, pageIndex, pageSize, object : BaseCacheCallBack<StockYeJiNoticeResponse>() {
            override fun onFailure(failure: String?) {
            }

            override fun onFinish(success: StockYeJiNoticeResponse, isFromCache: Boolean) {
                // Null or empty data posts null, so observers can tell that there are no rows.
                if (success.data == null || success.data.isEmpty()) {
                    yeJiNoticeLiveData.postValue(null)
                    return
                }
                // Each notice becomes a three-value row of Period, Purpose and BMDate, kept in
                // response order.
                val list = arrayListOf<StockFinanceCommThreeValueItemBean>()
                val size = success.data.size
                for (i in 0 until size) {
                    val stockYeJiNoticeItem = success.data[i]
                    list.add(
                        StockFinanceCommThreeValueItemBean(
                            stockYeJiNoticeItem.Period,
                            stockYeJiNoticeItem.Purpose,
                            stockYeJiNoticeItem.BMDate
                        )
                    )
                }
                yeJiNoticeLiveData.postValue(list)
            }

        })
    }


    /**
     * 获取详情数据-照实查询
     */
    fun getFinanceDetailNewAll(stockCode: String?, detailType: Int, reportType: Int, pageIndex: Int, pageSize: Int) {
        MarketFlowService.getInstance14().getFinanceDetailNew(stockCode, detailType, reportType, pageIndex, pageSize,
            object : BaseCallBack<ResponseFinanceDetailNewAll>() {
                override fun onFailure(resultCode: Int, msg: String?, errorMsg: String?) {
                    // A failure posts null, the same value posted for an empty response.
                    financeDetailAllLiveData.postValue(null)
                }

                override fun onSuccess(success: ResponseFinanceDetailNewAll) {
                    if (success.data == null || success.data.isEmpty()) {
                        financeDetailAllLiveData.postValue(null)
                        return
                    }
                    val financeDetailNewAllResultModel = FinanceDetailResultBean()
                    val list = arrayListOf<String>()
                    val arrayListListS = arrayListOf<ArrayList<String>?>()
                    val size = success.data.size
                    for (i in 0 until size) {
                        val responseBean = success.data[i]
                        val name1 = responseBean.name1
                        // name2 must be an ArrayList or null; any other list type makes this cast
                        // throw.
                        val name2 = responseBean.name2 as ArrayList<String>?
                        list.add(name1)
                        arrayListListS.add(name2)
                        // Only the entry at index 1 gets its time set. After the loop, time holds
                        // the last element of that entry's name2, while a null or empty name2
                        // leaves time unchanged.
                        if (1 == i) {
                            name2?.forEach {
                                responseBean.time = it
                            }
                        }
                    }
                    financeDetailNewAllResultModel.leftList = list
                    financeDetailNewAllResultModel.rightList = arrayListListS
                    // Observers receive the response entries themselves, including the time value
                    // set on the second entry.
                    financeDetailAllLiveData.postValue(success.data)
                }

            })
    }

    /**
     * 获取详情数据-财务概要(财四表)
     */
    fun getFinanceDetailNewSimple(stockCode: String?, detailType: Int, reportType: Int, pageIndex: Int, pageSize: Int) {
        MarketFlowService.getInstance14().getFinanceDetailNewSecondary(stockCode, detailType, reportType, pageIndex, pageSize,
            object : BaseCallBack<ResponseFinanceDetailNewSimple>() {
                override fun onFailure(resultCode: Int, msg: String?, errorMsg: String?) {
                    // A failure posts an empty list rather than null, to the live data that
                    // matches detailType.
                    postCWValue(arrayListOf(), detailType)
                }

                override fun onSuccess(success: ResponseFinanceDetailNewSimple) {
                    // A null data field posts nothing, unlike a failure, which posts an empty
                    // list.
                    if (success.data == null) {
                        return
                    }
                    postCWValue(success.data, detailType)
                }

            })
    }

    /**
     * Maps detailType 0 to financeLRBLiveData, 1 to financeXJLLiveData, 2 to financeZCFZLiveData
     * and 3 to financeCWBLLiveData; any other value drops the data. For example, a request with
     * detailType 2 updates only financeZCFZLiveData.
     */
    private fun postCWValue(data: ArrayList<FinanceChartSimpleData>, detailType: Int) {
        when (detailType) {
            0 -> financeLRBLiveData.postValue(data)
            1 -> financeXJLLiveData.postValue(data)
            2 -> financeZCFZLiveData.postValue(data)
            3 -> financeCWBLLiveData.postValue(data)
            else -> {
                //noop
            }
        }
    }

    /**
     * 获取数据-财务概要(主营成分)
     */
    fun getFinanceRevenueComponent(stockCode: String?) {
        MarketFlowService.getInstance14().getFinanceRevenueComponent(stockCode, object : BaseCacheCallBack<StockFinanceMainBusinessResponse>() {
            override fun onFailure(failure: String?) {
                // A failure posts a response holding an empty DataBean instead of null, so
                // observers still receive a non-null data field.
                val stockFinanceMainBusinessResponse = StockFinanceMainBusinessResponse()
                stockFinanceMainBusinessResponse.data = StockFinanceMainBusinessResponse.DataBean()
                mainBusinessLiveData.postValue(stockFinanceMainBusinessResponse)
            }

            override fun onFinish(success: StockFinanceMainBusinessResponse?, isFromCache: Boolean) {
                // A successful result is posted as it arrives, even when it is null, whether it
                // comes from cache or not.
                mainBusinessLiveData.postValue(success)
            }
        })
    }

    //eps预测
    fun getFinanceEPSForecast(stockCode: String?, startIndex: Int, pageSize: Int) {
        MarketFlowService.getInstance14().getFinanceEpsForecast(stockCode, startIndex, pageSize, object : BaseCacheCallBack<FinanceEPSForecast?>() {
            override fun onFailure(failure: String?) {
            }

            override fun onFinish(success: FinanceEPSForecast?, isFromCache: Boolean) {
                // A null response or null data returns without posting.
                if (success == null || success.data == null) {
                    return
                }
                financeEPSForecastMutableLiveData.postValue(success)
            }
        })
    }

}
