/*
 * Concrete binding for newstock_activity_details_brief_issue_all. The constructor looks up
 * fourteen views by id, passes them to the superclass, then tags the root and asks for a rebind.
 * No expression is evaluated, so executeBindings is empty, hasPendingBindings is always false, and
 * isNight is only stored.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_activity_details_brief_issue_all by id; the layout has no binding expressions (the code
 * fills and paints it itself).
 */
public class NewstockActivityDetailsBriefIssueAllBindingImpl extends NewstockActivityDetailsBriefIssueAllBinding {

    public NewstockActivityDetailsBriefIssueAllBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Argument order must follow the super constructor's parameters; for example,
        // issue_all_issue_ratio_rank goes to tvFaxingpaihang and issue_all_vr to vrLayout. A
        // missing id yields a null field, and a view of another class throws ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) root.findViewById(R.id.issue_all_market_cap_tip),
                (android.widget.ImageView) root.findViewById(R.id.issue_all_pe_tip),
                (android.widget.TextView) root.findViewById(R.id.issue_all_issue_ratio),
                (android.widget.ImageView) root.findViewById(R.id.issue_all_issue_ratio_tip),
                (android.widget.TextView) root.findViewById(R.id.issue_all_issue_ratio_rank),
                (android.widget.TextView) root.findViewById(R.id.issue_all_clawback),
                (android.widget.TextView) root.findViewById(R.id.issue_all_pre_ipo_cap),
                (android.widget.ImageView) root.findViewById(R.id.issue_all_pre_ipo_tip),
                (android.widget.ImageView) root.findViewById(R.id.issue_all_over_allotment_tip),
                (android.widget.LinearLayout) root.findViewById(R.id.issue_all_listing_expenses_row),
                (android.widget.TextView) root.findViewById(R.id.issue_all_listing_expenses),
                (android.widget.LinearLayout) root.findViewById(R.id.issue_all_underwriting_fee_row),
                (android.widget.TextView) root.findViewById(R.id.issue_all_underwriting_fee),
                (android.widget.LinearLayout) root.findViewById(R.id.issue_all_vr));
        // Lets the library map the root back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; with an empty executeBindings this changes nothing on screen.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts the isNight id alone. A null value throws NullPointerException when unboxed for
        // setIsNight(boolean).
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Stores the flag without marking anything dirty or notifying, so observers and the layout
        // see no change.
        this.mIsNight = isNight;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing is ever observed.
        return false;
    }
}
