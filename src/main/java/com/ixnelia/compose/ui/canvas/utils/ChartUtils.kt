/*
 * Helpers for a horizontally scrolling line chart: the step width follows from canvas width and
 * visible point count, and the step width and point count give the furthest scroll offset. The
 * scroll offset selects the window of points each line shows. calculateGlobalYRange runs
 * getLineMaxOffset and then calculateIndicesAndDataPoints for every line, so all lines share one Y
 * range. The file also holds shared dash effects and a per-line icon bitmap loader.
 */
package com.ixnelia.compose.ui.canvas.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.imageResource

import com.ixnelia.compose.ui.canvas.data.DataPoint
import com.ixnelia.compose.ui.canvas.data.LineDataSet
import com.ixnelia.compose.ui.canvas.data.LinePointData

/**
 * A null value counts as 0 when comparing, but the result is the chosen point's own value, so it
 * can still be null.
 */
fun getMaxValueFromLinePoints(pointList: ArrayList<ArrayList<DataPoint>>): Float? = pointList.flatten().maxByOrNull {
    it.value ?: 0F
}?.value

fun getMinValueFromLinePoints(pointList: ArrayList<ArrayList<DataPoint>>): Float? = pointList.flatten().minByOrNull {
    it.value ?: 0F
}?.value

fun LineDataSet.getMaxLinePoints(): LinePointData? = this.linesData.maxByOrNull { it.linePoints.size }


/**
 * The divisor is gaps, not points: width 600 with 7 visible points gives 100 per step. A count of
 * 1 makes the divisor zero.
 */
fun getStepWidth(width: Float, screenVisibleCount: Int): Float = width / (screenVisibleCount - 1)

/* 获取线的最大偏移量*/
fun getLineMaxOffset(totalSize: Int, stepWidth: Float, canvasWidth: Float, screenVisibleCount: Int): Float =
    ((totalSize - screenVisibleCount) * stepWidth).coerceAtLeast(0f)

val dashPathEffect = PathEffect.dashPathEffect(
    intervals = floatArrayOf(8f, 8f),
    phase = 0f
)

val dashPathEffect5 = PathEffect.dashPathEffect(
    intervals = floatArrayOf(5f, 5f),
    phase = 0f
)

// 辅助函数：获取最大最小值（返回 最小值, 最大值）
fun getMaxMinValue(pointList: List<DataPoint>): Pair<Float, Float> {
    // An empty list yields (0, 0) instead of no value.
    if (pointList.isEmpty()) return Pair(0f, 0f)
    val max = pointList.maxByOrNull { it.y }?.y ?: 0f
    val min = pointList.minByOrNull { it.y }?.y ?: 0f
    return Pair(min, max)
}

@Composable
fun loadImageBitmaps(set: LineDataSet): Map<Int, ImageBitmap> {
    // Keys are indices into linesData, and lines without circleRes get no entry.
    val map = mutableMapOf<Int, ImageBitmap>()

    // 预加载所有可能的图片资源
    set.linesData.forEachIndexed { index, linePointData ->
        linePointData.circleRes?.let {
            val imageBitmap = ImageBitmap.imageResource(it)
            map[index] = imageBitmap
        }
    }
    return map
}

fun calculateGlobalYRange(
    linesData: List<LinePointData>,
    stepWidth: Float,
    canvasWidth: Float,
    screenVisibleCount: Int,
    offset: Float
): Pair<Float, Float> {
    // The bounds start at opposite extremes so the first visible point replaces both. If no line
    // has visible points, the sentinels are returned unchanged.
    var gridMax = -Float.MAX_VALUE
    var gridMin = Float.MAX_VALUE

    linesData.forEach { linePointData ->
        val (_, _, visiblePoints) = calculateIndicesAndDataPoints(
            linePointData.linePoints,
            getLineMaxOffset(linePointData.linePoints.size, stepWidth, canvasWidth, screenVisibleCount),
            stepWidth, screenVisibleCount, offset
        )
        if (visiblePoints.isNotEmpty()) {
            val dataMax = visiblePoints.maxOf { it.y }
            val dataMin = visiblePoints.minOf { it.y }
            if (dataMax > gridMax) gridMax = dataMax
            if (dataMin < gridMin) gridMin = dataMin
        }
    }
    // The order is (max, min), the reverse of getMaxMinValue.
    return Pair(gridMax, gridMin)
}

fun calculateIndicesAndDataPoints(
    linePoints: List<DataPoint>,
    maxOffset: Float,
    stepWidth: Float,
    screenVisibleCount: Int,
    offset: Float,
): Triple<Int, Int, List<DataPoint>> {
    val size = linePoints.size
    if (size == 0) return Triple(0, 0, emptyList())

    // 确保偏移量不超过线的总长度
    val clampedOffset = offset.coerceIn(0f, maxOffset)

    // Example: 20 points, 7 visible, offset 250, step 100 gives start 2 and end 9. Seven points
    // are shown, and the window is cut at the list end.
    val (startIndex, endIndex) = if (size > screenVisibleCount) {
        val start = (clampedOffset / stepWidth).toInt().coerceIn(0, size - 1)
        val end = (start + (screenVisibleCount)).coerceAtMost(size)
        start to end
    } else {
        0 to size
    }
    // subList returns a view backed by linePoints, not a copy.
    val pointList = linePoints.subList(startIndex, endIndex)
    return Triple(startIndex, endIndex, pointList)
}
