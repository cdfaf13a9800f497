/*
 * Describes a table column header: a string-resource title, a width of 60 dp by default, and the
 * asc and sortType fields, which are var and so can change after construction.
 */
package com.ixnelia.compose.ui.tableview.data

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.ixnelia.compose.ui.R

data class TableViewHeaderEntity(
    val titleResId: Int = R.string.title,
    val width: Dp = 60.dp,
    var asc: TableViewSort? = null,
    val showTip: Boolean = false,
    var sortType: Int = 0,
    val headerTextSize: TextUnit? = null
)
