package com.ixnelia.compose.ui.canvas.line.drawscope

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.sp
import com.ixnelia.compose.ui.canvas.data.DataPoint
import com.ixnelia.compose.ui.canvas.data.LineDataSet
import com.ixnelia.compose.ui.canvas.listener.OnLongPressListener
import com.ixnelia.compose.ui.canvas.utils.dashPathEffect

/*
 * The line chart's drawers (ComposeLinesChart). Not in the first commit: written from its calls.
 * Each line's points are placed a step apart from the left (the time-sharing line from the open,
 * the day line scrolled by the offset from the newest day), y between the lines' lowest and highest
 * value; the positions are collected per line in the caller's list (x, y on screen, the point's
 * time, value and name kept), which the long-press box and the axes read.
 */

private fun LineDataSet.range(): Pair<Float, Float> {
    val ys = linesData.flatMap { l -> l.linePoints.map { it.y } }
    if (ys.isEmpty()) return 0f to 1f
    val min = ys.min()
    val max = ys.max()
    return if (max == min) (min - 1f) to (max + 1f) else min to max
}

private fun DrawScope.placeLines(set: LineDataSet, xOf: (Int, Int) -> Float, height: Float, out: ArrayList<ArrayList<DataPoint>>) {
    val (min, max) = set.range()
    set.linesData.forEach { line ->
        val placed = ArrayList<DataPoint>()
        val path = Path()
        line.linePoints.forEachIndexed { i, p ->
            val x = xOf(i, line.linePoints.size)
            val y = height - (p.y - min) / (max - min) * height
            placed.add(p.copy(x = x, y = y, lineColor = line.lineColor))
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        drawPath(path, line.lineColor, style = Stroke(width = 1.5f))
        out.add(placed)
    }
}

fun DrawScope.drawYAxisLine(set: LineDataSet, height: Float) {
    val count = set.yAxisLineCount.coerceAtLeast(2)
    for (i in 0 until count) {
        val y = height * i / (count - 1)
        drawLine(set.lineColor, Offset(0f, y), Offset(size.width, y), pathEffect = if (i == 0 || i == count - 1) null else dashPathEffect)
    }
}

fun DrawScope.drawOLLine(set: LineDataSet, stepWidth: Float, width: Float, offset: Float, height: Float, out: ArrayList<ArrayList<DataPoint>>) =
    placeLines(set, { i, _ -> i * stepWidth }, height, out)

fun DrawScope.drawDayLinesScroll(set: LineDataSet, offset: Float, stepWidth: Float, height: Float, out: ArrayList<ArrayList<DataPoint>>) =
    placeLines(set, { i, n -> size.width - (n - 1 - i) * stepWidth + offset }, height, out)

/** The press's nearest point: a vertical line there, the listener told its index and side. */
fun DrawScope.drawLongPressIndicator(
    height: Float,
    points: ArrayList<ArrayList<DataPoint>>,
    images: Map<Int, ImageBitmap>?,
    press: Offset?,
    lastPoint: MutableState<DataPoint?>,
    listener: OnLongPressListener
) {
    press ?: return
    val longest = points.maxByOrNull { it.size } ?: return
    val index = longest.indices.minByOrNull { kotlin.math.abs(longest[it].x - press.x) } ?: return
    val x = longest[index].x
    drawLine(longest[index].lineColor ?: androidx.compose.ui.graphics.Color.Gray, Offset(x, 0f), Offset(x, height))
    points.forEachIndexed { line, list ->
        list.getOrNull(index)?.let { p ->
            images?.get(line)?.let { drawImage(it, Offset(p.x - it.width / 2f, p.y - it.height / 2f)) }
                ?: drawCircle(p.lineColor ?: androidx.compose.ui.graphics.Color.Gray, 3f, Offset(p.x, p.y))
        }
    }
    listener.onLongPress(x < size.width / 2, index, points)
}

/** The first, middle and last point's time under the lines. */
fun DrawScope.drawXAxisLine(set: LineDataSet, height: Float, textMeasurer: TextMeasurer, offset: Float, points: ArrayList<ArrayList<DataPoint>>, stepWidth: Float) {
    val longest = points.maxByOrNull { it.size } ?: return
    if (longest.isEmpty()) return
    val style = TextStyle(color = set.labelColor, fontSize = 10.sp)
    listOf(0, longest.size / 2, longest.size - 1).distinct().forEach { i ->
        val text = longest[i].time?.substringAfter(' ') ?: return@forEach
        val layout = textMeasurer.measure(text, style)
        val x = (longest[i].x - layout.size.width / 2f).coerceIn(0f, (size.width - layout.size.width).coerceAtLeast(0f))
        drawText(layout, topLeft = Offset(x, height + 2f))
    }
}

/** The lines' highest and lowest value at the top and bottom left. */
fun DrawScope.drawYAxisLabels(height: Float, set: LineDataSet, textMeasurer: TextMeasurer, points: ArrayList<ArrayList<DataPoint>>) {
    val values = set.linesData.flatMap { l -> l.linePoints.mapNotNull { it.value } }
    if (values.isEmpty()) return
    val style = TextStyle(color = set.labelColor, fontSize = 10.sp)
    val top = textMeasurer.measure(String.format(java.util.Locale.ROOT, "%.2f%%", values.max()), style)
    drawText(top, topLeft = Offset(0f, 0f))
    val bottom = textMeasurer.measure(String.format(java.util.Locale.ROOT, "%.2f%%", values.min()), style)
    drawText(bottom, topLeft = Offset(0f, height - bottom.size.height))
}
