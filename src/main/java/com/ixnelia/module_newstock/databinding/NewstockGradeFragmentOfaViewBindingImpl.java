/*
 * Builds the OFA block binding by looking up six view ids under the root and wrapping each one
 * with BaseEmptyTextViewBinding.bind before the super constructor runs. Apart from that it only
 * stores the isNight flag. It has no expressions to evaluate, so invalidateAll and executeBindings
 * change no view.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_grade_fragment_ofa_view by id; the layout has no binding expressions.
 */
public class NewstockGradeFragmentOfaViewBindingImpl extends NewstockGradeFragmentOfaViewBinding {

    public NewstockGradeFragmentOfaViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The six lookups run inside the argument list, ahead of setRootTag. Their order must
        // match the base constructor's parameters: no_data, roe, pe, income, gross, net_rate.
        super(bindingComponent, root, 0,
                com.evdevan.comm.databinding.BaseEmptyTextViewBinding.bind(root.findViewById(R.id.no_data_layout)),
                com.evdevan.comm.databinding.BaseEmptyTextViewBinding.bind(root.findViewById(R.id.roe_empty_layout)),
                com.evdevan.comm.databinding.BaseEmptyTextViewBinding.bind(root.findViewById(R.id.pe_empty_layout)),
                com.evdevan.comm.databinding.BaseEmptyTextViewBinding.bind(root.findViewById(R.id.income_empty_layout)),
                com.evdevan.comm.databinding.BaseEmptyTextViewBinding.bind(root.findViewById(R.id.gross_empty_layout)),
                com.evdevan.comm.databinding.BaseEmptyTextViewBinding.bind(root.findViewById(R.id.net_rate_empty_layout)));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // A null variable fails on unboxing. Any id other than isNight returns false, which
            // tells the data binding runtime the variable was not used.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed up is 0), so there is never a change to
        // react to.
        return false;
    }
}
