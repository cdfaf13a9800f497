/*
 * Requests the first page of a stock's institution list from couldApiShareHolderServer, trims it
 * and picks a display name for each entry, then stores it in detailedListOfInstitutionsData. The
 * GET-based detailed-list request fills the same LiveData, so observers hold whichever reply was
 * set last.
 */
package com.ixnelia.quotes.stock.mvvm

import android.text.TextUtils
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.BaseService
import com.velverio.market.util.toNotNullText2
import com.ixnelia.quotes.quotes.bean.response.DetailedListOfInstitutionsData
import com.ixnelia.quotes.quotes.bean.response.DetailedListOfInstitutionsData.DetailedListOfInstitutionsVoOut
import kotlinx.coroutines.coroutineScope

suspend fun USStockCompanyFollowModel.requesStockInstitutionListDataHK(path: String,stockCode:String,sortType:Int,sortField:Int): Unit = coroutineScope {
    try {
        val mData =  Post<DetailedListOfInstitutionsData>(BaseService.mServerM.couldApiShareHolderServer+ path){
            setInstitutionListJson(stockCode,sortType,sortField)
        }.await()
        if (mData.data!=null){
            val detailedListOfInstitutionsVo = mData.data!!
            val detailedListOfInstitutionsVoOutList = detailedListOfInstitutionsVo.detailedListOfInstitutionsVoOutList
            // The list is cut to at most LISTNUMBER entries; a shorter list is kept whole.
            val listSize = if (detailedListOfInstitutionsVoOutList.size > LISTNUMBER) LISTNUMBER else  detailedListOfInstitutionsVoOutList.size
            var list =ArrayList<DetailedListOfInstitutionsVoOut>(listSize)
            for (i in 0 until  listSize ){
               val item = detailedListOfInstitutionsVoOutList[i]
                // In English mode nameEn always wins. Otherwise nameCn is kept unless it is empty,
                // in which case nameEn passed through toNotNullText2 fills it. The item is changed
                // in place, so nameCn no longer holds what the server sent.
                item.nameCn = if (BaseConfig.isEn) item.nameEn else if (TextUtils.isEmpty(item.nameCn)) item.nameEn.toNotNullText2() else item.nameCn
                list.add(item)
           }
          // Swaps in the trimmed list so observers only see the capped entries.
          mData.data?.detailedListOfInstitutionsVoOutList =list
            detailedListOfInstitutionsData.setValue(mData.data)
        }else{
            detailedListOfInstitutionsData.postValue(null)
        }
    }catch (e: Exception) {
        e.message
        detailedListOfInstitutionsData.postValue(null)
    }
}

private fun BodyRequest.setInstitutionListJson(stockCode:String,sortType:Int,sortField:Int) {
    // Always asks for page 1 with size 10 and selectAll 0; sortType and sortField pass through
    // unchanged.
    json(
        "stockCode" to stockCode,
        "sortType" to sortType,
        "sortField" to sortField,
        "pageNo" to 1,
        "pageSize" to 10,
        "selectAll" to 0
    )
}
