/*
 * Holds an offset and a width, both in Dp.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.ui.unit.Dp

data class RadioGroupSelectionState(
    val offset: Dp,
    val width: Dp
)
