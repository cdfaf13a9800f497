/*
 * Finds the title view by id and has no variables or expressions: setVariable rejects every id,
 * hasPendingBindings always answers false and executeBindings does nothing, so the binding only
 * carries titleView.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_yidong_radar_activity_main (the first commit has no Impl for it): hands over its views by id.
 */
public class MarketYidongRadarActivityMainBindingImpl extends MarketYidongRadarActivityMainBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // top_titleview fills slot 1, which the constructor casts to TopTitleView; a view of
        // another class under that id fails the cast.
        sViewsWithIds.put(R.id.top_titleview, 1);
    }

    public MarketYidongRadarActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root, 1 for the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MarketYidongRadarActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass that has nothing to bind; no dirty state exists to reset.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
