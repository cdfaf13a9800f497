/*
 * Concrete ranking-row binding: the constructor looks up four views by id, passes them in
 * parameter order, tags the root and schedules a pass that writes to no view.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_institution_number_suggest_toplist_item: it binds no expressions, only hands over its views (found by id).
 */
public class HomeInstitutionNumberSuggestToplistItemBindingImpl extends HomeInstitutionNumberSuggestToplistItemBinding {

    /**
     * A missing id leaves its field null, and a view of another type makes its cast throw a
     * ClassCastException.
     */
    public HomeInstitutionNumberSuggestToplistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) root.findViewById(R.id.iv_rank_no)
            , (android.widget.TextView) root.findViewById(R.id.tv_broker_name)
            , (android.widget.TextView) root.findViewById(R.id.tv_broker_value)
            , (android.widget.TextView) root.findViewById(R.id.tv_broker_change)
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
        // Always false, because no binding expression ever waits to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; the night flag goes through setIsNight only.
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Stores the flag and schedules a pass, but the pass does not read the flag.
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
