/*
 * Turns an inflated radar list fragment tree into its binding: the public constructor has
 * mapBindings walk the views into a 9-slot array using the id table, and the private one hands
 * slots 1 to 8 to the parent as typed views. The root is then tagged with this binding and a first
 * rebind is queued. The isNight variable is only stored, since executeBindings writes nothing to
 * any view.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_yidong_radar_list_fragment (the first commit has no Impl for it): hands over its views by id.
 */
public class MarketYidongRadarListFragmentBindingImpl extends MarketYidongRadarListFragmentBinding {

    /**
     * Id to slot; slot 0 is the root, which no field takes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yidong_help_view, 1);
        sViewsWithIds.put(R.id.yidong_market_mode_view, 2);
        sViewsWithIds.put(R.id.yidong_market_mode_extra_view, 3);
        sViewsWithIds.put(R.id.yidong_stock_mode_view, 4);
        sViewsWithIds.put(R.id.yidong_non_stock_view, 5);
        sViewsWithIds.put(R.id.yidong_refresh_layout, 6);
        sViewsWithIds.put(R.id.yidong_recycler_view, 7);
        sViewsWithIds.put(R.id.yidong_state_layout, 8);
    }

    public MarketYidongRadarListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 must exceed the highest slot, 8, or reading bindings[8] below would throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MarketYidongRadarListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[8]
            );
        setRootTag(root);
        // Queues a rebind instead of running one now.
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, meaning the layout has no such variable; a value that is not
        // a Boolean throws ClassCastException.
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
