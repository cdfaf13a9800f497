/*
 * Converts stock codes between a base "E"-prefixed form and dark variants marked by longer
 * prefixes, then fills dark quotes from the base code's report. getDarkCodeByType builds a dark
 * code and returnDarkTrueCode turns it back into the base code. isOtherDarkCode gates
 * dealWithOtherDarkData and dealWithOtherDarkDataTeletext, which fetch the base report through
 * MarketQuoteHelper and copy its previous close and related fields. setTGMAnpanData sets the
 * shared range list and TGM support flag, and isDarkCode reads that list;
 * MarketTabConfig.currentDarkType drives the icon choice and default code conversion.
 */
package com.velverio.market.util

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.rds.BaseRDSConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.reportService.stockdata.OL_Data
import com.evdevan.comm.utils.JDate
import com.velverio.market.R
import com.velverio.market.module.markets.teletext.bean.BasePriceModel
import com.velverio.market.module.markets.teletext.bean.StockPrice
import unnamed.DarkMarketConfigManager
import unnamed.MarketQuoteHelper
import unnamed.MarketTabConfig

/**
 * 处理暗盘信息
 * 暗盘类型: 1 恆利, 2 富途, 3 TGM
 */
object StockDarkManager {


    /**
     * Each inner list is a range whose element 0 is the start code and element 1 the end code;
     * null means no ranges are set.
     */
    private var darkSystemCode: ArrayList<ArrayList<String>>? = null//暗盘区间,外面传进数据

    const val AnpanStockPrefixType_HuiLi = "E"//恆利暗盘
    const val AnpanStockPrefixType_Futu = "E98"//富途暗盘
    const val AnpanStockPrefixType_YC = "E97"//益昌暗盘
    const val AnpanStockPrefixType_TGM = "E96"//TGM暗盘
    /**
     * setTGMAnpanData recomputes this on every call, so a value from setRDSSupportTGMDark lasts
     * only until the next range update.
     */
    private var RDSSupportTGMDark = BaseApplication.isTradeBook()

    /**
     * 根据真实代码拼装当前类型的暗盘代码
     * @param trueStockCode
     * @return
     */
    fun getCodeByCurrentDarkType(trueStockCode: String?): String? {
        return getDarkCodeByType(trueStockCode, MarketTabConfig.currentDarkType)
    }

    fun getDarkCodeTGM(trueStockCode: String?): String? {
        // Always type 3, whatever tab type is currently selected.
        return getDarkCodeByType(trueStockCode, 3)
    }

    fun getDarkCodeByType(trueStockCode: String?, darkType: Int): String? {
        // Unknown darkType values keep the plain "E" prefix, the same as type 1.
        var darkCode = "E"
        when (darkType) {
            1 -> darkCode = AnpanStockPrefixType_HuiLi
            2 -> darkCode = AnpanStockPrefixType_Futu
            3 -> darkCode = AnpanStockPrefixType_TGM
        }
        if (trueStockCode != null) {

            if (ReportBase.isHK(trueStockCode)) {
                if (!TextUtils.isEmpty(trueStockCode) && trueStockCode.length > 1) {
                    // Example: "E00700" with type 2 does not start with "E98", so its first
                    // character is dropped and "E98" is added, giving "E9800700". A code that
                    // already has the prefix, that isHK rejects or that has one character comes
                    // back unchanged, and null gives "".
                    return if (!trueStockCode.startsWith(darkCode)) {
                        val trueCode = trueStockCode.substring(1)
                        darkCode + trueCode
                    } else {
                        // 假如本身就是暗盘代码,直接返回
                        trueStockCode
                    }
                }
            }

            return trueStockCode
        }
        return ""
    }

    /**
     * 根据全代码判断是哪个类型暗盘
     * @param fullStockCode
     * @return
     */

    fun getDarkTypeByFullCode(fullStockCode: String?): Int {

        // Futu is tested before TGM; null, empty or one-character codes and any other prefix,
        // AnpanStockPrefixType_YC included, give type 1.
        if (fullStockCode != null && !TextUtils.isEmpty(fullStockCode) && fullStockCode.length > 1) {
            val isStartWithFutuCode = fullStockCode.startsWith(StockDarkManager.AnpanStockPrefixType_Futu)
            val isStartWithTGMCode = fullStockCode.startsWith(StockDarkManager.AnpanStockPrefixType_TGM)
            if (isStartWithFutuCode) {

                return 2
            } else if (isStartWithTGMCode) {
                return 3
            }
        }
        return 1

    }

    /**
     * 是否是非恆利系统的暗盘代码
     */
    fun isOtherDarkCode(stockCode: String?): Boolean {

        if (stockCode != null) {
            if (ReportBase.isHK(stockCode)) {
                if (!TextUtils.isEmpty(stockCode) && stockCode.length > 1) {

                    // True only for codes that isHK accepts and that start with "E98", "E96" or
                    // "E97"; plain "E" codes give false.
                    return if (stockCode.startsWith(AnpanStockPrefixType_Futu)) {
                        true
                    } else if (stockCode.startsWith(AnpanStockPrefixType_TGM)) {
                        true
                    } else stockCode.startsWith(AnpanStockPrefixType_YC)

                }
            }
        }

        return false
    }

