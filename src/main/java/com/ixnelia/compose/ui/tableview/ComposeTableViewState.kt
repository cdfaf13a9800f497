/*
 * Holds table options and callbacks. The scroll and divider flags are fixed at construction, while
 * isShowLoadMore and enableGesture are Compose state whose changes recompose their readers. Each
 * callback defaults to a companion function that does nothing, so a caller can pass only the ones
 * it needs.
 */
package com.ixnelia.compose.ui.tableview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity

/**
 * enableGesture is declared in the body, so equals, hashCode and copy leave it out, and a copy
 * starts with its own state set to true.
 */
data class ComposeTableViewState constructor(
    val enableHorizontalScrolled: Boolean = true,
    val enableVerticalScrolled: Boolean = false,
    val isShowTopDivider: Boolean = true,
    val isShowLoadMore : MutableState<Boolean>,
    val onItemClick: (TabViewItemsEntity)-> Unit = ::ignoreItemClick,
    val onLoadMoreClick: ()-> Unit = ::ignoreLoadMoreClick,
    val onScrollingSate: (Boolean)-> Unit = ::ignoreScrollingState,
    val onHeaderClick: (TableViewHeaderEntity, Boolean)-> Unit = ::ignoreHeaderClick
) {
    /** False while the list or its shared row is scrolling. */
    val enableGesture: MutableState<Boolean> = mutableStateOf(true)

    /**
     * These private no-op functions are the callback defaults, and each one ignores its arguments.
     */
    companion object {
        private fun ignoreItemClick(item: TabViewItemsEntity){}
        private fun ignoreLoadMoreClick(){}
        private fun ignoreScrollingState(isScrolling: Boolean){}
        private fun ignoreHeaderClick(header: TableViewHeaderEntity, headerType: Boolean){}
    }
}
