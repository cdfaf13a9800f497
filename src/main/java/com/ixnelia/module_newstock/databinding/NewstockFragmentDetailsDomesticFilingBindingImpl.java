/*
 * Builds the filing binding with one walk of the view tree, which fills a slot array from a static
 * id table; the slots are then passed to the superclass in field order. isNight is the only
 * variable, and it is stored exactly as given, including null. Binding execution is empty, so
 * nothing on screen changes through this class.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

/**
 * Finds the views of layout/newstock_fragment_details_domestic_filing by id; the layout has no binding expressions (the code paints
 * by skin itself).
 */
public class NewstockFragmentDetailsDomesticFilingBindingImpl extends NewstockFragmentDetailsDomesticFilingBinding {

    /**
     * Slot numbers 1 to 13 must match the indexes read in the private constructor: for example,
     * filing_share is put at 2 and becomes the ImageView shareView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filing_content_layout, 1);
        sViewsWithIds.put(R.id.filing_share, 2);
        sViewsWithIds.put(R.id.filing_company_name, 3);
        sViewsWithIds.put(R.id.filing_company_ename, 4);
        sViewsWithIds.put(R.id.filing_declaration_subject, 5);
        sViewsWithIds.put(R.id.filing_declaration_type, 6);
        sViewsWithIds.put(R.id.filing_received_date, 7);
        sViewsWithIds.put(R.id.filing_status, 8);
        sViewsWithIds.put(R.id.filing_completion_date, 9);
        sViewsWithIds.put(R.id.filing_approval_duration, 10);
        sViewsWithIds.put(R.id.filing_listing_exchange, 11);
        sViewsWithIds.put(R.id.filing_domestic_lawyer, 12);
        sViewsWithIds.put(R.id.filing_update_time, 13);
    }

    public NewstockFragmentDetailsDomesticFilingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 14 holds slots 0 to 13, and slot 0 is not read. Passing null as the
        // includes table means no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private NewstockFragmentDetailsDomesticFilingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException. An id missing from the tree leaves its slot, and so its field, null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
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
            , (android.widget.TextView) bindings[13]);
        // Tags the root, so bind or getBinding on it reuses this instance.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The setter here takes a Boolean, so a null value is stored as null instead of failing. A
        // value that is not a Boolean still throws ClassCastException.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // No rebind follows, so the views keep their current state.
        this.mIsNight = isNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
