/*
 * Sends stockCode and type as a JSON POST to a path on couldApiUS13FServer and publishes the reply
 * to one of two LiveData fields of USStockCompanyFollowModel. The reply is posted only when its
 * list has entries. An empty list, a null reply or any exception posts null, so observers always
 * get exactly one outcome per call.
 */
package com.ixnelia.quotes.stock.mvvm

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.quotes.bean.response.USStockInstitutionDetailsBean
import kotlinx.coroutines.coroutineScope

suspend fun USStockCompanyFollowModel.getUSStockInstitutionDetailsData(path: String, type: Int, stockCode: String): Unit = coroutineScope {
    // type 3 is the option list, everything else goes to the stock list
    val liveData = if(type == 3)  mUSOptionInstitutionDetailsBean else mUSStockInstitutionDetailsBean
    try {
        val mData =  Post<USStockInstitutionDetailsBean>(BaseService.mServerM.couldApiUS13FServer+ path){
            setStockCodeAndTypeJson(stockCode,type)
        }.await()
        if (mData!=null&&!mData.data?.list.isNullOrEmpty()){
            liveData.postValue(mData)
        }else{
            liveData.postValue(null)
        }
    }catch (e: Exception) {
        liveData.postValue(null)
    }
}

 private fun BodyRequest.setStockCodeAndTypeJson(stockCode:String,type:Int) {
     json(
         "stockCode" to stockCode,
         "type" to type
     )
}
