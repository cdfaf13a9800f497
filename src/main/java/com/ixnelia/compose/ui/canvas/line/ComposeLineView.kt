/*
 * Draws a scrollable line chart for a LineDataSet and reports long-press selection to an
 * OnLongPressListener. ComposeLinesChart keeps the long-press offset and a matching DataPoint in
 * remembered state, loads the set's image bitmaps, and passes BaseCanvasContainer lambdas for the
 * scroll limit, the drawing and the press input. Each draw pass runs in a fixed order: Y axis,
 * then lines by type, then the long-press indicator, then axis labels. The last two need the point
 * lists that the line pass fills.
 */
package com.ixnelia.compose.ui.canvas.line

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp

import com.ixnelia.compose.ui.canvas.BaseCanvasContainer
import com.ixnelia.compose.ui.canvas.data.DataPoint
import com.ixnelia.compose.ui.canvas.data.LineDataSet
import com.ixnelia.compose.ui.canvas.data.LineType
import com.ixnelia.compose.ui.canvas.line.drawscope.drawDayLinesScroll
import com.ixnelia.compose.ui.canvas.line.drawscope.drawLongPressIndicator
import com.ixnelia.compose.ui.canvas.line.drawscope.drawOLLine
import com.ixnelia.compose.ui.canvas.line.drawscope.drawXAxisLine
import com.ixnelia.compose.ui.canvas.line.drawscope.drawYAxisLabels
import com.ixnelia.compose.ui.canvas.line.drawscope.drawYAxisLine
import com.ixnelia.compose.ui.canvas.listener.OnLongPressListener
import com.ixnelia.compose.ui.canvas.utils.getLineMaxOffset
import com.ixnelia.compose.ui.canvas.utils.getMaxLinePoints
import com.ixnelia.compose.ui.canvas.utils.getStepWidth
import com.ixnelia.compose.ui.canvas.utils.loadImageBitmaps
import com.ixnelia.compose.ui.theme.getAppThemeColors

import kotlinx.coroutines.delay

@Composable
fun ComposeLinesChart(
    modifier: Modifier,
    set: LineDataSet,
    listener: OnLongPressListener
) {
    val textMeasurer = rememberTextMeasurer()

    val coroutineScope = rememberCoroutineScope()

    val screenVisibleCount = set.screenVisibleCount

    // The draw lambda reads this state, and it is also the LaunchedEffect key, so each write
    // starts the effect again.
    val longPressOffset = remember { mutableStateOf<Offset?>(null) }
    val lastLongPressPoint = remember { mutableStateOf<DataPoint?>(null) }

    val stateMapImg = remember { mutableStateOf<Map<Int, ImageBitmap>?>(null) }

    // 加载图片到 ImageBitmap
    stateMapImg.value = loadImageBitmaps(set)

    // 长按结束后稍作延迟再通知监听器清除选中
    LaunchedEffect(longPressOffset.value) {
        // A new press within the 100 ms delay changes the key and cancels the pending clear, so
        // the listener only hears null after the press has stayed released.
        if (longPressOffset.value == null) {
            delay(100)
            listener.onLongPress(null, -1, null)
        }
    }

    BaseCanvasContainer(
        modifier.fillMaxWidth(),
        { drawScope: DrawScope, xOffset: Float ->
            val maxWidth = drawScope.size.width
            // Computes the scroll limit from the longest line's point count.
            val stepWidth = getStepWidth(maxWidth, screenVisibleCount)
            val maxPoint = set.getMaxLinePoints()
            // With no lines, or a null point list, the count falls back to 0.
            val maxPointsCount = maxPoint?.linePoints?.size ?: 0
            getLineMaxOffset(maxPointsCount, stepWidth, maxWidth, screenVisibleCount)
        },

        // 统一绘制回调，包括Y轴、时间轴和 OL 或日线
        { drawScope: DrawScope, xOffset: Float, xZoom: Float ->
            val width = drawScope.size.width
            // Leaves a 15 dp strip below the plot. For example, a 300 px canvas at density 2 gives
            // a 270 px plot height, and every later call uses that height.
            val height = drawScope.size.height - with(drawScope) { 15.dp.toPx() }
            val stepWidth = getStepWidth(width, screenVisibleCount)
            // 绘制 Y 轴
            drawScope.drawYAxisLine(set, height)
            // Returns, for each line, the points placed on the canvas in this pass. The indicator
            // and the axis labels reuse them, so this call must come before both.
            val pointsOffsetList =
                drawScope.drawLinesByLineType(height, set, stepWidth, xOffset, xZoom)
            drawScope.drawLongPressIndicator(
                height,
                pointsOffsetList,
                stateMapImg.value,
                longPressOffset.value,
                lastLongPressPoint,
                listener
            )
            // 绘制 X 轴和 Y 轴刻度
            drawScope.drawAxis(
                set,
                height,
                textMeasurer,
                xOffset,
                pointsOffsetList,
                stepWidth
            )
        },
        { point: Offset?, xZoom: Float ->
            point.toString()
            // A null point clears the press, which also triggers the delayed clear in the effect
            // above.
            longPressOffset.value = point
            // Stores the raw touch coordinates as a DataPoint. The state object itself goes to
            // drawLongPressIndicator.
            lastLongPressPoint.value = point?.let { DataPoint(it.x, it.y) }
        },
        {
            // 忽略按下事件
        },
        getAppThemeColors().background,
        false,
        true,
        set
    )
}

/**
 * Draws the X axis line first and then the Y labels, both from the same height and point lists as
 * the lines.
 */
private fun DrawScope.drawAxis(
    lineDataSet: LineDataSet,
    lineDrawHeight: Float,
    textMeasurer: TextMeasurer,
    offset: Float,
    pointsOffsetList: ArrayList<ArrayList<DataPoint>>,
    stepWidth: Float
) {
    drawXAxisLine(
        lineDataSet,
        lineDrawHeight,
        textMeasurer,
        offset,
        pointsOffsetList,
        stepWidth
    )
    drawYAxisLabels(lineDrawHeight, lineDataSet, textMeasurer, pointsOffsetList)
}

/**
 * LineType.DAY uses the scrolling day renderer, and every other type uses drawOLLine, which also
 * gets the full width. Either renderer fills the empty list created here, and that list is
 * returned as is.
 */
fun DrawScope.drawLinesByLineType(
    lineDrawHeight: Float,
    lineDataSet: LineDataSet,
    stepWidth: Float,
    offset: Float,
    xZoom: Float
): ArrayList<ArrayList<DataPoint>> {
    val width = size.width
    val pointsOffsetList = ArrayList<ArrayList<DataPoint>>()
    if (lineDataSet.lineType == LineType.DAY) {
        drawDayLinesScroll(
            lineDataSet,
            offset,
            stepWidth,
            lineDrawHeight,
            pointsOffsetList
        )
    } else {
        drawOLLine(lineDataSet, stepWidth, width, offset, lineDrawHeight, pointsOffsetList)
    }
    return pointsOffsetList
}
