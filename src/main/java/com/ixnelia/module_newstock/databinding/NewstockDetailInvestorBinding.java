/*
 * Declares the binding type for newstock_detail_investor. It exposes no views, only the isNight
 * flag with its getter and static inflate and bind factories on DataBindingUtil's default
 * component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_detail_investor: a new stock's cornerstone investors (the screen finds its views by id).
 */
public abstract class NewstockDetailInvestorBinding extends ViewDataBinding {
    /**
     * False until the subclass's setIsNight stores a value.
     */
    protected boolean mIsNight;

    protected NewstockDetailInvestorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockDetailInvestorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns the binding the library creates for its root.
        return ViewDataBinding.<NewstockDetailInvestorBinding>inflateInternal(inflater, R.layout.newstock_detail_investor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockDetailInvestorBinding bind(View view) {
        // The view passed in must be the root of newstock_detail_investor.
        return (NewstockDetailInvestorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_detail_investor);
    }
}
