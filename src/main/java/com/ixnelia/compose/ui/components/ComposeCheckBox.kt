/*
 * Draws a 24dp image checkbox whose picture depends on the checked state and the theme, plus a row
 * that can put it before caller content. The checked state is owned by the caller: a tap only
 * reports the opposite value through onCheckedChange, and the image changes only after the caller
 * passes the new checked value back in. The preview keeps that state locally with remember.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ixnelia.compose.ui.R
import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.isInDarkTheme

/**
 * Chooses the day or night drawable for each state through isInDarkTheme, and applies the caller's
 * modifier to an outer Box rather than to the clickable area.
 */
@Composable
fun AppCheckBox(checked: Boolean, modifier: Modifier = Modifier, onCheckedChange: (Boolean) -> Unit) =

    Box(modifier = modifier) { ToggleCheckbox(
        checked = checked, onCheckedChange = onCheckedChange,
        checkedPainter = painterResource(if (isInDarkTheme()) R.drawable.checkbox_night_checked else R.drawable.checkbox_day_checked),
        uncheckedPainter = painterResource(
            if (isInDarkTheme()) R.drawable.checkbox_night_unchecked else R.drawable.checkbox_day_unchecked
        )
    ) }

@PreviewLightAndNight
@Composable
fun PreviewToggleCheckbox() = PreviewAppTheme {
    Column {
        var state by remember {
            mutableStateOf(false)
        }
        // The callback ignores its argument and flips state itself, which gives the same result
        // because the argument is always !state.
        ToggleCheckBoxView(checked = state, onCheckedChange = { state = !state }) {
        }
    }
}

/**
 * A row with an optional leading checkbox followed by the given content.
 */
@Composable
fun ToggleCheckBoxView(
    modifier: Modifier = Modifier,
    checked: Boolean,
    showCheckBox: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,

    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With showCheckBox false only the content is drawn, so the row offers no way to toggle.
        if (showCheckBox) {
            AppCheckBox(checked = checked, onCheckedChange = onCheckedChange)
        }
        content()
    }
}

/**
 * A checkbox that can be toggled on and off.
 *
 * Allows developers to specify a different icon for the checked and unchecked state.
 */
@Composable
fun ToggleCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkedPainter: Painter,
    uncheckedPainter: Painter = checkedPainter
) {
    // A tap with checked = false sends true, and with true sends false; there is no ripple.
    Box(
        modifier = Modifier.clickableNoRipple {
            onCheckedChange(!checked)
        },
        contentAlignment = Alignment.Center
    ) {
        // uncheckedPainter defaults to checkedPainter, so passing one painter makes both states
        // look identical.
        Image(
            painter = if (!checked) uncheckedPainter else checkedPainter,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
