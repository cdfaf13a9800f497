/*
 * Draws a table as a vertical lazy list in which the header and every row are given one shared
 * horizontal ScrollState, so the first column stays fixed while the other columns scroll together.
 * There are two entry points. The deprecated one pins the header as a sticky item inside the list.
 * The refreshable one places the header above a pull-to-refresh container. Both copy the headers
 * into an observable SnapshotStateList that the header and the rows both read, and both append a
 * see-all row when load more is shown.
 */
package com.ixnelia.compose.ui.tableview

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.ixnelia.compose.ui.R
import com.ixnelia.compose.ui.comm.bottomBorder
import com.ixnelia.compose.ui.components.SeeAllView
import com.ixnelia.compose.ui.preview.PreviewLight
import com.ixnelia.compose.ui.refresh.ComposeRefresh
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewChildItemEntity
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity
import com.ixnelia.compose.ui.tableview.data.TableViewSort
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.appThemeColors
import com.ixnelia.compose.ui.theme.colorStockRed

/**
 * Copies the headers into a remembered observable list and renders the table with the overscroll
 * effect turned off.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@Deprecated("使用LazyColumRefreshTableView")
fun ComposeLazyColumnTableView(
    tableViewDataSet: TableViewDataSet,
    tableViewState: ComposeTableViewState
) {
    val headerList = tableViewDataSet.headers

    // Remembered with no key, so the same list object survives recomposition. The effect below
    // refills it whenever a new headers value arrives. It is empty until that effect first runs,
    // so the first frame has no header columns.
    val stableArray = remember { SnapshotStateList<TableViewHeaderEntity>() }
    LaunchedEffect(headerList) {
        stableArray.clear()
        stableArray.addAll(headerList)
    }
    // Providing null for the overscroll configuration removes the stretch or glow effect from the
    // scrollables inside.
    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null,
    ) {
        LazyColumWithHeader(
            tableViewDataSet,
            stableArray,
            tableViewState
        )
    }
}

@Composable
fun LazyColumRefreshTableView(
    refreshState: UltraSwipeRefreshState,
    tableViewDataSet: TableViewDataSet,
    tableViewState: ComposeTableViewState,
    enabledRefresh: Boolean = true,
    listState: LazyListState = rememberLazyListState(),
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    val headerList = tableViewDataSet.headers

    // Keyed on the headers reference, so its identity changes only when a new headers value is
    // supplied. That change restarts the effect below, which clears stableHeaderArray and refills
    // it.
    val stableArray = remember(tableViewDataSet.headers) { tableViewDataSet.headers }
    val stableHeaderArray = remember { SnapshotStateList<TableViewHeaderEntity>() }
    LaunchedEffect(stableArray) {
        stableHeaderArray.clear()
        stableHeaderArray.addAll(headerList)
    }
    // A single horizontal ScrollState is handed to the header and to every row, so dragging any of
    // them moves all the columns by the same offset.
    val scrollState = rememberScrollState()

    // Must receive the same listState that the LazyColumn below uses, or list scrolling would not
    // be seen.
    ListenerScrolledState(listState, scrollState, tableViewState)

    // Copied into a new list only when the items reference changes. A null items value becomes an
    // empty list, which shows the header and possibly the see-all row with no data rows.
    val itemArray by remember(tableViewDataSet.items) {
        mutableStateOf(
            tableViewDataSet.items?.toList() ?: emptyList()
        )
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //header scroll
        HeaderRowLayout(
            tableViewDataSet,
            scrollState,
            stableHeaderArray,
            tableViewState
        )
        // Wraps the list so that pull-down calls onRefresh and load more calls onLoadMore.
        // enabledRefresh is passed through to the refresh container.
        ComposeRefresh(
            refreshState,
            true,
            enabledRefresh,
            onRefresh,
            onLoadMore
        ) {
            LazyColumn(state = listState) {
                items(itemArray) { item ->
                    LazyTableItem(
                        tableViewDataSet,
                        tableViewState,
                        item,
                        scrollState,
                        stableHeaderArray
                    )
                }
                // Added after all data rows, so the see-all entry is always the last item when it
                // is shown.
                bottomItemSeeAllView(tableViewState)
            }
        }
    }
}

/**
 * Shares one horizontal ScrollState between the sticky header and every row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyColumWithHeader(
    tableViewDataSet: TableViewDataSet,
    headerList: SnapshotStateList<TableViewHeaderEntity>,
    tableViewState: ComposeTableViewState
) {
    val listState = rememberLazyListState()
    val horizontalScrollState = rememberScrollState()

    // Lets this list take part in nested scrolling with a scrolling parent from the View system
    // that hosts it.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()

    // Unlike the refreshable variant, the items are copied again on every recomposition of this
    // function.
    val items = tableViewDataSet.items?.toList() ?: emptyList()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollInterop),
        state = listState,
    ) {
        // The sticky header stays pinned at the top while rows scroll beneath it. This API needs
        // the ExperimentalFoundationApi opt-in.
        stickyHeader {
            HeaderRowLayout(
                tableViewDataSet,
                horizontalScrollState,
                headerList,
                tableViewState
            )
        }
        itemsIndexed(items) { _, item ->
            LazyTableItem(
                tableViewDataSet,
                tableViewState,
                item,
                horizontalScrollState,
                headerList
            )
        }
        bottomItemSeeAllView(tableViewState)
    }
}

//显示加载更多时,在列表底部追加查看全部
private fun LazyListScope.bottomItemSeeAllView(tableViewState: ComposeTableViewState) {
    // The flag is read while the list content is built. When it is false, no item is added at all,
    // not even an empty one.
    if (tableViewState.isShowLoadMore.value) {
        item {
            SeeAllView(true, tableViewState.onLoadMoreClick)
        }
    }
}

/**
 * Builds one row with the height set by itemItemHeight in the data set. The background is the
 * entity's bgColor, or the theme background when that is null, and a divider border is drawn at
 * the bottom. Tapping the row passes the entity to onItemClick. The first column sits outside the
 * scrolled inner row, so it never moves horizontally.
 */
