/*
 * Creates the SPAC issue-data binding by looking up each of its 31 views with findViewById on the
 * root, instead of through mapBindings, and passes them to the superclass by position. It accepts
 * only the isNight variable and does no binding work. As a result, construction, invalidateAll and
 * setIsNight all leave the views as the layout created them.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_fragment_details_brief_spac_issuedata by id; the layout has no binding expressions (the code
 * fills and paints it itself).
 */
public class NewstockFragmentDetailsBriefSpacIssuedataBindingImpl extends NewstockFragmentDetailsBriefSpacIssuedataBinding {

    public NewstockFragmentDetailsBriefSpacIssuedataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each id must sit at the parameter position of the field it fills: for example,
        // spac_issue_sponsors_more is the eighth argument and becomes ibSponsorMore. findViewById
        // returns null for an id that is not in the tree, and casting null succeeds, so that field
        // is left null instead of construction failing. A view of a different type throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) root.findViewById(R.id.spac_issue_content),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_name),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_warrant),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_listed_mode),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_target_industry),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_investment_area),
                (android.widget.LinearLayout) root.findViewById(R.id.spac_issue_sponsors_tags),
                (android.widget.ImageButton) root.findViewById(R.id.spac_issue_sponsors_more),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_offer_period),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_price),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_number),
                (android.widget.LinearLayout) root.findViewById(R.id.spac_issue_more_content),
                (android.widget.LinearLayout) root.findViewById(R.id.spac_issue_bookrunners_tags),
                (android.widget.ImageButton) root.findViewById(R.id.spac_issue_bookrunners_more),
                (android.widget.LinearLayout) root.findViewById(R.id.spac_issue_underwriters_tags),
                (android.widget.ImageButton) root.findViewById(R.id.spac_issue_underwriters_more),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_shares),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_minimum_capital),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_ratio),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_warrant_number),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_min_trading_unit),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_shares_per_warrant),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_promoter_shares),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_promoter_warrant_price),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_promoter_warrants),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_earnout_limit),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_total_after),
                (android.widget.LinearLayout) root.findViewById(R.id.spac_issue_more_toggle),
                (android.widget.ImageView) root.findViewById(R.id.spac_issue_more_arrow),
                (android.widget.LinearLayout) root.findViewById(R.id.spac_issue_detail),
                (android.widget.TextView) root.findViewById(R.id.spac_issue_detail_more));
        // Tags the root, so a later bind on this view returns this instance.
        setRootTag(root);
        // Schedules a rebind, which runs the empty executeBindings.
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
        // Only isNight is accepted, and any other id returns false. The Boolean is unboxed, so a
        // null value throws NullPointerException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // The value is stored without notifying listeners or scheduling a rebind.
        this.mIsNight = isNight;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed is 0), so there is never anything
        // to react to.
        return false;
    }
}
