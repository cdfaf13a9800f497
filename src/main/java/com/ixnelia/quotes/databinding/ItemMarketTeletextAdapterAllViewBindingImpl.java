/*
 * Finds the seven row views by id and repaints the row's root background whenever the night flag
 * changes. setIsNight and invalidateAll set a dirty flag and request a rebind. executeBindings
 * then clears the flag and applies the colour once per change.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binding of layout/item_market_teletext_adapter_all_view (the first commit has no Impl for it): hands over its views by id; the night flag colours the background. */
public class ItemMarketTeletextAdapterAllViewBindingImpl extends ItemMarketTeletextAdapterAllViewBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 7 are the listed views, so mapBindings is asked for 8
        // slots. There are no included layouts, so null is passed beside it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv_broker_code, 1);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv_broker_name, 2);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.ll_broker_row, 3);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv_broker_gear, 4);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv_broker_rank, 5);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.ll_broker_cell, 6);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv_broker_volume, 7);
    }

    /**
     * Starts true so the first executeBindings paints the background even if isNight was never
     * set.
     */
    private boolean dirty = true;

    public ItemMarketTeletextAdapterAllViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemMarketTeletextAdapterAllViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.mIsNight = isNight;
        // Guarded by the same lock that executeBindings uses to read and clear it, so a change
        // made between the two is not lost.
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
        // Reports whether a set or an invalidation has not yet been applied.
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Reads and clears dirty in one locked step. A setIsNight that lands after this marks it
        // dirty again and gets its own rebind.
        synchronized (this) {
            changed = dirty;
            dirty = false;
        }
        // When nothing changed since the last pass, the background is left as it is.
        if (changed) {
            // Unboxes with a null guard: null or FALSE gives false and TRUE gives true, so an
            // unset flag paints the day background.
            boolean night = mIsNight != null && mIsNight;
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setBaseBackgroudColor(getRoot(), night);
        }
    }
}
