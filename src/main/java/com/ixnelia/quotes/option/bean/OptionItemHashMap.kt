/*
 * Keeps a shared, ordered registry of option-chain column headers keyed by integer id, and turns
 * one option-chain row into the display cell for one header column. getOptionChainEntityById
 * switches on the header id, reads or derives the matching value from the row's data, and formats
 * it. It wraps the result in an OptionChainItemChildBean that carries the header's width and
 * visibility. Greek columns 11 to 15 go through getOptionDataVlaue, which recomputes the Greek
 * when a risk-free rate is loaded and otherwise falls back to the row's own value. Column 20
 * writes the intrinsic value into the row and column 21 reads it back, so for a given row 20 must
 * run before 21 for the time value to use the fresh figure.
 */
package com.ixnelia.quotes.option.bean

import android.content.Context
import androidx.core.content.ContextCompat
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.util.formatTwoDecimalAndZeroToGG
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toFloatDefault
import com.ixnelia.option.core.data.ODSDataApiRepository
import com.ixnelia.option.core.type.OptionTypeConstant
import com.ixnelia.option.core.utils.OptionUnitUtils
import com.ixnelia.quotes.R
import com.ixnelia.quotes.option.view.formatTwoDecimalToString
import com.ixnelia.quotes.option.view.getPriceToHZLDOrLZHDColor
import com.ixnelia.quotes.option.view.optioinFormatNumber
import unnamed.AppConfig
import unnamed.OptionGreeks

/**
 * A single process-wide instance, so every caller reads and writes the same header map.
 */
object OptionItemHashMap {

    /**
     * LinkedHashMap keeps insertion order when iterated, so put order can carry column order;
     * putting an existing key replaces the value but keeps its original position.
     */
    val map: MutableMap<Int, OptionHeaderBean> = LinkedHashMap<Int, OptionHeaderBean>()

    /**
     * A missing key never throws or returns null: it yields a fresh placeholder built from zero,
     * empty and false arguments, which is not stored, so each miss gives a new instance.
     */
    operator fun get(key:Int):OptionHeaderBean{
        return map[key]?:OptionHeaderBean(0,"",0,0, 0.0F, false)
    }

    fun put(key:Int,value:OptionHeaderBean){
        map[key] = value
    }

