/*
 * Shows a confirmation bar after a watchlist add: a dark rounded strip with an icon and message on
 * the left and a tappable edit-group link on the right. WatchlistAddSuccessPop hosts the bar in a
 * Popup and slides it up 55 dp once, right after first composition, using a spring with no bounce.
 * The caller's modifier goes only to the bar, and the edit action is passed straight to the link.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.ixnelia.compose.ui.R
import com.ixnelia.compose.ui.comm.toPx
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.color308FFF
import com.ixnelia.compose.ui.theme.color333
import kotlin.math.roundToInt

/**
 * Renders only the bar, not the popup, with a no-op edit action.
 */
@PreviewLightAndNight
@Composable
private fun PreviewWatchlistAddSuccessPop() {
    WatchlistAddSuccessContent(
        onEditGroup = ::emptyAction
    )
}

@Composable
fun WatchlistAddSuccessContent(onEditGroup: () -> Unit, modifier: Modifier = Modifier) {
    // Padding comes before background, so the dark fill is inset 12 dp on each side as an outer
    // margin. The Row's own 12 dp padding then spaces the content inside the fill.
    Box(
        modifier
            .height(48.dp)
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .background(color333, RoundedCornerShape(6.dp)),
        contentAlignment = Alignment.Center
    ) {
        // SpaceBetween pushes the icon-and-message group to the start and the link to the end.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ImageNoDes(
                    R.drawable.add_to_watchlist_success_icon, Modifier
                        .size(24.dp)
                )
                Spacer(Modifier.width(5.dp))
                Text(
                    text = stringResource(R.string.add_success),
                    color = Color.White,
                    fontSize = 13.sp
                )
            }

            // Only this text is clickable, so taps elsewhere on the bar do nothing.
            Text(
                stringResource(R.string.edit_group),
                modifier = Modifier.clickable { onEditGroup.invoke() },
                color = color308FFF,
                fontSize = 13.sp
            )
        }
    }
}

@Composable
fun WatchlistAddSuccessPop(modifier: Modifier = Modifier, onEditGroup: () -> Unit) {
    // Nothing here sets this back to true, so once dismissed the popup stays gone until this
    // composable leaves composition.
    var showPopup by remember { mutableStateOf(true) }
    var started by remember { mutableStateOf(false) }
    // Runs once after the first composition and flips the target from 0 dp to -55 dp, so the
    // spring animates an upward slide instead of the bar starting at -55 dp.
    LaunchedEffect(Unit) { started = true }

    // 设置初始偏移量和动画状态
    val offset by animateDpAsState(
        targetValue = if (showPopup && started) (-55).dp else 0.dp,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessMedium
        )
    )

    // On dismissal the popup leaves composition at once, so the offset's return toward 0 dp is
    // never seen.
    if (showPopup) {
        // IntOffset takes whole pixels, so the Dp offset goes through toPx and is rounded. A
        // negative y moves the popup up.
        Popup(
            offset = IntOffset(0, offset.toPx.roundToInt()), // 设置偏移量
            onDismissRequest = {
                showPopup = false
            },
            properties = PopupProperties(
                dismissOnClickOutside = false, // 是否能点击外部关闭
            )
        ) {
            WatchlistAddSuccessContent(onEditGroup = onEditGroup, modifier = modifier)
        }
    }
}

/**
 * Function-reference target for the preview's edit action.
 */
private fun emptyAction() {}
