/*
 * Turns crypto ETF API responses into chart lines, one LinePointData per series, with the series
 * index as each point's x and the premium/discount as its y. setDayLineData collects every trade
 * date across all series, then has needAddLosePoints fill each series' gaps with copies of its
 * previous point. For the other chart, calculateOLPremium first writes a premium and a name into
 * each combined point whose code matches an ETF in the response. setOLLinesViewStateData then
 * reads those fields, so it must run after that call. Colors and legend names come from
 * setColorAndLegendName, keyed by series index.
 */
package com.ixnelia.quotes.cryptoETF.utils

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.utils.JDate
import com.ixnelia.compose.ui.canvas.data.DataPoint
import com.ixnelia.compose.ui.canvas.data.LinePointData
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisLineResponse
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFLineCombinedData
import com.ixnelia.quotes.cryptoETF.data.setColorAndLegendName

object CryptoETFLineDataCalculator {

    /**
     * Adds one point per date in allTimes to dataPoints, newest first, filling missing dates from
     * the last real point.
     */
    private fun needAddLosePoints(
            data: CryptoETFAnalysisLineResponse.Data,
            index: Int,
            allTimes: Set<String>,
            dataPoints: ArrayList<DataPoint>,
    ) {
        // If a date repeats in the series, associate keeps its last entry.
        val apiDataMap: Map<String, DataPoint> = data.list.associate {
            val includesPoint: Float = it.premiumDiscount?.toFloat() ?: 0f
            val value = DataPoint(index.toFloat(), includesPoint)
            value.time = it.tradeDate
            value.value = it.premiumDiscount
            it.tradeDate to value
        }
        // Dates before the series' first real point get no filler, because nothing precedes them
        // yet.
        var lastExistPoint: DataPoint? = null
        for (time in allTimes.sorted()) {
            val existPoint = apiDataMap[time]
            if (existPoint != null) {
                lastExistPoint = existPoint
                // Dates are visited in ascending string order and each point is inserted at the
                // front, so the list ends up in descending date order.
                dataPoints.add(0, existPoint)
            } else {
                // 缺失的日期沿用上一个点的数值补点
                lastExistPoint?.run {
                    // Example: with dates d1, d2, d3 and data only on d1 and d3, the result is
                    // [d3, copy of d1 marked as added at d2, d1].
                    val noPoint: DataPoint = this.copy(time = time, isAddPoint = true)
                    dataPoints.add(0, noPoint)
                }
            }
        }
    }
    /**
     * Appends points in API order with no gap filling; a null premium becomes 0.
     */
    private fun noAddPoints(
        data: CryptoETFAnalysisLineResponse.Data,
        index: Int,
        dataPoints: ArrayList<DataPoint>,
    ) {
        data.list.forEach {
            val includesPoint: Float = it.premiumDiscount?.toFloat() ?: 0f
            val value = DataPoint(index.toFloat(), includesPoint)
            value.time = it.tradeDate
            value.value = it.premiumDiscount
            dataPoints.add(value)
        }
    }
    /**
     * Mutates combinedData in place, visiting every ETF against every combined point.
     */
    fun calculateOLPremium(data: List<CryptoETFAnalysisLineResponse.Data>
       ,combinedData:List<List<CryptoETFLineCombinedData>>) {
        data.forEach { api ->
            api.list.forEach {etf->
                combinedData.forEach { y ->
                    y.forEach {z ->
                       if(etf.etfCode == z.code){
                            // nav is rdsPrice scaled by a fixed factor.
                            val nav = 0.1281*z.rdsPrice
                            val cryptoPrice = z.cryptoPrice ?: 0.0f
                            // A null cryptoPrice makes netValue 0, which the check below handles.
                            val netValue = (etf.etfNum / etf.totalShares)*cryptoPrice
                           // Example: with nav 11 and netValue 10, premium is (11 - 10) / 10 * 100
                           // = 10.
                           val premium = ((nav - netValue) / netValue)*100
                           // A zero netValue gives an infinite or NaN premium, which is stored as
                           // 0.0.
                           z.premium = if(premium.isInfinite() || premium.isNaN()) 0.0 else premium
                            z.name = etf.etfName
                           LogUtils.d(" time :" +z.rdsTime+ " code  :" + z.code + " cryptoPrice :"+cryptoPrice+
                                   " rdsPrice:"+z.rdsPrice + "  api.etfNum:"+etf.etfNum + "  totalShares :" + etf.totalShares +
                                   " netValue:" +netValue + "  premium:"+premium)
                        }
                    }
                }
            }

        }
    }
    fun setDayLineData(
        data: List<CryptoETFAnalysisLineResponse.Data>,
    ): java.util.ArrayList<LinePointData> {
        val resultLinePoints = java.util.ArrayList<LinePointData>()
        // 当天可能会没有数据 需要另外处理
        val allTimes = LinkedHashSet<String>()
        data.forEach {
            it.list.forEach { data ->
                allTimes.add(data.tradeDate)
            }
        }
        // 先整理数据
        data.forEachIndexed { index, api ->
            val linePointData = LinePointData()
            val dataPoints = ArrayList<DataPoint>()
            needAddLosePoints(api, index, allTimes, dataPoints)

            linePointData.setColorAndLegendName(index, api)

            linePointData.linePoints = dataPoints
            resultLinePoints.add(linePointData)
        }
        return resultLinePoints
    }

    /**
     * Builds one line per inner list of combinedData, with points in list order; an empty input
     * yields an empty result.
     */
    fun setOLLinesViewStateData(data: List<CryptoETFAnalysisLineResponse.Data>,
                                combinedData:List<List<CryptoETFLineCombinedData>>
    ): ArrayList<LinePointData> {
        val resultLinePoints = java.util.ArrayList<LinePointData>()
        if (combinedData.isNotEmpty())
            combinedData.forEachIndexed { index, api ->
                val linePointData = LinePointData()
                val dataPoints = java.util.ArrayList<DataPoint>()
                api.forEachIndexed { _, data ->
                    val onePoint = data.premium.toFloat()

                    val value = DataPoint(index.toFloat(), onePoint)

                    // The label is the date reformatted from yyyyMMdd to yyyy/MM/dd, followed by
                    // the formatted rdsTime.
                    value.time = JDate.getFormatDate(
                           data.date.toString(),
                            "yyyyMMdd",
                            "yyyy/MM/dd"
                        ) + " " + formatOLTime(data.rdsTime.toString())
                    value.value = onePoint
                    value.name = data.name
                    dataPoints.add(value)
                }
                // Color and legend come from the API series at the same index; lines past the end
                // of data are left without them.
                data.getOrNull(index)?.run {
                    linePointData.setColorAndLegendName(index, this)
                }
                linePointData.linePoints = dataPoints
                LogUtils.d("linePointDataList:" +dataPoints.size)
                resultLinePoints.add(linePointData)
            }
        return resultLinePoints
    }
}
