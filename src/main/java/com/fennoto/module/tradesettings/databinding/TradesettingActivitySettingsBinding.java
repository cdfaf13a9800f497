package com.fennoto.module.tradesettings.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of tradesetting_activity_settings (the account security and trade password pages: a
 * list of settings and a button under it). The module's mapper names its Impl, which no file
 * holds: written from the two pages, which use these views.
 */
public abstract class TradesettingActivitySettingsBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.ListView listView;
    public final android.widget.Button actionButton;

    protected TradesettingActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout rootLayout, android.widget.TextView titleText,
            android.widget.ListView listView, android.widget.Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.listView = listView;
        this.actionButton = actionButton;
    }
}
