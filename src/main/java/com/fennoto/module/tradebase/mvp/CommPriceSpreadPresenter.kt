/*
 * Works out the minimum price step for a quote's market and price, and uses it to move an order
 * price up or down by one step. addPrice and subPrice call getSpreadAdd or getSpreadSub, which go
 * through getSpreadForMarket to a rule for each market: a cached lookup for Hong Kong, fixed steps
 * for the mainland, tiers for US stocks and options, and tier tables for other markets. The step
 * is then cut to the decimal count from getPriceDecimals. The direction string matters because
 * some tiers choose a different step exactly at a boundary price.
 */
package com.fennoto.module.tradebase.mvp

import android.text.TextUtils

import com.fennoto.module.dataservice.http.response.StockQuotationInfo

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import unnamed.BrokerTradeConfig
import unnamed.DecimalMath
import unnamed.MarketConstants
import unnamed.MarketSpreadCache
import unnamed.MarketCodeUtils
import unnamed.TradeNumberFormatUtils
import unnamed.NumberUtils

/**
 * Desc:价差通用类
 */
class CommPriceSpreadPresenter : BasePriceSpreadPresenter() {

    override fun addPrice(price: String?, marketCodeCms: String?, stockQuotInfo: StockQuotationInfo?): String {
        // 价格加上对应的价差后的价格
        val spreadAdd = getSpreadAdd(price, marketCodeCms, stockQuotInfo)
        // The step is added as a string through DecimalMath.addStrings rather than as a Double,
        // and the sum is cut again for the market and item type. For example, a US stock at "0.5"
        // moves up by "0.0001".
        return TradeNumberFormatUtils.formatPriceCut(DecimalMath.addStrings(price, spreadAdd), false, marketCodeCms, stockQuotInfo?.itemType)
    }

    override fun getPriceDecimals(miniSpread: Double, marketCodeCms: String?, stockQuotInfo: StockQuotationInfo?): Int {
        // 小数位数由最小价差的量级决定
        var decimal = 3
        // Steps of 1 or more get 0 decimals, [0.1, 1) gets 1, and [0.01, 0.1) gets 2. Everything
        // below 0.01, including steps under 0.001, stays at 3. So 0.005 gives 3 and 0.05 gives 2.
        decimal = if (miniSpread >= 1) {
            0
        } else {
            3
        }

        if (miniSpread >= 0.1 && miniSpread < 1) {
            decimal = 1
        } else if (miniSpread >= 0.01 && miniSpread < 0.1) {
            decimal = 2
        } else if (miniSpread >= 0.001 && miniSpread < 0.01) {
            decimal = 3
        }

        // Only an exact 0.0001 step on the marketUsa code gets 4 decimals; the same step on any
        // other code falls through to 3.
        if (TextUtils.equals(BrokerTradeConfig.marketUsa, marketCodeCms) && miniSpread == 0.0001) {
            return 4
        }
        return decimal
    }

    override fun getPriceSpreadForChina(addOrSub: String, price: Double, marketCodeCms: String, stockQuotInfo: StockQuotationInfo?): Double {
        // Item type "J" gets 0.001 on any market. Otherwise only the marketShb code uses 0.001 and
        // every other mainland code uses 0.01; direction and price are not used.
        if (TextUtils.equals("J", stockQuotInfo?.itemType)) {
            return 0.001
        }

        return if (TextUtils.equals(marketCodeCms, BrokerTradeConfig.marketShb)) {
            0.001
        } else {
            0.01
        }
    }

    override fun getPriceSpreadForHK(addOrSub: String, price: Double, marketCodeCms: String, stockQuotInfo: StockQuotationInfo?): Double {
        // Any value other than "Add" is treated as a downward step.
        val spreadDirection = if (TextUtils.equals(addOrSub, "Add")) {
            MarketSpreadCache.SpreadDirection.ADD.getValue()

        } else {
            MarketSpreadCache.SpreadDirection.SUB.getValue()
        }

        val spreadtype = stockQuotInfo?.spreadtype
        // The step comes from MarketSpreadCache for this direction, price and spread type; a
        // missing or empty spread type falls back to "01".
        return MarketSpreadCache.getSpreadOrDefault(spreadDirection, price, "HK", if (TextUtils.isEmpty(spreadtype)) "01" else spreadtype)
    }

