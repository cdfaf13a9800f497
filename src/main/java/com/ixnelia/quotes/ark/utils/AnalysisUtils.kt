package com.ixnelia.quotes.ark.utils

import android.graphics.Color
import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.util.getDp
import com.velverio.market.util.getGlobalContext
import com.velverio.market.util.getStr
import unnamed.ArkSourceHelper
import com.ixnelia.quotes.R

/**
 * Colours and column widths the analysis pages (ARK, institutions, crypto ETF) share for their pie
 * charts and tables.
 */
object AnalysisUtils {

    /** Slice colours of a position's stocks: the five biggest, then "others" (index 5). */
    private val holdStockColors = intArrayOf(
        Color.parseColor("#3D7EFF"), Color.parseColor("#FF9F2E"), Color.parseColor("#2FC28A"),
        Color.parseColor("#A56BFF"), Color.parseColor("#FF5C5C"), Color.parseColor("#B4B8C2")
    )

    /** Slice colours of a breakdown (funds, positions) by their order. */
    private val fenJieColors = intArrayOf(
        Color.parseColor("#3D7EFF"), Color.parseColor("#2FC28A"), Color.parseColor("#FF9F2E"),
        Color.parseColor("#A56BFF"), Color.parseColor("#FF5C5C"), Color.parseColor("#1FB5D6"),
        Color.parseColor("#F7C948"), Color.parseColor("#B4B8C2")
    )

    @JvmStatic
    val f13valueWidth: Int
        get() = getDp(80)

    @JvmStatic
    val f13numWidth: Int
        get() = getDp(62)

    @JvmStatic
    fun getHoldStockFenJieColor(index: Int): Int = holdStockColors[index.coerceIn(0, holdStockColors.size - 1)]

    /** The same colours as a list (the connect holdings page picks them by a stock's rank). */
    @JvmStatic
    fun getHoldStockFenJieColorList(): ArrayList<Int> = ArrayList(holdStockColors.toList())

    @JvmStatic
    fun getAnalysisFenJieColor(index: Int): Int = fenJieColors[Math.floorMod(index, fenJieColors.size)]

    /** The total shown in a pie's centre, e.g. "123456789" as 1.23亿 in the app's units. */
    @JvmStatic
    fun getCenterValue(total: String?): String = StockUnitUtils.getTotalValueUnit(total?.toDoubleOrNull() ?: 0.0)

    /** The name of an institution position type (1 core, 2 main, 3 observe), "--" for another. */
    @JvmStatic
    fun getPositionName(positionType: Int): String = when (positionType) {
        1 -> getStr(R.string.ark_hold_hexincang)
        2 -> getStr(R.string.ark_hold_zhulicang)
        3 -> getStr(R.string.ark_hold_guanchacang)
        else -> "--"
    }

    /** The colour of a position type, the same as the ARK positions' (core, main, observe). */
    @JvmStatic
    fun getPositionColor(positionType: Int): Int =
        ArkSourceHelper.getInstance().getPositionColor(getGlobalContext(), positionType.toString())

    /** The position type's place among the positions (type 1 is 0); 0 for an unknown one. */
    @JvmStatic
    fun getPositionTypeIndex(positionType: Int): Int = if (positionType in 1..3) positionType - 1 else 0
}
