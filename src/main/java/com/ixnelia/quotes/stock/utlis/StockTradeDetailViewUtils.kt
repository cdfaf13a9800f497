/*
 * Fetches and reshapes trade-tick data for a stock trade detail view. requestEntryOrdersData sends
 * a paged request, and handleEntryOrdersResponse prepends each page to a caller-owned list and
 * adapter while advancing the lastPos and isEndFlag fields on the request object.
 * requestFullTradeDetail turns the full-tick callback into a flow collected in a lifecycle scope.
 * The price-statistics helpers find the largest per-price volume, sort rows in place and add live
 * ticks into matching rows and totals. tickStringListToTradeTick parses a seven-column string row
 * into a TradeTick, and toTickOfStringLists builds rows in that same layout from option data.
 */
package com.ixnelia.quotes.stock.utlis

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder
import com.evdevan.comm.service.reportService.stockdata.TradeTick
import com.evdevan.comm.utils.JNumber
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSItemPriceStatisticsDataBean
import com.velverio.market.service.stockSocket.response.RDSResponseEntryOrders
import com.velverio.market.util.timeout
import com.ixnelia.option.core.response.ODSTradeTickItem
import com.ixnelia.option.core.response.OptionTradeTickResponse
import com.ixnelia.quotes.stock.bean.StockEntryOrdersRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch
import unnamed.ListSumComparator
import java.util.Collections

/**
 * 股票成交明细 view 的请求逻辑工具
 */

object StockTradeDetailViewUtils {

    //获取逐笔数据通用接口
    fun requestEntryOrdersData(
        mStockCode: String,
        type: Int,
        stockEntryOrdersRequest: StockEntryOrdersRequest,
        dataList: MutableList<StPushFullTickHKOrder>,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        recyclerView: RecyclerView,
        listener: OnRDSResponseListener
    ) {
        // The request's lastPos is sent as the paging cursor. dataList must be the list the
        // adapter displays, because the response handler edits it and then notifies the adapter by
        // position.
        RDSRequestUtils.getInstance().requestEntryOrdersData(
            mStockCode,
            type,
            stockEntryOrdersRequest.lastPos,
            -1
        ) { response ->
            handleEntryOrdersResponse(
                stockEntryOrdersRequest,
                dataList,
                adapter,
                recyclerView,
                listener,
                response
            )
        }

    }


    /**
     * 处理逐笔成交数据
     */
    private fun handleEntryOrdersResponse(
        entryOrdersRequest: StockEntryOrdersRequest,
        dataList: MutableList<StPushFullTickHKOrder>,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        recyclerView: RecyclerView,
        listener: OnRDSResponseListener,
        response: BaseRDSResponse?
    ) {
        // A null response skips every list and paging update, but listener.onSuccess below still
        // receives the null.
        response?.let { response ->
            val entryOrders = response as RDSResponseEntryOrders
            val pushTicks = RDSResponseEntryOrders.TransformToPushBean(entryOrders)
            // An empty page changes nothing in the list and only marks the end of paging.
            if (pushTicks.isNullOrEmpty()) {
                entryOrdersRequest.isEndFlag = true
            } else {
                // lastPos of -1 means a first load, so the old contents are replaced instead of
                // extended.
                if (entryOrdersRequest.lastPos == -1) {
                    dataList.clear()
                }
                // Each page goes in at index 0, so older ticks stack above the rows already shown
                // and those rows shift down.
                dataList.addAll(0, pushTicks)
                if (entryOrdersRequest.lastPos == -1) {
                    adapter.notifyDataSetChanged()
                    // After a first load the new page is the whole list, so a page of 20 scrolls
                    // to position 19, the last row.
                    recyclerView.smoothScrollToPosition(pushTicks.size - 1)
                } else {
                    // Later pages report only the inserted range, so the rows already shown are
                    // rebound at their new positions instead of being rebuilt.
                    adapter.notifyItemRangeInserted(0, pushTicks.size)
                }
                // This page's beginpos becomes the cursor for the next older page.
                entryOrdersRequest.lastPos = entryOrders.stext.data.beginpos
                // fewer than a full page means there is nothing older to load
                entryOrdersRequest.isEndFlag = pushTicks.size < 20
            }
        }
        listener.onSuccess(response)
    }

