/*
 * Maps the contact page's views by id and hands them to the abstract binding. mapBindings puts the
 * root at index 0 of an array and each listed view at its index from sViewsWithIds. The second
 * constructor casts the entries and keeps the root twice, as layoutRoot and as mboundView0. With
 * no variables, a rebind runs nothing.
 */
package com.fennoto.module.personalcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * btrade_comm_contact_us_activity: the views by id, no variables. Written: the first commit has no Impl of this layout.
 */
public class BtradeCommContactUsActivityBindingImpl extends BtradeCommContactUsActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * title_view maps to index 2 and recycler_view to index 3. No id is given index 1, so that
     * slot stays empty.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public BtradeCommContactUsActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 slots cover indices 0 to 3, the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BtradeCommContactUsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and is passed as layoutRoot; indices 2 and 3 must match the
        // table above.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.LinearLayoutCompat) bindings[0], (com.evdevan.comm.view.TopTitleView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's tag is cleared once mapping is done.
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll requests a rebind that
        // runs the empty executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because no variable or field is bound.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
