/*
 * Draws the highlight's text straight onto the chart's canvas at the pixel position the chart
 * passes in. drawAt looks up the entry through chartView, so chartView must be set first or
 * nothing is drawn. The paint uses the highlight colour at 12 sp.
 */
package com.solvanix.crypto.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.highlight.Highlight
import com.solvanix.crypto.R

/**
 * The details marker that ReportPointMarkerLineChart draws beside the highlighted point: the
 * point's label (its entry's data) and value, kept inside the chart's width.
 */
class DetailsMarkerView(context: Context) : View(context) {
    var chartView: ReportPointMarkerLineChart? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.jyb_base_color_308)
        textSize = 12f * context.resources.displayMetrics.scaledDensity
    }

    fun drawAt(canvas: Canvas, highlight: Highlight, x: Float, y: Float) {
        val chart = chartView ?: return
        // Takes the first entry in the highlighted data set whose x equals the highlight's x. If
        // no entry matches, the label is just a space followed by the value.
        val entry = chart.data?.getDataSetByIndex(highlight.dataSetIndex)?.values
            ?.firstOrNull { it.x == highlight.x }
        val label = (entry?.data?.toString() ?: "") + " " + highlight.y
        val width = paint.measureText(label)
        // Moves the text to the left of the point when it would pass the chart's right edge. For
        // example, with x at 300, a text width of 80 and a chart 350 wide, 380 > 350, so the text
        // starts at 220.
        val left = if (x + width > chart.width) x - width else x
        // The baseline sits one text size above the point, so the text clears the round marker
        // drawn there.
        canvas.drawText(label, left, y - paint.textSize, paint)
    }
}
