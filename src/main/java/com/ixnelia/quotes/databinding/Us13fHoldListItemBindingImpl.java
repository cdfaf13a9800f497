/*
 * Finds the six text cells of a 13F holdings row in the inflated view tree and hands them to the
 * base binding in slot order 1 to 6, with the root in slot 0. The night flag is only stored.
 * executeBindings is empty, so nothing in this class reads mIsNight or writes to a view after
 * construction.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The cells of layout/us13f_hold_list_item, found by id; isNight is kept. */
public class Us13fHoldListItemBindingImpl extends Us13fHoldListItemBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its slot in the array mapBindings fills. The numbers must match the
     * bindings[n] casts in the private constructor, and each one must stay below the array size of
     * 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.us13f_hold_item_price, 1);
        sViewsWithIds.put(R.id.us13f_hold_item_number, 2);
        sViewsWithIds.put(R.id.us13f_hold_item_cost, 3);
        sViewsWithIds.put(R.id.us13f_hold_item_change_volume, 4);
        sViewsWithIds.put(R.id.us13f_hold_item_change_value, 5);
        sViewsWithIds.put(R.id.us13f_hold_item_percent, 6);
    }

    public Us13fHoldListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns 7 entries: the root at index 0 and each view
        // found by id at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private Us13fHoldListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the root's layout tag and then stores this binding as the root's tag, so the
        // binding can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the library's pending-binding pass stops before executeBindings; since
        // executeBindings is empty, no work is skipped.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BindingPropertyIds.isNight) {
            // A non-Boolean value throws ClassCastException, and null is stored as is. Any other
            // id returns false, which tells the caller that this layout has no such variable.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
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
