/*
 * Draws a full-width, 50dp tall row with one centered localized label that invokes onClick when
 * tapped, or draws nothing when show is false.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixnelia.compose.ui.R
import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.theme.appThemeColors

@Composable
fun SeeAllView(
    show: Boolean,
    onClick: () -> Unit,
) {
    // When show is false no layout is emitted at all, so the row takes no space instead of leaving
    // a blank gap.
    if (show) {
        // clickableNoRipple comes after the size modifiers, so the whole 50dp full-width area
        // takes taps.
        Row(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .clickableNoRipple(onClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.chakanquanbu),
                color = appThemeColors.textColorA6A9B6To666B74,
                fontSize = 13.sp
            )
        }
    }
}
