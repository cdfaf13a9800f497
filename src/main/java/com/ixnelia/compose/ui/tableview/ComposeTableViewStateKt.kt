package com.ixnelia.compose.ui.tableview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity
import com.ixnelia.compose.ui.tableview.data.TableViewSort

/** A table state kept across recompositions; the load-more row starts as [isShowLoadMore]. */
@Composable
fun rememberComposeTableViewState(
    enableHorizontalScrolled: Boolean = true,
    enableVerticalScrolled: Boolean = false,
    isShowTopDivider: Boolean = true,
    isShowLoadMore: Boolean = false,
    onItemClick: (TabViewItemsEntity) -> Unit = {},
    onLoadMoreClick: () -> Unit = {},
    onHeaderClick: (TableViewHeaderEntity, Boolean) -> Unit = { _, _ -> },
    onScrollingSate: (Boolean) -> Unit = {},
): ComposeTableViewState {
    val showLoadMore = remember { mutableStateOf(isShowLoadMore) }
    return remember(enableHorizontalScrolled, enableVerticalScrolled, isShowTopDivider, onItemClick, onLoadMoreClick, onHeaderClick, onScrollingSate) {
        ComposeTableViewState(
            enableHorizontalScrolled = enableHorizontalScrolled,
            enableVerticalScrolled = enableVerticalScrolled,
            isShowTopDivider = isShowTopDivider,
            isShowLoadMore = showLoadMore,
            onItemClick = onItemClick,
            onLoadMoreClick = onLoadMoreClick,
            onHeaderClick = onHeaderClick,
            onScrollingSate = onScrollingSate,
        )
    }
}

/** The first column's font size: a long name is drawn smaller so that more of it fits. */
fun getZoomFontSize(title: String, textSize: TextUnit): TextUnit =
    if (title.length <= 8) textSize else (textSize.value * 8 / title.length).coerceAtLeast(11f).sp

/**
 * A header tap: a tip tap reports the header as it is; a sort tap turns this column to DESC (from
 * DESC to ASC), the other sorted columns back to NONE, and reports the header with its new order.
 */
internal fun clickSort(
    index: Int,
    isClickTips: Boolean,
    header: TableViewHeaderEntity,
    list: MutableList<TableViewHeaderEntity>,
    state: ComposeTableViewState,
) {
    if (isClickTips) {
        state.onHeaderClick(header, true)
        return
    }
    val sort = if (header.asc == TableViewSort.DESC) TableViewSort.ASC else TableViewSort.DESC
    list.forEachIndexed { i, h ->
        if (i != index && (h.asc == TableViewSort.ASC || h.asc == TableViewSort.DESC)) list[i] = h.copy(asc = TableViewSort.NONE)
    }
    val updated = header.copy(asc = sort)
    list[index] = updated
    state.onHeaderClick(updated, false)
}
