/*
 * Builds the Stock Connect holdings binding from an inflated view tree. mapBindings fills a
 * 29-slot array from the id table. The private constructor casts slots 1 to 27 into the base
 * class's view fields and wraps slot 28's ViewStub in a ViewStubProxy. The layout has no
 * expressions, so a rebind changes nothing and no work is ever pending; the night flag is kept
 * only for getIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/fragment_stock_analysis_zhonggangtong, found by id; isNight kept. */
public class FragmentStockAnalysisZhonggangtongBindingImpl extends FragmentStockAnalysisZhonggangtongBinding {

    /**
     * There are no included layouts, so each slot is either the root or comes from the id table
     * below.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and each id here names its own slot from 1 to 28, which is why
     * mapBindings is given 29.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.zgt_share_head, 1);
        sViewsWithIds.put(R.id.zgt_title, 2);
        sViewsWithIds.put(R.id.zgt_note, 3);
        sViewsWithIds.put(R.id.zgt_share, 4);
        sViewsWithIds.put(R.id.zgt_update, 5);
        sViewsWithIds.put(R.id.zgt_cn_note, 6);
        sViewsWithIds.put(R.id.zgt_tab1, 7);
        sViewsWithIds.put(R.id.zgt_tab1_text, 8);
        sViewsWithIds.put(R.id.zgt_tab1_line, 9);
        sViewsWithIds.put(R.id.zgt_tab2, 10);
        sViewsWithIds.put(R.id.zgt_tab2_text, 11);
        sViewsWithIds.put(R.id.zgt_tab2_line, 12);
        sViewsWithIds.put(R.id.zgt_up_mark, 13);
        sViewsWithIds.put(R.id.zgt_down_mark, 14);
        // For example, R.id.zgt_chart maps to 15, so that view is cast to StockLineBarView2 and
        // stored in field a.
        sViewsWithIds.put(R.id.zgt_chart, 15);
        sViewsWithIds.put(R.id.zgt_tip, 16);
        sViewsWithIds.put(R.id.zgt_tip_date, 17);
        sViewsWithIds.put(R.id.zgt_tip_rate, 18);
        sViewsWithIds.put(R.id.zgt_tip_shares, 19);
        sViewsWithIds.put(R.id.zgt_tip_net_in, 20);
        sViewsWithIds.put(R.id.zgt_tip_price, 21);
        sViewsWithIds.put(R.id.zgt_tip_change, 22);
        sViewsWithIds.put(R.id.zgt_tip_cost, 23);
        sViewsWithIds.put(R.id.zgt_list_head, 24);
        sViewsWithIds.put(R.id.zgt_detail, 25);
        sViewsWithIds.put(R.id.zgt_detail_arrow, 26);
        sViewsWithIds.put(R.id.zgt_list, 27);
        // This slot holds the ViewStub itself, and the constructor wraps it in the proxy that
        // becomes field l.
        sViewsWithIds.put(R.id.zgt_netflow_stub, 28);
    }

    public FragmentStockAnalysisZhonggangtongBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The public constructor maps the tree, and the private one receives the finished slot
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentStockAnalysisZhonggangtongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (com.ixnelia.quotes.stock.view.StockLineBarView2) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[28])
            );
        ((View) bindings[0]).setTag(null);
        // The proxy needs its containing binding before the stub is inflated, because it binds the
        // inflated layout with this binding's component.
        this.l.setContainingBinding(this);
        // Tags root so DataBindingUtil can return this binding for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The scheduled pass finds nothing to bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is always false, because there are no dirty flags and no included bindings to ask.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only isNight is accepted, and any other id returns false.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // The value is stored without a rebind, and no view in this layout reads it.
        this.mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The body is empty because the layout binds no expressions, so a rebind leaves every view as
     * inflated.
     */
    @Override
    protected void executeBindings() {
    }
}
