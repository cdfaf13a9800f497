/*
 * Finds the position breakdown screen's three views by id, puts them in a 4-slot array with the
 * root at 0, and passes them to the base. The layout has no variables or expressions, so every
 * variable id is refused, nothing is ever pending and executeBindings is empty.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Written (the first commit has no Impl for ark_activity_stockhold_fenjie): the layout binds no
 * expressions, so the three views are found by id and nothing is executed.
 */
public class ArkActivityStockholdFenjieBindingImpl extends ArkActivityStockholdFenjieBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title bar takes slot 1 and the tabs take slot 2, while the base expects the tabs
        // first, so the constructor reads these slots crosswise.
        sViewsWithIds.put(R.id.top_titleview, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public ArkActivityStockholdFenjieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root plus the three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ArkActivityStockholdFenjieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here is 2, 1, 3, to match the base's parameter order of tabs, title bar
        // and pager.
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so looking up the binding from that root returns this
        // instance.
        setRootTag(root);
        // Schedules a pass, which does nothing because executeBindings is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables, nothing can be pending.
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
