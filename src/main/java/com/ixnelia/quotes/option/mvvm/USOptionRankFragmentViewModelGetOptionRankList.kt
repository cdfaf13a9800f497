/*
 * Builds a rank request from the sort, order and paging values and sends it once the ODS socket
 * connects. The reply's data object goes to mOptionRankResponseData, and a non-empty list goes to
 * changeData together with the caller's type.
 */
package com.ixnelia.quotes.option.mvvm

import com.ixnelia.option.core.protocol.BaseODSRequestProtocol
import com.ixnelia.option.core.response.OptionRankResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.option.core.utils.ODSRequestUtils

import unnamed.BaseOdsCallBack

fun USOptionRankFragmentViewModel.getOptionRankList(
    sortid: Int,
    asc: Int,
    start: Int,
    count: Int,
    type: Int
) {
    val optionRankProtocol = ODSRequestUtils.getOptionRankProtocol(sortid, asc, start, count)
    // The request is sent only from the connect callback, which supplies the client manager used
    // to send it.
    ODSSocketClientManager.connect({
        sendRankRequest(optionRankProtocol, type, it)
    })

}

private fun USOptionRankFragmentViewModel.sendRankRequest(
    optionRankProtocol: BaseODSRequestProtocol,
    type: Int,
    odsSocketClientManager: ODSSocketClientManager
) {
    odsSocketClientManager.sendRequestCallBack(
        optionRankProtocol,
        object : BaseOdsCallBack<OptionRankResponse>() {

            // On failure only the base callback runs and nothing is posted, so observers keep
            // their previous values.
            override fun onFailure(message: String?) {
                super.onFailure(message)
            }

            override fun onSuccess(response: OptionRankResponse?) {
                // 加入特殊的值保存
                response?.stext?.data?.let {
                    // The data object is posted even when its list is null or empty, while
                    // changeData runs only for a non-empty list.
                    mOptionRankResponseData.postValue(it)
                }
                val rankDataBeans = response?.stext?.data?.list
                if (!rankDataBeans.isNullOrEmpty()) {
                    changeData(type, rankDataBeans)
                }
            }
        })
}
