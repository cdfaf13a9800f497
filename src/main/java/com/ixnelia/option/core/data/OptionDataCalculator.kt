/*
 * Derives option metrics for a quote report and writes them back into the report's ODS fields.
 * calculatorOptionPrice is the entry point and stops early for reports that are not
 * OptionItemReport or whose underlying price is zero. Otherwise it computes the premium rate, then
 * the Greeks via OptionGreeks, then intrinsic value, time value, leverage ratio and effective
 * leverage, and finally caches the report. The order matters because later steps read fields set
 * by earlier ones: time value reads nzjz, and effective leverage reads leverageRatio and delta.
 */
package com.ixnelia.option.core.data

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.utils.JNumber
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toFloatDefault
import com.velverio.market.util.toIntDefault
import com.ixnelia.option.core.model.OptionItemReport
import com.ixnelia.option.core.response.ODSFieldsResponse
import com.ixnelia.option.core.type.OptionTypeConstant
import com.ixnelia.option.core.utils.OptionUnitUtils
import unnamed.OptionGreeks

/**
 * 期权各种参数计算 VBAW 计算
 */
object OptionDataCalculator  {

    /**
     * Singleton state shared by every report: calculatorOptionPrice overwrites it with each
     * nonzero underlying price it processes.
     */
    private var oldLinkCode_nominal:Float = 0.toFloat()

    /**
     * 获取期权买一价和卖一价
     */
    private fun  getBuySell1Price( optionItemReport: OptionItemReport) : Pair<Float, Float>{
        // A null or empty depth array yields 0, which getOptionYJLRate reads as "no quote on this
        // side".
        val buyPrice = optionItemReport.m_buyPrice?.takeIf { it.isNotEmpty() }?.let { it[0] } ?: 0F//买价
        val sellPrice = optionItemReport.m_sellPrice?.takeIf { it.isNotEmpty() }?.let { it[0] } ?: 0F//卖价
        return Pair(buyPrice, sellPrice)

    }

    /**
     * S: linkcode_nominal  链接股票最新成交价
     * X: exercisePrice 行权价
     * P: m_nominal期权价(最新成交价) 或者 (m_buyPrice0买一+ m_sellPrice0卖一)/ 2
     * 认沽：(S-X+P)/S x 100
     * 认购：(P+X-S)/S x 100
     */
    private fun getOptionYJLRate( optionItemReport: OptionItemReport){
        //获取链接股票的最新成交价
        val linkCodeNominal = optionItemReport.linkCode_nominal
        //行权价
        val exercisePrice = optionItemReport.odsFields.exercisePrice ?: 0.toFloat()
        //最近一次成交价
        var price = optionItemReport.odsFields.m_nominal ?: 0.toFloat()
        //买一价、卖一价
        val buy1SellPriceList = getBuySell1Price(optionItemReport)
        // The mid price replaces m_nominal only when both sides are quoted, e.g. buy 1.20 and sell
        // 1.30 give 1.25; if either side is 0 the last trade price is kept.
        if (        buy1SellPriceList.first > 0 &&
                buy1SellPriceList.second > 0 ) {
            price = (buy1SellPriceList.first + buy1SellPriceList.second) / 2f
        }
        //认沽期权
        if (optionItemReport.odsFields.callPut == "2") {
            //（正股价格 - 行权价 + 期权价格） / 正股价格
            optionItemReport.odsFields.yjl = (
                        (linkCodeNominal - exercisePrice + price) / linkCodeNominal * 100f).toString()
        } else {//认购期权 （期权价格 + 行权价 - 正股价格） / 正股价格
            // Any callPut other than "2" falls here, e.g. S=10, X=9, P=1.5 gives (1.5+9-10)/10*100
            // = 5.0, stored as "5.0"; the caller guarantees S is nonzero.
            optionItemReport.odsFields.yjl = (
                        (price + exercisePrice - linkCodeNominal) / linkCodeNominal * 100f).toString()
        }

    }

    /**
     * 期权价格-内在价值
     */
    private fun getTimeValue( optionItemReport: OptionItemReport){
        // Reads nzjz as written by getIntrinsicValue, so that must run first; an unparseable nzjz
        // counts as 0. E.g. m_nominal 1.5 and nzjz "1.0" give "0.5", and a negative difference is
        // clamped to "0.0".
        val f = optionItemReport.m_nominal - toFloatDefault(optionItemReport.odsFields.nzjz, 0.0f)
        optionItemReport.odsFields.sjjz=if (f < 0.0f) 0.0f.toString() else f.toString()
    }

