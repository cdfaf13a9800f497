/*
 * Adapts an ODS quote query result to QuoteListener, tagging each delivered result with from plus
 * "queryODS" so the listener can tell which source answered.
 */
package com.fennoto.module.tradebase.mvp.repository

import android.text.TextUtils
import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import unnamed.AppLogger
import unnamed.QuoteListener
import unnamed.TradeResultCallback

class OdsQueryCallback(public val from: String, private val callBack: QuoteListener) :
    TradeResultCallback<ArrayList<StockQuotationInfo>> {




    override fun onError(code: String?, msg: String?) {


        AppLogger.tag(JYBQuoteRepository.TAG)
            .e("${from},ODS查询股票信息 onFailure:" + code + "，" + msg)


        // For code "local_error_17" the error is only logged and the listener receives no result
        // at all, so anything waiting on it is never told.
        if (TextUtils.equals(code, "local_error_17")){
            return
        }

        callBack.onResult("${from}queryODS", emptyList<StockQuotationInfo>())

    }

    override fun onSuccess(quotationList: ArrayList<StockQuotationInfo>) {
        AppLogger.tag(JYBQuoteRepository.TAG)
            .d("$from,ODS查询股票信息 onSuccess:" + quotationList.size)
        callBack.onResult(from + "queryODS", quotationList)

    }


}