    /**
     * Each onSuccess emits the response paired with the position it was requested for. awaitClose
     * keeps the flow open with no producer-side close, so it ends only when the collector stops
     * it.
     */
    internal fun requestFullTicksItemTradeTicks(stockCode: String, lastPosFullTick: Int): Flow<Pair<BaseRDSResponse?, Int>?> = callbackFlow {
        RDSRequestUtils.getInstance().requestFullTicksItemTradeTicks(stockCode, lastPosFullTick, -1, object : OnRDSResponseListener {
            override fun onSuccess(response: BaseRDSResponse?) {
                trySend(Pair(response, lastPosFullTick))
            }
        })
        awaitClose {  }
    }

    fun requestFullTradeDetail(
        viewLifecycleOwner: LifecycleOwner,
        stockCode: String,
        lastPosFullTick: Int,
        onSuccess: (BaseRDSResponse?, Int) -> Unit
    ) {
        // Collection runs in the owner's lifecycleScope, so it is cancelled along with that scope.
        // When the pair is null, the requested lastPosFullTick is passed back instead.
        viewLifecycleOwner.lifecycleScope.launch {
            // a timeout, an error or no result is reported as a null response
            requestFullTicksItemTradeTicks(stockCode, lastPosFullTick)
                .timeout(8000L) { }
                .catch { emit(null) }
                .onEmpty { emit(null) }
                .collect { onSuccess(it?.first, it?.second ?: lastPosFullTick) }
        }
    }

    /**
     * Each row's columns 1–3 are summed; empty strings and null rows count as 0, and an empty list
     * returns 0. The float sum is compared with the truncated int max. Example: a row summing to
     * 15.5 sets max to 15, and a later row summing to 15.2 still passes the check but stores 15
     * again.
     */
    fun getFenJiaMaxValue(data: RDSItemPriceStatisticsDataBean):Int{
        var max = 0
        var size = data.stext.data.list.size
        for (i in 0..size - 1){
            var dataPres = data.stext.data.list[i]
            var buy = 0.0f
            var eqrt = 0.0f
            var sell = 0.0f
            if (dataPres != null){
                buy =
                    if (TextUtils.isEmpty(dataPres[1])) 0.0f else JNumber.getFloat(dataPres[1])
                eqrt =
                    if (TextUtils.isEmpty(dataPres[2])) 0.0f else JNumber.getFloat(dataPres[2])
                sell =
                    if (TextUtils.isEmpty(dataPres[3])) 0.0f else JNumber.getFloat(dataPres[3])
            }
            var temp = buy + eqrt + sell
            if (max < temp){
                max = temp.toInt()
            }
        }
        return max
    }

     fun getRdsItemPriceStatisticsDataBean(mDataBean: RDSItemPriceStatisticsDataBean): RDSItemPriceStatisticsDataBean {
        // Sorts the bean's own list in place, so the caller's object is changed and returned as
        // the same instance.
        Collections.sort(mDataBean.stext.data.list, ListSumComparator())
        return mDataBean
    }


