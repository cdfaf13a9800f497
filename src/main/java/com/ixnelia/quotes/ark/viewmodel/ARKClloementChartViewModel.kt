package com.ixnelia.quotes.ark.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.market.response.GetArkValueCashInOutNew
import unnamed.ArkTrackingApi

/**
 * The ARK scale chart page's data (written: no first-commit file has it; from
 * ARKClloementChartActivity's calls): a fund's (or, with an empty name, all funds') daily value and
 * money in/out, asked as the scale tab asks it (getArkValueCashInOut with the cursor, page size and
 * period in the same places).
 */
class ARKClloementChartViewModel : BaseViewModel() {

    /** Each answer; a failed request posts nothing. */
    val arkListData = MutableLiveData<GetArkValueCashInOutNew?>()

    fun getHttpData(fundName: String, indexPage: Int, pageNum: Int, cycleType: Int) {
        ArkTrackingApi.getInstance().getArkValueCashInOut(JybApiUtils.getRequestSmart(), fundName, indexPage, pageNum, cycleType,
            object : BaseCacheCallBack<GetArkValueCashInOutNew>() {
                override fun onFinish(response: GetArkValueCashInOutNew?, fromCache: Boolean) {
                    arkListData.postValue(response)
                }

                override fun onFailure(errorMsg: String?) {
                }
            })
    }
}
