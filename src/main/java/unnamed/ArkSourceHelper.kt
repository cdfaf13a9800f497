package unnamed

import android.content.Context
import android.graphics.Color
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.bean.ARKFenJiePositionEnumType

/**
 * The ARK position names, colours and tips the ARK analysis pages share. A position is the type of
 * ARKFenJiePositionEnumType (core, main, observe), as the position requests and answers carry it.
 */
class ArkSourceHelper private constructor() {

    companion object {
        /** Between a trade date and its weekday in the date pickers' labels. */
        const val DATE_WEEK_SEPARATOR = "  "

        /** The same separator, under the name the pages cut the labels with. */
        const val dateSeparator = DATE_WEEK_SEPARATOR

        /** The same separator, under the name the institution pages cut the labels with. */
        const val SEPARATOR = DATE_WEEK_SEPARATOR

        /** The same separator, under the name the connect holdings page cuts the labels with. */
        const val DATE_SEPARATOR = DATE_WEEK_SEPARATOR

        /** The same separator, under the name the ARK analysis page cuts the labels with. */
        const val yearMonthDayBarCode = DATE_WEEK_SEPARATOR

        private val helper = ArkSourceHelper()

        @JvmStatic
        fun getInstance(): ArkSourceHelper = helper

        @JvmStatic
        fun instance(): ArkSourceHelper = helper

        /** The same helper as a field, as the ARK scale tab reads it. */
        @JvmField
        val instance: ArkSourceHelper = helper
    }

    private val positionColors = intArrayOf(
        Color.parseColor("#3D7EFF"), Color.parseColor("#FF9F2E"), Color.parseColor("#2FC28A")
    )

    /** The tab index of a position (core 0, main 1, observe 2); -1 for an unknown one. */
    fun getPositionIndex(position: String?): Int =
        ARKFenJiePositionEnumType.values().indexOfFirst { it.type == position }

    /** The tab index of a position numbered as the connect holdings page does (ArkPositionEnum: core 1, main 2, observe 3). */
    fun getPositionIndex(position: Int): Int = position - ArkPositionEnum.CORE.value

    /** The legend colours of a position's biggest stocks by rank, the last for "others". */
    fun getBgColors(): ArrayList<Int> = com.ixnelia.quotes.ark.utils.AnalysisUtils.getHoldStockFenJieColorList()

    /** What a connect position (ArkPositionEnum's number) means, for the connect holdings page's tip dialog. */
    fun getTipText(context: Context, positionType: Int, northSouthType: Int): String = when (positionType) {
        ArkPositionEnum.CORE.value -> context.getString(R.string.ns_hold_tip_core)
        ArkPositionEnum.MAIN.value -> context.getString(R.string.ns_hold_tip_main)
        else -> context.getString(R.string.ns_hold_tip_observe)
    }

    fun getPositionName(context: Context, position: String?): String? = when (getPositionIndex(position)) {
        0 -> context.getString(R.string.ark_hold_hexincang)
        1 -> context.getString(R.string.ark_hold_zhulicang)
        2 -> context.getString(R.string.ark_hold_guanchacang)
        else -> null
    }

    fun getPositionColor(context: Context, position: String?): Int =
        positionColors[getPositionIndex(position).coerceAtLeast(0)]

    /** A pie slice's label for the position named [positionName] (the name as the page shows it). */
    fun getPositionLabel(context: Context?, positionName: String?): String = positionName ?: ""

    /** The positions' colours in tab order, for the pie of the whole holdings. */
    fun getPieColors(context: Context): ArrayList<Int> = ArrayList(positionColors.toList())

    /** The positions' names in tab order (core, main, observe). */
    fun getSourceList(context: Context?): ArrayList<String> {
        val list = ArrayList<String>()
        if (context == null) return list
        ARKFenJiePositionEnumType.values().forEach { getPositionName(context, it.type)?.let { name -> list.add(name) } }
        return list
    }

    /** What the position means, for the page's tip dialog. */
    fun getTipMessage(context: Context, position: String?): String = when (getPositionIndex(position)) {
        0 -> context.getString(R.string.ark_hold_tip_hexincang)
        1 -> context.getString(R.string.ark_hold_tip_zhulicang)
        else -> context.getString(R.string.ark_hold_tip_guanchacang)
    }
}
