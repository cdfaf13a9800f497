package com.ixnelia.compose.ui.tableview.data

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * One table row: the fixed first column (name, optional second line) and the moving cells
 * [childItems], in header order.
 */
data class TabViewItemsEntity(
    val firstColumName: String,
    val id: Long = 0L,
    val firstColumValue: String? = null,
    val stockCode: String? = null,
    val market: String? = null,
    val bgColor: Color? = null,
    val childItems: List<TableViewChildItemEntity> = emptyList(),
    val firstColumTextSize: TextUnit = 15.sp,
    /** The row's latest change (%), which a list sorted by it is ordered by. */
    val zdf: Float = 0f,
)
