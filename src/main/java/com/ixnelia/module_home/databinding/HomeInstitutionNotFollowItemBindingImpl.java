/*
 * Concrete row binding: the constructor looks up the logo, name and check box by id, passes them
 * in parameter order, tags the root and schedules a pass. Both setters only store their value and
 * schedule another pass, and that pass writes to no view.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_institution_not_follow_item: it binds no expressions, only hands over its views (found by id).
 */
public class HomeInstitutionNotFollowItemBindingImpl extends HomeInstitutionNotFollowItemBinding {

    /**
     * The three lookups must follow the base constructor's order: image, then text, then check
     * box.
     */
    public HomeInstitutionNotFollowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) root.findViewById(R.id.institution_logo)
            , (android.widget.TextView) root.findViewById(R.id.institution_name)
            , (android.widget.CheckBox) root.findViewById(R.id.checkbox)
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
        // Returns false for every id, so data and night flag must be set through setData and
        // setIsNight.
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        requestRebind();
    }

    @Override
    public void setData(com.ixnelia.home.response.AttentionVOS data) {
        // setData(null) is accepted and stored as is, after which getData returns null.
        this.mData = data;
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
