/*
 * Same request flow as requestHoldChangeData, but the JSON body also carries sortField, sortType
 * and a fixed differ of 1. As there, isList picks between handlerPositionChangeDataList and a
 * direct post to positionChangeData. On any exception, null is sent down the chosen branch.
 */
package com.ixnelia.quotes.cryptoETF.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFPositionChange
import kotlinx.coroutines.launch

/**
 * 持仓变动数据
 */
fun CryptoETFHoldChangeViewModel.requestHoldChangeDataList(
    path: String,
    isList: Boolean,
    context: Context,
    currencyType: Int,
    marketType: Int,
    sortField: Int,
    sortType: Int,
    span: Int
) {
    viewModelScope.launch {
        try {
            val data = Post<CryptoETFPositionChange>(BaseService.mServerM.couldApiServer + path) {
                // differ is always sent as 1, and callers have no parameter to change it.
                json(
                    "currencyType" to currencyType,
                    "marketType" to marketType,
                    "sortField" to sortField,
                    "sortType" to sortType,
                    "span" to span,
                    "differ" to 1
                )
            }.await()
            // A successful list response is mapped into rows before anything is published.
            if (isList) {
                handlerPositionChangeDataList(context, data)
            } else {
                positionChangeData.postValue(data)
            }
        } catch (e: Exception) {
            e.toString()
            // Passing null here makes handlerPositionChangeDataList post null to
            // positionChangeDataListBean.
            if (isList) {
                handlerPositionChangeDataList(context, null)
            } else {
                positionChangeData.postValue(null)
            }
        }
    }
}
