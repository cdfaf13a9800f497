/*
 * Fetches candlestick data for a crypto chart over a socket connection and publishes the parsed
 * bars through mKLineData. getData is the entry point: "min" and "fs" requests go through
 * getMinuteK and sendMinuteKRequest, and every other type goes through getDayK and
 * sendDayKRequest. Each path builds a request, connects, sends it, and posts either the parsed
 * bars or an empty list. saveKLineData keeps the last non-empty minute response together with the
 * time it was requested for. getData, isCanAddPointAndPostData and getLastTime read that saved
 * state, and requestInfo is updated in place, so each call pages on from where the previous one
 * stopped.
 */
package com.solvanix.crypto.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.evdevan.comm.utils.LogUtil
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.reponse.CryptoHisKLine
import com.solvanix.crypto.core.reponse.CryptoMinuteKLine
import com.solvanix.crypto.core.socket.CDSRequestUtils
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.solvanix.crypto.klinechart.utils.addPointWith
import com.solvanix.crypto.viewholder.CryptoBigChartUtils
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import unnamed.IndicatorCalculator
import unnamed.KLineEntity
import unnamed.KLineRequestInfo
import unnamed.ResponseCallback
import unnamed.BaseProtocol
import unnamed.ObjectRef

class CryptoChartViewModel: BaseViewModel() {

    /**
     * Holds the last minute response whose list was non-empty, with nextHistoryTime set to the
     * requestTime of that request; empty responses never replace it.
     */
    val saveKLineData by lazy { MutableLiveData<CryptoMinuteKLine.Stext.Data>() }
    /**
     * Every load ends by posting here, and an empty list means a failure or nothing to add.
     * getData and isCanAddPointAndPostData also read it as the bars already on the chart.
     */
    val mKLineData by lazy { MutableLiveData<List<KLineEntity>>() }
    private var lastTimeNumber = -1
    private var lastTimeCheckType = ""


    /**
     * 加载日k线
     */
    private fun getDayK(code: String?, requestInfo: KLineRequestInfo) {
        // The request is built before connecting and wrapped in an ObjectRef so that the connect
        // callback can pass it on; count is sent as a string.
        val vs = ObjectRef()
        vs.value = CDSRequestUtils.requestHisKLineCallBack(
            code,
            requestInfo.type,
            requestInfo.lastDate,
            requestInfo.count.toString(),
            CDSConstant.CDS_Current_Server_Type
        )
        // The request is sent only inside the callback that connect hands the manager to.
        CDSSocketClientManager.connect({ given0: CDSSocketClientManager  ->
            sendDayKRequest(vs, requestInfo, given0)
        })
    }

    private fun sendDayKRequest(
        vs: ObjectRef,
        o: KLineRequestInfo,
        given0: CDSSocketClientManager
    ) {
        given0.sendRequest(vs.value as BaseProtocol, object : ResponseCallback<CryptoHisKLine>() {
            override fun onFailure(failure: String?) {
                super.onFailure(failure)
                LogUtil.i("requestHisKLineCallBack", failure)
                val list = ArrayList<KLineEntity>()
                mKLineData.postValue(list)
            }

            // The first non-empty series wins, in the order day, week, month, list. For example,
            // an empty day list and a filled week list means the week rows are parsed. The !!
            // throws if the response has no data.
            override fun onSuccess(data: CryptoHisKLine) {
                var date: MutableList<KLineEntity> = ArrayList()
                data.stext.data!!.run {
                    if (!day.isNullOrEmpty()) {
                        date = parseKlineByType(day)
                    } else if (!week.isNullOrEmpty()) {
                        date = parseKlineByType(week)
                    } else if (!month.isNullOrEmpty()) {
                        date = parseKlineByType(month)
                    } else if (!list.isNullOrEmpty()) {
                        date = parseKlineByType(list)
                    } else date = ArrayList()
                }
                if (date.isNotEmpty()) {
                    // 判断这个数据是否在前一条日k线上，如果是则去掉
                    if (date.last().date().toString() == o.lastDate) {
                        date.removeAt(date.lastIndex)
                    }
                    // Stores the first bar's date so that the next getDayK call pages from this
                    // batch's edge.
                    o.lastDate = date.get(0).date().toString()
                }
                mKLineData.postValue(date)
            }
        })
    }


