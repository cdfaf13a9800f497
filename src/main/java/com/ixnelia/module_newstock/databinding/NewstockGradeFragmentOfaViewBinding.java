/*
 * Holds the OFA block's binding: six nested bindings of one shared empty-text binding type arrive
 * through the constructor and stay in final fields, next to an isNight flag. The static inflate
 * and bind both use the default binding component and the newstock_grade_fragment_ofa_view layout.
 * They return the subclass that the data binding mapper creates for that layout.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_grade_fragment_ofa_view: the grade tab's OFA block.
 */
public abstract class NewstockGradeFragmentOfaViewBinding extends ViewDataBinding {
    /**
     * Each of the six fields below binds the view found under its own distinct id, and all of them
     * share the BaseEmptyTextViewBinding type.
     */
    public final com.evdevan.comm.databinding.BaseEmptyTextViewBinding noDataLayout;

    public final com.evdevan.comm.databinding.BaseEmptyTextViewBinding roeEmptyLayout;

    public final com.evdevan.comm.databinding.BaseEmptyTextViewBinding peEmptyLayout;

    public final com.evdevan.comm.databinding.BaseEmptyTextViewBinding incomeEmptyLayout;

    public final com.evdevan.comm.databinding.BaseEmptyTextViewBinding grossEmptyLayout;

    public final com.evdevan.comm.databinding.BaseEmptyTextViewBinding netRateEmptyLayout;

    protected boolean mIsNight;

    /**
     * The six nested bindings are assigned in parameter order. All six share one type, so an
     * argument list that swaps two of them still compiles but puts the wrong view behind the
     * field.
     */
    protected NewstockGradeFragmentOfaViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evdevan.comm.databinding.BaseEmptyTextViewBinding noDataLayout, com.evdevan.comm.databinding.BaseEmptyTextViewBinding roeEmptyLayout, com.evdevan.comm.databinding.BaseEmptyTextViewBinding peEmptyLayout, com.evdevan.comm.databinding.BaseEmptyTextViewBinding incomeEmptyLayout, com.evdevan.comm.databinding.BaseEmptyTextViewBinding grossEmptyLayout, com.evdevan.comm.databinding.BaseEmptyTextViewBinding netRateEmptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataLayout = noDataLayout;
        this.roeEmptyLayout = roeEmptyLayout;
        this.peEmptyLayout = peEmptyLayout;
        this.incomeEmptyLayout = incomeEmptyLayout;
        this.grossEmptyLayout = grossEmptyLayout;
        this.netRateEmptyLayout = netRateEmptyLayout;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned root view itself.
     */
    public static NewstockGradeFragmentOfaViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockGradeFragmentOfaViewBinding>inflateInternal(inflater, R.layout.newstock_grade_fragment_ofa_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockGradeFragmentOfaViewBinding bind(View view) {
        return (NewstockGradeFragmentOfaViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_grade_fragment_ofa_view);
    }
}
