/*
 * Settings for a chart of several lines: their data, colors, visible window, axis label and grid
 * counts, and line type.
 */
package com.ixnelia.compose.ui.canvas.data

import androidx.compose.ui.graphics.Color

data class LineDataSet(
    val screenVisibleCount : Int = 30, //屏幕可见点数量
    val linesData: List<LinePointData> = emptyList(),
    val lineColor: Color, //线的颜色
    val labelColor: Color, //刻度文字的颜色
    val xAxisLabelsCount: Int = 3, //X轴刻度数量
    val xAxisHalfCount: Int =  screenVisibleCount / 2, //屏幕可见点数量的一半
    val yAxisLineCount: Int = 4, //Y轴网格线的数量
    val yAxisLabelsCount: Int = 2, //Y轴值刻度的显示数量
    val currentIndex: Int = 0,
    val lineType:LineType = LineType.OL
)
