/*
 * Draws a line along the composable's bottom edge, behind its content.
 */
package com.ixnelia.compose.ui.comm

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A line of [color] along the bottom edge. */
fun Modifier.bottomBorder(color: Color, width: Dp = 0.5.dp): Modifier = drawBehind {
    val stroke = width.toPx()
    // Centres the stroke half its width above the bottom, so the whole stroke stays inside the
    // bounds: a 1px stroke at height 100 is drawn at 99.5, covering 99 to 100.
    val y = size.height - stroke / 2
    drawLine(color, Offset(0f, y), Offset(size.width, y), stroke)
}