    /**
     * 内值价值
     * 认购：正股价格-行权价
     * 认沽:行权价-正股价格.
     */
    private fun getIntrinsicValue( optionItemReport: OptionItemReport){
        val linkCodeNominal = optionItemReport.linkCode_nominal
        // Debug trace of the underlying price used for the intrinsic value.
        LogUtils.d("linkcodeNominal: $linkCodeNominal")


        val optionFields = optionItemReport.odsFields
        // "1" is a call and "2" a put; any other value gives 0. E.g. S=10 and X=9 give "1.0" for a
        // call, while the put gets -1, clamped to "0.0".
        val result = if (optionFields.callPut == "1") {

            linkCodeNominal- (optionFields.exercisePrice ?: 0f)
        } else if (optionFields.callPut == "2") {

            (optionFields.exercisePrice?: 0f) - linkCodeNominal
        } else {

            0f
        }

        optionFields.nzjz = (if (result < 0.0f) 0.0f else result).toString()
    }

    /**
     * 杠杆比率 = 股票价格/期权价格
     */
   private fun getLeverageRatio( optionItemReport: OptionItemReport) : String{
       // Float result is kept on odsFields for getEffectiveLeverage, e.g. 10 / 1.25 = 8.0; the
       // two-decimal string return is not used by calculatorOptionPrice.
       val leverageRatio  = optionItemReport.linkCode_nominal / optionItemReport.m_nominal
       optionItemReport.odsFields.leverageRatio=leverageRatio
       return JNumber.keepTwoDecimalNumber(leverageRatio)
    }

    /**
     * 实际杠杆 = 杠杆比率 * delta
     */
   private fun getEffectiveLeverage(odsFields: ODSFieldsResponse) : String{
       // E.g. leverage 8.0 and delta "0.6" give 4.8; a missing leverage or unparseable delta
       // yields 0.
       val leverageRatio = odsFields.leverageRatio?:0f
       val effectiveLeverage  = leverageRatio*toFloatDefault(odsFields.delta,0f)
       odsFields.effectiveLeverage=effectiveLeverage
       return JNumber.keepTwoDecimalNumber(effectiveLeverage)
    }

    /**
     * 计算VBAW
     * @param price 正股价格
     * @param xsj   行权价格
     * @param gxl  股息率
     * @param wfxll 无风险利率
     * @param yhbdl 隐含波动率
     * @param currnetdate 距到期时间
     * @param putOrCall  看涨或者看跌 C/P
     * @param calculatorType 期权类型
     * @param type 1:delta 2:gamma 3:vega 4:theta 5:rho
     */
     fun getVBAWValueByType(
        price: Double,
        xsj: Double,
        gxl: Double,
        wfxll: Double,
        yhbdl: Double,
        currnetdate: Double,
        putOrCall: Char,
        calculatorType: Int,
        type: Int
    ): Double {
        // Codes 1–5 select delta, gamma, vega, theta and rho with identical arguments; any other
        // code is logged and returns 0.0 instead of throwing.
        return when (type) {
            1 -> OptionGreeks.delta(
                price,
                xsj,
                gxl,
                wfxll,
                yhbdl,
                currnetdate,
                putOrCall,
                calculatorType
            )
            2 -> OptionGreeks.gamma(
                price,
                xsj,
                gxl,
                wfxll,
                yhbdl,
                currnetdate,
                putOrCall,
                calculatorType
            )
            3 -> OptionGreeks.vega(
                price,
                xsj,
                gxl,
                wfxll,
                yhbdl,
                currnetdate,
                putOrCall,
                calculatorType
            )
            4 -> OptionGreeks.theta(
                price,
                xsj,
                gxl,
                wfxll,
                yhbdl,
                currnetdate,
                putOrCall,
                calculatorType
            )
            5 -> OptionGreeks.rho(
                price,
                xsj,
                gxl,
                wfxll,
                yhbdl,
                currnetdate,
                putOrCall,
                calculatorType
            )
            else -> {
                LogUtils.e("Invalid type: ", type)
                0.0
            }
        }
    }

