/*
 * Concrete binding for the recommend tab's head: the constructor finds six views by id and wraps
 * the included ranking in its own binding, then tags the root and schedules a pass that writes to
 * no view.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_institution_number_suggest_toplist_layout: it binds no expressions, only hands over its views (found by id).
 */
public class HomeInstitutionNumberSuggestToplistLayoutBindingImpl extends HomeInstitutionNumberSuggestToplistLayoutBinding {

    /**
     * The ranking is bound but never passed to setContainedBinding, so its rebind requests
     * schedule its own passes, not this binding's, and executeBindings here does not run them.
     */
    public HomeInstitutionNumberSuggestToplistLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_institution_search)
            , (android.widget.ImageView) root.findViewById(R.id.iv_institution_search_icon)
            , (com.ixnelia.home.view.HomeADView) root.findViewById(R.id.institution_banner_view)
            , (android.view.View) root.findViewById(R.id.institution_banner_divider)
            , (com.ixnelia.home.view.HomeMarqueeNoticeView) root.findViewById(R.id.institution_notice_view)
            , (android.view.View) root.findViewById(R.id.institution_notice_divider)
            , HomeLayoutBrokerageTradingListBinding.bind(root.findViewById(R.id.institution_brokerage_trading))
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
        // Returns false even while the nested ranking has work pending, because only this
        // binding's own state is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the night flag must be set through setIsNight.
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Only this binding's flag changes; the nested ranking keeps its own value.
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
