/*
 * Builds themed picker dialogs from DialogBuilder and OptionsPickerView, picking day or night
 * colors from BaseConfig.IS_NIGHT_SKIN each time a dialog is built. For the three-column date
 * picker, initOptionsPickerView creates the dialog with a custom layout from
 * getDefaultCustomLayout, and setSplitedTimes then loads it with nested year, month and day lists
 * taken from date strings. showDatePop builds and shows a separate single-column cyclic picker.
 * Because colors are resolved at build time, a skin change only affects dialogs built afterwards.
 */
@file:JvmName("TimeSelectUtilsKt")

package com.ixnelia.quotes.ark.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.util.append
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.velverio.market.R as MarketR
import unnamed.CustomTimeLayout
import unnamed.DialogBuilder
import unnamed.ItemClickListener
import unnamed.OptionsPickerView
import unnamed.PopupDismissListener

/**
 * Groups date strings into three parallel levels: months[i] belongs to years[i], and days[i][j]
 * belongs to months[i][j]. Entries keep their order of first appearance and are not sorted. For
 * example, "2023-05-01", "2023-05-02" and "2024/01/09" give two years, months [[05], [01]] and
 * days [[[01, 02]], [[09]]], each with its resource suffix appended. The selection then becomes
 * (1, 0, 0).
 */
