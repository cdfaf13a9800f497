/*
 * Fills the chart section's twelve view fields from one lookup pass keyed by the id table below.
 * It accepts the isNight and loading variables by storing them, without touching any view. No
 * dirty state is kept: executeBindings does nothing and hasPendingBindings always reports false.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/stock_analysis_cryptoetf_chartview, found by id (the root holds them); isNight, loading kept. */
public class StockAnalysisCryptoetfChartviewBindingImpl extends StockAnalysisCryptoetfChartviewBinding {

    /**
     * With no includes, mapBindings searches only this layout's own views.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * Twelve ids map to slots 1 to 12, and slot 0 is the root, which is why mapBindings is asked
     * for 13 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cetf_chart_update, 1);
        sViewsWithIds.put(R.id.cetf_chart_up, 2);
        sViewsWithIds.put(R.id.cetf_chart_down, 3);
        sViewsWithIds.put(R.id.cetf_chart_container, 4);
        sViewsWithIds.put(R.id.cetf_chart_line_bar, 5);
        sViewsWithIds.put(R.id.cetf_chart_tip, 6);
        sViewsWithIds.put(R.id.cetf_chart_tip_date, 7);
        sViewsWithIds.put(R.id.cetf_chart_tip_net, 8);
        sViewsWithIds.put(R.id.cetf_chart_tip_value, 9);
        sViewsWithIds.put(R.id.cetf_chart_tip_turnover, 10);
        sViewsWithIds.put(R.id.cetf_chart_empty, 11);
        sViewsWithIds.put(R.id.cetf_chart_divider, 12);
    }

    public StockAnalysisCryptoetfChartviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private StockAnalysisCryptoetfChartviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can always
        // answer false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.ixnelia.quotes.stock.view.StockLineBarView2) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[11]
            , (android.view.View) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass; since executeBindings is empty, that pass changes nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the detail page binding's pending check never waits on this one.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        // The value is unboxed into setLoading's boolean, so it must be a non-null Boolean.
        if (variableId == BindingPropertyIds.loading) {
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Only stored: the detail page binding calls this on each night change, but no view here
        // reacts.
        this.mIsNight = isNight;
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
