/*
 * Loads each followed link itself: the activity's handleUrlIntent may take it, otherwise the
 * stored webView loads it. True is always returned, so WebView never loads it on its own.
 */
package com.ixnelia.h5andpay.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PopupWebViewClient2 extends WebViewClient {
    public final ChromeClient chromeClient;
    public final WebView webView;

    public PopupWebViewClient2(ChromeClient client, WebView webView) {
        this.chromeClient = client;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (!this.chromeClient.activity.handleUrlIntent(str)) {
            this.webView.loadUrl(str);
        }
        return true;
    }
}
