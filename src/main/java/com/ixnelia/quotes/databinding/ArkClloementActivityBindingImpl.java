/*
 * Fills ArkClloementActivityBinding from the inflated activity layout. The title view's id maps to
 * slot 1 and the root takes slot 0, so mapBindings fills a 2-slot array. The title view is cast
 * and passed to the parent. The root is tagged so the binding can be looked up from it, and with
 * no variables or fields, rebinds change nothing.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

/** The views of layout/ark_clloement_activity by id (no first-commit Impl; nothing bound from variables). */
public class ArkClloementActivityBindingImpl extends ArkClloementActivityBinding {

    /**
     * One entry: the title view's id goes to slot 1 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_titleview, 1);
    }

    public ArkClloementActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ArkClloementActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast must match the parent's TopTitleView parameter, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0, (com.evdevan.comm.view.TopTitleView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules executeBindings, which is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False makes executePendingBindings return at once.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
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
