/*
 * Binds the twelve id'd views of layout/hk_share_holder_hold_item (one LinearLayout, then eleven
 * TextViews) to the fields of HkShareHolderHoldItemBinding, and does nothing else at bind time.
 * The public constructor has mapBindings walk the root view and fill a 13-slot array. Slot 0 is
 * the root and slots 1 to 12 are the views listed in sViewsWithIds. The private constructor casts
 * those slots in order and hands them to the superclass. The layout declares no variables, so
 * every rebind is empty.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

/** The views of layout/hk_share_holder_hold_item, found by id; no variables. */
public class HkShareHolderHoldItemBindingImpl extends HkShareHolderHoldItemBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. The slot numbers must match
     * the cast positions in the private constructor: hk_holder_item_c goes to slot 1 and is cast
     * to LinearLayout. Reordering only one side would throw ClassCastException or bind the wrong
     * TextView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hk_holder_item_c, 1);
        sViewsWithIds.put(R.id.hk_holder_item_d, 2);
        sViewsWithIds.put(R.id.hk_holder_item_e, 3);
        sViewsWithIds.put(R.id.hk_holder_item_f, 4);
        sViewsWithIds.put(R.id.hk_holder_item_g, 5);
        sViewsWithIds.put(R.id.hk_holder_item_h, 6);
        sViewsWithIds.put(R.id.hk_holder_item_i, 7);
        sViewsWithIds.put(R.id.hk_holder_item_j, 8);
        sViewsWithIds.put(R.id.hk_holder_item_k, 9);
        sViewsWithIds.put(R.id.hk_holder_item_l, 10);
        sViewsWithIds.put(R.id.hk_holder_item_m, 11);
        sViewsWithIds.put(R.id.hk_holder_item_n, 12);
    }

    public HkShareHolderHoldItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HkShareHolderHoldItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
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
