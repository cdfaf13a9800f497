/*
 * Concrete binding with no variables and no dirty flags. The public constructor maps the view tree
 * into six slots (the root plus five ids), and the private one casts slots 1 to 5 into the
 * parent's fields. With nothing to bind, invalidateAll only schedules a pass, executeBindings does
 * nothing, and hasPendingBindings returns false.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/institution_tracking_star_and_detail_fragment: it binds no expressions, only hands over its views by id.
 */
public class InstitutionTrackingStarAndDetailFragmentBindingImpl extends InstitutionTrackingStarAndDetailFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's slot fixes which parent field receives the view. For example, view_pager at
        // slot 5 becomes viewPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_tips, 1);
        sViewsWithIds.put(R.id.loading_layout, 2);
        sViewsWithIds.put(R.id.page_menu_dot, 3);
        sViewsWithIds.put(R.id.rl_more, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public InstitutionTrackingStarAndDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * This constructor is private, so the mapping constructor is the only way to build an
     * instance.
     */
    private InstitutionTrackingStarAndDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[2]
            , (com.velverio.market.view.BasePageMenuDotView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.evdevan.comm.view.WrapContentHeightViewPager) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on root, so a later lookup on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There are no flags to set. The scheduled pass calls the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false even right after invalidateAll, because no state marks work as pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is reported as not handled.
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
