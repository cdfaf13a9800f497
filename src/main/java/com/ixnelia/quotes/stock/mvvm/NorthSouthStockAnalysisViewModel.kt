/*
 * Requests north/south shareholding analysis for one stock page through NorthSouthService and
 * publishes the outcome on a single LiveData, which holds either the response or null.
 */
package com.ixnelia.quotes.stock.mvvm

import androidx.lifecycle.MutableLiveData

import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.market.response.GetStockAnalysisShareholding

import unnamed.NorthSouthService

class NorthSouthStockAnalysisViewModel : BaseViewModel() {
    val stockAnalysisShareholdingLiveData = MutableLiveData<GetStockAnalysisShareholding>()
    fun getHttpData(code: String, northSouthType: Int, pageNo: Int, pageSize: Int) {
        NorthSouthService.getInstance()
            .requestStockAnalysisShareholding(
                code, northSouthType, pageNo, pageSize,
                object : BaseCacheCallBack<GetStockAnalysisShareholding>() {
                    override fun onFailure(failure: String?) {
                        // Failure posts null, so observers must treat a null value as an error or
                        // no data.
                        stockAnalysisShareholdingLiveData.postValue(null)
                    }

                    // isFromCache is not checked, so cached and network results are posted the
                    // same way, and a null body looks the same as a failure.
                    override fun onFinish(t: GetStockAnalysisShareholding?, isFromCache: Boolean) {
                        stockAnalysisShareholdingLiveData.postValue(t)
                    }
                })
    }


}
