/*
 * Binds the inflated privacy page. mapBindings collects the LinearLayout root and three children
 * into an array by slot, and the constructor casts slots 1 to 3 into the parent's fields and keeps
 * slot 0. No variables or watched fields exist, so rebinds leave the views unchanged.
 */
package com.fennoto.module.personalcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * btrade_comm_privacy_gate_activity: the views by id, no variables. Written: the first commit names this Impl (the page holds it) but has no file of it.
 */
public class BtradeCommPrivacyGateActivityBindingImpl extends BtradeCommPrivacyGateActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public final android.widget.LinearLayout mboundView0;

    public BtradeCommPrivacyGateActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BtradeCommPrivacyGateActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider slot is cast only to View, so any view type in the layout fits there.
        super(bindingComponent, root, 0, (com.evdevan.comm.view.TopTitleView) bindings[1], (android.view.View) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which runs the empty executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is watched, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
