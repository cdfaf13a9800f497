/*
 * Exposes the single text view of the status-bar strip, with static inflate and bind helpers that
 * use the default data-binding component. There is no isNight variable here, so whoever holds
 * tvStatusBar is responsible for skinning the strip.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_include_status_bar: the status bar's strip that a page includes and paints by skin.
 */
public abstract class NewstockIncludeStatusBarBinding extends ViewDataBinding {
    public final android.widget.TextView tvStatusBar;

    /**
     * The subclass passes the root itself as tvStatusBar, so this field and getRoot() refer to the
     * same view.
     */
    protected NewstockIncludeStatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStatusBar = tvStatusBar;
    }

    public static NewstockIncludeStatusBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockIncludeStatusBarBinding>inflateInternal(inflater, R.layout.newstock_include_status_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockIncludeStatusBarBinding bind(View view) {
        return (NewstockIncludeStatusBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_include_status_bar);
    }
}