    override fun getPriceSpreadForOther(addOrSub: String, price: Double, marketCodeCms: String, stockQuotInfo: StockQuotationInfo?): Double {
        // 按市场代码与价格分档取最小价差
        var spread = 0.01
        // The 0.01 starting value is kept for any market code that none of the blocks below
        // compare against, and for prices that no tier of a matching block covers.
        if (TextUtils.equals(MarketConstants.sgMarket, marketCodeCms)) {
            //      ①价格<0.200，价差0.001；
            //      ②0.200≤价格≤0.995，价差0.005；
            //      ③价格>0.995，价差0.01。
            spread = if (price < 0.2) {
                0.001
            } else if (price >= 0.2 && price <= 0.995) {
                0.005
            } else if (price > 1) {
                0.01
            } else {
                // Prices in (0.995, 1] match no tier and reach this else, so every price above
                // 0.995 gets 0.01.
                0.01
            }
        }

        if (TextUtils.equals(MarketConstants.jpMarket, marketCodeCms)) {
            // Tiers here are half-open [lower, upper): 2999 steps by 1, while 3000 falls in the
            // second tier and steps by 5.
            spread = if (price < 3000) {
                1.0
            } else if (price >= 3000 && price < 5000) {
                5.0
            } else if (price >= 5000 && price < 30000) {
                10.0
            } else if (price >= 30000 && price < 50000) {
                50.0
            } else if (price >= 50000 && price < 300000) {
                100.0
            } else if (price >= 300000 && price < 500000) {
                500.0
            } else if (price >= 500000 && price < 3000000) {
                1000.0
            } else if (price >= 3000000 && price < 5000000) {
                5000.0
            } else if (price >= 5000000 && price < 30000000) {
                10000.0
            } else if (price >= 30000000 && price < 50000000) {
                50000.0
            } else if (price >= 50000000) {
                100000.0
            } else {
                spread
            }
        }

        if (TextUtils.equals(MarketConstants.auMarket, marketCodeCms)) {
            // Same half-open tiers: 0.1 steps by 0.005 and 0.5 steps by 0.01.
            spread = if (price < 0.1) {
                0.001
            } else if (price >= 0.1 && price < 0.5) {
                0.005
            } else if (price >= 0.5) {
                0.01
            } else {
                spread
            }
        }

        if (TextUtils.equals(MarketConstants.deMarket, marketCodeCms)) {
            //①当前价<10，价差变动单位0.001；
            //②10≤当前价<50, 价差变动单位0.005；
            //③50≤当前价<100,价差变动单位0.01；
            //④100≤当前价<500,价差变动单位0.05；
            //⑤500≤当前价<1000,价差变动单位0.1；
            //⑥1000≤当前价<5000,价差变动单位0.5；
            //⑦5000≤当前价<10000,价差变动单位1；
            //⑧10000≤当前价,价差变动单位5。
            spread = if (price < 10) {
                0.001
            } else if (price >= 10 && price < 50) {
                0.005
            } else if (price >= 50 && price < 100) {
                0.01
            } else if (price >= 100 && price < 500) {
                0.05
            } else if (price >= 500 && price < 1000) {
                0.1
            } else if (price >= 1000 && price < 5000) {
                0.5
            } else if (price >= 5000 && price < 10000) {
                1.0
            } else if (price >= 10000) {
                5.0
            } else {
                spread
            }
        }

        // 按品种类型分档
        if (TextUtils.equals(MarketConstants.twMarket, marketCodeCms)) {
            // The closed ranges below overlap at their ends, but the branches are tried in order,
            // so each shared end goes to the lower tier and the tiers act as (lower, upper]. For
            // type "6", a price of 5.0 steps by 0.01 and 10.0 steps by 0.05.
            if (TextUtils.equals(stockQuotInfo?.itemType, "6")) {
                /*
                精度	档位	阶梯范围
                0.01  第一档	0.01-5（含）
                0.05  第二档	5-10（含）
                0.1   第三档	10-50（含）
                0.5   第四档	50-100（含）
                1     第五档	100-500（含）
                5     第六档	500-1000（含）
                5     第七档	＞1000
                 */
                if (price > 0.01 && price <= 5.0) {
                    spread = 0.01
                } else if (price in (5.0 .. 10.0)) {
                    spread = 0.05
                } else if (price in (10.0.. 50.0)) {
                    spread = 0.1
                } else if (price in (50.0 ..100.0)) {
                    spread = 0.5
                } else if (price in (100.0 ..500.0)) {
                    spread = 1.0
                } else if (price in (500.0 .. 1000.0)) {
                    spread = 5.0
                } else if (price > 1000) {
                    spread = 5.0
                }
            } else if (TextUtils.equals(stockQuotInfo?.itemType, "1") || TextUtils.equals(stockQuotInfo?.itemType, "2") || TextUtils.equals(
                    stockQuotInfo?.itemType,
                    "7"
                )) {
                /*
                精度	档位	阶梯范围
                0.01	第一档	0.01-10（含）
                0.05	第二档	10-50（含）
                0.1	第三档	50-100（含）
                0.5	第四档	100-500（含）
                1	第五档	500-1000（含）
                5	第六档	＞1000
                */
                if (price > 0.01 && price <= 10.0) {
                    spread = 0.01
                } else if (price in (10.0 .. 50.0)) {
                    spread = 0.05
                } else if (price in (50.0..100.0)) {
                    spread = 0.1
                } else if (price in (100.0..500.0)) {
                    spread = 0.5
                } else if (price in (500.0..1000.0)) {
                    spread = 1.0
                } else if (price > 1000) {
                    spread = 5.0
                }

            } else if (TextUtils.equals(stockQuotInfo?.itemType, "4")) {
                /*
               0.05	第一档	0.01-150（含）
               1	第二档	150-1000（含）
               5	第三档	＞1000
                */
                if (price > 0.01 && price <= 150.0) {
                    // A price of 0.01 or less skips every branch and keeps the 0.01 default rather
                    // than this tier's 0.05.
                    spread = 0.05
                } else if (price in (150.0 .. 1000.0)) {
                    spread = 1.0
                } else if (price > 1000) {
                    spread = 5.0
                }
            } else if (TextUtils.equals(stockQuotInfo?.itemType, "E") || TextUtils.equals(stockQuotInfo?.itemType ?: null, "R")) {
                // 0.01	第一档	0.01-50（含）
                // 0.05	第二档	＞50
                if (price > 0.01 && price <= 50.0) {
                    spread = 0.01
                } else if (price > 50) {
                    spread = 0.05
                }
            }
        }
        // On the Taiwan market, item types other than 6, 1, 2, 7, 4, E and R keep the 0.01
        // default.
        return spread
    }

