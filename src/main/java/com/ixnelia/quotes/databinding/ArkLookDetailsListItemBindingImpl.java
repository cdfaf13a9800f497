/*
 * Finds the twelve cells of a row of layout ark_look_details_list_item by id and passes them to
 * the parent constructor. They go in the same order as the fields a to l. With no variables and no
 * observed fields, the binding after construction holds only view references.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

/** The views of layout/ark_look_details_list_item, found by id; no variables. */
public class ArkLookDetailsListItemBindingImpl extends ArkLookDetailsListItemBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's number is its bindings slot. The sequence 1 to 12 follows the letters, so slot
        // 1 becomes a and slot 12 becomes l.
        sViewsWithIds.put(R.id.ark_look_item_a, 1);
        sViewsWithIds.put(R.id.ark_look_item_b, 2);
        sViewsWithIds.put(R.id.ark_look_item_c, 3);
        sViewsWithIds.put(R.id.ark_look_item_d, 4);
        sViewsWithIds.put(R.id.ark_look_item_e, 5);
        sViewsWithIds.put(R.id.ark_look_item_f, 6);
        sViewsWithIds.put(R.id.ark_look_item_g, 7);
        sViewsWithIds.put(R.id.ark_look_item_h, 8);
        sViewsWithIds.put(R.id.ark_look_item_i, 9);
        sViewsWithIds.put(R.id.ark_look_item_j, 10);
        sViewsWithIds.put(R.id.ark_look_item_k, 11);
        sViewsWithIds.put(R.id.ark_look_item_l, 12);
    }

    public ArkLookDetailsListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus the twelve cells. mapBindings leaves a slot null if its id is
        // not found in the row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ArkLookDetailsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast to View and slots 3 to 12 to TextView. If the layout puts a
        // non-TextView under one of those ids, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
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
        // Stores this binding as the root's tag, so DataBindingUtil.getBinding on a recycled row
        // returns it without searching by id again.
        setRootTag(root);
        // Schedules a rebind; with an empty executeBindings it leaves the cells untouched.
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
        // Always false: the row declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty: with no variables, no value is copied into the cells.
     */
    @Override
    protected void executeBindings() {
    }
}
