/*
 * Concrete binding for newstock_analyse_layout that finds rl_change_type, tags the root and
 * requests a rebind. There is nothing to bind, so isNight is only stored.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_analyse_layout by id; the layout has no binding expressions.
 */
public class NewstockAnalyseLayoutBindingImpl extends NewstockAnalyseLayoutBinding {

    public NewstockAnalyseLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The local field count is zero, so onFieldChange is never handed an observable.
        super(bindingComponent, root, 0,
                (android.widget.RelativeLayout) root.findViewById(R.id.rl_change_type));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A rebind request with nothing to execute.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // Unboxing throws on a null value; other ids are declined with false.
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
        return false;
    }
}
