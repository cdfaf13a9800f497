/*
 * Loads two forecast datasets from the cloud API server and publishes each through its own
 * LiveData for the finance screens to observe. The forecast-hint path is a suspend call that the
 * caller runs, and it writes its LiveData with setValue. The earning-trend path can be started
 * without a coroutine through the String? overload, which launches the suspend version in
 * viewModelScope, and it writes with postValue. On any exception, both paths publish an empty
 * object instead of an error.
 */
package com.ixnelia.quotes.stock.finance.ui.yejicalendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drake.net.Get
import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.stock.finance.model.response.FinanceYeJiYuCeCountResponse
import com.ixnelia.quotes.stock.finance.model.response.FinanceYeJiYuGaoResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The stock's results forecasts (the HK finance tab's forecast section). */
private const val STOCK_EARNING_TREND = "/jybapp/f10/stockEarningTrend"

class FinanceYeJiCalendarViewModel : ViewModel() {

    private val _yeJiYuCeCountState = MutableLiveData<FinanceYeJiYuCeCountResponse.Data>()
    val yeJiYuCeCountState: LiveData<FinanceYeJiYuCeCountResponse.Data> get() = _yeJiYuCeCountState

    suspend fun getEarningForecastHint(path: String, marketType: Int) {
        coroutineScope {
            try {
                // setValue requires the main thread, so this suspend function must be called from
                // a main-dispatcher coroutine.
                _yeJiYuCeCountState.value = Get<FinanceYeJiYuCeCountResponse>(BaseService.mServerM.couldApiServer + path) {
                    param("marketType", marketType)
                }.await().data
            } catch (e: Exception) {
                // Any failure, whether network or parsing, still publishes an empty Data, so
                // observers get a callback rather than keeping the old value.
                _yeJiYuCeCountState.value = FinanceYeJiYuCeCountResponse.Data()
            }
        }
    }

    private val _yeJiYuGaoData = MutableLiveData<FinanceYeJiYuGaoResponse>()
    val yeJiYuGaoData: LiveData<FinanceYeJiYuGaoResponse> get() = _yeJiYuGaoData

    /** The finance tab's call: loads the stock's results forecasts into yeJiYuGaoData. */
    fun getStockEarningTrend(stockCode: String?) {
        // A null code is sent as an empty string, and the request is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch { getStockEarningTrend(STOCK_EARNING_TREND, stockCode ?: "") }
    }

    suspend fun getStockEarningTrend(path: String, stockCode: String) {
        coroutineScope {
            try {
                // postValue allows this to run off the main thread, and if several posts land
                // before dispatch, observers receive only the last.
                _yeJiYuGaoData.postValue(
                    Post<FinanceYeJiYuGaoResponse>(BaseService.mServerM.couldApiServer + path) {
                        json(
                            "stockCode" to stockCode
                        )
                    }.await()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                _yeJiYuGaoData.postValue(FinanceYeJiYuGaoResponse())
            }
        }
    }
}
