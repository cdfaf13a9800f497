/*
 * Concrete suggestion-card binding: the constructor looks up five views by id, passes them in
 * parameter order, tags the root and schedules a pass. That pass writes to no view.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_institution_view_holder_layout: it binds no expressions, only hands over its views (found by id).
 */
public class HomeInstitutionViewHolderLayoutBindingImpl extends HomeInstitutionViewHolderLayoutBinding {

    /**
     * The order of the lookups must match the base constructor's parameters: container, link text,
     * list, commit button, then retry button.
     */
    public HomeInstitutionViewHolderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) root.findViewById(R.id.institution_card_layout)
            , (android.widget.TextView) root.findViewById(R.id.institution_ranking_more)
            , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.institution_not_follow_list)
            , (android.widget.Button) root.findViewById(R.id.institution_commit_button)
            , (android.widget.Button) root.findViewById(R.id.institution_retry_button)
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
        // Always false, because executeBindings has nothing to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the night flag must go through setIsNight.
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
