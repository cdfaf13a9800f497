/*
 * Picks the four row views out of the inflated layout by id and passes them up to the abstract
 * binding. The layout has no binding expressions, so a rebind changes no view and isNight is only
 * stored.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/item_hk_analysis_ownership_cr_list, found by id; isNight kept. */
public class ItemHkAnalysisOwnershipCrListBindingImpl extends ItemHkAnalysisOwnershipCrListBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a slot in the array that mapBindings fills. Slot 0 is the root, so five
     * slots are asked for four views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ocr_item_title, 1);
        sViewsWithIds.put(R.id.ocr_item_volume, 2);
        sViewsWithIds.put(R.id.ocr_item_percent, 3);
        sViewsWithIds.put(R.id.ocr_item_cr_percent, 4);
    }

    public ItemHkAnalysisOwnershipCrListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHkAnalysisOwnershipCrListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Only schedules a rebind through requestRebind, and the empty executeBindings then writes
        // nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no view depends on a variable and so no dirty flags are kept.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // isNight is the only variable this layout declares, and any other id returns false.
        if (variableId == BindingPropertyIds.isNight) {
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
