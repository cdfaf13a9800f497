/*
 * Turns raw candle rows into KLineEntity objects for the chart; each row is a list of strings with
 * the time in seconds first. The file also supplies time formatting helpers and chart-period
 * checks. addPointWith walks the rows newest to oldest and picks a start time from the server
 * time, the row itself or the oldest candle already held. Real rows come from putKLineEntity, and
 * missing periods are padded with flat placeholder candles from putAddKLineEntity. Along the way
 * it trims saveDataArr's list and updates its nextHistoryTime. The period checks read the current
 * chart type from the shared IndicatorCalculator instance.
 */
package com.solvanix.crypto.klinechart.utils

import android.annotation.SuppressLint
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.solvanix.crypto.core.reponse.CryptoMinuteKLine
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.IndicatorCalculator
import unnamed.KLineEntity

/**
 * getFormatTimeHMS creates this on first use and every later call shares it, so the 1-second label
 * format is built only once. It uses the default time zone.
 */
@SuppressLint("SimpleDateFormat")
var hmsSdf: SimpleDateFormat? = null

/**
 * 增加数据
 * [p1] dataArr数据  是【】》【】》string的string
 * [p2] saveDataArr 需要把当前的dataArr过滤之后加到进来
 * [p3] 已有的数据
 */
@SuppressLint("SimpleDateFormat")
fun addPointWith(code: String, tradetickid: String, dataArr: List<List<String>>?, saveDataArr: CryptoMinuteKLine.Stext.Data?, kLineAllData: List<KLineEntity>?,
                 isFirstRequest: Boolean, timeInterval: Int, systemTime: Long): List<KLineEntity> {
    var point: KLineEntity
    val redisKLotData = arrayListOf<KLineEntity>() //历史K线数据
    var stCurrentTime: Long // 开始时间
    var currentTime: Long // 原始时间
    // The period is in seconds: timeInterval is taken as minutes, and 0 means one second. Example:
    // timeInterval 5 gives 300.
    val KLTYPE_ =  if (timeInterval==0) 1 else timeInterval*60 // 数据周期
    // 使用副本遍历，removeLastData 可能修改原数据
    val dataList = dataArr?.toList()
    // Null or empty input returns an empty list and leaves saveDataArr untouched.
    if (dataList.isNullOrEmpty())
        return redisKLotData
    //反向循环遍历
    for (i in dataList.indices.reversed()) {
        val currentData = dataList[i]
        currentTime = currentData[0].toLong()
        //判断时间是否连续，如果不连续，中间添加数据。
        if (isFirstRequest && systemTime > 0) {
            // The start time is the server time floored to the period. Example: systemTime 1000
            // with period 300 gives 900.
            stCurrentTime = systemTime - systemTime % KLTYPE_
        } else {
            stCurrentTime = if (isFirstRequest) {//第一次访问时采用当前数据的时间，否则采用上一次最旧的k线的时间为开始时间
                currentTime
            } else {
                // On later pages the start is the oldest candle already held, so newer rows that
                // overlap it are dropped by the check below.
                if (kLineAllData.isNullOrEmpty())
                    currentTime
                else
                    kLineAllData[0].timestamp
            }
        }
        // Rows later than the start time are skipped entirely: they produce no candle and no
        // removal from saveDataArr.
        if (stCurrentTime >= currentTime) {//如果开始时间大于等于当前时间
            //如果是最后一条数据的时间，直接添加。
            if (i == dataList.size - 1) {
                //当本期k线时间和请求时间一致时，直接组装添加
                if (currentTime == stCurrentTime) {
                    point = putKLineEntity(code, tradetickid, currentTime, KLTYPE_, currentData)
                    redisKLotData.add(0, point)
                    // Each real candle removes one entry from the end of saveDataArr's list,
                    // keeping that list in step with the rows consumed.
                    removeLastData(saveDataArr)
                }
                //当第一次请求时间与本期k线时间不一致时，循环补全该传的数据和假数据,请求时间大于k线时间
                if (stCurrentTime > currentTime) {
                    // Steps down one period at a time from the start to the row's time. Each empty
                    // period gets a flat placeholder, and the exact match gets the real candle.
                    // Example: start 900, row time 300 and period 300 give placeholders at 900 and
                    // 600 and the row at 300, ending as 300, 600, 900.
                    while (stCurrentTime >= currentTime) {
                        if (stCurrentTime==currentTime) {
                            point = putKLineEntity(code, tradetickid, currentTime, KLTYPE_, currentData)
                            redisKLotData.add(0, point)
                            removeLastData(saveDataArr)
                        }

                        if (stCurrentTime>currentTime) {
                            point = putAddKLineEntity(stCurrentTime, currentData, KLTYPE_)
                            redisKLotData.add(0, point)
                        }

                        saveDataArr?.nextHistoryTime = currentTime
                        stCurrentTime -= KLTYPE_
                    }

                }
            } else {
                point = putKLineEntity(code, tradetickid, currentTime, KLTYPE_, currentData)
                redisKLotData.add(0, point)
                removeLastData(saveDataArr)
            }
            //结果集的数量达到300时，不再继续补充中间数据。
            if (redisKLotData.size < 300) {
                //当时间不连续,并且当前遍历的位置不是list的第一条数据的位置时，会进入此循环。
                if (i - 1 >= 0) {
                    val lastData = dataList[i - 1]
                    val lastTime = lastData[0].toLongOrNull() ?: 0L
                    //两个数据之间添加中间数据
                    while (currentTime - KLTYPE_ > lastTime) {
                        point = putAddKLineEntity(currentTime - KLTYPE_, lastData, KLTYPE_)
                        redisKLotData.add(0, point)
                        saveDataArr?.nextHistoryTime = lastTime
                        currentTime -= KLTYPE_
                    }
                    currentTime -= KLTYPE_
                }
            }
        }
    }

    return redisKLotData
}

