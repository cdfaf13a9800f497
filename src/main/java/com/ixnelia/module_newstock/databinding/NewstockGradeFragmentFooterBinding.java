/*
 * Declares the footer binding with no view handles, only the night flag and the inflate and bind
 * factories. The factories use the default binding component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_grade_fragment_footer: the grade list's footer: the disclaimer.
 */
public abstract class NewstockGradeFragmentFooterBinding extends ViewDataBinding {
    /**
     * False until setIsNight is called; no binding expression reads it.
     */
    protected boolean mIsNight;

    protected NewstockGradeFragmentFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot set to true, the footer is added to root; with false, root is used only
     * for the layout params.
     */
    public static NewstockGradeFragmentFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockGradeFragmentFooterBinding>inflateInternal(inflater, R.layout.newstock_grade_fragment_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from the footer layout.
     */
    public static NewstockGradeFragmentFooterBinding bind(View view) {
        return (NewstockGradeFragmentFooterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_grade_fragment_footer);
    }
}
