package com.fennoto.css.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The withdrawal page. The first commit has no Impl for it; its callers set only the night flag.
 */
public abstract class CssDrawingsActivityBinding extends ViewDataBinding {
    public boolean mIsNight;

    public CssDrawingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);
}
