/*
 * Fetches a rise/fall ranking with the given sort field and order. With a trade date, it parses
 * the list and posts it to usChangeRankListData. Without a date, it joins the eftCodes and passes
 * the list to requestRankCustomStatBrokerTradeData to load broker data. Any exception posts null.
 */
package com.ixnelia.quotes.cryptoETF.viewmodel

import androidx.lifecycle.viewModelScope

/**
 * 获取交易股票榜数据
 */
suspend fun CryptoETFRanksViewModel.requestRiseFallListData(
    tradeDate: String?,
    sortField: Int,
    sortType: Int
) {
    try {
        if (!tradeDate.isNullOrEmpty()) {
            //        指定交易日期时直接解析榜单数据
            viewModelScope.requestUSChangeRankAPI(
                sortField,
                sortType,
                tradeDate
            )
                .await().run {
                    usChangeRankListData.postValue(parseRiseFallListData(data!!.list))
                }
        } else {
            viewModelScope.requestUSChangeRankAPI(
                sortField,
                sortType,
                tradeDate ?: ""
            )
                .await().run {
                    // Codes are joined with commas, so codes A and B give "A,B". If data is null,
                    // codes is null and data!! below throws, which also posts null.
                    val codes = data?.list?.joinToString(",") {
                        it.eftCode
                    }
                    //        再次请求券商信息
                    requestRankCustomStatBrokerTradeData(
                        sortField,
                        sortType,
                        data!!.list,
                        codes ?: ""
                    )
                }
        }
    } catch (e: Exception) {
        usChangeRankListData.postValue(null)
    }
}