    /**
     * Builds one cell by matching headData.id against the known column ids; any unmatched id falls
     * to the Call/Put label. Here callOrPut 1 means call and any other value means put. stockPrice
     * is the underlying price used by every derived column.
     */
    fun getOptionChainEntityById(
        context: Context,
        itemBean: OptionChainItemEntity,
        headData:OptionHeaderBean,
        callOrPut: Int = 0,
        stockPrice: Float):OptionChainItemChildBean{
        // The strike comes from the row's price and feeds intrinsic value, premium and the Greeks.
        val xqj = itemBean.price.toFloat()
        val data = itemBean.data
        val updateDate = itemBean.updateDate
        val expirationDate = itemBean.expirationDate
        val emptyStr = "" //空字符串
        return when (headData.id) {
            //内在价值
            20 -> {
                // Intrinsic value is max(0, S − K) for a call and max(0, K − S) for a put; with
                // S=105 and K=100 a call gives "5.0" and a put "0.0". It is stored into the row's
                // data, so later reads of nzjz see it; when data is null nothing is stored.
                data?.nzjz =
                    if (callOrPut == 1) (kotlin.math.max(0F, stockPrice - xqj)).toString() else (kotlin.math.max(0F, xqj - stockPrice)).toString()

                 OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(data?.nzjz, "--", null, false, 0, false),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible,
                )
            }
            //时间价值
            21 -> {
                // Starts from the row's own time value, or an empty string when it has none.
                var sjjz: String = data?.sjjz ?: emptyStr
                var sjjzFloat: Float? = null
                if (data != null) {
                    data.m_nominal?.let {
                        // When a last price exists, time value is price minus intrinsic value,
                        // with a missing or unparsable nzjz counted as 0; for example 6.2 − 5.0
                        // gives about 1.2.
                        sjjzFloat = it - toFloatDefault(data.nzjz, 0.0F)
                    }
                    // A negative result is clamped to "0": a price of 4.0 with an intrinsic value
                    // of 5.0 shows 0 rather than −1.
                    sjjzFloat?.let { f -> sjjz = (if (f < 0.0F) "0" else f).toString() }
                }
                 OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(sjjz, "--", null, false, 0, false),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible,
                )
            }
            //溢价
            9 -> {
                // Uses zjj when it parses to a non-zero value and falls back to the last price
                // otherwise, so a zero zjj and a missing one are treated alike.
                var zjj: Float = toFloatDefault(data?.zjj, 0.0F)
                if (zjj == 0.0F) {
                    zjj = data?.m_nominal ?: 0.0F
                }
                // Both branches give a percentage of the underlying price. For a call with K=100,
                // P=3 and S=98: (100 + 3 − 98) / 98 × 100 ≈ 5.10. For a put with the same inputs:
                // (98 − 100 + 3) / 98 × 100 ≈ 1.02.
                val zjjStr = if (callOrPut == 1) {
                    // call : 向上溢价 = （行权价 + 期权价 -正股现价）/ 正股现价
                    (((xqj + zjj - stockPrice) / stockPrice) * 100).toString()
                } else
                // put ：向下折价 = （正股现价 - 行权价 + 期权价）/ 正股现价
                    (((stockPrice - xqj + zjj) / stockPrice) * 100).toString()

                // Float division by zero does not throw but yields Infinity or NaN text, so a zero
                // underlying price replaces the result with the empty string.
                val findZjbFings: String = if (stockPrice == 0F) emptyStr else zjjStr

                 OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(findZjbFings.toString(), "--", "%", false, 0, false),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible,
                )
            }
            // Greek columns 11 to 15 share one path: the raw row value is passed as the fallback,
            // and the column id selects which Greek getOptionDataVlaue computes.
            14 -> {
                val theta = data?.theta

                OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(
                        getOptionDataVlaue(
                            theta,
                            14,
                            data,
                            stockPrice,
                            xqj,
                            callOrPut,
                            updateDate,
                            expirationDate
                        ), "--", null, false, 4, true
                    ),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible,
                )
            }
            // The last price is coloured by the sign of the change percentage, not by its own
            // value, using the colour mode returned by AccountUtils.getHZLD.
            3 -> {
                OptionChainItemChildBean(
                    headData.id,
                    data?.m_nominal?.toString().formatTwoDecimalAndZeroToGG("", "--"),
                    null,
                    getPriceToHZLDOrLZHDColor(
                        context, data?.m_chgPer?.toString(), AccountUtils.getHZLD(
                            context
                        )
                    ),
                    headData.widthDp,
                    headData.isVisible,
                )
            }
            // The change percentage gets a "%" suffix and the true flag, and is coloured by its
            // own value.
            4 -> {
                OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(
                        data?.m_chgPer?.toString(),
                        "--",
                        "%",
                        true,
                        0,
                        false,
                    ),
                    null,
                    getPriceToHZLDOrLZHDColor(
                        context, data?.m_chgPer?.toString(), AccountUtils.getHZLD(
                            context
                        )
                    ),
                    headData.widthDp,
                    headData.isVisible,
                )
            }
            // The absolute change is formatted like the percentage but with no suffix, and is
            // coloured by its own value.
            5 -> {
                OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(
                        data?.m_chg?.toString(),
                        "--",
                        "",
                        true,
                        0,
                        false,
                    ),
                    null,
                    getPriceToHZLDOrLZHDColor(
                        context, data?.m_chg?.toString(), AccountUtils.getHZLD(
                            context
                        )
                    ),
                    headData.widthDp,
                    headData.isVisible,
                )
            }
            // Columns 6, 7 and 8 pass m_shares, m_turnover and openInterest through
            // optioinFormatNumber with "--" as the fallback, and use no colour.
            6 -> {
                OptionChainItemChildBean(
                    headData.id,
                    optioinFormatNumber(data?.m_shares, "--", false),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible,
                )
            }
            7 -> {
                OptionChainItemChildBean(
                    headData.id,
                    optioinFormatNumber(data?.m_turnover, "--", false),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible,
                )
            }
            8 -> {
                OptionChainItemChildBean(
                    headData.id,
                    optioinFormatNumber(data?.openInterest, "--", false),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible,
                )
            }
            // Bid and ask cells show the price as the main text and "x" plus the formatted volume
            // as secondContent. Their colour depends only on AppConfig.isNightSkin, not on the
            // data.
            1 -> {
                OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(data?.buyPrice?.toString(), "--", null, false, 0, false),
                     "x" + optioinFormatNumber(data?.buyVolume?.toDouble(), isTenHousandKeepTwoDigits = false),
                    if (AppConfig.isNightSkin) ContextCompat.getColor(context, R.color.jyb_base_color_ccc) else ContextCompat.getColor( context,
                        R.color.jyb_base_color_333),
                    headData.widthDp,
                    headData.isVisible
                )
            }
            2 -> {
                OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(data?.sellPrice?.toString(), "--", null, false, 0, false),
                    "x" + optioinFormatNumber(data?.sellVolume?.toDouble(), isTenHousandKeepTwoDigits = false),
                    if (AppConfig.isNightSkin) ContextCompat.getColor(context, R.color.jyb_base_color_ccc) else ContextCompat.getColor( context,
                        R.color.jyb_base_color_333),
                    headData.widthDp,
                    headData.isVisible
                )
            }
            10 -> {
                // A missing implied volatility becomes 0, and 0 is shown as empty text. The value
                // is already in percent units, so 35.0 displays as 35.00% before any "%" handling.
                val impliedVolatility: Float = data?.impliedVolatility ?: 0.0F
                OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(if (impliedVolatility != 0.0F) impliedVolatility.toString() else emptyStr, "--", "%", false, 0, false),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible
                )
            }
            11 -> {
                val delta = data?.delta
                OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(
                        getOptionDataVlaue(
                            delta,
                            11,
                            data,
                            stockPrice,
                            xqj,
                            callOrPut,
                            updateDate,
                            expirationDate
                        ), "--", null, false, 4, true
                    ),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible
                )
            }
            12 -> {
                val gamma = data?.gamma

                OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(
                        getOptionDataVlaue(
                            gamma,
                            12,
                            data,
                            stockPrice,
                            xqj,
                            callOrPut,
                            updateDate,
                            expirationDate
                        ), "--", null, false, 4, true
                    ),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible
                )
            }
            13 -> {
                val vega = data?.vega

                OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(
                        getOptionDataVlaue(
                            vega,
                            13,
                            data,
                            stockPrice,
                            xqj,
                            callOrPut,
                            updateDate,
                            expirationDate
                        ), "--", null, false, 4, true
                    ),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible
                )
            }

            15 -> {
                val rho = data?.rho

                OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(
                        getOptionDataVlaue(
                            rho,
                            15,
                            data,
                            stockPrice,
                            xqj,
                            callOrPut,
                            updateDate,
                            expirationDate
                        ), "--", null, false, 4, true
                    ),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible
                )
            }
            16 -> {
                OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(data?.m_high?.toString(), "--", null, false, 0, false),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible
                )
            }
            17 -> {
                OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(data?.m_low?.toString(), "--", null, false, 0, false),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible
                )
            }
            // Column 18 displays zjj directly, without the last-price fallback that column 9 uses.
            18 -> {
                OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(data?.zjj.toString(), "--", null, false, 0, false),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible
                )
            }
            19 -> {
                OptionChainItemChildBean(
                    headData.id,
                    formatTwoDecimalToString(data?.m_prevclose?.toString(), "--", null, false, 0, false),
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible
                )
            }

            else -> {
                // Every id not listed above, including the 0 of a missing header, shows "Call"
                // when callOrPut is 1 and "Put" otherwise.
                OptionChainItemChildBean(
                    headData.id,
                    if (callOrPut == 1) "Call" else "Put",
                    null,
                    0,
                    headData.widthDp,
                    headData.isVisible
                )
            }
        }
    }


    /**
     * Returns a Greek as text. vega holds the row's own value for the fallback, and vega1 picks
     * the Greek: 11 delta, 12 gamma, 13 vega, 14 theta, 15 rho. The result is computed from the
     * underlying price, strike, rate, volatility and days to expiry.
     */
    fun getOptionDataVlaue(
        vega: String?,
        vega1: Int,
        data: OptionChainFields?,
        stockPrice: Float,
        xqj: Float,
        callOrPut: Int,
        updateDate: Int,
        expirationDate: Int
    ): String {
        // A null rate, whether static data is not loaded or has no rfir, decides between computing
        // the Greek and returning the row's own value.
        val tbillRate = ODSDataApiRepository.odsMarketStaticData?.data?.rfir
        // The rate is quoted in percent, so "4.5" becomes 0.045; an unparsable but non-null value
        // becomes 0.0 and still takes the compute path.
        val riskFreeRate = toDoubleOrDefault(tbillRate, 0.0) / 100
        val price = stockPrice.toDouble()
        val volatility = (data?.impliedVolatility ?: 0F).toDouble()
        // Implied volatility is also in percent, so 35.0 becomes 0.35 for the model.
        val volatility1 = volatility / 100
        // A zero or missing volatility returns "" before the fallback is considered, so even a
        // row-supplied Greek is dropped in that case.
        if (volatility1==0.0) return ""
        val data1 = vega ?: ""
        return if (tbillRate != null){
            // Days to expiry come from the row's update and expiration dates.
            val days = OptionUnitUtils.getDays(updateDate, expirationDate)
            // callOrPut is passed as its decimal text, for example "1", to obtain the option type
            // the model expects.
            val putOrCall = OptionTypeConstant.getPutOrCall(callOrPut.toString())
            when(vega1){
                11->
                    OptionGreeks.delta(
                        price,
                        xqj.toDouble(),
                        0.0,
                        riskFreeRate,
                        volatility1,
                        days,
                        putOrCall,
                        0
                    ).toString()
                12->
                    OptionGreeks.gamma(
                        price,
                        xqj.toDouble(),
                        0.0,
                        riskFreeRate,
                        volatility1,
                        days,
                        putOrCall,
                        0
                    ).toString()
                13->
                    OptionGreeks.vega(
                        price,
                        xqj.toDouble(),
                        0.0,
                        riskFreeRate,
                        volatility1,
                        days,
                        putOrCall,
                        0
                    ).toString()
                14->
                    OptionGreeks.theta(
                        price,
                        xqj.toDouble(),
                        0.0,
                        riskFreeRate,
                        volatility1,
                        days,
                        putOrCall,
                        0
                    ).toString()
                15->
                    OptionGreeks.rho(
                        price,
                        xqj.toDouble(),
                        0.0,
                        riskFreeRate,
                        volatility1,
                        days,
                        putOrCall,
                        0
                    ).toString()
                else -> ""
            }
        }else {
            // With no rate loaded, the row's own value is returned unchanged, or "" when it is
            // null.
            data1
        }
    }


}
