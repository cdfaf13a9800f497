package com.ixnelia.compose.ui.tableview.data

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * What a table shows: the first column's title and width, the row height, the rows and the
 * headers of the moving columns.
 */
data class TableViewDataSet(
    val firstColumHeaderNameResId: Int,
    val firstColumWith: Dp,
    val itemHeight: Dp,
    val updateTime: Long = 0L,
    val isShowLoadMore: Boolean = false,
    val items: List<TabViewItemsEntity>? = null,
    val headers: List<TableViewHeaderEntity> = emptyList(),
    val headerTextSize: TextUnit = 13.sp,
)
