package com.ixnelia.compose.ui.comm

import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size and click helpers of the Compose screens.
 */

/** The screen's width in dp. */
@Composable
fun getScreenWidthDp(): Int = LocalConfiguration.current.screenWidthDp

/** A click without the ripple. */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

/** The side padding of a top bar's icon. */
fun Modifier.safePadding(): Modifier = padding(horizontal = 15.dp)

/** A design size (on a 375dp-wide screen) scaled to this screen's width. */
val Int.cdp: Dp
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return (this * (metrics.widthPixels / metrics.density) / 375f).dp
    }

/** Pixels to dp with the screen's density (also called outside composition, e.g. from layout callbacks). */
val Int.pxToDp: Dp
    @JvmName("pxToDpValue") get() = (this / Resources.getSystem().displayMetrics.density).dp

@Composable
fun getPxToDp(px: Int): Dp = px.pxToDp

@Composable
fun getScreenHeightDp(): Int = LocalConfiguration.current.screenHeightDp

/** Dp to pixels with the screen's density. */
val Dp.toPx: Float
    @JvmName("toPxValue") get() = value * Resources.getSystem().displayMetrics.density

fun Dp.getToPx(): Float = toPx

/** Dp to whole pixels with the screen's density. */
val Dp.dpToPx: Int
    get() = kotlin.math.round(toPx).toInt()
