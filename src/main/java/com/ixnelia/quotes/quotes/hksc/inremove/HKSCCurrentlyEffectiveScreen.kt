/*
 * Renders a list screen driven by the view model's currently-effective UI state: a notice header,
 * a row with the update time and an optional share icon, then a refreshable, sortable table, or a
 * loading layout while the table data set is still null. Resuming the screen calls refreshData and
 * pausing calls cancelTimeTask, so the view model's work only runs while the screen is visible. A
 * header tap sets a flag and asks for re-sorted data, and when the new data set arrives an effect
 * scrolls back to the top. Pull-to-refresh and load-more turn their indicators on, and the next
 * composition that has data turns them off again.
 */
package com.ixnelia.quotes.quotes.hksc.inremove

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evdevan.comm.base.BaseApplication
import com.evdevan.versionb.common.VersionBConfig
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.velverio.market.util.isEmptyGangGang
import com.ixnelia.compose.ui.comm.ComposeLifecycleListener
import com.ixnelia.compose.ui.comm.safeLeftRightPadding
import com.ixnelia.compose.ui.components.AppFragmentScreen
import com.ixnelia.compose.ui.components.AppHorizontalDivider
import com.ixnelia.compose.ui.components.CenterRow
import com.ixnelia.compose.ui.components.ClickImage
import com.ixnelia.compose.ui.components.StateLayout
import com.ixnelia.compose.ui.components.StateType
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.tableview.LazyColumRefreshTableView
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity
import com.ixnelia.compose.ui.tableview.rememberComposeTableViewState
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.appThemeColors
import com.ixnelia.quotes.R
import com.ixnelia.quotes.institution.rank.data.Institution13FRankRepository

@Composable
fun HKSCCurrentlyEffectiveScreen(
    model: HKSCCurrentlyEffectiveViewModel = viewModel(),
    onTabItemClick: (TabViewItemsEntity) -> Unit = {},
    onShareClick: () -> Unit = {},
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // emitted while the screen is stopped is picked up when it starts again.
    val uiState: CurrentlyEffectiveResult by model.currentlyEffectiveUIState.collectAsStateWithLifecycle()
    val tableViewDataSet = uiState.tableViewDataSet
    val refreshState = rememberUltraSwipeRefreshState()
    // 是否是点击表头导致的更新
    val isClickHeader = remember { mutableStateOf(false) }
    //监听onResume 或 onPause
    ComposeLifecycleListener(onResume = { model.refreshData() }, onPause = { model.cancelTimeTask() })
    val lazyListState = rememberLazyListState()
    // The effect restarts whenever a different data set arrives, including on first composition
    // when the flag is still false. Because of the flag, only sorting jumps to the top, while
    // refresh and load-more keep the current scroll position.
    LaunchedEffect(tableViewDataSet) {
        if (isClickHeader.value) {
            lazyListState.requestScrollToItem(0)
            isClickHeader.value = false
        }
    }

    // The lambda is remembered per model so the table state gets the same callback on every
    // recomposition, and the second Boolean argument is ignored.
    val onHeaderClick = remember(model) {
        { headerEntity: TableViewHeaderEntity, _: Boolean ->
            isClickHeader.value = true
            model.getListData(headerEntity.sortType, headerEntity.asc)//点击 表头 重新排序
        }
    }
    // Remembered for the same reason as the header callback, and it passes the scrolling flag
    // straight to the view model.
    val onScrollStateChanged =  remember(model) { { scrolling: Boolean ->  model.onScrollState(scrolling) }}
    val tableViewState = rememberComposeTableViewState(
        onItemClick = onTabItemClick,
        onHeaderClick = onHeaderClick
    ) {
        // 发生滚动的是长列表
        onScrollStateChanged(it)
    }
    // The interop connection lets this Compose scrolling take part in nested scrolling with a
    // View-based parent when the screen sits inside a View hierarchy.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()
    val modifier = Modifier.nestedScroll(nestedScrollInterop)
    AppFragmentScreen(modifier = modifier) {
        // 头部有关联通知
        HeaderLayout(uiState.notice)
        // 更新时间栏
        UpdateInfoRow(updateTime = uiState.date, onShareClick = onShareClick)

        // A null data set means no data has been delivered yet, so the loading layout is shown
        // instead of the table.
        if (tableViewDataSet != null) {
            // 保证每次展示数据后，关闭加载
            refreshState.isRefreshing = false
            refreshState.isLoading = false
            // The indicator is set before the request, so it stays visible until a recomposition
            // with data runs the reset above.
            val onRefresh = remember(refreshState, model) {
                {
                    refreshState.isRefreshing = true
                    model.refreshData()
                }
            }
            // Load-more passes only isLoadMore, and the indicator is cleared the same way as for
            // refresh.
            val onLoadMore = remember(refreshState, model) {
                {
                    refreshState.isLoading = true
                    model.getListData(isLoadMore = true)// 加载更多不传参数
                }
            }
            // 数据
            LazyColumRefreshTableView(
                refreshState = refreshState,
                tableViewDataSet = tableViewDataSet,
                tableViewState = tableViewState,
                false,
                listState = lazyListState,
                onRefresh = onRefresh,
                onLoadMore = onLoadMore,
            )
        } else {
            // 加载中
            StateLayout(StateType.Loading)
        }
    }
}

/**
 * Previews the whole screen in light and night themes using the default viewModel().
 */
@PreviewLightAndNight
@Composable
private fun HKSCCurrentlyEffectiveScreenPreview() {
    PreviewAppTheme {
        HKSCCurrentlyEffectiveScreen()
    }
}

@Composable
private fun HKSCCurrentlyEffectiveTableViewPreview() {
    val dataSet = Institution13FRankRepository().getDemoTableViewDataSet(true, 1)
    val refreshState = rememberUltraSwipeRefreshState()
    val tableViewState = rememberComposeTableViewState(onItemClick = { _ -> }, onHeaderClick = {_,_ ->})
    PreviewAppTheme(false) {
        LazyColumRefreshTableView(
            refreshState = refreshState,
            tableViewDataSet = dataSet,
            tableViewState = tableViewState,
            false,
            onRefresh = { refreshState.isRefreshing = true },
        )
    }
}

/**
 * Shows a 35dp row with a tip icon and the notice text, using "--" when the notice is null,
 * followed by a divider.
 */
@Composable
private fun HeaderLayout(notice: String?) {
    CenterRow(
        modifier = Modifier
            .height(35.dp)
            .padding(start = 7.dp),
    ) {
        Image(painter = painterResource(id = R.drawable.icon_north_south_tip), null)
        Text(
            text = notice ?: "--",
            color = appThemeColors.textColor666To858B96,
            fontSize = 12.sp,
        )
    }
    AppHorizontalDivider()
}

/**
 * Shows the localized update label and the time formatted through isEmptyGangGang, spread to
 * opposite ends of a 35dp row.
 */
@Composable
fun UpdateInfoRow(updateTime: String?, onShareClick: () -> Unit) {
    Row(
        modifier = Modifier
            .safeLeftRightPadding()
            .fillMaxWidth()
            .height(35.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "${stringResource(id = R.string.geng_xin)} ${updateTime.isEmptyGangGang()}",
            fontSize = 12.sp,
            color = appThemeColors.textColor666To858B96,
        )

        // The share icon appears only when isTradeBook or isNeedShare is true, and otherwise
        // onShareClick is never reachable from this row.
        if (BaseApplication.isTradeBook() || VersionBConfig.isNeedShare()) {
            ClickImage(R.drawable.ic_stock_track_share, onClick = onShareClick)
        }
    }
}
