/*
 * Fills slots 1 to 7 from view ids and hands them in slot order to the abstract constructor's
 * parameters b and d to i. The night flag is only stored and nothing is bound, so rebinds have no
 * work and hasPendingBindings always answers false.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_yidong_radar_item (the first commit has no Impl for it): hands over its views by id.
 */
public class MarketYidongRadarItemBindingImpl extends MarketYidongRadarItemBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Traced through the constructor: label_frame goes to b, amount to d, code to e, name to
        // f, time to g, label to h and label_end to i. Slots 2 to 7 are all TextView, so
        // reordering them here still compiles but shifts every field.
        sViewsWithIds.put(R.id.yidong_item_label_frame, 1);
        sViewsWithIds.put(R.id.yidong_item_amount, 2);
        sViewsWithIds.put(R.id.yidong_item_code, 3);
        sViewsWithIds.put(R.id.yidong_item_name, 4);
        sViewsWithIds.put(R.id.yidong_item_time, 5);
        sViewsWithIds.put(R.id.yidong_item_label, 6);
        sViewsWithIds.put(R.id.yidong_item_label_end, 7);
    }

    public MarketYidongRadarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, with index 0 being the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MarketYidongRadarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        // Stored only; no rebind is requested.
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
        // Other ids return false; a non-Boolean value fails the cast.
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