fun setSplitedTimes(
    years: MutableList<String> = mutableListOf<String>(),
    months: MutableList<MutableList<String>> = mutableListOf(),
    days: MutableList<MutableList<MutableList<String>>> = mutableListOf(),
    optionsPickerView: OptionsPickerView<String>?,
    dateStringList: List<String>
) {
    // With no input the picker keeps its current data and selection.
    if (dateStringList.isEmpty()) return

    dateStringList.forEach { item ->
        item.contains("-")
        // A slash takes precedence over a dash. A string with neither is skipped by the check
        // below.
        val delimit = if (item.contains("/")) {
            "/"
        } else {
            "-"
        }
        if (item.contains(delimit)) {
            // Trailing empty pieces are dropped. The string must yield at least year, month and
            // day parts, and any further parts are ignored.
            val list = item.split(delimit.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val year = list[0].append(toStr(R.string.base_year))
            val month = list[1].append(toStr(R.string.base_month))
            val day = list[2].append(toStr(R.string.base_day))
            // A new year adds matching empty month and day lists, so the indexes of all three
            // levels stay aligned.
            if (!years.contains(year)) {
                years.add(year)
                months.add(mutableListOf())
                days.add(mutableListOf())

            }
            val yearIndex = years.indexOf(year)

            // A new month under this year likewise adds its own empty day list at the same index.
            if (!months[yearIndex].contains(month)) {
                months[yearIndex].add(month)
                days[yearIndex].add(mutableListOf())
            }
            val monthIndex = months[yearIndex].indexOf(month)
            // Duplicate dates add nothing.
            if (!days[yearIndex][monthIndex].contains(day)) {
                days[yearIndex][monthIndex].add(day)
            }
        }
    }
    optionsPickerView?.setPicker(years, months, days);
    // Preselects the last year added, that year's last month and that month's last day.
    optionsPickerView?.setSelectOptions(years.lastIndex, months[years.lastIndex].lastIndex, days[years.lastIndex][months[years.lastIndex].lastIndex].lastIndex)
}

/**
 * The selectListener receives the three column indexes, which point into the lists that
 * setSplitedTimes loads, and the clicked View is dropped. Dividers use the same transparent color
 * as the background, so they do not show. The returned picker has no data until setSplitedTimes is
 * called.
 */
fun initOptionsPickerView(context: Context, @LayoutRes layoutId: Int, customListener: CustomTimeLayout, selectListener: (options1: Int, option2: Int, options3: Int) -> Unit): OptionsPickerView<String> {
    val bgColor = ContextCompat.getColor(BaseApplication.baseContext, R.color.transparent)
    return DialogBuilder(context, ItemClickListener { options1: Int,
                                                      options2: Int,
                                                      options3: Int,
                                                      v: View ->
        selectListener(options1, options2, options3)
    })
        .getOptionsPickerView(layoutId, customListener)
        .setBackgroundColor(bgColor)
        .setCenterTextColor(ContextCompat.getColor(BaseApplication.baseContext, if (BaseConfig.IS_NIGHT_SKIN) R.color.jyb_base_color_night_858B96 else R.color.jyb_base_color_666))
        .setBackgroundDarkColor(ContextCompat.getColor(BaseApplication.baseContext, if (BaseConfig.IS_NIGHT_SKIN) R.color.base_50_transparent_858b96 else R.color.base_50_transparent_666666))
        .setCenterTextSize(20)
        .setLineSpacingMultiplier(1.8f)
        .setDividerColor(bgColor)
        .setCancelable(true)
        .create<String>()

}

/**
 * The returned CustomTimeLayout hands the view it receives to setupCustomLayout, and the three
 * listeners are passed on in that function's own parameter order.
 */
fun getDefaultCustomLayout(resetListener: () -> Unit, submitListener: () -> Unit, cancelListener: () -> Unit): CustomTimeLayout {
    return CustomTimeLayout {
        setupCustomLayout(submitListener, cancelListener, resetListener, it)
    }
}

private fun DialogBuilder.getOptionsPickerView(layoutId: Int, customListener: CustomTimeLayout): DialogBuilder {
    return setLayout(layoutId, customListener)
}

/**
 * The view must contain tv_submit, tv_reset, tv_cancle, ll_parent and view_roundBg, or the
 * non-null assertions throw. The title and divider lines are only restyled for the current skin.
 */
private fun setupCustomLayout(submitListener: () -> Unit, cancelListener: () -> Unit, resetListener: () -> Unit, view: View) {
    val circleRadius: Float = 8f
    val mainBgColor = ContextCompat.getColor(BaseApplication.baseContext, if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_bg else R.color.jyb_base_white)
    val roundBgColor = ContextCompat.getColor(BaseApplication.baseContext, if (BaseConfig.IS_NIGHT_SKIN) R.color.base_1d2332 else R.color.color_F9F9F9)
    val tvSubmit = view.findViewById<TextView>(R.id.tv_submit)!!
    val tvTitle = view.findViewById<TextView>(R.id.tv_tit)
    val tvReset = view.findViewById<TextView>(R.id.tv_reset)!!
    val tvCancel = view.findViewById<TextView>(R.id.tv_cancle)!!
    val rootView = view.findViewById<RelativeLayout>(R.id.ll_parent)!!
    val view_roundBg = view.findViewById<View>(R.id.view_roundBg)!!
    val isNight = BaseConfig.IS_NIGHT_SKIN
    val skinUtils = ChangeSkinUtils.getInstance()
    skinUtils.setBaseDividerColor(view.findViewById(R.id.view_line1), isNight)
    skinUtils.setBaseDividerColor(view.findViewById(R.id.view_line2), isNight)
    skinUtils.set333ToCCCColor(tvTitle, isNight)
    skinUtils.set333ToCCCColor(tvReset, isNight)
    tvReset.background = BaseApplication.baseContext.getDrawable(if (isNight) R.drawable.base_stroke_radius_4dp_45484e_bg else R.drawable.base_stroke_radius_4dp_d0d0d0_bg)

    // The root gets the default 8dp top corners and square bottom corners.
    setRiadiusBackground(rootView, mainBgColor)
    // The top radii fall back to the 8dp defaults, so this view is rounded on all four corners.
    setRiadiusBackground(view_roundBg, roundBgColor, radiusLeftBottom = circleRadius.dp2pxFloat(), radiusRightBottm = circleRadius.dp2pxFloat())
    tvSubmit.setOnClickListener { submitListener() }
    tvCancel.setOnClickListener { cancelListener() }
    tvReset.setOnClickListener { resetListener() }
}

fun showDatePop(
    context: Context,
    selectListener: ItemClickListener?,
    dismissListener: PopupDismissListener,
    dataArray: List<String?>? = ArrayList(),
    title: String?,
    selectedPos: Int
) {
    var colorBg: Int = 0
    colorBg = if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getColor(context, MarketR.color.night_base_bg) else ContextCompat.getColor(context, MarketR.color.jyb_base_white)
    // On IxneLia8 the night background uses the divider color instead of the normal night
    // background.
    if (BaseConfig.isIxneLia8()) {
        colorBg = if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getColor(context, MarketR.color.tg8_divide_night) else ContextCompat.getColor(
            context,
            MarketR.color.jyb_base_white
        )
    }
    // A fresh dialog is built on every call. setCyclic lets the wheel wrap around, and selectedPos
    // is passed before the data is set.
    var mDialogAll = DialogBuilder(context, selectListener)
        .setTitleText(title)
        .setDividerColor(ContextCompat.getColor(context, MarketR.color.jyb_base_color_e5e5))
        .setCenterTextColor(ContextCompat.getColor(context, MarketR.color.jyb_base_color_333))
        .setCenterTextSize(20)
        .setCancelText(context.getString(MarketR.string.base_cancle))
        .setTitleBackgroundColor(
            colorBg
        )
        .setBackgroundColor(
            colorBg
        )
        .setCancelTextColor(
            if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getColor(
                context,
                MarketR.color.night_base_text_color_333
            ) else ContextCompat.getColor(context, MarketR.color.jyb_base_color_333)
        )
        .setSubmitTextColor(
            if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getColor(
                context,
                MarketR.color.night_base_text_color_333
            ) else ContextCompat.getColor(context, MarketR.color.jyb_base_color_333)
        )
        .setSubmitText(context.getString(MarketR.string.base_ensure))
        .setOutSideCancelable(true)
        .setTitleTextColor(ContextCompat.getColor(context, MarketR.color.jyb_base_color_308))
        .setDividerColor(
            if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getColor(
                context,
                MarketR.color.night_base_item_divide_color
            ) else ContextCompat.getColor(context, MarketR.color.color_FFECEEF0)
        )
        .setCenterTextColor(
            if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getColor(
                context,
                MarketR.color.night_base_text_color_333
            ) else ContextCompat.getColor(context, MarketR.color.jyb_base_color_333)
        )
        .setCyclic(true)
        .setSelectOptions(selectedPos)
        .create<String?>()
    // The dialog is shown, and the dismiss listener attached, only when dataArray is non-null and
    // non-empty. Passing null for the second and third levels leaves a single column.
    if (dataArray != null && !dataArray.isEmpty() && !mDialogAll.isShowing) {
        mDialogAll.setPicker(dataArray, null, null)
        mDialogAll.setOnDismissListener(dismissListener)
        mDialogAll.show()
    }
}

/**
 * 设置带圆角的纯色背景
 */
private fun setRiadiusBackground(
    view: View,
    backgroundColor: Int,
    radiusLeftTop: Float = 8f.dp2pxFloat(),
    radiusRightTop: Float = 8f.dp2pxFloat(),
    radiusLeftBottom: Float = 0f,
    radiusRightBottm: Float = 0f
) {
    // cornerRadii takes eight values as x/y pairs for top-left, top-right, bottom-right and
    // bottom-left. Each corner gets equal x and y, so it is a circular arc.
    val background = GradientDrawable()
    background.setColor(backgroundColor)
    background.cornerRadii =
        floatArrayOf(
            radiusLeftTop,
            radiusLeftTop,
            radiusRightTop,
            radiusRightTop,
            radiusRightBottm,
            radiusRightBottm,
            radiusLeftBottom,
            radiusLeftBottom
        )
    view.background = background
}