    /**
     * 获取期权vbaw值
     * @param  linkStockPrice 正股最新价
     * @param field ODSFieldsResponse
     */
    private fun setOptionVBAWValue(linkStockPrice: Float, field: ODSFieldsResponse) {

        //系统配置中获取利率
        val systemConfig = ODSDataApiRepository.odsMarketStaticData
        // rfir is treated as a percentage and divided by 100 at the wfxll line.
        val rate = systemConfig?.data?.rfir

        // Supplies the current market date used for the time to expiry.
        val marketStaticData = ODSDataApiRepository.odsMarketDynamicData

        // Implied volatility arrives in percent, e.g. 25 becomes 0.25; when it is missing or zero
        // no Greeks are written, so earlier values stay on the fields.
        val sigma = (field.impliedVolatility?.toDouble() ?: 0.0) / 100

        if (sigma == 0.0){
            return
        }
        // 利率或市场动态数据缺失时不计算
        if (rate != null && marketStaticData != null) {

            val price = linkStockPrice.toDouble()
            val xsj = field.exercisePrice?.toDouble() ?: 0.toDouble()
            val gxl = 0.0 // 股息率，目前默认0
            val wfxll = rate.toDoubleOrDefault(0.0) / 100 // 无风险利率
            val putOrCall =
                OptionTypeConstant.getPutOrCall(field.callPut) // 看涨或者看跌 C/P

            val callType = OptionTypeConstant.getOptionType(field.optionType)

            // Time to expiry comes from OptionUnitUtils.getDays on the market date and the
            // expiration date; an unparseable expiration date becomes 0.
            val currnetDate = OptionUnitUtils.getDays(marketStaticData.date.toIntDefault(), field.expirationDate.toIntDefault(0))
            // Each Greek is a separate call with the same inputs, using type codes 1, 3, 2, 4 and
            // 5; all are stored as strings below.
            val currentDateAw = getVBAWValueByType(
                price, xsj, gxl, wfxll, sigma, currnetDate,
                putOrCall, callType, 1
            )//DELTA

            val vegaValue =
                getVBAWValueByType(price, xsj, gxl, wfxll, sigma, currnetDate,putOrCall, callType, 3)
            val gammaValue =
                getVBAWValueByType(price, xsj, gxl, wfxll, sigma, currnetDate,putOrCall, callType, 2)
            val thetaValue =
                getVBAWValueByType(price, xsj, gxl, wfxll, sigma, currnetDate,putOrCall, callType, 4)
            val rhoValue =
                getVBAWValueByType(price, xsj, gxl, wfxll, sigma, currnetDate,putOrCall, callType, 5)

            // These strings overwrite prior values; getEffectiveLeverage later parses delta back
            // to a float.
            field.vega = vegaValue.toString()
            field.delta = currentDateAw.toString()
            field.gamma = gammaValue.toString()
            field.theta = thetaValue.toString()
            field.rho = rhoValue.toString()

        }
    }

    fun calculatorOptionPrice(optionItemReport: ItemReport) {
        // Only option reports carry odsFields and the linkCode_nominal this calculator needs.
        if (optionItemReport !is OptionItemReport){
            return
        }

        val optionLinkStockCode = optionItemReport.usOptionLinkStockCode
        OptionCacheDataManager.getOptionLinkCodeNominalCache(optionLinkStockCode)

        //正股最新价
        val linkCodeNominal = optionItemReport.linkCode_nominal

        val odsFieldsResponse = optionItemReport.odsFields

        //未设置正股的行情价格 直接返回
        if (linkCodeNominal == 0.toFloat()) {
            return
        }
        oldLinkCode_nominal = linkCodeNominal

        //计算各种指标
        //获取期权溢价率/溢价/
        getOptionYJLRate(optionItemReport)


        //   VBAW信息
        setOptionVBAWValue(linkCodeNominal, odsFieldsResponse)

        // Must run before getTimeValue, which reads the nzjz written here.
        getIntrinsicValue(optionItemReport)
        getTimeValue(optionItemReport)
        getLeverageRatio(optionItemReport)
        // Runs last because it needs leverageRatio from the previous line and delta from
        // setOptionVBAWValue.
        getEffectiveLeverage(odsFieldsResponse)

        // Stores the mutated report keyed by its stockCode.
        OptionCacheDataManager.setOptionItemReportCache(optionItemReport.stockCode, optionItemReport)


    }


}
