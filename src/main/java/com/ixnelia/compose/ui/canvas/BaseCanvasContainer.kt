package com.ixnelia.compose.ui.canvas

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import com.ixnelia.compose.ui.canvas.data.LineDataSet

/**
 * The canvas a line chart draws in (ComposeLinesChart). Not in the first commit: written from its
 * caller. A horizontal drag scrolls (the offset from the newest point, within [maxOffset]), a long
 * press reports its point until it ends (then null), a tap reports a press; [onDraw] gets the
 * offset and the zoom (1).
 */
@Composable
fun BaseCanvasContainer(
    modifier: Modifier,
    maxOffset: (DrawScope, Float) -> Float,
    onDraw: (DrawScope, Float, Float) -> Unit,
    onLongPress: (Offset?, Float) -> Unit,
    onPress: () -> Unit,
    background: Color,
    isZoomEnabled: Boolean,
    isScrollEnabled: Boolean,
    set: LineDataSet
) {
    val offset = remember(set) { mutableFloatStateOf(0f) }
    val limit = remember { mutableFloatStateOf(0f) }
    Canvas(
        modifier
            .background(background)
            .pointerInput(set) {
                detectDragGesturesAfterLongPress(
                    onDragStart = { onLongPress(it, 1f) },
                    onDrag = { change, _ -> onLongPress(change.position, 1f) },
                    onDragEnd = { onLongPress(null, 1f) },
                    onDragCancel = { onLongPress(null, 1f) })
            }
            .pointerInput(set) {
                if (isScrollEnabled) detectHorizontalDragGestures { _, drag ->
                    offset.floatValue = (offset.floatValue + drag).coerceIn(0f, limit.floatValue)
                }
            }
            .pointerInput(set) { detectTapGestures(onPress = { onPress() }) }
    ) {
        limit.floatValue = maxOffset(this, offset.floatValue)
        onDraw(this, offset.floatValue.coerceAtMost(limit.floatValue), 1f)
    }
}
