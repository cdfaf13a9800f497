/*
 * Collects the option fields flow for one code and posts the first element of each emission, or
 * null for an empty list or on any exception.
 */
package com.ixnelia.quotes.option.mvvm

import com.ixnelia.option.core.data.ODSDataApiRepository

suspend fun StockOptionViewModel.requestOptionFieldsData(code: String) {
    try {
        ODSDataApiRepository.getOptionFieldsDataFlowCallBack(arrayListOf(code)).collect {
            optionFieldsData.postValue(it.firstOrNull())
        }
    } catch (e: Exception) {
        // 请求异常
        optionFieldsData.postValue(null)
    }
}
