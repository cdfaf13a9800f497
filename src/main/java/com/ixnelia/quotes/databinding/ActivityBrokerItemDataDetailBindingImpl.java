/*
 * Fills the detail page's fifteen view fields from a sixteen-slot array that mapBindings builds
 * from the id table, then clears slot 0's tag and sets the root tag. Beyond that it only stores
 * the isNight variable. No rebind is ever pending, executeBindings does nothing and no observable
 * field is watched, so nothing here changes a view for day or night.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/activity_broker_item_data_detail, found by id; isNight is kept. */
public class ActivityBrokerItemDataDetailBindingImpl extends ActivityBrokerItemDataDetailBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot, and slot n feeds the constructor's n-th view parameter; for
     * example, broker_item_title fills slot 1, which becomes titleBar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.broker_item_title, 1);
        sViewsWithIds.put(R.id.broker_item_price, 2);
        sViewsWithIds.put(R.id.broker_item_query, 3);
        sViewsWithIds.put(R.id.rbGroup, 4);
        sViewsWithIds.put(R.id.rbchigubilijin1ri, 5);
        sViewsWithIds.put(R.id.rbchigubilijin1zhou, 6);
        sViewsWithIds.put(R.id.rbchigubilijin1yue, 7);
        sViewsWithIds.put(R.id.rbchigubilijin1ji, 8);
        sViewsWithIds.put(R.id.rbchigubilijin1nian, 9);
        sViewsWithIds.put(R.id.gengxinshijian, 10);
        sViewsWithIds.put(R.id.jingjishangchiguzongbili, 11);
        // changtype fills slot 12, which the constructor passes on as the chigubili field.
        sViewsWithIds.put(R.id.changtype, 12);
        sViewsWithIds.put(R.id.chibubili, 13);
        sViewsWithIds.put(R.id.bilibiaodong, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }

    public ActivityBrokerItemDataDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count: slot 0 plus the fifteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityBrokerItemDataDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.pulltorefresh.library.PullToRefreshListView) bindings[15]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Asks for a rebind without raising any flag, and executeBindings has nothing to redo.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no binding ever waits to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Only stores the flag: no rebind is requested and nothing in this class reads it.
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