    fun getKLineData(): MutableLiveData<List<KLineEntity>> {
        return mKLineData
    }

    /**
     * Returns true when pushDate, in epoch seconds, belongs to a newer bar than oldDate, which is
     * parsed as yyyyMMdd. It returns false below API 26 and whenever parsing or any other step
     * throws.
     */
    fun isAddData(oldDate:String,pushDate: Int):Boolean{
        try {

            val gz: IndicatorCalculator = IndicatorCalculator.getInstance()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On the monthly chart only the year and month are compared, with the push time
                // read in the system zone. An oldDate in one month and a push in the next month
                // give true.
                if (gz.getCurrentCryptoChartType() == gz.getChart1MonType()) {
                    val dateTime =
                        LocalDateTime.ofInstant(Instant.ofEpochSecond(pushDate.toLong()), ZoneId.systemDefault())
                            .format(DateTimeFormatter.ofPattern("yyyyMM"))
                    val formatter = LocalDate.parse(oldDate, DateTimeFormatter.BASIC_ISO_DATE)
                        .format(DateTimeFormatter.ofPattern("yyyyMM"))
                    return dateTime != formatter
                }else{
                    // Other charts measure from midnight UTC of oldDate.
                    val dt: LocalDate = LocalDate.parse(oldDate, DateTimeFormatter.BASIC_ISO_DATE)
                    val i = dt.atStartOfDay()
                    val epochSecond: Long = i.toEpochSecond(ZoneOffset.UTC)
                    var day = 1
                    // Chart types other than 1 day, 3 days and 1 week keep the default span of one
                    // day.
                    when (gz.getCurrentCryptoChartType()) {
                        gz.getChart1DayType() -> {
                            day = 1
                        }

                        gz.getChart3DayType() -> {
                            day = 3
                        }
                        gz.getChart1WeekType() -> {
                            day = 7
                        }
                    }
                    // A new bar needs more than the whole span to have passed. On the 3-day chart
                    // the push must be over 259200 seconds after oldDate's midnight.
                    return pushDate - epochSecond > 86400 * day
                }
            }
        }catch (e:Exception){

        }

