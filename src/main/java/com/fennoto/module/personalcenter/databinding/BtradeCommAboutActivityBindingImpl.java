/*
 * Finds the about page's views by id and hands them to the abstract binding. mapBindings walks the
 * inflated tree and puts each view into an array at the index that sViewsWithIds gives it, with
 * the root at index 0. The second constructor casts those entries to the field types. Since no
 * variables exist, a rebind runs no code.
 */
package com.fennoto.module.personalcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * btrade_comm_about_activity: the views by id, no variables. Written: the first commit's mapper
 * names this Impl but has no file of it.
 */
public class BtradeCommAboutActivityBindingImpl extends BtradeCommAboutActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array index. Indices 1 to 5 must match the casts in the second
     * constructor, so changing one means changing the other.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.rl_item, 4);
        sViewsWithIds.put(R.id.tv_item_title, 5);
    }

    public BtradeCommAboutActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root at index 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BtradeCommAboutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3],
                (android.widget.RelativeLayout) bindings[4], (android.widget.TextView) bindings[5]);
        // The root's tag is cleared once the views have been mapped.
        this.layoutRoot.setTag(null);
        // Stores this binding on the root view, so a later lookup of that view's binding returns
        // this object.
        setRootTag(root);
        // requestRebind schedules executeBindings, which does nothing here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No variables or observed fields exist, so nothing is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout accepts no variable id.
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
