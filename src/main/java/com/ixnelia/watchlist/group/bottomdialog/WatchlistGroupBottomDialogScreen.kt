/*
 * Shows a bottom-sheet picker of watchlist groups and sends each tap back to a coordinator as an
 * action. The route composable takes or remembers the coordinator, collects its state flow, and
 * wraps its action handler so that Cancel also runs the close callback before the coordinator gets
 * it. The screen composable draws the group list, an add-group row and the cancel and confirm
 * buttons, and turns each tap into an action through small dispatch helpers. While the state asks
 * for it, the add-group dialog is shown on top, and the sheet's close callback runs when the state
 * sets isCloseBottomDialog.
 */
package com.ixnelia.watchlist.group.bottomdialog

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.ixnelia.compose.ui.comm.getScreenHeightDp
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.watchlist.group.bottomdialog.components.AddNewGroupView
import com.ixnelia.watchlist.group.bottomdialog.components.BottomSelectLayout
import com.ixnelia.watchlist.group.bottomdialog.components.GroupItemView
import com.ixnelia.watchlist.group.bottomdialog.components.HeaderTitleView
import com.ixnelia.watchlist.group.bottomdialog.components.WatchlistNewGroupDialog
import com.ixnelia.compose.ui.theme.appThemeColors
import com.ixnelia.watchlist.group.coordinator.WatchListGroupBaseAction
import com.ixnelia.watchlist.group.coordinator.WatchListGroupBottomDialogAction
import com.ixnelia.watchlist.group.coordinator.WatchListGroupBottomDialogCoordinator
import com.ixnelia.watchlist.group.coordinator.WatchListGroupState
import com.ixnelia.watchlist.group.coordinator.rememberWatchlistGroupBottomDialogCoordinator

@Composable
fun WatchlistGroupBottomDialogScreen(
    state: WatchListGroupState,
    function: (WatchListGroupBaseAction) -> Unit
) {
    // One interop connection is shared by the outer column and the list, so their nested scroll is
    // passed to a View-based parent such as a bottom sheet.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()

    val dialogMaxHeight = 55
    // The height cap is the screen height less 55, so a screen height of 800 gives a 745 dp limit
    // for the whole content column.
    val maxHeight = getScreenHeightDp() - dialogMaxHeight

    Column {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeight.dp)
                .nestedScroll(nestedScrollInterop)
        ) {
            HeaderTitleView()

            // With fill = false the list takes only the height its rows need, but never more than
            // is left in the capped column, so the add row and buttons stay on screen once the
            // list grows.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()       // 水平方向填满父容器
                    .weight(1f, fill = false)   // 限制最大高度（关键！）
                    .nestedScroll(nestedScrollInterop),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp)
                // 不设置固定 height，改用 weight
            ) {
                // Null entries draw nothing but still use an index, so the index sent in
                // OnItemSelected is always the position in groupList.
                val groupList = state.groupList
                itemsIndexed(
                    items = groupList
                ) { index, item ->
                    item?.run {
                        GroupItemView(
                            checked = this.isSelected,
                            title = this.groupName,
                            summary = this.groupCount,
                            onCheckedChange = {
                                function(WatchListGroupBaseAction.OnItemSelected(index, it))
                            }
                        )
                        // Dividers go between rows only.
                        if (index < groupList.size - 1) {
                            HorizontalDivider(
                                color = appThemeColors.divider,
                                thickness = 1.dp
                            )
                        }
                    }
                }
            }

            // This row only sets the dialog flag through the coordinator; the route draws the
            // dialog once the state reports it.
            AddNewGroupView(
                onClick = {
                    function(
                        WatchListGroupBaseAction.ShowAddNewGroupDialog(
                            true
                        )
                    )
                }
            )

            // The lambdas are passed by position, cancel first and confirm second.
            BottomSelectLayout(
                /* onCancelClick = */ {
                    dispatchCancel(function)
                },
                /* onConfirmClick = */ {
                    dispatchConfirm(function)
                }
            )
        }
    }

}


@Composable
fun WatchlistGroupBottomDialogScreenRoute(
    groupType: Int,
    stockList: List<StockInList>?,
    source: String?,
    context: Context,
    coordinator: WatchListGroupBottomDialogCoordinator = rememberWatchlistGroupBottomDialogCoordinator(
        groupType,
        stockList,
        source,
        context
    ),
    function: () -> Unit = {} // closes the bottom dialog
) {
    //收集状态
    val state: WatchListGroupState by coordinator.screenStateFlow.collectAsStateWithLifecycle(
        initialValue = WatchListGroupState()
    )


    DisposableEffect(Unit) {
        onDispose {

        }
    }

    // Cancel runs the close callback at once and is still passed on to the coordinator; every
    // other action only goes to the coordinator.
    val function2 = { action: WatchListGroupBaseAction ->
        if (action is WatchListGroupBottomDialogAction.Cancel) {
            function()
        }
        coordinator.handleAction(action)
    }

    // The close callback runs in an effect keyed on isCloseBottomDialog, so it fires once
    // each time the flag becomes true.
    LaunchedEffect(state.isCloseBottomDialog) {
        if (state.isCloseBottomDialog)
            function()
    }

    // Dismissing the dialog sends ShowAddNewGroupDialog(false), confirming sends AddNewGroup with
    // the typed name, and each edit is sent as OnTextChange; errorTips from the state is shown as
    // the error text.
    if (state.isShowAddNewGroupDialog) {
        WatchlistNewGroupDialog(
            errorText = state.errorTips,
            initialName = "",
            onDismiss = {
                dismissAddNewGroupDialog(function2)
            },
            onRightClick = { groupName ->
                dispatchAddNewGroupAction(function2, groupName)
            },

            onNameChanged = {
                dispatchTextChange(function2, it)
            }
        )
    }
    WatchlistGroupBottomDialogScreen(state, function2) //pass function lambda
}

/**
 * Confirm always carries an empty string, and the screen sends nothing else with it.
 */
private fun dispatchConfirm(function: (WatchListGroupBaseAction) -> Unit) {
    function.invoke(
        WatchListGroupBottomDialogAction.Confirm(
            ""
        )
    )
}

private fun dispatchCancel(function: (WatchListGroupBaseAction) -> Unit) {
    function.invoke(
        WatchListGroupBottomDialogAction.Cancel
    )
}


private fun dispatchAddNewGroupAction(
    function: (WatchListGroupBaseAction) -> Unit,
    groupName: String
) {
    function.invoke(
        WatchListGroupBaseAction.AddNewGroup(groupName)
    )
}

private fun dispatchTextChange(
    function: (WatchListGroupBaseAction) -> Unit,
    changes: String
) {
    function.invoke(
        WatchListGroupBaseAction.OnTextChange(changes)
    )
}

private fun dismissAddNewGroupDialog(function: (WatchListGroupBaseAction) -> Unit) {
    function.invoke(
        WatchListGroupBaseAction.ShowAddNewGroupDialog(
            false
        )
    )
}

@PreviewLightAndNight
@Composable
private fun WatchlistGroupScreenPreview() = PreviewAppTheme {
    // The preview uses a default empty state and a no-op handler, so no coordinator or context is
    // needed.
    WatchlistGroupBottomDialogScreen(WatchListGroupState()) {}
}
