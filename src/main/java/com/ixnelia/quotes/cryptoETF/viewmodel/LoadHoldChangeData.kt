/*
 * Sends currencyType, marketType and span as a JSON POST to the cloud API server and waits for the
 * parsed response. If isList is true, the result goes through handlerPositionChangeDataList.
 * Otherwise it is posted directly to positionChangeData. Any exception sends null down the same
 * branch.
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
fun CryptoETFHoldChangeViewModel.requestHoldChangeData(
    path: String,
    isList: Boolean,
    context: Context,
    currencyType: Int,
    marketType: Int,
    span: Int
) {
    viewModelScope.launch {
        try {
            // The URL is couldApiServer with path appended unchanged, and await suspends until the
            // response is parsed.
            val data = Post<CryptoETFPositionChange>(BaseService.mServerM.couldApiServer + path) {
                json(
                    "currencyType" to currencyType,
                    "marketType" to marketType,
                    "span" to span
                )
            }.await()
            if (isList) {
                handlerPositionChangeDataList(context, data)
            } else {
                positionChangeData.postValue(data)
            }
        } catch (e: Exception) {
            e.toString()
            // On failure, the list path still goes through handlerPositionChangeDataList, which
            // posts null for null input.
            if (isList) {
                handlerPositionChangeDataList(context, null)
            } else {
                positionChangeData.postValue(null)
            }
        }
    }
}
