/*
 * Data binding adapters that restyle, resize, re-margin and show or hide views from layout
 * attributes. Colour adapters pass the view and night flag straight to ChangeSkinUtils. Margin
 * adapters go through a public setMargin that reads the view's layout params, changes them by
 * parent type and assigns them back so the view lays out again. Size adapters turn Float
 * attributes into pixels either by truncation or through getDp.
 */
package com.velverio.market.module.base

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.util.getDp
import com.velverio.market.util.setVisible

/**
 *=====================================
 *所有的BindingAdapter都放在这里
 *=====================================
 */
object BindingUtils {

    @JvmStatic
    @BindingAdapter(value = ["setBase777Color"])
    fun setBase777Color(textView: TextView?, isNight: Boolean) {
        ChangeSkinUtils.getInstance().setBase777Color(textView, isNight)
    }

    @JvmStatic
    @BindingAdapter(value = ["setBaseBackgroundItemClickTG8"])
    fun setBaseBackgroundItemClickCL(view: View?, isNight: Boolean) {
        // The background is left untouched when isIxneLia8() is true.
        if (!BaseConfig.isIxneLia8()) {
            ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(view, isNight)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setBaseListCodeColor"])
    fun setBaseListCodeColor(textView: TextView?, isNight: Boolean) {
        ChangeSkinUtils.getInstance().setBaseListCodeColor(textView, isNight)
    }

    @JvmStatic
    @BindingAdapter(value = ["bindHomeTitleColor"])
    fun setHomeTitleColor(textView: TextView?, isNight: Boolean) {
        ChangeSkinUtils.getInstance().setHomeTitleColor(textView, isNight)
    }

    @JvmStatic
    @BindingAdapter(value = ["setImageSrc"])
    fun setImageSrc(imageView: ImageView, res: Drawable) {
        imageView.setImageDrawable(res)
    }

    @JvmStatic
    @BindingAdapter(value = ["setLayoutWeight"])
    fun setLayoutWeight(v: View, weight: Float) {
        // Builds fresh LinearLayout params that fill both axes with the given weight, so any
        // earlier margins or gravity on the view are discarded.
        v.layoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, weight)
    }

    private fun setMargin(
        params: ViewGroup.LayoutParams?,
        start: Int = 0,
        top: Int = 0,
        end: Int = 0,
        bottom: Int = 0
    ){
        // Only these three param types get margins; any other type, or null, is left unchanged.
        // Unpassed sides become 0, so setMargin(v, end = 8) sets (0, 0, 8, 0).
        when (params) {
            is LinearLayout.LayoutParams -> params.setMargins(start, top, end, bottom)
            is RelativeLayout.LayoutParams -> params.setMargins(start, top, end, bottom)
            is ConstraintLayout.LayoutParams -> params.setMargins(start, top, end, bottom)
        }
    }

    fun setMargin(
        view: View, start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0
    ) {
        // A view with no layout params makes this cast throw. Assigning the same object back is
        // what makes the view pick up the change.
        val params = view.layoutParams as ViewGroup.LayoutParams
        setMargin(params, start, top, end, bottom)
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter(value = ["setMarginEnd"])
    fun setMarginEnd(v: View, end: Float) {
        // The Float is truncated, not converted, so 12.9 becomes 12 px, and start, top and bottom
        // are reset to 0.
        setMargin(v, end = end.toInt())
    }

    @JvmStatic
    @BindingAdapter(value = ["setMarginHorizontal"])
    fun setMarginHorizontal(v: View, horizontal: Int) {
        // Works like setMargin but writes the same value to both start and end, and sets top and
        // bottom to 0.
        val layoutParams = v.layoutParams as ViewGroup.LayoutParams
        when (layoutParams) {
            is LinearLayout.LayoutParams ->layoutParams.setMargins(horizontal, 0, horizontal, 0)
            is RelativeLayout.LayoutParams -> layoutParams.setMargins(horizontal, 0, horizontal, 0)
            is ConstraintLayout.LayoutParams -> layoutParams.setMargins(horizontal, 0, horizontal, 0)
        }
        v.layoutParams=layoutParams
    }

    @JvmStatic
    @BindingAdapter(value = ["setMarginRight"])
    fun setMarginRight(v: View, end: Float) {
        // Unlike setMarginEnd, this passes the value through getDp instead of truncating it, and
        // the other three margins are still reset to 0.
        setMargin(v, end = getDp(end as Number))
    }

    @JvmStatic
    @BindingAdapter(value = ["setMarginStart"])
    fun setMarginStart(v: View, start: Float) {
        // Truncated like setMarginEnd, and every other margin is cleared.
        setMargin(v, start = start.toInt())
    }

    @JvmStatic
    @BindingAdapter(value = ["setTextViewSize"])
    fun setTextViewSize(v: TextView, textSize: Float) {
        // The Float setter of textSize reads the value as sp.
        v.textSize=(textSize)
    }

    @JvmStatic
    @BindingAdapter(value = ["setViewHeight"])
    fun setViewHeight(v: View, widthDp: Float) {
        // Despite the parameter name, the value is truncated and used as a raw pixel height.
        v.layoutParams=(v.layoutParams as ViewGroup.LayoutParams).apply { height = widthDp.toInt() }
    }

    @JvmStatic
    @BindingAdapter(value = ["setPaddingHorizontal"])
    fun setViewPaddingHorizontal(v: View, padding: Float) {
        // Keeps the existing top and bottom padding and overwrites only the left and right
        // padding.
        v.setPadding(padding.toInt(),v.paddingTop,padding.toInt(),v.paddingBottom)
    }

    @JvmStatic
    @BindingAdapter(value = ["setViewSize"])
    fun setViewSize(v: View, size: Float) {
        // Sets width and height to the same truncated value, giving a square view.
        v.layoutParams=(v.layoutParams as ViewGroup.LayoutParams).apply { height = size.toInt() ; width=size.toInt()}
    }

    @JvmStatic
    @BindingAdapter(value = ["setViewVisible"])
    fun setViewVisible(v: View, isVisible: Boolean) {
        v.setVisible(isVisible)
    }

    @JvmStatic
    @BindingAdapter(value = ["setViewWidth"])
    fun setViewWidth(v: View, widthDp: Float) {
        // Truncates like setViewHeight, while setViewWidthDp below converts through getDp instead.
        v.layoutParams=(v.layoutParams as ViewGroup.LayoutParams).apply { width = widthDp.toInt() }
    }

    @JvmStatic
    @BindingAdapter(value = ["setViewWidthDp"])
    fun setViewWidthDp(v: View, widthDp: Float) {
        v.layoutParams=(v.layoutParams as ViewGroup.LayoutParams).apply { width = getDp(widthDp) }
    }

}
