package com.ixnelia.watchlist.comm

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.apkfuns.logutils.LogUtils

/**
 * Makes the watchlist pages that are not yet in the build (the crypto watchlist, the edit pages) by
 * class name, so the stock watchlist can come in before them: a fragment is made through its
 * companion's factory, an activity is started by an Intent aimed at its class; a page not in the
 * build is logged and skipped. When a page comes in, its callers can name it directly again.
 */
object WatchListPageStarter {

    const val CRYPTO_WATCHLIST_FRAGMENT = "com.ixnelia.watchlist.crypto.CryptoWatchlistFragment"
    const val CRYPTO_EDIT_ACTIVITY = "com.ixnelia.watchlist.crypto.CryptoEditWatchListActivity"
    const val MY_STOCK_EDIT_ACTIVITY = "com.ixnelia.watchlist.edit.MyStockEditActivity"

    /** Calls the companion factory `method` of the fragment class; null when it is not in the build. */
    fun fragment(className: String, method: String, vararg args: Any?): Fragment? {
        return try {
            val companion = Class.forName(className).getField("Companion").get(null)
            val m = companion.javaClass.methods.first { it.name == method && it.parameterTypes.size == args.size }
            m.invoke(companion, *args) as Fragment
        } catch (e: ClassNotFoundException) {
            LogUtils.e("page not in the build: $className")
            null
        }
    }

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
