/*
 * A WebView that asks the user before loading a web link outside an allowed list. loadUrl sends
 * only http/https links through the check in MarketSpreadCache, and only while that check is
 * switched on. The first blocked link opens a confirm dialog instead of loading. Confirming loads
 * the link and cancelling closes the hosting Activity. Once the dialog has been shown, later
 * blocked links load at once.
 */
package com.velverio.market.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import androidx.core.content.ContextCompat

import com.evdevan.comm.utils.DialogUtils
import com.velverio.market.R

import unnamed.MarketSpreadCache

/**
 * 拦截非白名单 http/https 链接的自定义 WebView
 */
class JybWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * Set as soon as the dialog is shown, whatever the user picks, so any later blocked link skips
     * the dialog.
     */
    private var hasShownDialog = false

    private fun showDomainInterceptedDialog(url: String) {
        DialogUtils.clickQuestion(
            context,
            ContextCompat.getString(context, R.string.nzzdkwbwysfjxdk),
            ContextCompat.getString(context, R.string.jxdk),
            object : DialogUtils.OnDialogListener {
                override fun cancel() {
                    (context as? Activity)?.finish()
                }

                override fun confirm() {
                    // Calls WebView's own loadUrl so the confirmed link does not pass through the
                    // check again.
                    super@JybWebView.loadUrl(url)
                }
            }
        )
    }

    override fun loadUrl(url: String) {
        if (url.startsWith("http://") || url.startsWith("https://")) {

            // Example: with the check on, a link not in the allowed list stops here, and a listed
            // link goes to the else branch and loads.
            if (MarketSpreadCache.isWhitelistDomainEnabled() && !MarketSpreadCache.isAppJumpWhitelisted(url)) {

                if (hasShownDialog) {
                    super.loadUrl(url)
                    return
                }

                showDomainInterceptedDialog(url)
                hasShownDialog = true

            } else {
                super.loadUrl(url)
            }
        } else {
            super.loadUrl(url)
        }
    }
}
