/*
 * Renders an institutional 13F ranking table driven by the UI state of
 * Institution13FRankViewModel, with a row above it that shows the update time and quarter.
 * Institution13FRankScreen collects that state, asks the view model to refresh on each resume, on
 * header clicks (passing the sort type and direction) and on pull-to-refresh, and then picks a
 * lazy, swipe-refreshable table or a plain column table from useLazyColumn. Until the state is
 * Success it shows a loading layout instead of the table. RankListContent and
 * US13FRankDetailScreen split the same rendering so that the refresh wrapper owns the swipe state
 * and the content clears it once data arrives.
 */
package com.ixnelia.quotes.institution.rank

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.velverio.market.util.isEmptyGangGang
import com.ixnelia.compose.ui.comm.ComposeLifecycleResumeEffect
import com.ixnelia.compose.ui.comm.safeLeftRightPadding
import com.ixnelia.compose.ui.components.AppConfirmDialog
import com.ixnelia.compose.ui.components.AppFragmentScreen
import com.ixnelia.compose.ui.components.ClickImage
import com.ixnelia.compose.ui.components.StateLayout
import com.ixnelia.compose.ui.components.StateType
import com.ixnelia.compose.ui.preview.PreviewLight
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.refresh.ComposeRefresh
import com.ixnelia.compose.ui.state.BaseViewModelUiState
import com.ixnelia.compose.ui.tableview.ComposeColumnTableView
import com.ixnelia.compose.ui.tableview.ComposeLazyColumnTableView
import com.ixnelia.compose.ui.tableview.ComposeTableViewState
import com.ixnelia.compose.ui.tableview.LazyColumRefreshTableView
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.rememberComposeTableViewState
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.appThemeColors
import com.ixnelia.compose.ui.theme.isInDarkTheme
import com.ixnelia.quotes.R
import com.ixnelia.quotes.institution.rank.data.Institution13FRankRepository

/**
 * The useLazyColumn flag selects both the table widget and the refresh mode, and it is passed on
 * to every refreshData call so the view model knows which layout is asking.
 */
@Composable
fun Institution13FRankScreen(
    useLazyColumn: Boolean = false,
    rankType: Int,
    loadRetryRetry: () -> Unit = {},
    onTabClickCallback: (TabViewItemsEntity) -> Unit = {},
    viewModel: Institution13FRankViewModel = viewModel(),
) {
    // Lifecycle-aware collection stops gathering updates while the owner is below STARTED, so the
    // table only recomposes while it is visible.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // This call passes only the layout flag and the rank type, with no sort arguments, unlike the
    // header-click path below.
    ComposeLifecycleResumeEffect(
        viewModel,
        onResume = { viewModel.refreshData(useLazyColumn, rankType) }
    )

    // The load-more footer appears only in column mode, where loadRetryRetry handles its click.
    // Lazy mode relies on pull-to-refresh instead.
    val tableViewState = rememberComposeTableViewState(
        isShowLoadMore = !useLazyColumn,
        onItemClick = onTabClickCallback,
        onHeaderClick = { entity, _ ->
            viewModel.refreshData(
                useLazyColumn,
                rankType,
                entity.sortType,
                entity.asc
            )
        },
        onLoadMoreClick = loadRetryRetry
    )

    val connection = rememberNestedScrollInteropConnection()
    // 下拉刷新
    val swipeRefreshState = rememberUltraSwipeRefreshState()
    AppFragmentScreen(Modifier.nestedScroll(connection)) {
        // Both safe casts yield null for any non-Success state or for data that is not a
        // US13FRankResult, so the info row still renders, with null values.
        val data = (uiState.value as? BaseViewModelUiState.Success<*>)?.data as? US13FRankResult
        UpdateInfoLayout(data?.date, data?.updateJiDu)
        if (uiState.value is BaseViewModelUiState.Success<*>) {
            // Each composition of a Success state clears the spinner that the onRefresh lambda
            // below sets, which ends a pull-to-refresh once new data is composed.
            swipeRefreshState.isRefreshing = false
            val dataSet = data?.tableViewDataSet
            // A Success state whose result has no table data set shows only the info row and
            // nothing below it.
            if (dataSet != null) {
                if (useLazyColumn) {
                    // Inside this branch useLazyColumn is already true, so the refresh lambda
                    // passes true directly rather than the parameter.
                    LazyColumRefreshTableView(
                        swipeRefreshState,
                        dataSet,
                        tableViewState,
                        false,
                        onRefresh = {
                            swipeRefreshState.isRefreshing = true
                            viewModel.refreshData(true, rankType)
                        }
                    )
                } else {
                    ComposeColumnTableView(dataSet, tableViewState)
                }
            }
        } else {
            // In column mode the loading layout gets a fixed 400dp-high box anchored top-start. In
            // lazy mode it takes whatever space the parent gives.
            if (!useLazyColumn) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(400.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    StateLayout(StateType.Loading)
                }
            } else {
                StateLayout(StateType.Loading)
            }
        }
    }
}

