/*
 * Builds the SPAC details binding by looking up every view under the root by id. Each view is cast
 * to its field's type and passed to the base constructor in that constructor's parameter order.
 * The layout carries no binding expressions: executeBindings is empty, hasPendingBindings is
 * always false and invalidateAll only requests a rebind. isNight is accepted through setVariable
 * and setIsNight but only stored, so changing it repaints nothing.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_spac_details_issue_activity by id; the layout has no binding expressions (the code
 * fills and paints it itself).
 */
public class NewstockSpacDetailsIssueActivityBindingImpl extends NewstockSpacDetailsIssueActivityBinding {

    /**
     * Each lookup is cast to the declared type. A view of another class under one of these ids
     * throws ClassCastException here, while an id missing from the layout leaves its field null.
     */
    public NewstockSpacDetailsIssueActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (com.evdevan.comm.view.TopTitleView) root.findViewById(R.id.spac_detail_title),
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) root.findViewById(R.id.spac_detail_refresh),
                (android.widget.LinearLayout) root.findViewById(R.id.spac_detail_content),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_full_name),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_stock_name),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_warrant_name),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_listed_mode),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_target_industry),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_investment_area),
                (android.widget.LinearLayout) root.findViewById(R.id.spac_detail_sponsors_tags),
                (android.widget.ImageButton) root.findViewById(R.id.spac_detail_sponsors_more),
                (android.widget.LinearLayout) root.findViewById(R.id.spac_detail_bookrunners_tags),
                (android.widget.ImageButton) root.findViewById(R.id.spac_detail_bookrunners_more),
                (android.widget.LinearLayout) root.findViewById(R.id.spac_detail_underwriters_tags),
                (android.widget.ImageButton) root.findViewById(R.id.spac_detail_underwriters_more),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_offer_period),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_result_date),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_listed_date),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_ipo_price),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_issue_number),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_issue_ratio),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_shares),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_total_after),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_market_cap),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_raise_money),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_minimum_capital),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_min_trading_unit),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_warrant_number),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_warrant_price),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_shares_per_warrant),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_total_warrants),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_warrants_share_cap),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_warrants_share_cap_percent),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_spac_warrants_share_cap),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_promoter_shares),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_promoter_ratio),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_promoter_warrants),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_promoter_warrant_price),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_earnout_limit),
                (android.widget.TextView) root.findViewById(R.id.spac_detail_earnout_percent),
                (android.widget.Button) root.findViewById(R.id.spac_detail_check_all));
        // Tags the root with this binding before the first rebind request, so a bind call on the
        // same root can return this binding.
        setRootTag(root);
        // With no dirty state to mark, this only schedules an empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There are no flags to set, since no expression depends on any variable.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has nothing to apply.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the isNight id and returns false for the rest, so the binding layer can
        // tell that the variable is not in this layout. A null value fails when unboxed.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Only stores the flag: no rebind is requested and no change is notified, so a new value
        // takes effect only where code reads getIsNight.
        this.mIsNight = isNight;
    }

    /**
     * Left empty, since nothing in the layout is bound to a variable.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * No observable fields were registered (the local field count is 0), so no change is ever
     * reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
