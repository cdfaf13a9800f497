/*
 * Builds the ARK analysis binding by looking up each of its eight views with findViewById on the
 * root, rather than through a mapped array, and passes them straight to the base. The layout has
 * no variables or expressions, so executeBindings is empty, every variable id is refused and
 * nothing is ever pending.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

/** Binding of layout/ark_analysis_fragment: it binds no expressions, it hands over its views (found by id). */
public class ArkAnalysisFragmentBindingImpl extends ArkAnalysisFragmentBinding {

    public ArkAnalysisFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // findViewById returns null when the root holds no view with that id, and that field is
        // then null. The argument order must match the base's a, b, d, e, f, g, h, i.
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) root.findViewById(R.id.ark_analysis_position_empty)
            , (com.evdevan.comm.base.BaseLoadingEmptyView) root.findViewById(R.id.ark_analysis_fund_empty)
            , (android.widget.LinearLayout) root.findViewById(R.id.ark_analysis_position_section)
            , (android.widget.LinearLayout) root.findViewById(R.id.ark_analysis_fund_section)
            , (com.velverio.market.view.piechart.PieChartWithListView) root.findViewById(R.id.ark_analysis_position_pie)
            , (com.velverio.market.view.piechart.PieChartWithListView) root.findViewById(R.id.ark_analysis_fund_pie)
            , (com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView) root.findViewById(R.id.ark_analysis_position_table)
            , (com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView) root.findViewById(R.id.ark_analysis_fund_table)
            );
        // Tags the root with this binding, so looking up the binding from that root returns this
        // instance.
        setRootTag(root);
        // The pass this schedules draws nothing, because executeBindings is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables, nothing can be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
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
