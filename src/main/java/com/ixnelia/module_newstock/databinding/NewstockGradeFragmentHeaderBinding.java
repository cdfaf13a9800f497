/*
 * Gives the grade list header a binding contract with no view fields: a static inflate builds the
 * header from newstock_grade_fragment_header, and a static bind attaches to a header that is
 * already inflated, both through the default binding component. The only state is an isNight flag,
 * which the subclass writes and getIsNight reads back. Callers reach header views only through the
 * root.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_grade_fragment_header: the grade list's header: average score, analysis blocks, OFA block.
 */
public abstract class NewstockGradeFragmentHeaderBinding extends ViewDataBinding {
    /**
     * Set by setIsNight in the subclass, and false until that runs.
     */
    protected boolean mIsNight;

    protected NewstockGradeFragmentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockGradeFragmentHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockGradeFragmentHeaderBinding>inflateInternal(inflater, R.layout.newstock_grade_fragment_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockGradeFragmentHeaderBinding bind(View view) {
        return (NewstockGradeFragmentHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_grade_fragment_header);
    }
}
