/*
 * Finds the refresh layout and the list by id on the given root and passes them up. It binds no
 * variables, so its only state is the night flag and its rebinds have nothing to apply.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_suggest_fragment: it binds no expressions, only hands over its views (found by id).
 */
public class HomeSuggestFragmentBindingImpl extends HomeSuggestFragmentBinding {

    public HomeSuggestFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Each lookup returns null if the id is absent from the inflated layout, leaving the
        // matching public field null.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) root.findViewById(R.id.refresh_layout)
            , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recycler_view)
            );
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The night flag is not reachable through this generic setter; callers use setIsNight.
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
