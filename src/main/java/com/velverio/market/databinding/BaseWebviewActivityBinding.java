package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of base_webview_activity (the web pages: title bar, progress bar, tip line, web view), in
 * the order BaseWebviewActivityBindingImpl hands the views over.
 */
public abstract class BaseWebviewActivityBinding extends ViewDataBinding {
    public final android.widget.ProgressBar myProgressBar;
    public final com.evdevan.comm.view.TopTitleView topTitleview;
    public final android.widget.TextView tvVipusetip;
    public final com.velverio.market.view.JybWebView wbOpen2;

    protected boolean mIsNight;

    protected BaseWebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ProgressBar myProgressBar, com.evdevan.comm.view.TopTitleView topTitleview,
            android.widget.TextView tvVipusetip, com.velverio.market.view.JybWebView wbOpen2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myProgressBar = myProgressBar;
        this.topTitleview = topTitleview;
        this.tvVipusetip = tvVipusetip;
        this.wbOpen2 = wbOpen2;
    }

    public abstract void setIsNight(boolean isNight);
}
