/*
 * Geometry helpers that let drag code work along one axis. Offsets can be shifted by sizes, and a
 * vertical or horizontal component can be read out, built into a vector on that axis alone, kept
 * alone or negated. A mutex helper runs a block only when the lock is free at that moment.
 */
package sh.calvin.reorderable

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.sync.Mutex

/**
 * Subtracts width from x and height from y, so Offset(10, 20) minus Size(4, 5) gives Offset(6,
 * 15); plus adds them the same way.
 */
internal operator fun Offset.minus(size: Size): Offset = Offset(x - size.width, y - size.height)

internal operator fun Offset.plus(size: Size): Offset = Offset(x + size.width, y + size.height)

internal operator fun IntOffset.minus(size: IntSize): IntOffset =
    IntOffset(x - size.width, y - size.height)

internal operator fun IntOffset.plus(size: IntSize): IntOffset =
    IntOffset(x + size.width, y + size.height)

/**
 * Vertical reads the y component and Horizontal the x component; the Size, IntOffset and IntSize
 * versions below pick height or width by the same rule.
 */
internal fun Offset.getAxis(orientation: Orientation): Float =
    when (orientation) {
        Orientation.Vertical -> y
        Orientation.Horizontal -> x
    }

internal fun Size.getAxis(orientation: Orientation): Float =
    when (orientation) {
        Orientation.Vertical -> height
        Orientation.Horizontal -> width
    }

internal fun IntOffset.getAxis(orientation: Orientation): Int =
    when (orientation) {
        Orientation.Vertical -> y
        Orientation.Horizontal -> x
    }

internal fun IntSize.getAxis(orientation: Orientation): Int =
    when (orientation) {
        Orientation.Vertical -> height
        Orientation.Horizontal -> width
    }

/**
 * Puts value on the chosen axis and zero on the other, e.g. Vertical with 8f gives Offset(0f, 8f).
 */
internal fun Offset.Companion.fromAxis(orientation: Orientation, value: Float): Offset =
    when (orientation) {
        Orientation.Vertical -> Offset(0f, value)
        Orientation.Horizontal -> Offset(value, 0f)
    }

/**
 * Keeps only the component along the axis and zeroes the cross axis, so Offset(3f, 7f) with
 * Vertical becomes Offset(0f, 7f).
 */
internal fun Offset.onlyAxis(orientation: Orientation): Offset =
    when (orientation) {
        Orientation.Vertical -> Offset(0f, y)
        Orientation.Horizontal -> Offset(x, 0f)
    }

/**
 * Negates only the component along the axis and leaves the cross axis as it is: Offset(3f, 7f)
 * with Horizontal gives Offset(-3f, 7f).
 */
internal fun Offset.reverseAxis(orientation: Orientation): Offset =
    when (orientation) {
        Orientation.Vertical -> Offset(x = x, y = -y)
        Orientation.Horizontal -> Offset(x = -x, y = y)
    }

/**
 * Builds a float Size with value on the chosen axis and zero on the other.
 */
internal fun IntSize.Companion.fromAxis(orientation: Orientation, value: Float): Size =
    when (orientation) {
        Orientation.Vertical -> Size(0f, value)
        Orientation.Horizontal -> Size(value, 0f)
    }

internal fun IntOffset.Companion.fromAxis(orientation: Orientation, value: Int): IntOffset =
    when (orientation) {
        Orientation.Vertical -> IntOffset(0, value)
        Orientation.Horizontal -> IntOffset(value, 0)
    }

internal fun IntSize.Companion.fromAxis(orientation: Orientation, value: Int): IntSize =
    when (orientation) {
        Orientation.Vertical -> IntSize(0, value)
        Orientation.Horizontal -> IntSize(value, 0)
    }

/**
 * Never suspends. If the mutex is already held, the block is skipped and false is returned.
 * Otherwise the block runs, the lock is released in finally even if the block throws, and true is
 * returned.
 */
internal inline fun Mutex.withTryLock(block: () -> Unit) =
    if (tryLock()) {
        try {
            block()
        } finally {
            unlock()
        }
        true
    } else {
        false
    }
