/*
 * Builds the movements page binding: the title bar is found by id, and the included movements
 * layout gets its own binding in slot 2. The child binding is registered as contained, so its
 * rebind requests go through this binding, and each pass here runs the child's bindings. The page
 * has no variables, so setVariable declines every id.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/us_option_movement_activity: it binds no expressions, only hands over its views by id and its included layouts.
 */
public class UsOptionMovementActivityBindingImpl extends UsOptionMovementActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 0 is the root whose children hold the include; the included layout's binding
        // object, not a plain view, is stored in slot 2.
        sIncludes.setIncludes(0, new String[] {"us_option_movement_viewholder"}, new int[] {2}, new int[] {R.layout.us_option_movement_viewholder});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 1);
    }

    public UsOptionMovementActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3: the root, the title bar at slot 1 and the included binding at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UsOptionMovementActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            , (com.ixnelia.quotes.databinding.UsOptionMovementViewholderBinding) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Makes this binding the container, so a rebind requested by the child is forwarded here
        // instead of being scheduled separately.
        setContainedBinding(this.includeOptionMovement);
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
        // Returns false for every id, since the layout declares no variables and none is passed
        // down to the child.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the included binding's pending bindings within this binding's pass.
        executeBindingsOn(includeOptionMovement);
    }
}
