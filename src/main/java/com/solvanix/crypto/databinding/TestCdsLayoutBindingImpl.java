/*
 * Finds the eight test buttons and stores the night flag, but never binds anything. mapBindings
 * fills a nine-slot array from sViewsWithIds, and the constructor passes slots 1 to 8 to the base
 * class. The constructor then clears the root's tag and records this binding on the root. No dirty
 * state is kept, so nothing is ever pending and executeBindings has nothing to do.
 */
package com.solvanix.crypto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of test_cds_layout by id and keeps the skin flag. Written: the first commit has no
 * Impl of this layout.
 */
public class TestCdsLayoutBindingImpl extends TestCdsLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot order decides the fields: connect goes to b, close to c, request_hq to e,
        // subscribe to f, subscribe1 to g, subscribe_full to h, subscribe2 to i and local_db to j.
        sViewsWithIds.put(R.id.btn_cds_connect, 1);
        sViewsWithIds.put(R.id.btn_cds_close, 2);
        sViewsWithIds.put(R.id.btn_cds_request_hq, 3);
        sViewsWithIds.put(R.id.btn_cds_subscribe, 4);
        sViewsWithIds.put(R.id.btn_cds_subscribe1, 5);
        sViewsWithIds.put(R.id.btn_cds_subscribe_full, 6);
        sViewsWithIds.put(R.id.btn_cds_subscribe2, 7);
        sViewsWithIds.put(R.id.btn_cds_local_db, 8);
    }

    public TestCdsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus the eight buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public TestCdsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1], (android.widget.Button) bindings[2], (android.widget.Button) bindings[3], (android.widget.Button) bindings[4], (android.widget.Button) bindings[5], (android.widget.Button) bindings[6], (android.widget.Button) bindings[7], (android.widget.Button) bindings[8]);
        ((View) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts the isNight id so that a generic setVariable call can set the flag; every other
        // id is refused.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Only stores the flag; no dirty bit, property notification or rebind follows, so the
        // buttons do not change with it.
        this.mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
