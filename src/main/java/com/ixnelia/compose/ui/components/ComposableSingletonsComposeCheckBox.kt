/*
 * Provides a composable lambda that renders two ToggleCheckBoxView rows in a Column, each labelled
 * with theme-coloured text. One remembered Boolean, held outside the boxes, drives both of them,
 * and each box reports changes back through onCheckedChange.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.ixnelia.compose.ui.theme.getAppThemeColors

object ComposableSingletonsComposeCheckBox {

    // Two full-width check boxes sharing one checked state.
    internal val checkBoxSamples: @Composable () -> Unit = {
        var checked by remember { mutableStateOf(false) }
        Column {
            // Both boxes read and write the same checked value, so toggling either flips both: a
            // tap on an unchecked box passes true, checked becomes true, and both boxes recompose
            // as checked.
            repeat(2) {
                ToggleCheckBoxView(
                    Modifier.fillMaxWidth(),
                    checked,
                    onCheckedChange = { checked = it }
                ) {
                    // Label passed as the trailing content lambda; its colour is read from the app
                    // theme rather than fixed here.
                    Text(
                        "测试",
                        color = getAppThemeColors().textColor333CCC,
                        fontSize = 15.sp
                    )
                }
            }
        }
    }
}
