package com.ixnelia.watchlist.group.coordinator

/**
 * Base type of the watch list group actions.
 */
sealed interface WatchListGroupBaseAction
{
    /**
     * Add new group.
     */
    data class AddNewGroup(val newGroupName: String): WatchListGroupBaseAction

    /**
     * On text change
     */
    data class OnTextChange(val text: String): WatchListGroupBaseAction

    /**
     * Show add new dialog
     */
    data class ShowAddNewGroupDialog(val isShowDialog: Boolean): WatchListGroupBaseAction

    /**
     * Item selected
     */
    data class OnItemSelected(val index: Int, val isChecked: Boolean): WatchListGroupBaseAction

}