    fun isTGMDark(stockCode: String?): Boolean {
        return stockCode != null && ReportBase.isHK(stockCode) && stockCode.startsWith(AnpanStockPrefixType_TGM)
    }

    /**
     * 设置水印icon
     */
    fun setAnpanWaterIcon(anpanImage: ImageView, isFutuAnpan: Boolean) {
        val darkType = MarketTabConfig.currentDarkType
        val darkWaterIcon = getDarkWaterIcon(darkType)
        anpanImage.setImageResource(darkWaterIcon)
    }

    private fun getDarkWaterIcon(darkType: Int): Int {
        // Types 1 and 2 pick by night skin and English; type 3 and any other value use the TGM
        // icons, picked by skin alone.
        when (darkType) {
            1 -> return if (BaseConfig.IS_NIGHT_SKIN) {
                if (BaseConfig.isEn) {
                    R.drawable.anpan_en_night
                } else {
                    R.drawable.anpan_night
                }
            } else {
                if (BaseConfig.isEn) {
                    R.drawable.anpan_en_day
                } else {
                    R.drawable.anpan_day
                }
            }
            2 -> return if (BaseConfig.IS_NIGHT_SKIN) {
                if (BaseConfig.isEn) {
                    R.drawable.anpan_futu_en_night
                } else {
                    R.drawable.anpan_futu_night
                }
            } else {
                if (BaseConfig.isEn) {
                    R.drawable.anpan_futu_en_day
                } else {
                    R.drawable.anpan_futu_day
                }
            }
            3 -> return if (BaseConfig.IS_NIGHT_SKIN) {
                R.drawable.anpan_tgm_night
            } else {
                R.drawable.anpan_tgm_day
            }
        }
        return if (BaseConfig.IS_NIGHT_SKIN) {
            R.drawable.anpan_tgm_night
        } else {
            R.drawable.anpan_tgm_day
        }
    }

    /**
     * 设置暗盘下的anpanText和水印
     */
    fun setDarkStateTimeAndWaterIcon(anpanImage: ImageView, anpanText: TextView,
                                     itemReport: ItemReport?, olData: OL_Data,
                                     isFutuAnpan: Boolean) {
        // 设置上次保存的最新时间
        val time: Int
        if (itemReport != null) {
            time = itemReport.m_time
        } else {
            time = 0
        }
        // A zero time, including when there is no report, leaves the stored rdsCurrentTime
        // unchanged.
        if (time != 0) {
            BaseRDSConfig.rdsCurrentTime = time
        }

        // Runs before m_grey is read, so whatever it sets on olData is visible to the check below
        // and to showAnpanTimeTip.
        MarketQuoteHelper.getInstance().applyAnpanTime(olData)
        if (olData.m_grey == 0) {
            anpanImage.visibility = View.GONE
            anpanText.visibility = View.GONE
            return
        }
        //判断在不在暗盘时间内
        if (JDate.isAnpanTradeTime()) {
            anpanImage.visibility = View.VISIBLE
            anpanText.visibility = View.GONE
            setAnpanWaterIcon(anpanImage, isFutuAnpan)
        } else {
            anpanImage.visibility = View.GONE
            anpanText.visibility = View.VISIBLE
            MarketQuoteHelper.getInstance().showAnpanTimeTip(olData, anpanText)
        }
    }

    /**
     * 获取真正的代码
     * @param stockCode
     * @return
     */
    fun returnDarkTrueCode(stockCode: String?): String {
        // 假如是暗盘代码,直接返回真实代码
        if (stockCode != null) {
            if (ReportBase.isHK(stockCode)) {
                if (!TextUtils.isEmpty(stockCode) && stockCode.length > 1) {

                    // The dark prefix is removed and "E" put back: "E98700" becomes "E700". Null
                    // gives "", and every other code is returned as given.
                    if (stockCode.startsWith(AnpanStockPrefixType_Futu)) {
                        return AnpanStockPrefixType_HuiLi + stockCode.replace(AnpanStockPrefixType_Futu, "")
                    } else if (stockCode.startsWith(AnpanStockPrefixType_TGM)) {
                        return AnpanStockPrefixType_HuiLi + stockCode.replace(AnpanStockPrefixType_TGM, "")
                    } else if (stockCode.startsWith(AnpanStockPrefixType_YC)) {
                        return AnpanStockPrefixType_HuiLi + stockCode.replace(AnpanStockPrefixType_YC, "")
                    }
                }
            }

            return stockCode
        }
        return ""
    }

