/*
 * Draws a pull-to-refresh header for the UltraSwipeRefresh library as one centered row: a status
 * icon, a tip string and a last-refresh time. IxneLiaRefreshHeader works out the tip and time from
 * the refresh state and passes them to IxneLiaRefreshIndicator. The indicator rotates an arrow
 * according to the header state and cycles through loading frames while refreshing.
 * nextRefreshFrame does the frame-index arithmetic as a plain function, and the time helper keeps
 * its own remembered timestamp for each call site.
 */
package com.ixnelia.compose.ui.refresh

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.king.ultraswiperefresh.UltraSwipeHeaderState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.ixnelia.compose.ui.R
import com.ixnelia.compose.ui.components.HorizontalSpacer
import com.ixnelia.compose.ui.theme.appThemeColors

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.delay

/**
 * Both helpers must run during composition because they read string resources, and the time helper
 * also remembers its timestamp at this call site.
 */
@Composable
fun IxneLiaRefreshHeader(state: UltraSwipeRefreshState) {
    val tip = obtainHeaderTipContent(state)
    val refreshTime = obtainLastRefreshTime(state)
    IxneLiaRefreshIndicator(
        state = state,
        tip = tip,
        refreshTime = refreshTime,
    )
}

/**
 * The painter is the arrow shown while not refreshing; the loading frames replace it during a
 * refresh.
 */
@Composable
fun IxneLiaRefreshIndicator(
    state: UltraSwipeRefreshState,
    tip: String,
    refreshTime: String,
    painter: Painter = painterResource(id = R.drawable.jyb_default_ptr_flip),
) {
    // The Animatable survives recomposition, and the effect restarts on every header-state change,
    // animating from the current angle. The arrow points to 180 degrees only in ReleaseToRefresh
    // and returns to 0 in every other state.
    val arrowDegrees = remember { Animatable(0f) }
    LaunchedEffect(state.headerState) {
        arrowDegrees.animateTo(if (state.headerState == UltraSwipeHeaderState.ReleaseToRefresh) 180f else 0f)
    }
    val frames = listOf(
        R.drawable.base_loading_01,
        R.drawable.base_loading_02,
        R.drawable.base_loading_03
    )
    // This index into frames is kept within 0 until frames.size by nextRefreshFrame.
    var currentFrame by remember { mutableStateOf(0) }
    // Keyed on isRefreshing, so the loop below is cancelled when refreshing stops. The effect then
    // restarts and resets the frame to 0, so the next refresh begins on the first frame.
    LaunchedEffect(state.isRefreshing) {
        if (!state.isRefreshing) {
            currentFrame = nextRefreshFrame(
                currentFrame = currentFrame,
                frameCount = frames.size,
                isRefreshing = false,
            )
            return@LaunchedEffect
        }
        // Cycles the loading frames until the effect is cancelled by a key change
        while (true) {
            // Each frame lasts 100 ms, so the three frames make a 300 ms cycle: 0, 1, 2, then back
            // to 0.
            delay(100)
            currentFrame = nextRefreshFrame(
                currentFrame = currentFrame,
                frameCount = frames.size,
                isRefreshing = true,
            )
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fades between the loading frames and the arrow over 100 ms. The branch reads it
            // rather than state.isRefreshing, so the child that is fading out keeps drawing its
            // own image.
            Crossfade(
                targetState = state.isRefreshing,
                animationSpec = tween(100),
                label = "",
            ) {
                if (it) {
                    Image(
                        painter = painterResource(id = frames[currentFrame]),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                } else {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .rotate(arrowDegrees.value)
                    )
                }
            }
            Row(
                modifier = Modifier.padding(horizontal = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = tip,
                    color = appThemeColors.textColor666To858B96,
                    fontSize = 11.sp
                )
                // Leaves a fixed 35 dp gap between the tip and the time.
                HorizontalSpacer(35.dp)
                Text(
                    text = refreshTime,
                    color = appThemeColors.textColor666To858B96,
                    fontSize = 11.sp
                )
            }
        }
    }
}

@Composable
@Preview
private fun IxneLiaRefreshIndicatorPreview() {
    val state = rememberUltraSwipeRefreshState()
    IxneLiaRefreshHeader(state)
}

/**
 * Wraps the index with modulo, so currentFrame 2 with frameCount 3 gives 0. When not refreshing,
 * or when frameCount is 0, it returns 0, which also keeps the modulo from dividing by zero.
 */
internal fun nextRefreshFrame(
    currentFrame: Int,
    frameCount: Int,
    isRefreshing: Boolean,
): Int {
    return if (isRefreshing && frameCount > 0) {
        (currentFrame + 1) % frameCount
    } else {
        0
    }
}

@Composable
private fun obtainHeaderTipContent(state: UltraSwipeRefreshState) =
    stringResource(
        id = when (state.headerState) {
            UltraSwipeHeaderState.PullDownToRefresh -> R.string.pull_to_refresh_pull_label
            UltraSwipeHeaderState.ReleaseToRefresh -> R.string.pull_to_refresh_release_label
            UltraSwipeHeaderState.Refreshing -> {
                // While refreshing, isFinishing switches the label to the completed text during
                // the finishing phase.
                if (state.isFinishing) {
                    R.string.pull_to_refresh_completed
                } else {
                    R.string.pull_to_refresh_refreshing_label
                }
            }
        },
    )

@Composable
private fun obtainLastRefreshTime(
    state: UltraSwipeRefreshState,
): String {
    // Starts at the time of first composition, so the header shows a time even before any refresh.
    // The value updates when the header enters Refreshing, so it records when a refresh starts,
    // not when it ends.
    var lastRefreshTime by remember { mutableLongStateOf(System.currentTimeMillis()) }
    LaunchedEffect(state.headerState) {
        if (state.headerState == UltraSwipeHeaderState.Refreshing) {
            lastRefreshTime = System.currentTimeMillis()
        }
    }
    val context = LocalContext.current
    // The formatter is remembered so it is not rebuilt on every recomposition. It formats
    // month/day and 24-hour time in the default locale, and the result is appended directly after
    // the label string.
    val formatter = remember { SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()) }
    return context.getString(R.string.zuihougengxin) + formatter.format(lastRefreshTime)
}
