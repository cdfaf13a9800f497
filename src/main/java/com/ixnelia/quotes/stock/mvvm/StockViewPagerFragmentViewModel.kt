/*
 * Drives a stock pager screen's information red dots and decides whether LunZhen content is shown.
 * getInformationRedDot wraps one HTTP GET in a flow, and both red-dot request methods collect it
 * inside scopeNetLife. They pass the last-seen IDs read from JYB_User, plus this view model, to
 * their collectors. getLunZhenIsShowData answers from IxneLiaCacheManage.stockHasWLNXMap when it
 * can; otherwise it turns an RDS callback into a flow bounded by a 1500 ms timeout. Results reach
 * the UI through the SingleLiveEvent fields.
 */
package com.ixnelia.quotes.stock.mvvm

import android.content.Context
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.drake.net.Get
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.base.SingleLiveEvent
import com.evdevan.comm.http.IxneLiaCacheManage
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.newsService.ResponseStockInfotmation
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.util.timeout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StockViewPagerFragmentViewModel : BaseViewModel() {

    val showNewsOrNoticeLive = SingleLiveEvent<ResponseStockInfotmation.DataDTO>()
    /**
     * Posted true or false for the LunZhen decision, either from the cache or with false when the
     * timeout lambda runs.
     */
    val showLunZhenLiveData = SingleLiveEvent<Boolean>()
    var informationTipsData = SingleLiveEvent<ResponseStockInfotmation.DataDTO>()

    /**
     * 获取新闻，公告，财报的红点合集
     */
    fun getInformationRedDot(mStockCode: String): Flow<ResponseStockInfotmation> = flow {
        // Any exception, including one thrown by await, becomes an empty ResponseStockInfotmation,
        // so collectors always get exactly one emission and must cope with empty fields.
        try {
            val res = withContext(Dispatchers.IO) {
                val api = "/jybapp/news/stock/StockInformationTips_v2"
                // The URL is the main server address plus a fixed path, and the stock code is the
                // only query parameter.
                Get<ResponseStockInfotmation>(BaseService.mServerM.getMainServer() + api) {
                    param("stockcode", mStockCode)
                }.await()
            }
            emit(res)
        } catch (e: Exception) {
            // 请求失败时发送空的结果
            LogUtils.tag("redDot").e("redDot:$e")
            emit(ResponseStockInfotmation())
        }
    }

    /**
     * The callback receives this producer scope so it can send results into the flow. Without
     * awaitClose, callbackFlow would throw once the block returned, so the flow stays open until
     * the collector cancels or the channel is closed.
     */
    private fun getLunzhengDataFlow(stockCode: String?) = callbackFlow {
        RDSRequestUtils.getInstance().requestStockStaticDataByRDS(stockCode,
            LunzhengDataCallback(
                this@StockViewPagerFragmentViewModel,
                this,
                stockCode
            )
        )
        awaitClose { }
    }


    /**
     * 获取当前的论证是否需要显示
     */

    fun getLunZhenIsShowData(stockCode: String?) {
        // On a cache hit the method returns without any request. A key that maps to null posts
        // nothing at all.
        if (IxneLiaCacheManage.stockHasWLNXMap != null && IxneLiaCacheManage.stockHasWLNXMap
                .containsKey(stockCode)
        ) {
            IxneLiaCacheManage.stockHasWLNXMap[stockCode]?.let {
                showLunZhenLiveData.postValue(it)
            }
            return
        }
        LogUtils.tag("viewpager").d("getLunZhenIsShowData" + JDate.getCurrentDateFormat3())
        viewModelScope.launch {
            // The lambda passed to timeout posts false, and the inline note ties this to the
            // request not finishing within 1500 ms.
            getLunzhengDataFlow(stockCode)
                .flowOn(Dispatchers.IO)
                .timeout(1500)
                { //请求超时后返回false
                    showLunZhenLiveData.postValue(false)
                }
                .collect(LunZhenIsShowCollector)
        }
    }

    fun requestIndexStockInformationRedDot(context: Context, mStockCode: String) {
        scopeNetLife {
            // The ID is read through the application context and defaults to null, whereas
            // requestInformationRedDot defaults its IDs to an empty string.
            val lastNewsID =
                JYB_User.getInstance(BaseApplication.baseContext)
                    .getString(
                        JYB_User.Stock_SAVE_Last_News_ID + mStockCode,
                        null
                    )


            getInformationRedDot(mStockCode)
                .flowOn(Dispatchers.IO)
                .collect(
                    RequestIndexRedDotCollector(
                        lastNewsID, this@StockViewPagerFragmentViewModel
                    )
                )
        }
    }

    fun requestInformationRedDot(context: Context, mStockCode: String) {
        // The four last-seen IDs are each keyed by a prefix plus the stock code. They are read on
        // the calling thread before the coroutine starts, and each defaults to an empty string
        // when nothing has been saved.
        val newsLastTime = JYB_User.getInstance(context)
            .getString(JYB_User.Stock_SAVE_Last_News_ID + mStockCode, "")
      val  noticeLastTime = JYB_User.getInstance(context)
            .getString(JYB_User.Stock_SAVE_Last_Notices_ID + mStockCode, "")
       val financeTime = JYB_User.getInstance(context)
            .getString(JYB_User.Stock_SAVE_Last_Finance_ID + mStockCode, "")
       val reportLastTime = JYB_User.getInstance(context)
            .getString(JYB_User.Stock_SAVE_Last_Report_ID + mStockCode, "")
        scopeNetLife {
            getInformationRedDot(mStockCode)
                .flowOn(Dispatchers.IO)
                .collect(
                    RequestInformationRedDotCollector(
                        newsLastTime,
                        noticeLastTime,
                        financeTime,
                        reportLastTime,
                        this@StockViewPagerFragmentViewModel
                    )
                )
        }
    }


}
