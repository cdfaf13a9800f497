/*
 * Builds the landscape holdings chart binding: the id table gives 21 views slots 1 to 21,
 * mapBindings fills a 22-slot array with the root at 0, and the private constructor casts slots 1
 * to 21 into the parent's fields in order. The root's marker tag is then cleared, the root is
 * tagged with this binding and a rebind is queued. isNight is accepted through setVariable and
 * only stored; no binding expression reads it.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/northsouth_stock_chart_activity, found by id; isNight kept. */
public class NorthsouthStockChartActivityBindingImpl extends NorthsouthStockChartActivityBinding {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nsc_top_price, 1);
        sViewsWithIds.put(R.id.nsc_update, 2);
        // Tab 1's text and line are slots 4 and 5, which the parent names title2 and divider2; tab
        // 2's, slots 7 and 8, become title and divider1.
        sViewsWithIds.put(R.id.nsc_tab1, 3);
        sViewsWithIds.put(R.id.nsc_tab1_text, 4);
        sViewsWithIds.put(R.id.nsc_tab1_line, 5);
        sViewsWithIds.put(R.id.nsc_tab2, 6);
        sViewsWithIds.put(R.id.nsc_tab2_text, 7);
        sViewsWithIds.put(R.id.nsc_tab2_line, 8);
        sViewsWithIds.put(R.id.nsc_up_mark, 9);
        sViewsWithIds.put(R.id.nsc_down_mark, 10);
        sViewsWithIds.put(R.id.nsc_detail, 11);
        sViewsWithIds.put(R.id.nsc_detail_arrow, 12);
        sViewsWithIds.put(R.id.nsc_chart, 13);
        sViewsWithIds.put(R.id.nsc_tip, 14);
        sViewsWithIds.put(R.id.nsc_tip_date, 15);
        sViewsWithIds.put(R.id.nsc_tip_rate, 16);
        sViewsWithIds.put(R.id.nsc_tip_shares, 17);
        sViewsWithIds.put(R.id.nsc_tip_net_in, 18);
        sViewsWithIds.put(R.id.nsc_tip_price, 19);
        sViewsWithIds.put(R.id.nsc_tip_change, 20);
        sViewsWithIds.put(R.id.nsc_tip_cost, 21);
    }

    public NorthsouthStockChartActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots: 21 ids plus the root; a count below 22 would make bindings[21] throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private NorthsouthStockChartActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, matching an onFieldChange that observes nothing.
        super(bindingComponent, root, 0
            , (com.velverio.market.module.quotes.view.StockTopPriceViewLandscape) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.ixnelia.quotes.stock.view.StockLineBarView2) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False always; no expression can be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false so a caller can tell the variable is not in this layout.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Stored without notify or rebind.
        this.mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, so the queued rebind changes no view.
     */
    @Override
    protected void executeBindings() {
    }
}
