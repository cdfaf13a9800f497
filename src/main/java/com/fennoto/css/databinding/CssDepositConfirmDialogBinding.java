package com.fennoto.css.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The deposit confirmation dialog. The first commit has no Impl for it; its callers set only the night flag.
 */
public abstract class CssDepositConfirmDialogBinding extends ViewDataBinding {
    public boolean mIsNight;

    public CssDepositConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);
}
