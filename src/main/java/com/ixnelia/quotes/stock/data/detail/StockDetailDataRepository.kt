/*
 * Fetches two kinds of stock detail data, price-level statistics and trade-detail ticks, over
 * socket services and hands each result to a caller-supplied BaseRDSCallBack. US codes go to
 * US-specific RDS requests that carry a session type from StockUtil. Other codes go through a
 * clone of ItemBaseInfo with the code set on the copy. Option ticks take a separate ODS path:
 * connect, send a tick request, parse the JSON reply on the main thread, then wrap the ticks in a
 * ResponseTradeDetailInfo. Callers therefore get the same response type for stock and option trade
 * detail.
 */
package com.ixnelia.quotes.stock.data.detail

import com.apkfuns.logutils.LogUtils
import com.google.gson.reflect.TypeToken
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSItemPriceStatisticsDataBean
import com.velverio.market.service.stockSocket.response.ResponseTradeDetailInfo
import com.velverio.market.service.stockSocket.response.ResponseTradeDetailInfo.DataBean
import com.velverio.market.service.stockSocket.response.ResponseTradeDetailInfo.StextBean
import com.velverio.market.util.StockDarkManager
import com.ixnelia.option.core.response.BaseODSResponse
import com.ixnelia.option.core.response.ODSBaseJsonResponse
import com.ixnelia.option.core.response.OptionTradeTickResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.option.core.utils.ODSRequestUtils
import com.ixnelia.quotes.stock.utlis.StockTradeDetailViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import unnamed.BaseOdsCallBack

/**
 * description: 行情详情数据仓库
 */
class StockDetailDataRepository: IStockDetailDataRepository {

    /**
     * 获取分价统计数据
     */
    fun getFenJiaData(mStockCode: String, itemBaseInfo: ItemBaseInfo, callback: BaseRDSCallBack<RDSItemPriceStatisticsDataBean>) {
        // US codes are requested by code and session type, while all others are requested with a
        // full ItemBaseInfo.
        if (ReportBase.isUS(mStockCode)) {
            var panHouType = StockUtil.getCurrentPanHouType()
            // A current session type of -1 means none is set, so the locally stored value is used
            // instead.
            if (panHouType == -1) {
                panHouType = StockUtil.getLocalPanHouType()
            }
            RDSRequestUtils.getInstance().requestUSItemPriceStatisticsData(mStockCode, panHouType.toString()) {
                deliverUsPriceStatistics(callback, it)
            }
        } else {
            // Setting the code on a clone leaves the caller's itemBaseInfo field unchanged.
            val item = (itemBaseInfo.clone()).apply {
                m_itemcode = mStockCode
            }
            RDSRequestUtils.getInstance().requestItemPriceStatisticsData(item) {
                deliverPriceStatistics(callback, it)
            }
        }
    }

    /**
     * 获取交易明细数据
     */
    fun getTradeDetail(mIsFuTuAnpan: Boolean, itemBaseInfo: ItemBaseInfo, lastPos: Int, callback: BaseRDSCallBack<ResponseTradeDetailInfo>) {
        val item = (itemBaseInfo.clone()).apply {
            if (mIsFuTuAnpan) {
                m_itemcode = itemBaseInfo.anpanFuTuStockCode
            }
            // This value comes from the original itemBaseInfo.m_itemcode, not from the copy, and
            // it is the code the request is sent with.
            m_itemcode = StockDarkManager.getCodeByCurrentDarkType(itemBaseInfo.m_itemcode)
        }
        RDSRequestUtils.getInstance().requestTradeDetailData(item, lastPos, -1) {
            deliverTradeDetail(callback, it)
        }
    }

    /**
     * 请求期权交易明细数据
     */
    fun requestOptionTradeDetailData(mStockCode: String, lastPos: Int, dir: Int,
                                     callback: BaseRDSCallBack<ResponseTradeDetailInfo>
    ) {
        // The tick request is only built and sent inside the connect callback, so it runs after
        // ODSSocketClientManager.connect calls it back.
        ODSSocketClientManager.connect({
            requestOptionTradeTicks(mStockCode, lastPos, dir, callback)
        })
    }

