/*
 * Decides whether one trade tick passes the user's filter settings in a TradeTickSelectBean. Both
 * public methods pass every tick when the bean is null. Otherwise they run the same checks in a
 * fixed order (time window, price bounds, direction, volume bounds, turnover bounds) and return
 * false at the first check that fails. The order-tick method then adds a senior-setting check. All
 * time comparisons go through one shared formatter in GMT+8.
 */
package com.ixnelia.quotes.quotes.utils

import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick
import com.ixnelia.quotes.quotes.bean.TradeTickSelectBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TradeDataFilter {
    // 时间格式化工具
    private val timeFormat = SimpleDateFormat("HHmmss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("GMT+8")
    }

    // 时间判断（自动解析字符串为Date）
    private fun isInTimeRange(dataTime: String, start: String, end: String?): Boolean {
        return try {
            val data = parseTime(dataTime)
            val startTime = parseTime(start)
            val endTime = if (end != null) parseTime(end) else parseTime("235959")
            
            data >= startTime && data <= endTime
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The elvis branch turns a null result from parse into an exception, which isInTimeRange then
     * catches.
     */
    private fun parseTime(timeStr: String): Date = timeFormat.parse(timeStr)
        ?: throw IllegalArgumentException("Invalid time format: $timeStr")


    /**
     * Checks an order tick. After the shared checks, it applies the senior setting selected by
     * seniorSettingType; any other value of that field adds no check.
     */
    fun filterOrderTickData(
        data: StPushFullTickHKOrder,xj: Float,
        bean: TradeTickSelectBean?
    ): Boolean {
        if (bean == null) return true
        var brokerNo = data.brokerCode.toString()
        var business  = data.fPrice
        var nVolume  = data.nVolume.toFloat()
        // Turnover is volume times price; for example, 2000 shares at 3.5 gives 7000.
        var nTurnover  = nVolume * business
        bean.brokerCodeMap
        //时间筛选
        var startTime  = bean.startTime
        if (startTime != null) {
            if (!isInTimeRange(data.time.toString(), startTime, bean.endTime)) return false
        }
        //成交价筛选
        if (bean.minPrice != null && business < bean.minPrice!!.toFloat()) {
            return false
        }
        if (bean.maxPrice!= null && business > bean.maxPrice!!.toFloat()) {
            return false
        }
        //交易方向筛选
        var orderSide = data.bitBidAskOrder.toString()
        // An empty tradeType turns off the direction filter. Otherwise the string form of
        // bitBidAskOrder must equal it exactly.
        if (bean.tradeType.length > 0 ) {
            if(orderSide!=bean.tradeType){
                return false
            }
        }
        //成交量筛选
        if((bean.minCjl!= null) && nVolume < bean.minCjl!!.toFloat()){
            return false
        }
        if(bean.maxCjl!= null && nVolume > bean.maxCjl!!.toFloat()){
            return false
        }
        //成交额筛选
        if((bean.minCje!= null) && nTurnover < bean.minCje!!.toFloat() * 10000f ){
            return false
        }
        if((bean.maxCje!= null) && nTurnover > bean.maxCje!!.toFloat() * 10000f ){
            return false
        }
        //中介号筛选
        bean.brokerCodeMap?.get(brokerNo)
        //正常或者异常交易筛选
        if (bean.seniorSettingType == 1) {
            var orderType = data.bitBidAskOrder
            var outOrIn  = data.bitBidAskLevel
            if(!((orderType.toInt() == 0 && outOrIn.toInt() == 1) ||
                        (orderType.toInt() == 1 && outOrIn.toInt() == 0))){
                return false
            }
        }else if(bean.seniorSettingType == 2){
            // Type 2 builds a band of seniorSettinglimit percent of xj around xj. For example, a
            // limit of 5 and xj of 20 give 1, so the price must lie in [19, 21]. A band of 0 skips
            // the check.
            var comparison = bean.seniorSettinglimit.toFloat() * 0.01f * xj
            if (comparison != 0f && !(xj + comparison >= business && business >= xj - comparison)) {
                return false
            }
        }
        return true
    }

    /**
     * Runs the same checks as filterOrderTickData, but reads volume from nShare and direction from
     * cInOutFlag, and has no senior-setting step.
     */
    fun filterTickData(data: StPushTradeTick, bean: TradeTickSelectBean?): Boolean {
        if (bean == null) return true
        var brokerNo = data.sBrokerNo.toString()
        var business  = data.fPrice
        var nVolume  = data.nShare.toFloat()
        var nTurnover  = nVolume * business
        //时间筛选
        var startTime  = bean.startTime
        if (startTime != null) {
            if (!isInTimeRange(data.time.toString(), startTime, bean.endTime)) return false
        }
        //成交价筛选
        if (bean.minPrice != null && business < bean.minPrice!!.toFloat()) {
            return false
        }
        if (bean.maxPrice!= null && business > bean.maxPrice!!.toFloat()) {
            return false
        }
        //交易方向筛选
        var orderSide = data.cInOutFlag.toString()
        if (bean.tradeType.length > 0 ) {
            if(orderSide!=bean.tradeType){
                return false
            }
        }
        //成交量筛选
        if((bean.minCjl!= null) && nVolume < bean.minCjl!!.toFloat()){
            return false
        }
        if(bean.maxCjl!= null && nVolume > bean.maxCjl!!.toFloat()){
            return false
        }
        //成交额筛选
        if((bean.minCje!= null) && nTurnover < bean.minCje!!.toFloat() * 10000f ){
            return false
        }
        if((bean.maxCje!= null) && nTurnover > bean.maxCje!!.toFloat() * 10000f ){
            return false
        }
        //中介号筛选
        bean.brokerCodeMap?.get(brokerNo)
        return true
    }

}
