/*
 * Implements the price type menu binding with one dirty boolean instead of a bit mask. setIsNight
 * and invalidateAll set the boolean and request a rebind. executeBindings clears it and always
 * recolours the content view from the night flag.
 */
package com.fennoto.module.tradecomm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennoto.module.tradecomm.R;

/**
 * Binding of layout/tradecomm_price_track_popview (the first commit has no Impl for it): the night
 * flag picks the menu's background.
 */
public class TradecommPriceTrackPopviewBindingImpl extends TradecommPriceTrackPopviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills the two slots, the root and the content view, from the
     * views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final View content;
    /**
     * True from creation and set again by each setIsNight or invalidateAll; hasPendingBindings
     * reports it.
     */
    private boolean dirty = true;

    public TradecommPriceTrackPopviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TradecommPriceTrackPopviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Slot 1 is the one view that receives the background colour.
        content = (View) bindings[1];
        content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Cleared before mIsNight is read, so a setIsNight that arrives during binding sets it
        // again and requests another pass.
        synchronized (this) {
            dirty = false;
        }
        boolean night = safeUnbox(mIsNight);
        // Example: a null or false mIsNight gives R.color.white and true gives
        // R.color.night_base_bg; getColorFromResource resolves the id with the content view's
        // context.
        content.setBackgroundColor(getColorFromResource(content, night ? R.color.night_base_bg : R.color.white));
    }
}
