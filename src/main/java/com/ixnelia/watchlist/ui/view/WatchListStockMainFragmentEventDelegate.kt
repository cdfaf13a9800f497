/*
 * Forwards EventBus events to the stock watchlist fragment on the main thread, so the fragment
 * itself need not subscribe. registerEventBus and unRegisterEventBus must bracket the fragment's
 * lifetime. Each handler calls only the fragment it was built with.
 */
package com.ixnelia.watchlist.ui.view

import com.evdevan.comm.event.ChangeSkinEvent
import com.evdevan.comm.event.LoginOutEvent
import com.evdevan.comm.event.LoginSuccessEvent
import com.velverio.market.eventbusevent.OnWatchListGroupDialogSuccessEvent
import com.ixnelia.watchlist.ui.fragment.WatchListStockMainFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The EventBus events of the stock watchlist page: skin changes, log-in and log-out (the groups
 * are asked again) and groups changed from the add-to-group sheet.
 */
class WatchListStockMainFragmentEventDelegate(private val fragment: WatchListStockMainFragment) {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeSkinEvent(event: ChangeSkinEvent) {
        fragment.changAllSkin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        // Log-in and log-out run the same two steps, differing only in the flag passed.
        fragment.onLoginStateEvent(true)
        fragment.getGroupListData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent) {
        fragment.onLoginStateEvent(false)
        fragment.getGroupListData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchListGroupDialogSuccessEvent(event: OnWatchListGroupDialogSuccessEvent) {
        // Only a sheet that reports success causes the groups to be fetched again.
        if (event.isGroupResultSuccessCallBack) {
            fragment.getGroupListData(true)
        }
    }

    fun registerEventBus() {
        // The isRegistered check makes repeated calls harmless; EventBus throws when the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unRegisterEventBus() {
        EventBus.getDefault().unregister(this)
    }
}