/**
 * Drops only the last element; null data or an empty list is ignored.
 */
private fun removeLastData(saveDataArr: CryptoMinuteKLine.Stext.Data?) {
    saveDataArr?.let {
        val list = it.list
        if (!list.isNullOrEmpty()){
            list.removeAt(list.lastIndex)
        }
    }
}

/**
 * 获取带有走秒格式的时间
 */
fun getFormatTimeHMS(timetemp: Long): String {
    try {
        // The colons are removed so the caller can read the result as a number; for example,
        // 14:30:05 becomes 143005. Any formatting failure falls back to the raw millisecond value
        // as text.
        if (hmsSdf == null) hmsSdf = SimpleDateFormat("HH:mm:ss")
        val d = Date(timetemp)
        return hmsSdf!!.format(d).replace(":", "")
    } catch (e: Exception) {
    }
    return timetemp.toString()
}

/**
 * 创建新k线接实体
 */
private fun putKLineEntity(
    code: String,
    tradetickid: String,
    currentTime: Long,
    KLTYPE_: Int,
    currentData: List<String>
): KLineEntity {
    val point = KLineEntity()
    point.timestamp = currentTime
    point.dateTime = currentTime
    point.open = currentData[1].toDouble()
    point.high = currentData[2].toDouble()
    point.low = currentData[3].toDouble()
    point.close = currentData[4].toDouble()
    point.volume = currentData[5].toDouble()
    point.amount = currentData[6].toDouble()
    // The average price is amount divided by volume, or 0 when volume is zero, which keeps out NaN
    // and infinite values.
    if (point.volume == 0.0) {
        point.averagePrice = 0.0
    } else {
        point.averagePrice = point.amount / point.volume
    }
    point.monthDay = JNumber.getInteger(JDate.convertTimeMD(point.timestamp * 1000))
    val valuek = point.timestamp
    // Timestamps are in seconds and are scaled to milliseconds here. A 1-second period keeps
    // seconds in the label; other periods go through JDate.convertTimehm.
    point.timeOfDay = JNumber.getInteger(if (1 == KLTYPE_) getFormatTimeHMS(valuek * 1000) else JDate.convertTimehm(valuek * 1000))
    point.code = code
    point.tradeTickId = tradetickid
    return point
}


/**
 * 创建空k线 数据
 */
