/*
 * Builds display strings for US option quotes and classifies an option's expiry status. The two
 * formatting methods read StockQuotationInfo.optionInfo and replace any null along that chain with
 * an empty string or zero, so they never return null. isUSAOption matches a market code against
 * BrokerTradeConfig.marketUsaOption. optionExpirationStatus compares an expiry date with today's
 * date, both in yyyyMMdd form. The methods share no state and need no call order.
 */
package com.fennoto.module.tradebase.utils

import android.text.TextUtils

import com.fennoto.module.dataservice.http.response.StockQuotationInfo

import unnamed.DateFormatUtil
import unnamed.BrokerTradeConfig
import unnamed.MarketCodeUtils
import unnamed.TradeNumberFormatUtils

object USAOptionUtils {

    /**
     *拼接期权到期日和行权价 例如：250321 23.00
     * */
    fun getOptionDatePrice(quotationInfo: StockQuotationInfo?):String {
        var stockExtInfo_expiryDate:String = quotationInfo?.optionInfo?.expirationDate?: ""
        var stockExtInfo_exercisePrice:Float = quotationInfo?.optionInfo?.exercisePrice?: 0f
        //到期日 由yyyyMMdd转换为yyMMdd，转换失败时使用原值
        var stockExzpirDateStr = DateFormatUtil.reformatDate(stockExtInfo_expiryDate, "yyyyMMdd", "yyMMdd")
        stockExzpirDateStr = if (stockExzpirDateStr.isNotEmpty()) stockExzpirDateStr else stockExtInfo_expiryDate
        var optionDatePrice = stockExzpirDateStr + " " + TradeNumberFormatUtils.cutDecimal(stockExtInfo_exercisePrice.toString(), 2)
        return optionDatePrice
    }

    /**
     *拼接期权相关证券代码 和 CALL PUT
     * */
    fun getOptionLinkStock(quotationInfo: StockQuotationInfo?):String {
        var stockCode:String = quotationInfo?.optionInfo?.linkStockCode_jyb?: ""
        //除去市场前缀
        stockCode = MarketCodeUtils.stripMarketPrefix(stockCode)

        var callPutCode:String  = quotationInfo?.optionInfo?.callPullType?: ""
        var callPutStr = " "
        // Only codes "1" and "2" are recognised; any other code leaves the single space, so the
        // result is the stock code followed by two spaces.
        if (callPutCode == "1") {
            callPutStr = "CALL"
        }
        if (callPutCode == "2") {
            callPutStr = "PUT"
        }
        return "$stockCode $callPutStr"
    }

    /**
     *是否是美股期权
     * */
    fun isUSAOption(marketCode_cms:String?):Boolean{
        var isOptionFlag = false
        // TextUtils.equals does not throw on null and treats two nulls as equal.
        if (TextUtils.equals(marketCode_cms, BrokerTradeConfig.marketUsaOption)) {
            isOptionFlag = true
        }
        return isOptionFlag
    }

    /**
     *期权到期状态（到期日与当前时间比较）：
     * 1、比较结果为0，则标记「临期」
     * 2、比较结果为1，且结算价>0.01，则标记「到期」
     * 3、比较结果为1，且结算价<0.01，则标记「作废」
     * 无结算价或其他情况返回空字符串
     * */
    fun optionExpirationStatus(expirDate:String,expirationPrice:Float?) : String {
        val nowDateTime = DateFormatUtil.getNowTimeEst("yyyyMMdd")
        // -1 marks a missing settlement price, so branch 1 can return an empty string for it; a
        // real price of -1 is treated the same way.
        val expPriceFloat:Float = expirationPrice?: -1.0f
        val compareResult = DateFormatUtil.compareDatesExact(expirDate,nowDateTime,"yyyyMMdd")
        // Any compare result other than 0 or 1 falls through to the empty string.
        when (compareResult){
            0 ->{
                return "临期";
            }

            1 ->{
                if (expPriceFloat == -1f) return ""
                if (expPriceFloat > 0.01f) return "到期"
                // A price of exactly 0.01 passes neither test and also falls through to the empty
                // string.
                if (expPriceFloat < 0.01f) return "作废"
            }
        }

        return ""
    }
}
