/*
 * Builds the Stock Connect holdings page binding. mapBindings resolves 24 ids to slots 1 to 24
 * plus the root at 0, and the private constructor casts each slot to the type of the matching
 * parent argument. It then clears the root's tag, tags the root with this binding and queues a
 * rebind. Its only variable, isNight, is stored by setIsNight without a rebind, and
 * executeBindings is empty, so the views are driven only through the parent's fields.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/northsouth_stock_activity_detail, found by id; isNight kept. */
public class NorthsouthStockActivityDetailBindingImpl extends NorthsouthStockActivityDetailBinding {

    /**
     * Null: the layout has no included layouts for mapBindings to resolve.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * Each id's slot matches the position of its view among the parent constructor's arguments, so
     * adding a view means a new slot here, a larger count below and a cast at the same position.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_titleview, 1);
        sViewsWithIds.put(R.id.nsd_top_price, 2);
        sViewsWithIds.put(R.id.nsd_refresh, 3);
        sViewsWithIds.put(R.id.nsd_update, 4);
        sViewsWithIds.put(R.id.nsd_tab1, 5);
        sViewsWithIds.put(R.id.nsd_tab1_text, 6);
        sViewsWithIds.put(R.id.nsd_tab1_line, 7);
        sViewsWithIds.put(R.id.nsd_tab2, 8);
        sViewsWithIds.put(R.id.nsd_tab2_text, 9);
        sViewsWithIds.put(R.id.nsd_tab2_line, 10);
        sViewsWithIds.put(R.id.nsd_up_mark, 11);
        sViewsWithIds.put(R.id.nsd_down_mark, 12);
        sViewsWithIds.put(R.id.nsd_chart, 13);
        sViewsWithIds.put(R.id.nsd_tip, 14);
        sViewsWithIds.put(R.id.nsd_tip_date, 15);
        sViewsWithIds.put(R.id.nsd_tip_rate, 16);
        sViewsWithIds.put(R.id.nsd_tip_shares, 17);
        sViewsWithIds.put(R.id.nsd_tip_net_in, 18);
        sViewsWithIds.put(R.id.nsd_tip_price, 19);
        sViewsWithIds.put(R.id.nsd_tip_change, 20);
        sViewsWithIds.put(R.id.nsd_tip_cost, 21);
        sViewsWithIds.put(R.id.nsd_hold_rank, 22);
        sViewsWithIds.put(R.id.nsd_hold_rank_arrow, 23);
        sViewsWithIds.put(R.id.nsd_list, 24);
    }

    public NorthsouthStockActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is 24 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private NorthsouthStockActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 gets no field; it is only read again after super returns, to clear
        // its tag.
        super(bindingComponent, root, 0
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (com.ixnelia.quotes.stock.view.StockLineBarView2) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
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
        // Always false, as there is no expression whose value could be waiting to be written.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a non-Boolean value fails the cast with ClassCastException.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Does not request a rebind; with an empty executeBindings there would be nothing to write
        // anyway.
        this.mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to write: no view in this layout takes a value from a variable.
     */
    @Override
    protected void executeBindings() {
    }
}