    override fun getPriceSpreadForUSA(addOrSub: String, price: Double, marketCodeCms: String, stockQuotInfo: StockQuotationInfo?): Double {
        // Either the option market code or item type "P" selects the option tiers.
        if (TextUtils.equals(marketCodeCms, BrokerTradeConfig.marketUsaOption) || TextUtils.equals("P", stockQuotInfo?.itemType)) {
            return getPriceSpreadForUSAOption(addOrSub, price, marketCodeCms, stockQuotInfo)
        } else {
            return getPriceSpreadForUSANormal(addOrSub, price, marketCodeCms, stockQuotInfo)
        }

    }

    override fun getPriceSpreadForUSANormal(addOrSub: String, price: Double, marketCodeCms: String, stockQuotInfo: StockQuotationInfo?): Double {
        if (TextUtils.equals(addOrSub, "Add")) {
            // The boundary price 1 is split by direction, so the step matches the side the new
            // price lands on. Adding to 1.00 gives 1.01; subtracting from 1.00 gives 0.9999.
            return if (price < 1) 0.0001 else 0.01
        } else {
            return if (price <= 1) 0.0001 else 0.01
        }
    }

    /**
     * 期权最小价差：
     * 加价时价格≥3为0.05，否则为0.01；
     * 减价时价格>3为0.05，否则为0.01。
     */
    override fun getPriceSpreadForUSAOption(addOrSub: String, price: Double, marketCodeCms: String, stockQuotInfo: StockQuotationInfo?): Double {

        if (TextUtils.equals(addOrSub, "Add")) {
            // At exactly 3, an upward step is 0.05 (giving 3.05) and a downward step is 0.01
            // (giving 2.99).
            return if (price >= 3) 0.05 else 0.01
        } else {
            return if (price > 3) 0.05 else 0.01
        }
    }

