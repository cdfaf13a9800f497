package com.ixnelia.compose.ui.canvas.data

/**
 * What a line chart's points are (`LineDataSet.lineType`): OL the time-sharing minutes (the
 * default), DAY one point a day.
 */
enum class LineType {
    OL,
    DAY
}
