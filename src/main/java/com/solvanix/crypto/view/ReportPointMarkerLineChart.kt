package com.solvanix.crypto.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis

/**
 * A line chart that marks the highlighted value: a round marker on the point and a details marker
 * beside it (the money-flow page sets both on the first selection).
 */
class ReportPointMarkerLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LineChart(context, attrs) {

    private var roundMarker: PointMarkerView? = null
    private var detailsMarker: DetailsMarkerView? = null

    fun setRoundMarker(marker: PointMarkerView?) {
        roundMarker = marker
    }

    fun setDetailsMarker(marker: DetailsMarkerView?) {
        detailsMarker = marker
    }

    fun isMarkerAllNull(): Boolean = roundMarker == null && detailsMarker == null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val highlight = mHighlight ?: return
        val point = getPixelForValues(highlight.x, highlight.y, YAxis.AxisDependency.LEFT)
        val x = point.x.toFloat()
        val y = point.y.toFloat()
        roundMarker?.drawAt(canvas, x, y)
        detailsMarker?.drawAt(canvas, highlight, x, y)
    }
}
