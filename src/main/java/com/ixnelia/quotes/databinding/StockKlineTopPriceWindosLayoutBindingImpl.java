/*
 * Finds the eleven text views of the portrait price window by id and stores isNight without
 * styling any view with it. mapBindings fills twelve slots from the id table, with the root in
 * slot 0, and the constructor passes slots 1 to 11 to the parent's fields in the table's order.
 * One dirty bit serves both invalidateAll and setIsNight, and executeBindings only clears it, so a
 * rebind changes nothing on screen.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** Binds layout/stock_kline_top_price_windos_layout: views found by id; variables stored (written). */
public class StockKlineTopPriceWindosLayoutBindingImpl extends StockKlineTopPriceWindosLayoutBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.tvcje1 is slot 10 and becomes the tenth view argument, stored as tvcje1.
        sViewsWithIds.put(R.id.tvdate, 1);
        sViewsWithIds.put(R.id.tvopen1, 2);
        sViewsWithIds.put(R.id.tvclose1, 3);
        sViewsWithIds.put(R.id.tvheight1, 4);
        sViewsWithIds.put(R.id.tvlow1, 5);
        sViewsWithIds.put(R.id.tvzde1, 6);
        sViewsWithIds.put(R.id.tvzdf1, 7);
        sViewsWithIds.put(R.id.tvcjl, 8);
        sViewsWithIds.put(R.id.tvcjl1, 9);
        sViewsWithIds.put(R.id.tvcje1, 10);
        sViewsWithIds.put(R.id.tvzf1, 11);
    }
    /**
     * Starts at 0. The constructor's invalidateAll sets bit 1, which stays set until
     * executeBindings runs.
     */
    private long mDirtyFlags = 0;

    public StockKlineTopPriceWindosLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private StockKlineTopPriceWindosLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // A non-Boolean value makes the cast throw ClassCastException; null passes through and
            // is stored.
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Listeners on the isNight property are told of the change before the rebind is requested;
        // the rebind itself only clears the bit.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
