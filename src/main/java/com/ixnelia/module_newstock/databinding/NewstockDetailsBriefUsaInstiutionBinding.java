/*
 * Declares the binding for the US company section. It has one text view field, set once in the
 * constructor, and an isNight flag in a protected field that subclasses write. The static inflate
 * and bind helpers both go through the default binding component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_details_brief_usa_instiution: the company section of a US new stock's brief (office, chairman, telephone, website, employees).
 */
public abstract class NewstockDetailsBriefUsaInstiutionBinding extends ViewDataBinding {
    public final android.widget.TextView tvGongsiwangzhi;

    /**
     * Starts false, as any Java boolean field does, so getIsNight reports day until setIsNight
     * runs.
     */
    protected boolean mIsNight;

    protected NewstockDetailsBriefUsaInstiutionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvGongsiwangzhi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGongsiwangzhi = tvGongsiwangzhi;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Inflates the layout and returns its binding; with attachToRoot false, the view is not yet
     * added to root.
     */
    public static NewstockDetailsBriefUsaInstiutionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockDetailsBriefUsaInstiutionBinding>inflateInternal(inflater, R.layout.newstock_details_brief_usa_instiution, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockDetailsBriefUsaInstiutionBinding bind(View view) {
        return (NewstockDetailsBriefUsaInstiutionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_brief_usa_instiution);
    }
}
