/*
 * Draws a filled dot with a 4 dp radius in the highlight colour, centred on the pixel the chart
 * passes, directly onto the chart's canvas.
 */
package com.solvanix.crypto.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.solvanix.crypto.R

/** The round marker that ReportPointMarkerLineChart draws on the highlighted point. */
class PointMarkerView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.jyb_base_color_308)
    }
    private val radius = 4f * context.resources.displayMetrics.density

    fun drawAt(canvas: Canvas, x: Float, y: Float) {
        canvas.drawCircle(x, y, radius, paint)
    }
}
