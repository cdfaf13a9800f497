package com.ixnelia.watchlist.group.coordinator

import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel

/**
 * Group setting page actions
 */
sealed interface WatchListGroupSettingAction: WatchListGroupBaseAction
{

    /**
     * Show edit dialog
     */
    data class ShowEditGroupDialog(val itemModel: WatchlistGroupItemModel):
        WatchListGroupSettingAction

    /**
     * Update group list
     */
    data class OnUpdateGroupList(val list: List<WatchlistGroupItemModel>):
        WatchListGroupSettingAction

    /**
     * Reset list scroll state
     */
    class ResetListScrollStateAction(val isScrollToTop: Boolean):
        WatchListGroupSettingAction

    /**
     * On select all
     */
    data class OnSelectAllClick(val isSelectAll: Boolean): WatchListGroupSettingAction

    /**
     * On delete
     */
    data object OnDeleteClick: WatchListGroupSettingAction

    /**
     * On show delete dialog
     */
    data class OnShowDeleteDialog(val isShow: Boolean): WatchListGroupSettingAction

    /**
     * On Top click
     */
    data class OnTop(val index: Int): WatchListGroupSettingAction

    /**
     * On drag action
     */
    class DragMoveAction(val to: Int, val from: Int): WatchListGroupBaseAction

    /**
     * On finish setting page
     */
    data class OnSettingPageFinish(val isClickBack: Boolean = true): WatchListGroupSettingAction

}