    /**
     * Only the first row whose column 0, parsed as float, exactly equals the tick price is
     * updated; true means a row was found, and false leaves the bean untouched.
     */
    fun isPushTickNeedAddFenJia(
        tradeTick: TradeTick,
        mDataBean: RDSItemPriceStatisticsDataBean
    ):Boolean {
        var list = mDataBean.stext.data.list
        var listSize = list.size
        for (i in 0..listSize - 1){
            if (tradeTick.m_price == JNumber.getFloat(list[i][0])){
                var mItemPriceStatisticInfoBean  = mDataBean.stext.data.info
                // Direction 1 adds to column 1 and cjlwp, 2 adds to column 2 and cjlnp, and any
                // other value adds to column 3 and cjlzxp. Sums are written back as Double
                // strings, so "100.0" plus a volume of 50 becomes "150.0".
                when(tradeTick.m_dir){
                    1 ->{
                        var dataPres = list[i]
                        var currentValue = JNumber.getDouble(dataPres[1])
                        var currentVol = currentValue + tradeTick.m_vol
                        dataPres.set(1,currentVol.toString())
                        var totalWeiPan = JNumber.getDouble(mItemPriceStatisticInfoBean.cjlwp)
                        totalWeiPan += tradeTick.m_vol
                        mItemPriceStatisticInfoBean.cjlwp = totalWeiPan.toString()
                    }

                    2 ->{
                        var dataPres = list[i]
                        var currentValue = JNumber.getDouble(dataPres[2])
                        var currentVol = currentValue + tradeTick.m_vol
                        dataPres.set(2,currentVol.toString())
                        var totalWeiPan = JNumber.getDouble(mItemPriceStatisticInfoBean.cjlnp)
                        totalWeiPan += tradeTick.m_vol
                        mItemPriceStatisticInfoBean.cjlnp = totalWeiPan.toString()
                    }
                    else -> {
                        var dataPres = list[i]
                        var currentValue = JNumber.getDouble(dataPres[3])
                        var currentVol = currentValue + tradeTick.m_vol
                        dataPres.set(3,currentVol.toString())

                        var totalWeiPan = JNumber.getDouble(mItemPriceStatisticInfoBean.cjlzxp)
                        totalWeiPan += tradeTick.m_vol
                        mItemPriceStatisticInfoBean.cjlzxp = totalWeiPan.toString()
                    }
                }
                return true
            }

        }
        return false
    }

    fun isShowUSJYS(mItemBaseInfo: ItemBaseInfo): Boolean {
        return ReportBase.isUSZhengGuCode(mItemBaseInfo)
    }

    /**
     * Row i must hold at least seven strings: time, price, volume, direction, trade type, broker
     * and position.
     */
    fun tickStringListToTradeTick(list: List<List<String>>, i: Int, itemBaseInfo: ItemBaseInfo): TradeTick {
        val tick = TradeTick()
        val tickItem = list[i]
        tick.m_time = JNumber.getInteger(tickItem[0])
        tick.m_price = JNumber.getFloat(tickItem[1])
        tick.m_vol = JNumber.getDouble(tickItem[2]).toInt()
        // For type "K" the volume is divided by 100 and truncated, so 250 becomes 2.
        if ("K" == itemBaseInfo.m_type) {
            tick.m_vol = (JNumber.getDouble(tickItem[2]) / 100.0).toInt()
        }
        tick.m_dir = JNumber.getInteger(tickItem[3])
        val tradeType = tickItem[4]
        // An empty trade type leaves the field at its default; otherwise only the first character
        // is kept.
        if (tradeType.isNotEmpty()) {
            tick.m_tradeType = tradeType[0]
        }
        if (ReportBase.isUS(itemBaseInfo.m_itemcode)) {
            // US ticks carry "broker-status" in the broker column
            val brokerInfo = tickItem[5]
            if (!TextUtils.isEmpty(brokerInfo) && brokerInfo.contains("-")) {
                // Empty trailing pieces are dropped, so "1234-2" gives broker "1234" and status 2,
                // while "1234-" yields one piece and sets neither field.
                val parts = Regex("-").split(brokerInfo, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (parts.size > 1) {
                    tick.m_usBrokerNumber = parts[0]
                    tick.mUSPanStatus = JNumber.getInteger(parts[1])
                }
            }
        } else {
            // Outside the US branch, the broker column is read as an integer.
            tick.m_brokerNumber = JNumber.getInteger(tickItem[5])
        }
        tick.m_lastpos = JNumber.getInteger(tickItem[6])
        return tick
    }

    /**
     * Each option item becomes one row in the column order tickStringListToTradeTick reads, with
     * an empty string in the broker column.
     */
    fun OptionTradeTickResponse.Data.toTickOfStringLists(): List<List<String>> {
        return list.map { item: ODSTradeTickItem ->
            listOf(
                item.t.toString(),
                item.p,
                item.v.toString(),
                item.s.toString(),
                item.tradeType,
                "",
                item.n.toString()
            )
        }
    }
}
