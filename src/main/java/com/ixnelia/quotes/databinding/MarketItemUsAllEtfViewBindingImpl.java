/*
 * Wires the ETF category row's views by id and paints the row's background for day or night.
 * setIsNight and invalidateAll set a dirty flag under the object's lock and request a rebind.
 * executeBindings reads and clears that flag under the same lock, and repaints only if it was set.
 * The flag starts true, so the first pass always paints.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binding of layout/market_item_us_all_etf_view (the first commit has no Impl for it): hands over its views by id; the night flag colours the background. */
public class MarketItemUsAllEtfViewBindingImpl extends MarketItemUsAllEtfViewBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root, 1 is the title and 2 is the divider. The private constructor reads
        // these same positions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv_title, 1);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.headViewDiver, 2);
    }

    /**
     * It starts true so that the first executeBindings paints the background even if setIsNight is
     * never called.
     */
    private boolean dirty = true;

    public MarketItemUsAllEtfViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MarketItemUsAllEtfViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        // The value is written before the lock is taken, and only the dirty flag is guarded. A
        // pass that runs in between may already see the new value.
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
        // Only the isNight id is accepted. The value is cast to Boolean, so any other type throws
        // ClassCastException, and null passes through as an unset flag.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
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
        boolean changed;
        synchronized (this) {
            // Reading and clearing the flag in one locked step means a setIsNight that arrives
            // after this point marks the binding dirty again. That triggers another pass instead
            // of being lost.
            changed = dirty;
            dirty = false;
        }
        if (changed) {
            // Unboxes safely: null or FALSE gives day and TRUE gives night, so an unset flag
            // paints the day colour.
            boolean night = mIsNight != null && mIsNight;
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setBaseBackgroudColor(getRoot(), night);
        }
    }
}
