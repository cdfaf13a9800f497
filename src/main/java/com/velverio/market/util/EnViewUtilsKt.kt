/*
 * Extensions on nullable TextView and View receivers. Each does nothing when the receiver is null;
 * otherwise it colours an appended suffix, sets padding or sets the view's width.
 */
@file:JvmName("EnViewUtilsKt")

package com.velverio.market.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velverio.market.R

/**
 * 修饰字符串中的某段字符的颜色
 */
fun TextView?.buildSpannedString(content: String, colorStr: String) {
    this?.run {
        val builder = SpannableStringBuilder()
        builder.append(content + " ")
        // The arguments are evaluated left to right, so the start is the length before colorStr is
        // appended and the end is the length after. For example, "Total" with colorStr "5" gives
        // the span [6, 7).
        builder.setSpan(
            ForegroundColorSpan(getColor(R.color.jyb_base_color_308)),
            builder.length,
            builder.append(colorStr).length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        this.text = SpannedString(builder)
    }
}

/**
 * 设置内边距
 */
fun View?.setPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    this?.run {
        // Inside run, this call resolves to View's own setPadding, because member functions take
        // precedence over extensions, so it does not recurse.
        this.setPadding(left, top, right, bottom)
    }
}

/**
 * 设置自己的宽度
 */
fun View?.setViewMathParent() {
    this?.run {
        // The cast throws if the view has no layout params yet.
        val layoutParams = this.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.layoutParams = layoutParams
        this.setPadding(0, 0, getDp(5), 0)
    }
}

/**
 * 设置自己的宽度
 */
fun View?.setViewWidth(widthDp: Int) {
    this?.run {
        val layoutParams = this.layoutParams as ViewGroup.LayoutParams
        // widthDp is assigned as pixels with no conversion. The padding is cleared, removing the
        // right padding that setViewMathParent adds.
        layoutParams.width = widthDp
        this.layoutParams = layoutParams
        this.setPadding(0, 0, 0, 0)
    }
}
