/*
 * Renders the watchlist group settings page and turns every user gesture into a
 * WatchListGroupBaseAction that goes to a single onAction callback.
 * WatchlistGroupSettingsScreenRoute collects state from a WatchListGroupSettingsCoordinator and
 * passes handleAction down as that callback. It also shows the new/edit-group and delete dialogs
 * when their state flags are set. The screen keeps a local copy of the group list for the
 * reorderable column, and the coordinator's reset actions clear one-shot scroll flags after they
 * are used.
 */
package com.ixnelia.watchlist.group.groupsettings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixnelia.compose.ui.components.AppScreen
import com.ixnelia.compose.ui.components.rememberTopBarConfigState
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.getAppThemeColors
import com.ixnelia.module_watchlist.R
import com.ixnelia.watchlist.group.bottomdialog.components.WatchlistNewGroupDialog
import com.ixnelia.watchlist.group.coordinator.WatchListGroupBaseAction
import com.ixnelia.watchlist.group.coordinator.WatchListGroupSettingAction
import com.ixnelia.watchlist.group.coordinator.WatchListGroupSettingsCoordinator
import com.ixnelia.watchlist.group.coordinator.WatchListGroupState
import com.ixnelia.watchlist.group.coordinator.rememberWatchlistGroupSettingsCoordinator
import com.ixnelia.watchlist.group.groupsettings.components.feedBackTick
import com.ixnelia.watchlist.group.groupsettings.components.WatchlistGroupDeleteDialog
import com.ixnelia.watchlist.group.groupsettings.components.SettingsDragLazyColumn
import com.ixnelia.watchlist.group.groupsettings.components.WatchlistGroupSettingsBottomView
import com.ixnelia.watchlist.group.groupsettings.components.SettingTitleBar
import com.ixnelia.watchlist.group.utils.WatchListGroupViewHelper
import kotlinx.coroutines.delay
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun WatchlistGroupSettingsScreen(
    state: WatchListGroupState, onAction: (WatchListGroupBaseAction) -> Unit
) {
    val view = LocalView.current
    // The back arrow sends OnSettingPageFinish(true) and the "done" title sends
    // OnSettingPageFinish(false).
    val topBarConfig = rememberTopBarConfigState(
        title = stringResource(R.string.watchlist_group_settings),
        rightImg = null,
        rightTitle = stringResource(R.string.action_done),
        onBackPressed = { finishSettingPage(onAction) },
        onRightTitlePressed = { cancelSettingPage(onAction) }
    )
    // The system back gesture sends the same OnSettingPageFinish(true) as the top-bar back arrow.
    BackHandler { onBackPressed(onAction) }
    // Keyed on state.groupList, so the local copy is rebuilt whenever the coordinator emits a
    // different list.
    var sortList by remember(state.groupList) { mutableStateOf(state.groupList) }
    val listState = rememberLazyListState()
    // Each drag step reports the target index first and the source index second, then plays a
    // haptic tick on the host view.
    val lazyColumnState = rememberReorderableLazyListState(listState) { from, to ->
        onAction.invoke(WatchListGroupSettingAction.DragMoveAction(to.index, from.index))
        view.feedBackTick()
    }
    // Restarts whenever sortList changes, which means after each new groupList emission. One-shot
    // scroll requests are handled here once the new list is in place.
    LaunchedEffect(sortList) {
        sortList.toString()
        // After a group is added, waits 100 ms before scrolling to the last item. With five
        // groups, for example, that is index 4. The reset action then clears the flag so a later
        // list change does not scroll again.
        if (state.isAddNewGroupSuccess) {
            delay(100)
            listState.animateScrollToItem(sortList.size - 1)
            onAction.invoke(WatchListGroupSettingAction.ResetListScrollStateAction(isScrollToTop = false))
        }
        // A move-to-top request jumps to index 0 without animation and is cleared the same way.
        if (state.isMoveToTop) {
            listState.scrollToItem(0)
            onAction.invoke(WatchListGroupSettingAction.ResetListScrollStateAction(isScrollToTop = true))
        }
        // Runs on every restart of the effect and sends the current list back to the coordinator.
        onAction.invoke(WatchListGroupSettingAction.OnUpdateGroupList(sortList))
    }

    AppScreen(topBarConfig) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(getAppThemeColors().background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) lets the list take the space left after the bottom bar is measured, so
            // the bottom bar stays pinned below it.
            Column(
                modifier = Modifier
                    .weight(1f), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SettingTitleBar()

                // The three callbacks report, in order, a pin-to-top request, an edit request for
                // a group, and a selection toggle with the item's index and new value.
                SettingsDragLazyColumn(sortList, listState, lazyColumnState, view,
                    {
                        onAction.invoke(WatchListGroupSettingAction.OnTop(it))
                    }, {
                        onAction.invoke(WatchListGroupSettingAction.ShowEditGroupDialog(it))
                    }, { index, value ->
                        onAction.invoke(WatchListGroupBaseAction.OnItemSelected(index, value))
                    }
                )
            }
            val canEditCount = WatchListGroupViewHelper.getCanEditGroupCount(sortList)
            val selectedCount = WatchListGroupViewHelper.getSelectedGroupCount(sortList)
            // Select-all shows as checked only when every editable group is selected. With 3
            // editable and 3 selected it is checked. With 0 editable it stays unchecked even
            // though both counts are 0.
            WatchlistGroupSettingsBottomView(selectedCount == canEditCount && canEditCount > 0, selectedCount,
                onSelectAllCheckedChange = { onSelectAllClick(onAction, it) },
                onDelete = { showDeleteDialog(onAction) },
                onAddNewGroup = { showAddNewGroupDialog(onAction) })
        }
    }
}