    /**
     * 判断是否是暗盘
     * @param stockCode
     * @return
     */
    fun isDarkCode(stockCode: String): Boolean {
        // 是否剔除了list中的code
        var isEliminateDarkCode = false
        if (darkSystemCode != null && darkSystemCode!!.isNotEmpty()) {
            for (i in darkSystemCode!!.iterator()) {
                // A code falls in a range when, once its first character is dropped, it starts
                // with the range's element 0. Example: a range starting "08" and the code "E08001"
                // give "08001", which matches.
                if (i.size > 1) {
                    //是否是包含list里面的code
                    val isContainsCode = i[0]
                    if (!TextUtils.isEmpty(stockCode)) {
                        val compareCode = stockCode.substring(1)
                        if (!TextUtils.isEmpty(isContainsCode)) {
                            if (compareCode.startsWith(isContainsCode)) {
                                isEliminateDarkCode = true
                            }
                        }
                    }
                }
            }
        }

        // 是否包含集合中的股票code
        val isDarkCode = DarkMarketConfigManager.getDarkCodes().contains(stockCode)
        // Either a range match or membership in DarkMarketConfigManager's code set makes the
        // result true.
        return isEliminateDarkCode || isDarkCode
    }

    /**
     * 处理非恆利系统的暗盘数据, 设置相关字段
     * @param report
     */
    fun dealWithOtherDarkData(report: ItemReport): ItemReport {

        val stockCode = report.stockCode

        // The report is changed in place and the same object is returned; for "E98700" the base
        // values come from the report of "E700".
        if (isOtherDarkCode(stockCode)) {
            if (ReportBase.isHK(stockCode)) {
                val darkTrueCode = returnDarkTrueCode(stockCode)
                val itemReport = MarketQuoteHelper.getInstance().getItemReport(darkTrueCode)
                setOtherItemReportValueByHuiLi(itemReport, report)
            }
        }
        return report
    }

    /**
     * 处理teleText中的暗盘下的数据, 设置相关正确值
     * @param stockPrice
     */
    fun dealWithOtherDarkDataTeletext(stockPrice: StockPrice?): StockPrice? {
        // Only a BasePriceModel child is handled; null or any other child comes back as given.
        if (stockPrice != null && stockPrice.child is BasePriceModel) {
            val basePriceModel = stockPrice.child as BasePriceModel?
            val stockCode = basePriceModel?.code

            if (isOtherDarkCode(stockCode)) {
                val darkTrueCode = returnDarkTrueCode(stockCode)
                val itemReport = MarketQuoteHelper.getInstance().getItemReport(darkTrueCode)
                if (itemReport != null) {
                    // Here a zero previous close is copied too, since no positive check is made.
                    basePriceModel?.prvClosePrice = (itemReport.m_prevclose)
                }
            }
            return stockPrice
        }
        return stockPrice
    }

    /**
     * 设置暗盘下恒利的itemReport给别的系统的itemReport
     * @param huiItemReport
     * @param report
     */
    fun setOtherItemReportValueByHuiLi(huiItemReport: ItemReport?, report: ItemReport) {
        if (huiItemReport != null) {
            val m_prevclose = huiItemReport.m_prevclose
            // A base previous close that is not positive leaves the report untouched, which also
            // keeps the division below off zero.
            if (m_prevclose > 0) {
                report.m_prevclose = m_prevclose
                report.zgb = huiItemReport.zgb
                report.ltgb = huiItemReport.ltgb
                report.m_lot = huiItemReport.m_lot
                report.jzcsy = huiItemReport.jzcsy
                report.zzcsy = huiItemReport.zzcsy
                // The change is a fraction of the previous close: nominal 11.0 against previous
                // close 10.0 gives (11.0 - 10.0) / 10.0 = 0.1.
                report.m_chg = (report.m_nominal - m_prevclose) / m_prevclose
            }
        }
    }

    fun setRDSSupportTGMDark(RDSSupportTGMDark: Boolean) {
        this.RDSSupportTGMDark = RDSSupportTGMDark
    }

    fun getRDSSupportTGMDark(): Boolean {
        return RDSSupportTGMDark
    }
    /**
     * 设置暗盘区间,和是否支持TGM暗盘
     */
    fun setTGMAnpanData(darksystemcode: ArrayList<ArrayList<String>>?) {
        this.darkSystemCode = darksystemcode
        // After this reset the flag is true only through the trade-book check or a range whose
        // start code contains "E96".
        RDSSupportTGMDark = BaseApplication.isTradeBook()
        if (darksystemcode != null && darksystemcode.isNotEmpty()) {
            for (i in darksystemcode.iterator()) {
                if (i.size > 1) {
                    //开始code 结束code
                    val firstCode = i[0]
                    val lastCode = i[1]
                    // Uses contains, not startsWith, so "E96" anywhere in the start code counts;
                    // the loop stops at the first match.
                    if (!TextUtils.isEmpty(firstCode) && firstCode.contains(AnpanStockPrefixType_TGM)) {
                        RDSSupportTGMDark = true
                        break
                    }
                }
            }
        }
    }

}