@Composable
private fun RankListContent(
    useLazyColumn: Boolean,
    uiState: State<BaseViewModelUiState>,
    tableViewState: ComposeTableViewState,
    onRefresh: () -> Unit = {}
) {
    val connection = rememberNestedScrollInteropConnection()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(connection),
        Arrangement.Top,
        Alignment.Start
    ) {
        val data = (uiState.value as? BaseViewModelUiState.Success<*>)?.data as? US13FRankResult
        UpdateInfoLayout(data?.date, data?.updateJiDu)
        if (uiState.value is BaseViewModelUiState.Success<*>) {
            // The callback runs during every composition that sees Success, not on a user gesture.
            // US13FRankDetailScreen uses it to clear its refreshing flag.
            onRefresh.invoke()
            val dataSet = data?.tableViewDataSet
            if (dataSet != null) {
                if (useLazyColumn) {
                    ComposeLazyColumnTableView(dataSet, tableViewState)
                } else {
                    ComposeColumnTableView(dataSet, tableViewState)
                }
            }
        } else {
            if (!useLazyColumn) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(400.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    StateLayout(StateType.Loading)
                }
            } else {
                StateLayout(StateType.Loading)
            }
        }
    }
}

@Composable
private fun US13FRankDetailScreen(
    viewModel: Institution13FRankViewModel,
    rankType: Int,
    uiState: State<BaseViewModelUiState>,
    tableViewState: ComposeTableViewState
) {
    // 下拉刷新
    val swipeRefreshState = rememberUltraSwipeRefreshState()
    // The refresh wrapper sets the flag and requests data. The flag is cleared only through the
    // onRefresh argument given to RankListContent below.
    ComposeRefresh(
        swipeRefreshState,
        true,
        onRefresh = {
            swipeRefreshState.isRefreshing = true
            viewModel.refreshData(true, rankType)
        }
    ) {
        RankListContent(
            useLazyColumn = true,
            uiState,
            tableViewState,
            onRefresh = { swipeRefreshState.isRefreshing = false })
    }
}

/**
 * 提示信息
 */
@Composable
fun UpdateInfoLayout(updateTime: String?, updateQuarter: String?) {
    // The dialog flag survives recomposition. The tip image sets it to true, and the dialog's
    // confirm callback sets it back to false.
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value) {
        AppConfirmDialog(
            content = stringResource(id = R.string.disclaimer_13f_update_time)) {
            showDialog.value = false
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .safeLeftRightPadding(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is built by joining the resource string, a space and whatever
        // updateTime.isEmptyGangGang() returns, so null input is handed to that extension rather
        // than shown directly.
        Text(
            text = stringResource(id = R.string.geng_xin) + " " + updateTime.isEmptyGangGang(),
            color = appThemeColors.textColor666To858B96,
            fontSize = 13.sp,
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.update_jidu) + " " + updateQuarter.isEmptyGangGang(),
                color = appThemeColors.textColor666To858B96,
                fontSize = 13.sp,
            )
            // The tip icon's drawable follows the current theme. Tapping it opens the disclaimer
            // dialog declared above.
            ClickImage(if (isInDarkTheme()) R.drawable.ic_stock_finance_tip_night else R.drawable.ic_stock_finance_tip_day) {
                showDialog.value = true
            }
        }
    }
}

@PreviewLight
@Composable
private fun PreviewInstitution13FRankStockScreen() {
    PreviewAppTheme {
        // The preview obtains its view model through the default viewModel() parameter, so what it
        // shows depends on that view model's initial state.
        Institution13FRankScreen(rankType = 1)
    }
}

@PreviewLightAndNight
@Composable
private fun PreviewInstitution13FRankTable() {
    val viewState = rememberComposeTableViewState(
        isShowLoadMore = false
    )
    // The table preview skips the view model and feeds demo data from the repository straight into
    // the lazy table.
    val tableViewData = Institution13FRankRepository().getDemoTableViewDataSet(true, 2)
    PreviewAppTheme {
        ComposeLazyColumnTableView(tableViewData, viewState)
    }
}
