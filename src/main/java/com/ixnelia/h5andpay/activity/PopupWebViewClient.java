/*
 * Navigation client for the popup windows that WebViewChromeClient.onCreateWindow creates. The
 * popup never loads a page itself: each link it is asked to open goes to the activity's main
 * WebView, or to AppHelper.startWeb for an http address outside the app's servers. When a page
 * finishes, it runs three scripts that pass meta tag values to the page's jybapp bridge. SSL
 * errors are handed to the activity.
 */
package com.ixnelia.h5andpay.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;

/**
 * Popup WebView Client
 */
public class PopupWebViewClient extends WebViewClient {
    public final WebViewChromeClient chromeClient;

    public PopupWebViewClient(WebViewChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the popup from loading the URL; it opens in the activity's main
        // WebView instead, or in the browser when it is on another site than the app's servers.
        if (url.startsWith("http") && !ServerManager.getInstance().isAppServerUrl(url)) {
            AppHelper.startWeb(chromeClient.activity, url);
        } else {
            chromeClient.activity.webView.loadUrl(url);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LogUtils.d(url);
        chromeClient.activity.setPageTitle(url);
        // Each javascript: URL runs on its own, so a page without one of these meta tags only
        // fails that one call, not the other two.
        view.loadUrl("javascript:window.jybapp.showSource(document.querySelector('meta[name=\"description\"]').getAttribute('content'));");
        view.loadUrl("javascript:window.jybapp.showTitle(document.querySelector('meta[itemprop=\"name\"]').getAttribute('content'));");
        view.loadUrl("javascript:window.jybapp.showShareUrl(document.querySelector('meta[itemprop=\"image\"]').getAttribute('content'));");
        super.onPageFinished(view, url);

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // While the activity is finishing, the handler is left untouched and no prompt is shown.
        if (chromeClient.activity.isFinishing()) {
            return;
        }
        chromeClient.activity.showSslErrorForward(handler);
    }
}