/**
 * Sends OnDeleteClick only; the isSelect value from the dialog is not included in the action.
 */
fun confirmDeleteGroup(onAction: (WatchListGroupBaseAction) -> Unit, isSelect: Boolean) {
    onAction.invoke(WatchListGroupSettingAction.OnDeleteClick)
}

fun finishSettingPage(onAction: (WatchListGroupBaseAction) -> Unit) {
    onAction.invoke(WatchListGroupSettingAction.OnSettingPageFinish(true))
}

fun cancelSettingPage(onAction: (WatchListGroupBaseAction) -> Unit) {
    onAction.invoke(WatchListGroupSettingAction.OnSettingPageFinish(false))
}

fun onSelectAllClick(
    onAction: (WatchListGroupBaseAction) -> Unit, isSelectedAll: Boolean
) {
    onAction.invoke(WatchListGroupSettingAction.OnSelectAllClick(isSelectedAll))
}

@PreviewLightAndNight
@Composable
private fun WatchlistGroupSettingsScreenPreview() {
    PreviewAppTheme {
        WatchlistGroupSettingsScreen(
            state = WatchListGroupState()
        ) { }
    }
}

private fun showDeleteDialog(onAction: (WatchListGroupBaseAction) -> Unit, ) {
    onAction.invoke(WatchListGroupSettingAction.OnShowDeleteDialog(isShow = true))
}

private fun showAddNewGroupDialog(
    onAction: (WatchListGroupBaseAction) -> Unit
) {
    onAction.invoke(WatchListGroupBaseAction.ShowAddNewGroupDialog(isShowDialog = true))
}

/**
 * The default onSaveGroupResult does nothing, so a caller has to supply one to learn whether the
 * groups need resorting.
 */
@Composable
fun WatchlistGroupSettingsScreenRoute(
    coordinator: WatchListGroupSettingsCoordinator = rememberWatchlistGroupSettingsCoordinator(),
    onSaveGroupResult: (isResetGroup: Boolean) -> Unit = { mIsNeedResortGroup -> }
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // does not update in the background.
    val state by coordinator.screenStateFlow.collectAsStateWithLifecycle()
    val onAction: (WatchListGroupBaseAction) -> Unit =
        { action -> coordinator.handleAction(action) }
    // This check runs during composition, so the callback fires on every recomposition for as long
    // as isSaveGroupSuccess stays true.
    if (state.isSaveGroupSuccess) {
        onSaveGroupResult(state.isNeedResortGroup)
    }
    if (state.isShowAddNewGroupDialog) {
        // The same dialog serves both adding and editing. It is prefilled with currentEditGroup's
        // name when one is set, or starts empty otherwise.
        WatchlistNewGroupDialog(
            state.errorTips,
            initialName = state.currentEditGroup?.groupName ?: "",
            onDismiss = { hideAddNewGroupDialog(onAction) },
            onRightClick = { it: String -> addNewGroup(onAction, it) },
            onNameChanged = {
                onTextChange(onAction, it)
            }
        )
    }
    if (state.isShowDeleteDialog) {
        // Uses the double-confirm delete text with no second message; dismissing hides the dialog
        // and confirming sends the delete action.
        WatchlistGroupDeleteDialog(
            stringResource(R.string.delete_stock_double_confirm), null, {
                hideDeleteDialog(onAction)
            }) { confirmDeleteGroup(onAction, it) }
    }
    // The screen is composed after the dialogs, but each dialog is shown in its own window, so it
    // still appears above the screen.
    WatchlistGroupSettingsScreen(state = state, onAction = onAction)
}

private fun hideAddNewGroupDialog(onAction: (WatchListGroupBaseAction) -> Unit) {
    onAction.invoke(WatchListGroupBaseAction.ShowAddNewGroupDialog(false))
}

private fun hideDeleteDialog(onAction: (WatchListGroupBaseAction) -> Unit) {
    onAction.invoke(WatchListGroupSettingAction.OnShowDeleteDialog(false))
}

fun addNewGroup(
    onAction: (WatchListGroupBaseAction) -> Unit, newGroup: String
) {
    onAction.invoke(WatchListGroupBaseAction.AddNewGroup(newGroup))
}

private fun onTextChange(
    onAction: (WatchListGroupBaseAction) -> Unit, newGroup: String
) {
    onAction.invoke(WatchListGroupBaseAction.OnTextChange(newGroup))

}

private fun onBackPressed(onAction: (WatchListGroupBaseAction) -> Unit) {
    onAction.invoke(WatchListGroupSettingAction.OnSettingPageFinish(true))
}
