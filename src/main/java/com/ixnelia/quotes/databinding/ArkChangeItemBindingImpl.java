/*
 * Fills ArkChangeItemBinding for layout/ark_change_item. mapBindings places the nine mapped views
 * into slots 1 to 9 and the root into slot 0. The constructor casts each slot in parameter order
 * and hands it to the parent, then clears the root's tag and tags it with this binding. Only the
 * isEn variable is accepted, and its setter just stores it, so rebinding leaves the row unchanged.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/ark_change_item, found by id; isEn is kept. */
public class ArkChangeItemBindingImpl extends ArkChangeItemBinding {

    /**
     * No included layouts in this row, hence null.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * Example: ark_change_item_progress maps to 2, so bindings[2] is cast to ProgressBar and
     * becomes progressBar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ark_change_item_change_layout, 1);
        sViewsWithIds.put(R.id.ark_change_item_progress, 2);
        sViewsWithIds.put(R.id.ark_change_item_change_qty, 3);
        sViewsWithIds.put(R.id.ark_change_item_change_type, 4);
        sViewsWithIds.put(R.id.ark_change_item_change_value, 5);
        sViewsWithIds.put(R.id.ark_change_item_last_percent, 6);
        sViewsWithIds.put(R.id.ark_change_item_percent, 7);
        sViewsWithIds.put(R.id.ark_change_item_percent_change, 8);
        sViewsWithIds.put(R.id.ark_change_item_price_change, 9);
    }

    public ArkChangeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ArkChangeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Makes DataBindingUtil.getBinding return this binding for the row's root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind whose executeBindings is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False lets executePendingBindings return without running executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-Boolean value fails the cast with ClassCastException.
        if (variableId == BindingPropertyIds.isEn) {
            setIsEn((Boolean) variable);
            return true;
        }
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        return false;
    }

    @Override
    public void setIsEn(Boolean isEn) {
        // Stores the flag only; no rebind is requested.
        this.mIsEn = isEn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this is never a reason to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
