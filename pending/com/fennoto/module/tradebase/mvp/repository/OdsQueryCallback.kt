package com.fennoto.module.tradebase.mvp.repository

import android.text.TextUtils
import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import com.fennoto.module.tradecomm.bean.PageLoadingBean
import unnamed.AppLogger
import unnamed.PageLoadingHelper
import unnamed.QuoteListener
import unnamed.ResultCallback3

class OdsQueryCallback(public val from: String, private val callBack: QuoteListener) :
    ResultCallback3<ArrayList<StockQuotationInfo>> {


    fun init(mPageLoadingBean: PageLoadingBean) {

        // Ties this callback to the page-loading state in the bean.
        PageLoadingHelper.bind(this, mPageLoadingBean)

    }


    override fun onError(code: String?, msg: String?) {


        AppLogger.forTag(JYBQuoteRepository.TAG)
            .e("${from},ODS查询股票信息 onFailure:" + code + "，" + msg)


        // The code "local_error_17" is only logged. The listener gets no result at all for it.
        if (TextUtils.equals(code, "local_error_17")){
            return
        }

        // Other errors report an empty list, tagged with from plus "queryODS" so the listener can
        // tell the source.
        callBack.onResult("${from}queryODS", emptyList())

    }

    override fun onSuccess(quotationList: ArrayList<StockQuotationInfo>) {
        AppLogger.forTag(JYBQuoteRepository.TAG)
            .d("$from,ODS查询股票信息 onSuccess:" + quotationList.size)
        callBack.onResult(from + "queryODS", quotationList)

    }


}
