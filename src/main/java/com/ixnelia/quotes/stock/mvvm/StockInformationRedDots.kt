package com.ixnelia.quotes.stock.mvvm

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.http.IxneLiaCacheManage
import com.evdevan.comm.service.newsService.ResponseStockInfotmation
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSItemStaticResponse
import com.velverio.market.util.trySendAndClose
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/*
 * The pieces StockViewPagerFragmentViewModel hands its requests: whether the HK stock has warrants
 * or CBBCs (轮证 tab), and the red dots of the news / notice / report / finance tabs.
 */

/** 1 when the server's latest time of a list is set and differs from the one saved when last seen. */
private fun newer(serverTime: String?, savedTime: String?) =
    if (!TextUtils.isEmpty(serverTime) && !TextUtils.equals(serverTime, savedTime)) 1 else 0

/**
 * Static-data reply of an HK stock: it has a warrants/CBBC tab when its marks list warrants
 * (yspwl) or CBBCs (yspnx). The answer is cached per code, posted, and sent once.
 */
class LunzhengDataCallback(
    private val viewModel: StockViewPagerFragmentViewModel,
    private val scope: ProducerScope<Boolean>,
    private val stockCode: String?
) : OnRDSResponseListener {
    override fun onSuccess(baseRDSResponse: BaseRDSResponse?) {
        val mark = (baseRDSResponse as? RDSItemStaticResponse)?.stext?.data?.stock?.mark
        val hasWarrant = mark != null && ("1" == mark.yspwl || "1" == mark.yspnx)
        IxneLiaCacheManage.stockHasWLNXMap[stockCode] = hasWarrant
        viewModel.showLunZhenLiveData.postValue(hasWarrant)
        scope.trySendAndClose(hasWarrant)
    }
}

/** The warrant flag was posted by LunzhengDataCallback; this only ends the collection. */
object LunZhenIsShowCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        LogUtils.tag("viewpager").d("lunzhen $value")
    }
}

/** Index pages: the news dot shows when the latest news is newer than the one last seen. */
class RequestIndexRedDotCollector(
    private val lastNewsID: String?,
    private val viewModel: StockViewPagerFragmentViewModel
) : FlowCollector<ResponseStockInfotmation> {
    override suspend fun emit(value: ResponseStockInfotmation) {
        val data = value.data ?: return
        data.newsRedDot = newer(data.newsTime, lastNewsID)
        viewModel.showNewsOrNoticeLive.postValue(data)
    }
}

/** Stock pages: each category's dot shows when its latest item is newer than the one last seen. */
class RequestInformationRedDotCollector(
    private val newsLastTime: String?,
    private val noticeLastTime: String?,
    private val financeTime: String?,
    private val reportLastTime: String?,
    private val viewModel: StockViewPagerFragmentViewModel
) : FlowCollector<ResponseStockInfotmation> {
    override suspend fun emit(value: ResponseStockInfotmation) {
        val data = value.data ?: return
        data.newsRedDot = newer(data.newsTime, newsLastTime)
        data.noticeRedDot = newer(data.noticeTime, noticeLastTime)
        data.financialRedDot = newer(data.financialTime, financeTime)
        data.reportRedDot = newer(data.reportTime, reportLastTime)
        viewModel.informationTipsData.postValue(data)
    }
}
