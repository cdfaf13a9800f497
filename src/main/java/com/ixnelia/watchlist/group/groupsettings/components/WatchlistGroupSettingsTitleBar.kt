/*
 * Small building blocks of the group settings page. A fixed-height title row has one flexible
 * column and two fixed-width columns, followed by a divider. A View extension plays a clock-tick
 * haptic. The drag icon picks its day or night drawable from the current theme.
 */
package com.ixnelia.watchlist.group.groupsettings.components

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnelia.compose.ui.components.AppHorizontalDivider
import com.ixnelia.compose.ui.components.ImageNoDes
import com.ixnelia.compose.ui.theme.getAppThemeColors
import com.ixnelia.compose.ui.theme.isInDarkTheme
import com.ixnelia.module_watchlist.R

/**
 * The group settings list's column titles (group, move to top, drag), a haptic tick for a drag
 * step, and the drag handle's icon.
 */
@Composable
fun SettingTitleBar() {
    // One theme color is shared by all three titles, so they change together with the theme.
    val color = getAppThemeColors().textColorA6A9B6To666B74
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the group title all the width left over by the 64 dp and 48 dp columns,
        // which keeps the other two titles pinned to the right edge.
        Text(stringResource(R.string.watchlist_group_column), Modifier.weight(1f), color = color, fontSize = 13.sp)
        Text(stringResource(R.string.base_catch_to_top), Modifier.width(64.dp), color = color, fontSize = 13.sp, textAlign = TextAlign.Center)
        // The drag title is end-aligned within its 48 dp, so it sits flush against the row's 12 dp
        // end padding.
        Text(stringResource(R.string.watchlist_group_drag), Modifier.width(48.dp), color = color, fontSize = 13.sp, textAlign = TextAlign.End)
    }
    // The divider is emitted after the Row rather than inside it, so it lands in whatever layout
    // the caller puts SettingTitleBar in.
    AppHorizontalDivider()
}

fun View.feedBackTick() {
    // performHapticFeedback can be skipped by the system, for example when haptics are switched
    // off, so nothing should depend on the tick happening.
    performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
}

@Composable
fun DragIcon() {
    // The drawable is chosen again on each composition, so the icon follows a day/night switch.
    ImageNoDes(
        if (isInDarkTheme()) R.drawable.mystock_edit_drag_night else R.drawable.mystock_edit_drag_day,
        Modifier.size(24.dp)
    )
}
