/*
 * Declares the binding type for newstock_analyse_layout. It holds one view field,
 * changeTypeLayout, the isNight flag with its getter, and static inflate and bind factories on
 * DataBindingUtil's default component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_analyse_layout: one analysis block of the grade tab.
 */
public abstract class NewstockAnalyseLayoutBinding extends ViewDataBinding {
    /**
     * Set once from the constructor. The Impl finds it by id rl_change_type, so it is null if that
     * id is missing from the layout.
     */
    public final android.widget.RelativeLayout changeTypeLayout;

    /**
     * False until setIsNight stores a value.
     */
    protected boolean mIsNight;

    protected NewstockAnalyseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout changeTypeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeTypeLayout = changeTypeLayout;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockAnalyseLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns the binding the library creates for its root.
        return ViewDataBinding.<NewstockAnalyseLayoutBinding>inflateInternal(inflater, R.layout.newstock_analyse_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockAnalyseLayoutBinding bind(View view) {
        // The view must be the root of newstock_analyse_layout.
        return (NewstockAnalyseLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_analyse_layout);
    }
}
