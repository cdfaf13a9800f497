/*
 * Fetches the detailed institution list for a stock with a GET to couldApiUS13FServer, passing
 * stockCode, sort and sortField as query parameters, and stores the reply's data in
 * detailedListOfInstitutionsData.
 */
package com.ixnelia.quotes.stock.mvvm

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.quotes.bean.response.DetailedListOfInstitutionsData
import kotlinx.coroutines.coroutineScope

suspend fun USStockCompanyFollowModel.requesDetailedListOfInstitutionsData(path: String, stockCode: String, sort: Int, sortField: Int): Unit = coroutineScope {
    try {
        val mData =  Get<DetailedListOfInstitutionsData>(BaseService.mServerM.couldApiUS13FServer+ path){
           setStockSortParams(stockCode,sort,sortField)
        }.await()
        // Unlike the details request, an empty list still counts as a result here; only a missing
        // data object or an exception clears the LiveData to null.
        if (mData.data!=null){
            detailedListOfInstitutionsData.setValue(mData.data)
        }else{
            detailedListOfInstitutionsData.postValue(null)
        }
    }catch (e: Exception) {
        detailedListOfInstitutionsData.postValue(null)
    }
}

private fun UrlRequest.setStockSortParams(stockCode:String,sort:Int,sortField:Int) {
    param("stockCode", stockCode)
    param("sort", sort)
    param("sortField", sortField)
}
