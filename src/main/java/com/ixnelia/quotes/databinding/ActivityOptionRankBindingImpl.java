/*
 * Maps the option ranking layout's three views by id into a 4-slot array, with the root at 0, and
 * hands them to the base. The layout has no variables and no expressions, so setVariable refuses
 * every id and executeBindings does nothing.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/activity_option_rank: it binds no expressions, only hands over its views by id.
 */
public class ActivityOptionRankBindingImpl extends ActivityOptionRankBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 1 to 3 come from the id table, in the order the
        // constructor casts them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.option_rank_segments, 1);
        sViewsWithIds.put(R.id.option_rank_title_view, 2);
        sViewsWithIds.put(R.id.vp_option_rank, 3);
    }

    public ActivityOptionRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root plus the three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityOptionRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (com.evdevan.comm.view.TopTitleView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so a later lookup of the binding from the same root
        // returns this instance.
        setRootTag(root);
        // This only schedules a pass, and since executeBindings is empty, that pass draws nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing can ever be pending, because there are no variables.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused with false.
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
