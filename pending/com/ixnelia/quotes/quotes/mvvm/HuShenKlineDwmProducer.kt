package com.ixnelia.quotes.quotes.mvvm

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.utils.JDate
import com.velverio.market.util.timeout
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class HuShenKlineDwmProducer(private val code: String, private val model: MarketFundFlowModel, private val ktype: String) {

    /**
     * Every path ends with trySendAndClose, and awaitClose below keeps this suspended until the
     * channel is closed.
     */
    suspend fun produce(scope: ProducerScope<FundFlowData>) {
        if (TextUtils.isEmpty(code)) {
            model.trySendAndClose(scope, FundFlowData())
        }
        val flow = model.requestHuShenKline(code, ktype)
        val cachedData = FundFlowData().apply {
            series = FundFlowData.FlowSeries()
        }
        flow
                .flowOn(Dispatchers.IO)
                .timeout(9000L) {
                    LogUtils.tag("mira:").e("请求GGT/ZHT K线超时 ==$it")
                    model.trySendAndClose(scope, cachedData)
                }
                .collect(object : FlowCollector<java.util.ArrayList<java.util.ArrayList<String>>?> {
                    override suspend fun emit(value: ArrayList<ArrayList<String>>?) {
                        val list = ArrayList<FundFlowData.FlowSeries.FlowPoint>()
                        if (value != null) {
                            for (row in value) {
                                val point = FundFlowData.FlowSeries.FlowPoint()
                                // row[0] is a yyyyMMdd date, so rank holds those digits as an Int
                                // and matches the rank used by KlineDwmMerger.
                                point.rank = row[0].toInt()
                                point.caption = JDate.getFormatDate(row[0], "yyyyMMdd", "yyyy-MM-dd")
                                // Raw values are scaled by 1/100, e.g. "1250" becomes 12.5.
                                point.top = row[1].toFloat() / 100f
                                val amount = row[2].toFloat() / 100f
                                point.offsetY = amount
                                point.width = amount
                                // For row[1]="300", row[2]="50": top and offsetX are 3, width and
                                // offsetY 0.5, height and left 3.5.
                                point.offsetX = point.top
                                point.height = point.offsetX + amount
                                point.left = point.top + amount
                                list.add(point)
                            }
                        }
                        // This is the same object the timeout sends, so both paths deliver one
                        // instance.
                        val data = cachedData
                        data.series?.items = list
                        model.trySendAndClose(scope, data)
                    }
                })

        return scope.awaitClose {  }
    }
}