    override fun getSpreadAdd(price: String?, marketCode: String?, stockQuotInfo: StockQuotationInfo?): String {
        val spread = getSpreadForMarket("Add", price, marketCode, stockQuotInfo) // 最小价差
        val decimal = getPriceDecimals(spread, marketCode, stockQuotInfo); // 小数精度
        // US symbols keep '.' as the separator, and the pattern writes at most four fraction
        // digits in plain notation. So 0.0001 becomes "0.0001" instead of Double's "1.0E-4" before
        // it is cut to the computed decimals.
        val format = DecimalFormat("#.####", DecimalFormatSymbols(Locale.US))
        val tmp = format.format(spread).toString()
        return TradeNumberFormatUtils.cutDecimalAndGroup(tmp, decimal, false)
    }

    override fun getSpreadForMarket(addOrSub: String, price: String?, marketCode: String?, stockQuotInfo: StockQuotationInfo?): Double {
        // The price string is parsed once and passed down as a Double. A null or empty market code
        // returns a 0.01 step before any market check.
        val priceDouble = NumberUtils.toDouble(price)
        if (marketCode == null || TextUtils.isEmpty(marketCode)) {
            return 0.01
        }

        // Hong Kong is tested first, then the mainland, then the US; any code none of these
        // recognise goes to the tier tables in getPriceSpreadForOther.
        if (MarketCodeUtils.isHongKongMarket(marketCode)) {
            return getPriceSpreadForHK(addOrSub, priceDouble, marketCode, stockQuotInfo)

        } else if (MarketCodeUtils.isAnyChinaMarket(marketCode)) {
            return getPriceSpreadForChina(addOrSub, priceDouble, marketCode, stockQuotInfo)

        } else if (MarketCodeUtils.isUsMarket(marketCode)) {
            return getPriceSpreadForUSA(addOrSub, priceDouble, marketCode, stockQuotInfo)

        } else {
            return getPriceSpreadForOther(addOrSub, priceDouble, marketCode, stockQuotInfo)
        }
    }

    override fun getSpreadSub(price: String?, marketCode: String?, stockQuotInfo: StockQuotationInfo?): String {
        // Direction "Sub" makes boundary prices take the lower tier's step; the formatting matches
        // getSpreadAdd.
        val spread = getSpreadForMarket("Sub", price, marketCode, stockQuotInfo) // 最小价差
        val decimal = getPriceDecimals(spread, marketCode, stockQuotInfo) // 小数精度
        val format = DecimalFormat("#.####", DecimalFormatSymbols(Locale.US))
        val spreadStr = format.format(spread).toString()
        return TradeNumberFormatUtils.cutDecimalAndGroup(spreadStr, decimal, false)
    }

    override fun subPrice(price: String?, marketCode: String?, stockQuotInfo: StockQuotationInfo?): String {
        // 价格减去对应价差后的价格
        val sub = getSpreadSub(price, marketCode, stockQuotInfo)
        // For example, a US option at "3" moves down by "0.01" to 2.99, while moving up would use
        // 0.05.
        return TradeNumberFormatUtils.formatPriceCut(DecimalMath.subtractStrings(price, sub), false, marketCode, stockQuotInfo?.itemType)

    }

}
