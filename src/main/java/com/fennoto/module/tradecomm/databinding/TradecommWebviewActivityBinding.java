package com.fennoto.module.tradecomm.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of tradecomm_webview_activity (the trade part's plain web page: the page's loading bar
 * over its web view). The first commit has neither it nor its Impl: written from
 * CommWebViewActivity, which uses these views, and its variable isNight.
 */
public abstract class TradecommWebviewActivityBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llRoot;
    public final android.widget.ProgressBar progressBar;
    public final com.velverio.market.view.JybWebView webView;

    protected Boolean mIsNight;

    protected TradecommWebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout llRoot, android.widget.ProgressBar progressBar,
            com.velverio.market.view.JybWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public abstract void setIsNight(Boolean isNight);
}
