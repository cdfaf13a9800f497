/*
 * Holds one line's points together with its color, legend name and optional drawable resource ID.
 */
package com.ixnelia.compose.ui.canvas.data

import androidx.compose.ui.graphics.Color

data class LinePointData(
    var linePoints: List<DataPoint> = emptyList(),
    var lineColor: Color = Color.Gray,
    var legendName: String = "",
    var circleRes: Int? = null, // 可绘制资源 ID
)