        return false

    }





    /**
     * 加载分时k线
     * @param code 代码
     */
    private fun getMinuteK(code: String?, requestInfo: KLineRequestInfo, isRefreshData: Boolean) {
        // Turns the interval into the server's label, for example 15 becomes "15m".
        var timeHour = getTimeHourByMinute(requestInfo.interval)

        val vs = ObjectRef()
        vs.value = CDSRequestUtils.requestKlineMinuteCallBack(
            code,
            timeHour,
            requestInfo.requestTime.toString(),
            requestInfo.count.toString(),
            CDSConstant.CDS_Current_Server_Type
        )
        CDSSocketClientManager.connect({ given0: CDSSocketClientManager  ->
            sendMinuteKRequest(vs, requestInfo, isRefreshData, code, given0)
        })

    }

    private fun sendMinuteKRequest(
        vs: ObjectRef,
        o: KLineRequestInfo,
        isRefreshData: Boolean,
        code: String?,
        given0: CDSSocketClientManager
    ) {
        // Failure and every failed check post an empty list. A response with null data or a null
        // list posts nothing.
        given0.sendRequest(vs.value as BaseProtocol, object : ResponseCallback<CryptoMinuteKLine>() {


            override fun onFailure(failure: String?) {
                super.onFailure(failure)
                LogUtil.i("requestKlineMinuteCallBack", failure)
                val list = ArrayList<KLineEntity>()
                mKLineData.postValue(list)
            }

            override fun onSuccess(data: CryptoMinuteKLine) {
                val stext = data.stext
                val stextData = stext.data
                var appendHistryData: MutableList<KLineEntity>?
                val utcmarket = stextData?.utcmarket?.toLongOrNull() ?: 0

                if(stextData!=null) {
                    val data = stextData.list

                    if (data != null) {
                        if (data.isNotEmpty()) {
                            // Saving nextHistoryTime here lets the next getData call page from
                            // this request's time instead of the caller's.
                            saveKLineData.value = stextData
                            saveKLineData.value?.nextHistoryTime = o.requestTime
                        }
                        try {
                            if (isCanAddPointAndPostData(isRefreshData, o.requestTime, data)) {
                                // Merges the new rows with the saved response and the current
                                // chart list, then trims and posts the result through
                                // postRemoveLastData.
                                appendHistryData = addPointWith(
                                    code ?: "",
                                    stextData.tradetickid,
                                    data,
                                    saveKLineData.value,
                                    mKLineData.value,
                                    isRefreshData,
                                    o.interval,
                                    utcmarket
                                ).toMutableList()
                                postRemoveLastData(appendHistryData!!, o)
                            } else {
                                mKLineData.postValue(ArrayList())
                            }
                        } catch (e: Exception) {
                            e.message
                            mKLineData.postValue(ArrayList())
                        }
                    }
                }

            }

        })

    }



    private fun getTimeHourByMinute(interval: Int): String {
        var timeHour: String
        // 1s and the hour intervals have fixed labels; any other value is taken as minutes.
        timeHour = if(interval== CryptoBigChartUtils.KLINEDATA_TYPE_1S){
            "1s"
        }else if(interval== CryptoBigChartUtils.KLINEDATA_TYPE_1H){
            "1h"
        }else if(interval== CryptoBigChartUtils.KLINEDATA_TYPE_2H){
            "2h"
        }else if(interval== CryptoBigChartUtils.KLINEDATA_TYPE_4H){
            "4h"
        }else if(interval== CryptoBigChartUtils.KLINEDATA_TYPE_6H){
            "6h"
        }else if(interval== CryptoBigChartUtils.KLINEDATA_TYPE_8H){
            "8h"
        }else if(interval== CryptoBigChartUtils.KLINEDATA_TYPE_12H){
            "12h"
        }else{
            interval.toString()+"m"
        }
        return timeHour
    }

    internal fun isCanAddPointAndPostData(
        isRefreshData: Boolean,
        requestTime: Long,
        response: List<List<String>>
    ): Boolean {
        // While the chart has data and this is not a refresh, a page is accepted only in two
        // cases. One is that its first row's time (row[0][0]) is earlier than the saved
        // nextHistoryTime. The other is that the chart's first timestamp is later than
        // requestTime. Non-numeric or missing values count as 0. For example, nextHistoryTime 1000
        // and a first row at 900 give true.
        if(!(mKLineData.value.isNullOrEmpty()) && !isRefreshData) {
            return ((!response.isNullOrEmpty()) && (response[0][0]
                .toLongOrNull() ?: 0) < (saveKLineData.value?.nextHistoryTime ?: 0)) || (mKLineData.value?.get(
                0
            )?.timestamp ?: 0) > requestTime

        }else{
            return true
        }

    }





    /**
     * Synchronized, so overlapping calls cannot interleave their reads and writes of requestInfo
     * and the saved state.
     */
    @Synchronized
    fun getData(code: String?, requestInfo: KLineRequestInfo, isRefreshData: Boolean = false) {
        if (requestInfo.type == "min" || requestInfo.type == "fs"){// 分钟线
            // 设置之前的请求时间戳
            var requestTime: Long
            val historyData = saveKLineData.value?.list
            if (!isRefreshData && mKLineData.value != null && mKLineData.value!!.isNotEmpty()) {
                // Continues from the saved nextHistoryTime only when the caller already has a time
                // and the saved history is non-empty.
                if (requestInfo.requestTime != 0L && (saveKLineData.value?.nextHistoryTime?:0)>0 && !historyData.isNullOrEmpty()) {
                    requestTime = saveKLineData.value?.nextHistoryTime?:0
                } else {
                    requestTime = requestInfo.requestTime
                }
                // Without saved history the start equals requestTime, which makes max 0 and forces
                // a request.
                val startDateStr = if(!historyData.isNullOrEmpty())
                    historyData[0][0].toLongOrNull()?:0
                else
                    requestTime

                // Counts the bars between the saved start and the request time, with the interval
                // in minutes. For example, 36000 seconds at interval 1 gives 600. An interval of 0
                // divides by 1.
                val max = (requestTime - startDateStr) /
                    (if (requestInfo.interval == 0) 1 else requestInfo.interval * 60)

                // More than 300 bars are served from the saved response without any network
                // request.
                if (max > 300) {

                    var appendHistryData: MutableList<KLineEntity>
                    appendHistryData = addPointWith(code ?: "", saveKLineData.value?.tradetickid?: "",saveKLineData.value?.list,saveKLineData.value,mKLineData.value,false,requestInfo.interval,0).toMutableList()
                    postRemoveLastData(appendHistryData, requestInfo)
                    return

                }
            } else {
                requestTime = requestInfo.requestTime
            }
            requestInfo.requestTime = requestTime
            // Refresh mode is used when this is an explicit refresh or when requestTime is 0.
            getMinuteK(code, requestInfo ,(requestTime != 0L && !isRefreshData).not())
        } else{
            // 日线数据
            getDayK(code, requestInfo)
        }
    }

    /**
     * Uses the saved nextHistoryTime when it is positive and the saved list has rows, and falls
     * back to requestTime otherwise.
     */
    private fun getLastTime(requestTime: Long): Long {
        var lastTime = requestTime
        if (saveKLineData.value?.nextHistoryTime?:0 > 0 && saveKLineData.value?.list?.size?:0 > 0) {
            lastTime = saveKLineData.value?.nextHistoryTime?:0
        }
        return lastTime
    }

    internal fun postRemoveLastData(appendHistryData: MutableList<KLineEntity>,requestInfo: KLineRequestInfo) {
        if (appendHistryData.isNotEmpty()) {
            // 更新最后一条时候，删除最后一条的数据，重新补充上去
            if (appendHistryData.last().time() == getLastTime(requestInfo.requestTime)) {
                appendHistryData?.removeAt(appendHistryData.lastIndex)
            }

        }

        // The next page is requested from the earliest timestamp in this list. An empty list
        // leaves requestTime unchanged.
        if (appendHistryData.size > 0){
            requestInfo.requestTime = appendHistryData[0].timestamp
        }

        // Posts even when the list is empty.
        mKLineData.postValue(appendHistryData)
    }



    /**
     * Columns are date, open, high, low, close and volume, followed by the optional amount and
     * turnover. Rows with fewer than six fields are skipped, and a null input gives an empty list.
     * Non-numeric fields throw from parseInt or parseDouble.
     */
    fun parseKlineByType(kline: List<List<String>>?): MutableList<KLineEntity> {
        val kLineDatas = mutableListOf<KLineEntity>()
        if (kline != null) {
            for (i in kline.indices) {
                if (kline[i] != null) {
                    val datas = kline[i]
                    if (datas.size >= 6) {
                        val kLineEntity = KLineEntity()
                        kLineEntity.dateNum = Integer.parseInt(datas[0])
                        kLineEntity.open = (java.lang.Double.parseDouble(datas[1]))
                        kLineEntity.high = (java.lang.Double.parseDouble(datas[2]))
                        kLineEntity.low = (java.lang.Double.parseDouble(datas[3]))
                        kLineEntity.close = (java.lang.Double.parseDouble(datas[4]))
                        kLineEntity.volume = (java.lang.Double.parseDouble(datas[5]))
                        // a row may carry only the six required values
                        if (datas.size > 6) {
                            kLineEntity.amount = (java.lang.Double.parseDouble(datas[6]))
                        }
                        if (datas.size > 7) {
                            kLineEntity.turnover = (java.lang.Double.parseDouble(datas[7]))
                        }
                        kLineDatas.add(kLineEntity)
                    }
                }
            }
        }
        return kLineDatas
    }

}
