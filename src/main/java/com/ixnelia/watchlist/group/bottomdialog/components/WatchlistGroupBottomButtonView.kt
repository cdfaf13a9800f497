/*
 * Builds the Compose pieces for the bottom of a group dialog: a row with a bordered cancel button
 * and a filled confirm button, plus a clickable row for adding a new group. BottomSelectLayout
 * places CancelButton and BottomButton side by side. Both buttons share the 145 by 40 dp size and
 * buttonShapeCorner, and both draw their label through ButtonText. Each forwards its tap straight
 * to the caller's lambda. No state is held here, so callers decide what cancel, confirm and
 * onClick do.
 */
package com.ixnelia.watchlist.group.bottomdialog.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixnelia.compose.ui.components.HorizontalSpacer
import com.ixnelia.compose.ui.components.ImageNoDes
import com.ixnelia.compose.ui.theme.appThemeColors
import com.ixnelia.compose.ui.theme.buttonShapeCorner
import com.ixnelia.compose.ui.theme.color308FFF
import com.ixnelia.compose.ui.theme.color666B74
import com.ixnelia.compose.ui.theme.color858B96
import com.ixnelia.module_watchlist.R

/**
 * Filled button whose container takes the given color, while its label is always drawn in opaque
 * white.
 */
@Composable
private fun BottomButton(text: String, color: Color, onClick: () -> Unit) {
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .width(145.dp)
            .height(40.dp),
        shape = buttonShapeCorner,
        colors = ButtonDefaults.buttonColors(
            containerColor = color
        )
    ) {
        ButtonText(text, Color(0xFFFFFFFF))
    }
}

@Composable
private fun CancelButton(text: String, onClick: () -> Unit) {
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .border(
                width = 0.5.dp, color = color666B74, shape = buttonShapeCorner
            )
            .width(145.dp)
            .height(40.dp),
        shape = buttonShapeCorner,
        colors = ButtonDefaults.buttonColors(
            containerColor = appThemeColors.background
        )
    ) {
        ButtonText(text, color858B96)
    }
}

@Composable
private fun ButtonText(text: String, color: Color) {
    Text(
        text = text, color = color, fontSize = 14.sp
    )
}

/**
 * The default text is read from resources during composition, so callers may pass only onClick and
 * still get the standard label.
 */
@Composable
fun AddNewGroupView(
    text: String = stringResource(id = R.string.add_new_group), onClick: () -> Unit
) {
    Row(
        modifier = Modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        ImageNoDes(R.drawable.mystock_add_group)
        HorizontalSpacer(6.dp)
        Text(
            text = text, color = color308FFF, fontSize = 15.sp
        )
    }
    // The 16 dp spacer is emitted after the Row, so it adds space in the parent layout rather than
    // enlarging the clickable area.
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
fun BottomSelectLayout(cancel: () -> Unit, confirm: () -> Unit) {
    // The Column is 60 dp tall while the inner Row is 50 dp and top-aligned, leaving 10 dp empty
    // beneath the buttons.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.height(60.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 0.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CancelButton(stringResource(id = R.string.cancel)) { cancel() }
            BottomButton(stringResource(id = R.string.confirm), color308FFF) { confirm() }
        }
    }
}


/**
 * Renders AddNewGroupView with its default label and an empty click handler.
 */
@Composable
@Preview(showBackground = true)
private fun BottomSelectLayoutPreview() {
    AddNewGroupView {

    }
}
