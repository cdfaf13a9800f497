package com.ixnelia.watchlist.group.coordinator

/**
 * Bottom dialog Action
 */
interface WatchListGroupBottomDialogAction: WatchListGroupBaseAction
{

    /**
     * Confirm
     */
    data class Confirm(val groupId: String): WatchListGroupBaseAction

    /**
     * Cancel.
     */
    data object Cancel: WatchListGroupBaseAction
}
