package com.evdevan.comm.utils

/**
 * Stock figures with units (万, 亿, K, M, B and the like).
 */
object StockUnitUtils {

    private val DIGITS = Regex("[+-]?\\d+(\\.\\d+)?")

    /** A change in price with the decimals of the stock's prices, signed: "+0.500", "-1.20". */
    fun getStockZDEUnit(code: String?, zde: Float, type: String? = null): String {
        val text = com.evdevan.comm.service.reportService.ReportBase.formatPrice(code, zde, type)
        return if (zde > 0) "+$text" else text
    }

    /** A price with the decimals of the stock's market (ReportBase.formatPrice). */
    fun getStockPriceUnit(code: String?, price: Float): String {
        return com.evdevan.comm.service.reportService.ReportBase.formatPrice(code, price)
    }

    /** A price given as text; text that is not a number gives "--". */
    fun getStockPriceUnit(code: String?, price: String?): String {
        val value = price?.toFloatOrNull() ?: return "--"
        return getStockPriceUnit(code, value)
    }

    /** A change in percent with two decimals, signed: "+1.25%", "-0.50%". */
    fun getStockZDFUnit(zdf: Float): String {
        val text = com.evdevan.comm.service.reportService.ReportBase.getTwo_decimal(zdf) + "%"
        return if (zdf > 0) "+$text" else text
    }

    /** value with two decimals, zeros kept, e.g. 12.5 as "12.50". */
    fun keepTwoDecimalFillZero(value: Float): String = String.format(java.util.Locale.ROOT, "%.2f", value)

    /** A rate in percent with two decimals, signed, "--" when there is none: "+0.66%". */
    fun keepDecimalEndFillZeroRatio(value: Float?): String {
        if (value == null || value.isNaN()) return "--"
        val text = keepTwoDecimalFillZero(value) + "%"
        return if (value > 0) "+$text" else text
    }

    /** A total (amount, volume, shares) with two decimals in the app's 万/亿 units. */
    fun getTotalValueUnit(value: Double): String {
        return com.evdevan.comm.service.reportService.ReportBase.FormatBigNumKeepTwo(
            java.math.BigDecimal(value).toPlainString(), com.evdevan.comm.base.BaseApplication.baseContext)
    }

    /** The code with its market suffix instead of its prefix ("...AAPL" -> "AAPL.US"), as StockUtil.getStockCode. */
    fun getStockCodeWithMarket(code: String?): String = if (code.isNullOrEmpty()) "" else StockUtil.getStockCode(code)

    /** A traded volume in the app's 万/亿 units; "--" when there is none (NaN). */
    fun getCJL(volume: Double, code: String?, type: String?): String {
        if (volume.isNaN()) return "--"
        return getTotalValueUnit(volume)
    }

    /** A traded volume, in the app's 万/亿 units when isShowDanWei, else the whole number. */
    fun getCJL(volume: Double, code: String?, type: String?, isShowDanWei: Boolean): String {
        if (volume.isNaN()) return "--"
        return if (isShowDanWei) getCJL(volume, code, type) else java.math.BigDecimal(volume).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString()
    }

    /** The number in a figure with its unit taken off, e.g. "-12.5万" gives "-12.5"; "" when there is none. */
    fun getDigitFromString(value: String?): String {
        if (value == null) return ""
        return DIGITS.find(value.replace(",", ""))?.value ?: ""
    }

    /** The colour of a change: rise and fall as the user's colour setting (red up or green up) says, none grey. */
    fun getColorByPrice(change: Double): Int {
        return com.evdevan.comm.mapper.StockChgStyle(com.evdevan.comm.base.BaseApplication.baseContext).getColor(change.toFloat())
    }

    /** [getColorByPrice] of a float change (the ARK scale chart's long-press box). */
    fun getColorByPrice(change: Float): Int = getColorByPrice(change.toDouble())

    /** A change in percent with two decimals and "%"; with showPlus a rise gets "+" in front. */
    fun getStockZDFUnit(zdf: Double, showPlus: Boolean): String {
        val text = com.evdevan.comm.service.reportService.ReportBase.getTwo_decimal(zdf.toFloat()) + "%"
        return if (showPlus && zdf > 0) "+$text" else text
    }

    /** getStockZDFUnit of a Float change. */
    fun getStockZDFUnit(zdf: Float, showPlus: Boolean): String = getStockZDFUnit(zdf.toDouble(), showPlus)

    /** Remarks changed on this device (a web page's), by stock code; they go before the fetched ones. */
    private val stockRemarkMap = HashMap<String, com.evdevan.comm.bean.StockRemark>()

    /** The user's remark for the stock (name and whether it shows), from the remarks last fetched. */
    @JvmStatic
    fun getRemarkValue(context: android.content.Context, stockCode: String?): com.evdevan.comm.bean.StockRemark? =
        stockRemarkMap[stockCode] ?: com.velverio.market.service.remark.StockRemarkService.stockRemarkCache.firstOrNull { it.stockCode == stockCode }

    /** The remarks by stock code, the fetched ones filled in; a remark put here is the one shown. */
    fun getStockRemarkMap(): HashMap<String, com.evdevan.comm.bean.StockRemark> {
        com.velverio.market.service.remark.StockRemarkService.stockRemarkCache.forEach { stockRemarkMap.putIfAbsent(it.stockCode, it) }
        return stockRemarkMap
    }
}
