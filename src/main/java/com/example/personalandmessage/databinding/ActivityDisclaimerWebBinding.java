/*
 * Declares the three views of the disclaimer web page and the two variables, the night flag and
 * the title, which a concrete binding fills in and applies.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_disclaimer_web (a disclaimer web page: title bar, progress bar, web view), in
 * the order ActivityDisclaimerWebBindingImpl hands the views over.
 */
public abstract class ActivityDisclaimerWebBinding extends ViewDataBinding {
    public final android.widget.ProgressBar myProgressBar;
    public final com.evdevan.comm.view.TopTitleView topTitleview;
    public final com.velverio.market.view.JybWebView webview;

    /**
     * mIsNight and mTitle hold the last values passed to the setters for the subclass to bind;
     * both start as null.
     */
    protected Boolean mIsNight;
    protected String mTitle;

    /**
     * Each view is stored once in a final field; the arguments must arrive in the order progress
     * bar, title bar, web view.
     */
    protected ActivityDisclaimerWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ProgressBar myProgressBar, com.evdevan.comm.view.TopTitleView topTitleview,
            com.velverio.market.view.JybWebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myProgressBar = myProgressBar;
        this.topTitleview = topTitleview;
        this.webview = webview;
    }

    public abstract void setIsNight(Boolean isNight);

    public abstract void setTitle(String title);
}
