package com.ixnelia.watchlist.comm

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.apkfuns.logutils.LogUtils

/**
 * Starts the watchlist pages that are not yet in the build (the crypto edit page) by class name,
 * so the watchlists can come in before them: an activity is started by an Intent aimed at its
 * class; a page not in the build is logged and skipped. When a page comes in, its callers can
 * name it directly again.
 */
object WatchListPageStarter {

    const val CRYPTO_EDIT_ACTIVITY = "com.ixnelia.watchlist.crypto.CryptoEditWatchListActivity"

    /** Starts the activity with the one string extra; skipped when it is not in the build. */
    fun start(context: Context, className: String, key: String, value: String?) {
        val intent = Intent().setClassName(context.packageName, className).putExtra(key, value)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (context.packageManager.resolveActivity(intent, 0) == null) {
            LogUtils.e("page not in the build: $className")
            return
        }
        context.startActivity(intent)
    }
}
