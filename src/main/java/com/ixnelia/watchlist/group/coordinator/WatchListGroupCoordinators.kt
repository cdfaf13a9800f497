/*
 * Two coordinators route a screen's actions to a view model. Each exposes the view model's state
 * flow as is and checks its own screen's action types first. Every other action goes to the shared
 * base handler, which maps the four common actions (add group, text change, show add dialog, item
 * selected) onto WatchListGroupBaseViewModel calls. An action that no branch matches at either
 * level is dropped without any call.
 */
package com.ixnelia.watchlist.group.coordinator

import com.ixnelia.watchlist.group.viewmodel.WatchListGroupBaseViewModel
import com.ixnelia.watchlist.group.viewmodel.WatchListGroupBottomDialogViewModel
import com.ixnelia.watchlist.group.viewmodel.WatchListGroupSettingViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The group screens' glue: a screen reads its state from [screenStateFlow] and hands each user
 * action to [handleAction], which calls the view model.
 */
private fun WatchListGroupBaseViewModel.handleBaseAction(action: WatchListGroupBaseAction) {
    // Any action type not matched here falls to the empty branch and is ignored, including a
    // screen-specific action its coordinator did not catch.
    when (action) {
        is WatchListGroupBaseAction.AddNewGroup -> onAddNewGroup(action.newGroupName)
        is WatchListGroupBaseAction.OnTextChange -> onGroupNameTextChange(action.text)
        is WatchListGroupBaseAction.ShowAddNewGroupDialog -> onShowAddNewGroupDialog(action.isShowDialog, false)
        is WatchListGroupBaseAction.OnItemSelected -> onItemClicked(action.index, action.isChecked)
        else -> {}
    }
}

/** The add-to-group bottom dialog: confirm sets the stocks' groups, cancel closes it. */
class WatchListGroupBottomDialogCoordinator(val viewModel: WatchListGroupBottomDialogViewModel) {

    /**
     * Read once from the view model when the coordinator is built, so the screen collects the view
     * model's own StateFlow with no mapping in between.
     */
    val screenStateFlow: StateFlow<WatchListGroupState> = viewModel.uiStateFlow

    fun handleAction(action: WatchListGroupBaseAction) {
        // Cancel is matched here so it never reaches the base handler; the coordinator makes no
        // view model call for it.
        when (action) {
            is WatchListGroupBottomDialogAction.Confirm -> viewModel.onBottomDialogConfirmClick()
            is WatchListGroupBottomDialogAction.Cancel -> {}
            else -> viewModel.handleBaseAction(action)
        }
    }
}

/** The group settings page: select, delete, rename, reorder and pin groups, and save on leaving. */
class WatchListGroupSettingsCoordinator(val viewModel: WatchListGroupSettingViewModel) {

    val screenStateFlow: StateFlow<WatchListGroupState> = viewModel.uiStateFlow

    fun handleAction(action: WatchListGroupBaseAction) {
        // Setting actions are checked before the base ones. DragMoveAction hands over its target
        // before its source (to, from), in onDragMove's parameter order.
        when (action) {
            is WatchListGroupSettingAction.ShowEditGroupDialog -> viewModel.onShowEditGroupDialog(action.itemModel)
            is WatchListGroupSettingAction.OnUpdateGroupList -> viewModel.onUpdateGroupListSort(action.list)
            is WatchListGroupSettingAction.ResetListScrollStateAction -> viewModel.resetListScrollStateAction(action.isScrollToTop)
            is WatchListGroupSettingAction.OnSelectAllClick -> viewModel.onSelectAllClick(action.isSelectAll)
            is WatchListGroupSettingAction.OnDeleteClick -> viewModel.deleteGroup()
            is WatchListGroupSettingAction.OnShowDeleteDialog -> viewModel.onShowDeleteDialog(action.isShow)
            is WatchListGroupSettingAction.OnTop -> viewModel.onMoveToTop(action.index)
            is WatchListGroupSettingAction.DragMoveAction -> viewModel.onDragMove(action.to, action.from)
            is WatchListGroupSettingAction.OnSettingPageFinish -> viewModel.onSettingPageSaveGroupList(action.isClickBack)
            else -> viewModel.handleBaseAction(action)
        }
    }
}
