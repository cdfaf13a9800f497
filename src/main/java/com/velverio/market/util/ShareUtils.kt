/*
 * Renders views into bitmaps for sharing. One function draws a single view on white. Another
 * stacks a header view, a range of RecyclerView rows and a footer into one tall bitmap. The footer
 * is inflated from margin_mzsm_item and coloured by MarketTabConfig.isNightSkin.
 */
package com.velverio.market.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.utils.image.JImageUtil
import com.velverio.market.R
import unnamed.MarketTabConfig

/**
 * Uses the view's current size; Bitmap.createBitmap throws when the width or height is 0, as for a
 * view not yet measured.
 */
fun viewConversionBitmap(v: View): Bitmap {
    val w = v.width
    val h = v.height

    val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val c = Canvas(bmp)

    c.drawColor(Color.WHITE)
    /** 如果不设置canvas画布为白色，则生成透明  */

    v.layout(0, 0, w, h)
    // Drawn after layout at the origin with its own size, so the content starts at the bitmap's
    // top-left corner.
    v.draw(c)

    return bmp
}

fun getMarginMZSMBit(context: Context): View {
    // Inflated with no parent; the !! lookups throw if the layout lacks either id.
    val view = View.inflate(context, R.layout.margin_mzsm_item, null)
    val layer = view.findViewById<View>(R.id.rl_margin_mzsm_layer)!!
    val textview = view.findViewById<TextView>(R.id.tv_margin_mzsm)!!
    if (MarketTabConfig.isNightSkin) {

        layer.setBackgroundResource(R.color.color_1C222E)
        textview.setTextColor(ContextCompat.getColor(context, R.color.color_666B74))

    } else {

        layer.setBackgroundResource(R.color.color_F9F9F9)
        textview.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6))
    }
    return view
}

fun getMarginMZSMBitMap(
    context: Context,
    recyclerView: RecyclerView,
    oldView: View,
    positionStart: Int,
    positionEnd: Int
): Bitmap {
    val view = getMarginMZSMBit(context)
    // The footer is rendered at the header's width so all three parts share one width.
    val viewBitmap: Bitmap = JImageUtil.createView2Bitmap(view, oldView.width)
    val topBitmap: Bitmap = JImageUtil.createView2Bitmap(oldView, oldView.width)
    val headerHeight = topBitmap.height
    val listBitmap = JImageUtil.recycler2Bitmap(recyclerView, positionStart, positionEnd)
    // The output is as wide as the header and as tall as the header, rows and footer heights added
    // together.
    val newSb = Bitmap.createBitmap(
        oldView.width,
        headerHeight + listBitmap.height + view.height,
        Bitmap.Config.ARGB_8888
    )

    val cv = Canvas(newSb)
    // Parts are stacked top to bottom: header at y 0, rows at the header height, footer below the
    // rows.
    cv.drawBitmap(topBitmap, 0f, 0f, null)
    cv.drawBitmap(listBitmap, 0f, headerHeight.toFloat(), null)
    cv.drawBitmap(viewBitmap, 0f, headerHeight + listBitmap.height.toFloat(), null)
    cv.save()

    return newSb
}
