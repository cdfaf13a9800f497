/*
 * Fetches cumulative trading data and real-time tracking data for an ETF by posting its code and
 * market type as JSON, and publishes each parsed response through its own LiveData. Before
 * publishing, a non-empty cumulative list gets a placeholder for each absent span and is sorted
 * into span order. The two requests are independent and may run in any order.
 */
package com.ixnelia.quotes.cryptoETF.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.ixnelia.quotes.cryptoETF.bean.ResponseStockfundCumulative
import com.ixnelia.quotes.cryptoETF.bean.ResponseStockfundTracking

class StockAnalysisCryptoETFViewModel : BaseViewModel() {

    //etf累计交易数据
    val mStockfundCumulative: MutableLiveData<ResponseStockfundCumulative> by lazy { MutableLiveData<ResponseStockfundCumulative>() }
    //etf实时跟踪数据
    val mStockfundTracking: MutableLiveData<ResponseStockfundTracking> by lazy { MutableLiveData<ResponseStockfundTracking>() }

    /**
     *ETF,累计交易数据
     */
    fun getStockfundCumulative(etfCode: String, marketType: Int) {
        scopeNetLife {
            val res = Post<ResponseStockfundCumulative>("${BaseService.mServerM.couldApiCryptoETF}/cryptocurrency/stockfundCumulative") {
                json(
                    "etfCode" to etfCode,
                    "marketType" to marketType,
                )
            }.await()
            // This list sets both which spans are filled in and their sort order; a span not in it
            // gets index -1 and sorts first.
            val spans = listOf("1","5","10","20","60")

            // Fill in the missing spans and order the list by the span order above
            res?.data?.list?.let {
                // An empty list stays empty, so no placeholder rows appear when the server returns
                // none.
                if (it.isNotEmpty()) {
                    val existingSpans = it.map { bean -> bean.span }.toHashSet()
                    for (span in spans) {
                        if (!existingSpans.contains(span)) {
                            it.add(ResponseStockfundCumulative.ListBean(span = span))
                        }
                    }
                    if (it.size>1) {
                        // For example, spans 20 and 1 gain placeholders 5, 10 and 60, then sort to
                        // 1, 5, 10, 20, 60.
                        it.sortBy { bean -> spans.indexOf(bean.span) }
                    }
                }
            }

            mStockfundCumulative.postValue(res)
        }
    }


    /**
     * ETF,实时跟踪
     */
    fun getStockfundTracking(etfCode: String, marketType: Int) {
        scopeNetLife {
            val res = Post<ResponseStockfundTracking>("${BaseService.mServerM.couldApiCryptoETF}/cryptocurrency/stockfundTracking") {
                json(
                    "etfCode" to etfCode,
                    "marketType" to marketType,
                )
            }.await()

            mStockfundTracking.postValue(res)
        }
    }
}
