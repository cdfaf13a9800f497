/*
 * Declares a binding with no view handles at all: just the night flag and the inflate and bind
 * factories. Views of this layout are reached from the root view.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_grade_fragment: the grade tab: the grades' pull list and the empty view.
 */
public abstract class NewstockGradeFragmentBinding extends ViewDataBinding {
    /**
     * A plain field that is false until it is set.
     */
    protected boolean mIsNight;

    /**
     * There are no view parameters, so the constructor only forwards to ViewDataBinding.
     */
    protected NewstockGradeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockGradeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockGradeFragmentBinding>inflateInternal(inflater, R.layout.newstock_grade_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from this layout for the cast to hold.
     */
    public static NewstockGradeFragmentBinding bind(View view) {
        return (NewstockGradeFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_grade_fragment);
    }
}
