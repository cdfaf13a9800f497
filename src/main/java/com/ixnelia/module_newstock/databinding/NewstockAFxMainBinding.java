/*
 * Abstract binding for newstock_a_fx_main. Its static inflate and bind factories always use
 * DataBindingUtil's default component, and the subclass applies isNight.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of newstock_a_fx_main: ; its one variable, isNight, picks the skin.
 */
public abstract class NewstockAFxMainBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setIsNight and read there when bindings run; this class has no getter
     * for it.
     */
    protected boolean mIsNight;

    protected NewstockAFxMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);

    public static NewstockAFxMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockAFxMainBinding>inflateInternal(inflater, R.layout.newstock_a_fx_main, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockAFxMainBinding bind(View view) {
        // Builds a binding for a view that must be the root of newstock_a_fx_main.
        return (NewstockAFxMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_a_fx_main);
    }
}
