package com.ixnelia.quotes.institution.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.apkfuns.logutils.LogUtils

/**
 * Watches the view of one page of the star institutions (InstitutionStarHoldListFragment) and logs
 * its lifecycle, as the page logs its visibility.
 */
class StarHoldLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        LogUtils.d("star hold page ${source.hashCode()} $event")
    }
}
