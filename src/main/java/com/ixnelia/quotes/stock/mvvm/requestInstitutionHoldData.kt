/*
 * Fetches a page of institution holdings for a stock code from couldApiUS13FServer with a GET and
 * posts the reply's responseData to mInstitutionHoldData.
 */
package com.ixnelia.quotes.stock.mvvm

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.velverio.market.service.market.response.BriefInstitutionHold
import kotlinx.coroutines.coroutineScope

suspend fun USStockCompanyFollowModel.requestInstitutionHoldData(path: String, code:String, pageIndex:Int, pageSize:Int): Unit = coroutineScope {
    try {
    val mData =  Get<BriefInstitutionHold>(BaseService.mServerM.couldApiUS13FServer + path){
            setInstitutionHoldParams(code,pageIndex,pageSize)
        }.await()
        // responseData is posted only when its data list exists and has entries. A missing or
        // empty list, or an exception, posts null instead.
        if (mData.responseData?.data!=null&&mData.responseData!!.data.isNotEmpty()){
            mInstitutionHoldData.postValue(mData.responseData)
        }else{
            mInstitutionHoldData.postValue(null)
        }
    }catch (e: Exception) {
        mInstitutionHoldData.postValue(null)
    }
}

private fun UrlRequest.setInstitutionHoldParams(code:String, pageIndex:Int,pageSize:Int) {
    param("code", code)
    param("pageIndex", pageIndex)
    param("pageSize", pageSize)
}
