/*
 * Builds the connect card's binding from an inflated view tree. A static table maps each view id
 * to a slot, mapBindings walks the tree once to fill a 29-slot array, and the private constructor
 * casts each slot into a typed field. There are no binding expressions, so invalidation only
 * requests a rebind, executeBindings is empty and hasPendingBindings returns false. The night flag
 * arrives through setIsNight or setVariable and is only stored.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_ggt_zht_top_layout (the first commit has no Impl for it): hands over its
 * views by id.
 */
public class MarketGgtZhtTopLayoutBindingImpl extends MarketGgtZhtTopLayoutBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 28; slot 0 is left out because the root reaches it through its
        // binding tag rather than through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_tip, 1);
        sViewsWithIds.put(R.id.tv_tip_title, 2);
        sViewsWithIds.put(R.id.tv_tip_text, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.rl_trade_layer, 5);
        sViewsWithIds.put(R.id.rl_hu, 6);
        sViewsWithIds.put(R.id.tv_hu_title, 7);
        sViewsWithIds.put(R.id.tv_hu_net_buy_label, 8);
        sViewsWithIds.put(R.id.tv_hu_net_buy, 9);
        sViewsWithIds.put(R.id.tv_hu_net_inflow_label, 10);
        sViewsWithIds.put(R.id.tv_hu_net_inflow, 11);
        sViewsWithIds.put(R.id.tv_hu_quota_label, 12);
        sViewsWithIds.put(R.id.tv_hu_quota, 13);
        sViewsWithIds.put(R.id.tv_hu_stock_count_label, 14);
        sViewsWithIds.put(R.id.tv_hu_stock_count, 15);
        sViewsWithIds.put(R.id.view_divider, 16);
        sViewsWithIds.put(R.id.rl_shen, 17);
        sViewsWithIds.put(R.id.tv_shen_title, 18);
        sViewsWithIds.put(R.id.tv_shen_net_buy_label, 19);
        sViewsWithIds.put(R.id.tv_shen_net_buy, 20);
        sViewsWithIds.put(R.id.tv_shen_net_inflow_label, 21);
        sViewsWithIds.put(R.id.tv_shen_net_inflow, 22);
        sViewsWithIds.put(R.id.tv_shen_quota_label, 23);
        sViewsWithIds.put(R.id.tv_shen_quota, 24);
        sViewsWithIds.put(R.id.tv_shen_stock_count_label, 25);
        sViewsWithIds.put(R.id.tv_shen_stock_count, 26);
        // A new view id needs an entry here with the next free slot, a matching cast in the
        // private constructor, and the slot count of 29 passed to mapBindings raised by one.
        sViewsWithIds.put(R.id.menu_recycler_view, 27);
        sViewsWithIds.put(R.id.ll_dots, 28);
    }

    public MarketGgtZhtTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the length of the array mapBindings allocates, one entry per slot 0 to 28; a slot
        // number of 29 or more would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private MarketGgtZhtTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, which is why onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (unnamed.NorthSouthTipLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            );
        // Tags the root with this binding so the library can later hand it back for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        // Stores the value only: no rebind is requested, so the card's views do not change when
        // night mode flips.
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        // Nothing is marked dirty, so the queued pass has nothing to apply.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Because this returns false, a parent binding that includes this layout treats it as
        // already up to date.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the night-flag id, telling the library that this layout declares
        // the variable; any other id returns false.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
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
