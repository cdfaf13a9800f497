/*
 * Finds the title view and the grid by id under the root, which is itself the RelativeLayout. No
 * binding state is ever pending: hasPendingBindings is always false and executeBindings does
 * nothing. As a result, setIsNight stores the value and schedules a rebind that changes no view.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_activity_edit_allmenu: it binds no expressions (the page colors itself from the
 * skin), only hands over its views (found by id) and keeps the night-skin variable.
 */
public class HomeActivityEditAllmenuBindingImpl extends HomeActivityEditAllmenuBinding {

    public HomeActivityEditAllmenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) root
            , (com.evdevan.comm.view.TopTitleView) root.findViewById(R.id.top_titleview)
            , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recycler_view)
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind without marking anything dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false, so the night flag can only be set through setIsNight, not by
        // variable id.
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
