/*
 * Loads SPAC data from getInvestSpac and the first advertisement entry for a dialog, publishing
 * each through its own LiveData. The getInvestSpac result carries its status in resultCode. It is
 * 200 when an industry detail list is present and 403 when the response or that list is missing or
 * empty. The LiveData gets null when the request fails. The two requests are independent and can
 * be made in any order.
 */
package com.ixnelia.module_newstock.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.service.response.ResponseAdlist
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.home.HomeService
import com.ixnelia.module_newstock.response.ResponseNewStockHKSPACTouXiangBean
import unnamed.NewStockApi

/**
 * Describe: 新股 港股SPAC股 投向ViewModel
 */
class NewStockHKSPACTouXiangViewModel : BaseViewModel() {
    private val touXiangData: MutableLiveData<ResponseNewStockHKSPACTouXiangBean> by lazy { MutableLiveData<ResponseNewStockHKSPACTouXiangBean>() }
    private val dialogData: MutableLiveData<ResponseAdlist.DataBean> by lazy { MutableLiveData<ResponseAdlist.DataBean>() }

    /**
     * Posts only the first entry of the returned ad list, and only when that list is non-null and
     * non-empty; failures and empty lists leave dialogData unchanged. isCache is not read, so a
     * cached and a fresh list are handled alike.
     */
    fun getDialogDataRequest() {
        HomeService.getInstance().queryAdvertisementListWithCache(BaseApplication.baseContext,
                AccountUtils.getRequestSmart(BaseApplication.baseContext),
                49, "",
                JybApiUtils.getRequestOrgBrokerKey(), object : BaseCacheCallBack<ResponseAdlist>() {
            override fun onFailure(failure: String) {
            }

            override fun onFinish(obj: ResponseAdlist?, isCache: Boolean) {
                obj?.data?.let { list ->
                    if (list.isNotEmpty()) {
                        dialogData.postValue(list[0])
                    }
                }
            }
        })
    }

    fun getNewStockSPACTouXiangData(stockCode: String?) {
        NewStockApi.getInstance12().getInvestSpac(
                AccountUtils.getRequestSmart(BaseApplication.baseContext), stockCode,
                object : BaseCacheCallBack<ResponseNewStockHKSPACTouXiangBean>() {
                    override fun onFinish(data: ResponseNewStockHKSPACTouXiangBean?, isCache: Boolean) {
                        // flag is true when there is no response or its industryDetailList is null
                        // or empty.
                        val flag = data == null || data.data?.industryDetailList.isNullOrEmpty()
                        if (!flag) {
                            data?.resultCode = 200
                        } else {
                            data?.resultCode = 403
                        }
                        // A null response is replaced by an empty bean with resultCode 403, so
                        // only onFailure posts null.
                        touXiangData.postValue(data ?: ResponseNewStockHKSPACTouXiangBean(ResponseNewStockHKSPACTouXiangBean.DataBean(),403))
                    }

                    override fun onFailure(failure: String) {
                        touXiangData.postValue(null)
                    }
                })
    }

    fun getTouXiangData(): LiveData<ResponseNewStockHKSPACTouXiangBean> = touXiangData
    fun getDialogData(): LiveData<ResponseAdlist.DataBean> = dialogData
}
