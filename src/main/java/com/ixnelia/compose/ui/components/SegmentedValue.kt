/*
 * Pairs a string value with an Int type and a width that defaults to 90 dp.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SegmentedValue(
    val value: String,
    val type: Int,
    val width: Dp = 90.dp
)
