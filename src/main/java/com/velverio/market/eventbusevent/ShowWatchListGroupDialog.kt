package com.velverio.market.eventbusevent

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ixnelia.watchlist.group.utils.WatchListGroupViewHelper

/**
 * Shows the watch-list group dialog (add the event's stocks to groups) for a page that received an
 * OnShowWatchListGroupDialogIntentEvent; from tells the dialog which page asked.
 */
fun showWatchListGroupDialog(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager,
    event: OnShowWatchListGroupDialogIntentEvent,
    from: Int?,
    tag: String
) {
    val bundle = Bundle()
    bundle.putSerializable("myStockList", event.mySockList?.let { ArrayList(it) })
    from?.let { bundle.putInt("from", it) }
    WatchListGroupViewHelper.showGroupBottomDialog(context, lifecycleOwner, fragmentManager, bundle, tag)
}
