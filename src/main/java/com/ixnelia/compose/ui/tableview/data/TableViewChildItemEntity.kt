/*
 * Describes one table cell: its text, an optional color that defaults to none, and a text size
 * that defaults to 15 sp.
 */
package com.ixnelia.compose.ui.tableview.data

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class TableViewChildItemEntity(
    val value: String,
    val color: Color? = null,
    val textSize: TextUnit? = 15.sp
)