@Composable
internal fun LazyTableItem(
    tableViewDataSet: TableViewDataSet,
    tableViewState: ComposeTableViewState,
    tabViewItemsEntity: TabViewItemsEntity,
    rowScrollState: ScrollState,
    headerList: List<TableViewHeaderEntity>
) {

    Row(modifier = Modifier
        .height(tableViewDataSet.itemHeight)
        .fillMaxWidth()
        .background(tabViewItemsEntity.bgColor ?: appThemeColors.background)
        .bottomBorder(
            appThemeColors.divider
        )
        .clickable {
            tableViewState.onItemClick.invoke(tabViewItemsEntity)
        }, verticalAlignment = Alignment.CenterVertically) {
        //fixed first column
        ItemFirstColumView(
            tabViewItemsEntity,
            tableViewDataSet
        )

        //scroll move
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth().modifierScroll(
                rowScrollState,
                tableViewState.enableHorizontalScrolled,
                null
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Receives the same header list the header row uses, so the cells are laid out against
            // the same header entries.
            MoveItemView(headerList, tabViewItemsEntity)
        }
    }
}

//监听列表与横向滚动是否进行中,根据两个值的改变更新enableGesture
@Composable
private fun ListenerScrolledState(
    listState: LazyListState,
    scrollState: ScrollState,
    tableViewState: ComposeTableViewState
) {
    // Keyed on both states, so the collection restarts if either state object is replaced.
    LaunchedEffect(listState, scrollState) {

        // Emits a new pair whenever either scroll flag changes. Gestures are enabled only when
        // neither list is scrolling; for example, the pair (false, true) sets enableGesture to
        // false.
        snapshotFlow {
            listState.isScrollInProgress to scrollState.isScrollInProgress
        }.collect { (isListScrolling, isHorizontalScrolling) ->
            tableViewState.enableGesture.value = !isListScrolling && !isHorizontalScrolling
            // The owner hears whether the (long) list is scrolling, e.g. to hold timed refreshes.
            tableViewState.onScrollingSate(isListScrolling)
        }
    }
}


//region 预览
@PreviewLight
@Composable
fun PreviewComposeTableLazyColumnView() {
    val state = rememberComposeTableViewState(true, false, true)
    val items = ArrayList<TabViewItemsEntity>()
    // Builds 18 sample rows with 8 cells each. Only the cell at index 1 gets the red color; the
    // others pass null.
    for (i in 0..17) {
        val subItem = ArrayList<TableViewChildItemEntity>()
        for (k in 0..7) {
            subItem.add(
                TableViewChildItemEntity(
                    "内容$k",
                    if (k == 1) colorStockRed else null
                )
            )
        }
        items.add(
            TabViewItemsEntity(
                "博世HashKey嘉实比特币 $i",
                0L,
                null,
                "00700.HK",
                null,
                null,
                subItem
            )
        )
    }

    val headers = ArrayList<TableViewHeaderEntity>()
    // Builds 8 headers, each 120 dp wide. The check i / 2 == 0 holds only for i = 0 and i = 1, so
    // just the first two headers get DESC. Only header 0 passes true as the last argument.
    for (i in 0..7) {
        headers.add(
            TableViewHeaderEntity(
                R.string.mingcheng,
                120.dp,
                if ((i / 2) == 0) TableViewSort.DESC else null,
                i == 0
            )
        )
    }

    val dataSet = TableViewDataSet(
        R.string.stock_cjl, 125.dp, 55.dp, 0L, false, items, headers
    )
    PreviewAppTheme {
        // The preview uses the deprecated sticky-header entry point, not the refreshable one.
        ComposeLazyColumnTableView(tableViewDataSet = dataSet, state)
    }
}
//endregion