    private fun requestOptionTradeTicks(mStockCode: String, lastPos: Int, dir: Int,
                                        callback: BaseRDSCallBack<ResponseTradeDetailInfo>
    ) {
        val request = ODSRequestUtils.getTradeTickProtocol(mStockCode, lastPos, dir, 30)
        // Adapts the ODS reply to the caller's callback. Failures are only logged here and are not
        // forwarded to callback.
        val back = object : BaseOdsCallBack<OptionTradeTickResponse>() {
            override fun onFailure(failure: String?) {
                super.onFailure(failure)
                LogUtils.d(failure)
            }

            override fun onSuccess(data: OptionTradeTickResponse?) {
                // A null response throws here, so a success call must always carry data.
                val responseItem = data!!
                // with() brings the toTickOfStringLists extension from StockTradeDetailViewUtils
                // into scope.
                val stringList = with(StockTradeDetailViewUtils) { responseItem.data.toTickOfStringLists() }
                // Ticks are placed at stext.data.list, the same path that RDS trade-detail
                // responses use, so readers of that list handle both sources.
                val result = ResponseTradeDetailInfo().apply {

                    val stext = StextBean().apply {
                        this.data = DataBean().apply {
                            list = stringList
                        }
                    }
                    this.stext = stext
                }
                callback.onSuccess(result)
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            // flowOn moves the upstream request work to IO, while collection and callbacks stay on
            // the main dispatcher.
            ODSSocketClientManager.sendRequest(request, 5000L).flowOn(Dispatchers.IO).collect { result ->
                if (result == null) {
                    // Null emissions are skipped and no callback is made for them.
                    return@collect
                }
                if (result.isSuccess) {
                    val body = result.getOrThrow()
                    withContext(Dispatchers.Main) {
                        try {
                            // The parameterized type lets Gson build stext as an
                            // OptionTradeTickResponse. A raw ODSBaseJsonResponse would leave stext
                            // untyped, and the cast below would fail.
                            val type = TypeToken.getParameterized(
                                ODSBaseJsonResponse::class.java,
                                OptionTradeTickResponse::class.java
                            ).type
                            val responseJsonRoot = ODSSocketClientManager.gson.fromJson<ODSBaseJsonResponse<*>>(
                                body.json,
                                type
                            )
                            val stext = responseJsonRoot.stext as BaseODSResponse
                            // A non-negative result code counts as success. For example, a result
                            // of -2 reaches onFailure as " -2 " followed by msg.
                            if (stext.result >= 0) {
                                back.onSuccess(stext as OptionTradeTickResponse)
                            } else {
                                back.onFailure(" ${stext.result} ${stext.msg}")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            back.onFailure(e.message)
                        }
                    }
                }
                // A failed Result carries its exception here and is reported through onFailure on
                // the main thread.
                val t = result.exceptionOrNull()
                if (t != null) {
                    withContext(Dispatchers.Main) {
                        back.onFailure(t.message)
                    }
                }
            }
        }
    }

    /**
     * 请求美股交易明细数据
     */
    fun requestUSTradeDetailData(mStockCode: String, lastPos: Int, dir: Int,
                                 callback: BaseRDSCallBack<ResponseTradeDetailInfo>
    ) {
        var arrival: Int
        arrival = StockUtil.getCurrentPanHouType()
        // The same fallback applies: a current type of -1 means the local session type is sent.
        if (arrival == -1) {
            arrival = StockUtil.getLocalPanHouType()
        }
        // 调试美股盘夜交易明细请求参数和回包
        LogUtils.d("[DEBUG-USNIGHT] request trade detail code=$mStockCode period=$arrival lastPos=$lastPos dir=$dir")
        RDSRequestUtils.getInstance().requestUSTradeDetailData(mStockCode, arrival.toString(), lastPos, dir) {
            // The RDS reply is assumed to be a ResponseTradeDetailInfo, and any other type throws
            // ClassCastException.
            val info = it as ResponseTradeDetailInfo
            // A size of -1 in the log means stext, data or list was null.
            val size = info.stext?.data?.list?.size ?: -1
            LogUtils.d("[DEBUG-USNIGHT] trade detail response code=$mStockCode period=$arrival size=$size")
            callback.onSuccess(info)
        }
    }

    /**
     * The helpers narrow the generic BaseRDSResponse to the bean each callback expects. A
     * mismatched response type throws ClassCastException before the callback runs.
     */
    companion object {
        private fun deliverUsPriceStatistics(callback: BaseRDSCallBack<RDSItemPriceStatisticsDataBean>, arrival: BaseRDSResponse) {
            callback.onSuccess(arrival as RDSItemPriceStatisticsDataBean)
        }

        private fun deliverPriceStatistics(callback: BaseRDSCallBack<RDSItemPriceStatisticsDataBean>, arrival: BaseRDSResponse) {
            callback.onSuccess(arrival as RDSItemPriceStatisticsDataBean)
        }

        private fun deliverTradeDetail(callback: BaseRDSCallBack<ResponseTradeDetailInfo>, arrival: BaseRDSResponse) {
            callback.onSuccess(arrival as ResponseTradeDetailInfo)
        }
    }
}