private fun putAddKLineEntity(utcTime: Long, currentData: List<String>, KLTYPE_: Int): KLineEntity {
    // Open, high, low and close all take the source row's close at index 4, so gap candles are
    // flat. Unparsable values become 0, and volume, amount, code and tradeTickId are not assigned
    // here.
    val total = currentData[4].toDoubleOrNull() ?: 0.0
    val totalAmount = currentData[5].toDoubleOrNull() ?: 0.0
    val amount = currentData[6].toDoubleOrNull() ?: 0.0
    val openDouble = total
    val highDouble = total
    val lowDouble = total
    val closeDouble = total
    var averageDouble = 0.0
    // The average is index 6 over index 5, left at 0 when index 5 is 0.
    if (totalAmount != 0.0) {
        averageDouble = amount / totalAmount
    }
    val point = KLineEntity()
    point.timestamp = utcTime
    point.dateTime = utcTime
    point.open = openDouble
    point.high = highDouble
    point.low = lowDouble
    point.close = closeDouble
    point.averagePrice = averageDouble
    point.monthDay = JNumber.getInteger(JDate.convertTimeMD(point.timestamp * 1000))
    val valuek = point.timestamp
    point.timeOfDay = JNumber.getInteger(if (1 == KLTYPE_) getFormatTimeHMS(valuek * 1000) else JDate.convertTimehm(valuek * 1000))
    return point
}

/**
 * 通过时间格式获得对应的格式 hms longTime
 */
fun getFormatDateNeedSecond(isNeedSecond: Boolean, oldIntTime: Long): String {
    try {
        // Takes seconds, builds a new formatter on each call with the default locale, and returns
        // "--" on failure.
        val date = java.util.Date(oldIntTime * 1000)
        return SimpleDateFormat(if (isNeedSecond) "HH:mm:ss" else "HH:mm", Locale.getDefault()).format(date)
    } catch (e: Exception) {
    }
    return "--"
}


/**
 * 通过时间格式获得对应的格式 hms intTime
 */
fun getFormatDateByStrLength(oldIntTime: Int): String {
    try {
        val timeString = oldIntTime.toString()
        if (timeString.isNotEmpty()) {
            // A value with fewer than six digits goes to JDate.formatTimeHHmm, and six digits go
            // from HHmmss to HH:mm:ss. Example: 143005 becomes 14:30:05, while 930 takes the
            // hour-minute path.
            return if (timeString.length < 6) JDate.formatTimeHHmm(timeString.toInt())
            else JDate.getFormatDate(timeString, "HHmmss", "HH:mm:ss")
        }
    } catch (e: Exception) {
    }
    return "--"
}

/**
 * 是否是1S周期
 */
fun is1STimeType(): Boolean {
    // These predicates all read currentCryptoChartType from the shared IndicatorCalculator
    // instance, so each result follows whichever chart type was set last.
    val instance = IndicatorCalculator.getInstance()
    return instance.currentCryptoChartType == instance.chart1sType
}


/**
 * 是否是日k线 周k线 月k线
 */
fun isBigTimeType(): Boolean {
    val instance = IndicatorCalculator.getInstance()
    // True only for the day, three-day, week and month types.
    return instance.currentCryptoChartType == instance.chart1DayType || instance. currentCryptoChartType == instance.chart3DayType
            || instance.currentCryptoChartType == instance.chart1WeekType || instance.currentCryptoChartType == instance.chart1MonType
}


/**
 * 是否是1小时内周期
 */
fun isWithin1HourTimeType(): Boolean {
    val instance = IndicatorCalculator.getInstance()
    // Covers the 1-second through 30-minute types; the 1-hour type is not included.
    return instance.currentCryptoChartType == instance.chart1sType || instance.currentCryptoChartType == instance.chart1minType || instance.currentCryptoChartType == instance.chart3minType
            || instance.currentCryptoChartType == instance.chart5minType || instance.currentCryptoChartType == instance.chart15minType || instance.currentCryptoChartType == instance.chart30minType
}


/**
 * 是否是24小时内周期
 */
fun isWithin24HoursTime(): Boolean {
    val instance = IndicatorCalculator.getInstance()
    // Extends the set in isWithin1HourTimeType with chartfsType and the hour types up to 12 hours.
    // Day and longer types return false.
    return instance.currentCryptoChartType == instance.chartfsType || instance.currentCryptoChartType == instance.chart1sType
            || instance.currentCryptoChartType == instance.chart1minType || instance.currentCryptoChartType == instance.chart3minType
            || instance.currentCryptoChartType == instance.chart5minType || instance.currentCryptoChartType == instance.chart15minType
            || instance.currentCryptoChartType == instance.chart30minType || instance.currentCryptoChartType == instance.chart1HourType
            || instance.currentCryptoChartType == instance.chart2HourType || instance.currentCryptoChartType == instance.chart4HourType
            || instance.currentCryptoChartType == instance.chart6HourType|| instance.currentCryptoChartType == instance.chart8HourType
            || instance.currentCryptoChartType == instance.chart12HourType
}
