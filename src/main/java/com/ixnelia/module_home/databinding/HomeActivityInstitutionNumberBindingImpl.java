/*
 * Looks up the tab layout and the pager by id and then has nothing more to do. No state is kept:
 * hasPendingBindings is always false and executeBindings is empty.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_activity_institution_number: it binds no expressions, only hands over its views (found by id).
 */
public class HomeActivityInstitutionNumberBindingImpl extends HomeActivityInstitutionNumberBinding {

    public HomeActivityInstitutionNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById returns null when an id is absent, and that null would then sit in the
        // field.
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) root.findViewById(R.id.institution_tab_layout)
            , (androidx.viewpager.widget.ViewPager) root.findViewById(R.id.institution_view_pager)
            );
        setRootTag(root);
        // Schedules a rebind that applies nothing.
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
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
