/*
 * Loads star-agency data for a stock into mStarAgencyData, choosing how the request is sent by a
 * market flag.
 */
package com.ixnelia.quotes.stock.mvvm

import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import com.ixnelia.quotes.quotes.bean.response.USStockCompanyFollowResponse
import kotlinx.coroutines.coroutineScope

suspend fun USStockCompanyFollowModel.requesStarAgencyData(isHk:Boolean,path: String,stockCode:String): Unit = coroutineScope {
    try {
        // When isHk is true, the code goes in the JSON body of a POST; otherwise it goes in a GET
        // query parameter. In both cases path is used as given, with no server base prefixed.
        val mData= if (isHk) {
             Post<USStockCompanyFollowResponse>(path){
                setStockCodeJson(stockCode)
            }.await()
        }else{
            Get<USStockCompanyFollowResponse>(path){
                setStockCodeParam(stockCode)
            }.await()
        }
        // A null data object or any exception leaves mStarAgencyData holding null.
        if (mData.data!=null){
            mStarAgencyData.setValue(mData.data)
        }else{
            mStarAgencyData.postValue(null)
        }
    }catch (e: Exception) {
        mStarAgencyData.postValue(null)
    }
}

private fun UrlRequest.setStockCodeParam(stockCode:String) {
    param("stockCode", stockCode)
}

private fun BodyRequest.setStockCodeJson(stockCode:String) {
    json(
        "stockCode" to stockCode
    )
}
