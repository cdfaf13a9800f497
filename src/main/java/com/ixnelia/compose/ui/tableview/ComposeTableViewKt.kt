/*
 * Shows a table data set by turning an OnTableViewListener into callback lambdas, keeping them in
 * a remembered ComposeTableViewState and passing that state to ComposeColumnTableView. That
 * composable keeps its own observable copy of the set's headers and draws a header row above a
 * column of items and a load-more view. The header row and the items get the same horizontal
 * scroll state, while vertical scrolling covers only the items and the load-more view.
 */
package com.ixnelia.compose.ui.tableview

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ixnelia.compose.ui.components.SeeAllView
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity
import com.ixnelia.compose.ui.tableview.listener.OnTableViewListener
import com.ixnelia.compose.ui.theme.appThemeColors

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun ComposeColumnTableView(set: TableViewDataSet, state: ComposeTableViewState) {
    val verticalState = rememberScrollState()
    // The same instance goes to HeaderRowLayout and ItemsView, so both read and write one
    // horizontal scroll position.
    val horizontalState = rememberScrollState()
    val originHeaders = set.headers
    // Remembered with no key, so the list lives across recompositions. LaunchedEffect runs only
    // after composition, so the first frame draws an empty header list before the copy lands.
    val headers = remember { mutableStateListOf<TableViewHeaderEntity>() }
    // Restarts whenever set.headers changes by equality and replaces the whole list. An equal new
    // list keeps the current contents.
    LaunchedEffect(key1 = originHeaders) {
        headers.clear()
        headers.addAll(originHeaders)
    }
    // Disables the overscroll effect for the table
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(appThemeColors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderRowLayout(set, horizontalState, headers, state)
            // Vertical scrolling is added only when enableVerticalScrolled is set, and that flag
            // defaults to false. The header row sits outside this column, so it never scrolls
            // vertically.
            Column(
                modifier = if (state.enableVerticalScrolled) Modifier.verticalScroll(verticalState) else Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // toList() reads the state list, so this call recomposes when the headers change,
                // and ItemsView gets a plain List.
                ItemsView(set, state, horizontalState, headers.toList())
                // Reading .value here lets a change to isShowLoadMore recompose the load-more
                // view.
                SeeAllView(state.isShowLoadMore.value, state.onLoadMoreClick)
            }
        }
    }
}

@Composable
fun ComposeTableView(set: TableViewDataSet, listener: OnTableViewListener){
    val isShowLoadMore = set.isShowLoadMore
    val onItemClickListener : (TabViewItemsEntity)-> Unit = { item: TabViewItemsEntity ->
        listener.onItemClick(item)
    }
    // The lambda's Boolean is forwarded unchanged as isDesc to onHeaderClick.
    val onHeaderClickListener : (TableViewHeaderEntity, headerIndex: Boolean)-> Unit = { header: TableViewHeaderEntity, isDesc: Boolean ->
        listener.onHeaderClick(header, isDesc)
    }
    val onLoadMoreListener : ()-> Unit = {
        listener.onLoadMoreClick()
    }

    val tableViewState = rememberComposeTableViewState(
        isShowLoadMore = isShowLoadMore,
        onItemClick = onItemClickListener,
        onHeaderClick = onHeaderClickListener,
        onLoadMoreClick = onLoadMoreListener
    )

    ComposeColumnTableView(set, tableViewState)
}
