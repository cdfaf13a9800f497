package com.ixnelia.watchlist.ui.data

import com.evdevan.comm.service.base.FailedCallBack
import com.evdevan.comm.service.base.SuccessCallBack
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.response.Response
import com.ixnelia.core.data.watchlist.response.WatchListStockBaseApiResultResponse
import com.ixnelia.core.data.watchlist.response.WatchListStockListInfoResponse
import com.ixnelia.core.data.watchlist.response.WatchListStockListResponse
import com.ixnelia.watchlist.ui.bean.WatchListFullInfoResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collectors of [WatchListHttpApiDataRepository]'s server calls: each turns the server's
 * answer into what the repository's flow sends, sends it, and closes the flow.
 */

/** A group's watchlist as the server lists it: one row per stock, in the server's order. */
internal fun requestMyStockListCollector(
    groupType: String,
    scope: ProducerScope<in ArrayList<StockInList>>
): FlowCollector<WatchListStockListResponse> = FlowCollector { response ->
    val list = ArrayList<StockInList>()
    if (response.isSuccessful) {
        response.data.stock_list.forEach { stock ->
            list.add(StockInList(stock.stock_code, stock.code_name).apply {
                isStickTop = stock.isTop()
                isPosition = stock.isPosition()
                isUSOption = stock.isOption()
                // the app tells an option row by its type (ReportBase.isUSOption)
                if (isUSOption) m_type = com.evdevan.comm.service.reportService.ReportBase.TTK_MARKET_TYPE_US_OPTION
                option_expiration = stock.option_expiration
                mItemGroupType = groupType
            })
        }
    }
    scope.trySend(list)
    scope.channel.close()
}

/** The stocks' names and quotes from the server's stock info answer. */
internal fun getMyStockInfoCollector(
    scope: ProducerScope<in WatchListFullInfoResult>,
    groupType: String
): FlowCollector<WatchListStockListInfoResponse> = FlowCollector { response ->
    val list = ArrayList<StockInList>()
    if (response.isSuccessful) {
        response.data.list.forEach { item ->
            list.add(StockInList(item.code, item.name).apply {
                m_type = item.type
                m_price = item.xj.toDoubleOrNull() ?: 0.0
                m_chg = item.zd.toDoubleOrNull() ?: 0.0
                m_chgRatio = item.zdf.toDoubleOrNull() ?: 0.0
                m_zs = item.zs.toFloatOrNull() ?: 0f
                m_jk = item.jk.toFloatOrNull() ?: 0f
                m_zf = item.zf.toFloatOrNull() ?: 0f
                m_cje = item.ze
                m_cjl = item.zl
                m_sz = item.sz
                m_lt = item.lt
                m_org = item.org
                m_msje = item.msje
                m_bbi = item.bbi
                m_hgt = item.hgt
                m_sgt = item.sgt
                halt = item.halt
                status = item.status
            })
        }
    }
    scope.trySend(WatchListFullInfoResult(list, groupType))
    scope.channel.close()
}

/** The answer to a sort (stick-to-top) request, also handed to the caller's callbacks. */
internal fun updateMyStockPostWithStickTopCollector(
    successCallBack: SuccessCallBack?,
    failedCallBack: FailedCallBack?,
    scope: ProducerScope<in WatchListStockBaseApiResultResponse>
): FlowCollector<WatchListStockBaseApiResultResponse> = FlowCollector { response ->
    val result = Response().apply {
        m_result = response.result
        m_msg = response.msg ?: ""
    }
    if (response.isSuccessful) successCallBack?.success(result) else failedCallBack?.failed(result)
    scope.trySend(response)
    scope.channel.close()
}
