/*
 * Fetches the remark for one stock and user by POSTing a JSON body to the remark endpoint, and
 * exposes the result as a read-only StateFlow that starts as null.
 */
package com.ixnelia.quotes.stock.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife

import com.drake.net.Post
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.stock.bean.ResponseRemarkBean

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StockRemarkViewModel : ViewModel() {

    private val _data = MutableStateFlow<ResponseRemarkBean.Data?>(null)
    val data: StateFlow<ResponseRemarkBean.Data?> = _data

    /**
     * 获取单个股票备注信息
     */
    fun getSingleStockRemark(stockCode: String, uid: String) {
        // scopeNetLife ties the request to this ViewModel, so it is cancelled when the ViewModel
        // is cleared.
        scopeNetLife {
            val url = UrlBuilder().setHost(BaseService.mServerM.couldApiServer).setPath("/member/remark/getRemark")
                .append(JybApiUtils.getRequestSmart()).build()
            try {
                val netResponse = Post<ResponseRemarkBean>(url) {
                    json("stockCode" to stockCode, "uid" to uid)
                }.await()
                _data.value = netResponse.data
            } catch (e: Exception) {
                // Any exception, whether from the network or from parsing, sets null, so
                // collectors cannot tell a failed request from a stock with no remark. Because
                // StateFlow skips equal values, a repeated null does not notify them again.
                _data.value = null
            }
        }
    }
}
