package com.ixnelia.base

/**
 * What a chart series is drawn as (`BaseDrawOptions.chartType`): NONE not drawn, line a line,
 * lineShadow a line with its shaded area, rect bars.
 */
enum class BaseChartType {
    NONE,
    line,
    lineShadow,
    rect
}
