/*
 * Finds the six level views by their binding tags and recolours the exchange and volume texts with
 * the night flag. Two dirty bits track a new flag and a full invalidation, and executeBindings
 * repaints when either is set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

/** Colours the level's exchange and volume texts for the skin (isNight). */
public class ItemMarketViewStockSellbuyBindingImpl extends ItemMarketViewStockSellbuyBinding {

    /**
     * Bit 0x1 marks a new isNight and bit 0x2 a full invalidation. The constructor's invalidateAll
     * replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * No id table is passed, so mapBindings finds the children through their binding tags, slots 1
     * to 6, with the root in slot 0.
     */
    public ItemMarketViewStockSellbuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemMarketViewStockSellbuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.levelLayout.setTag(null);
        this.indexText.setTag(null);
        this.exchangeText.setTag(null);
        this.priceText.setTag(null);
        this.volumeLayout.setTag(null);
        this.volumeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are dropped. 0x2 alone still passes the
            // 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks on this binding that isNight changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setIsNight(TRUE) and before any pass, the flags are 0x2 | 0x1 = 0x3.
        // Since 0x3 & 0x3 is non-zero, both texts are recoloured for night. safeUnbox turns a null
        // flag into false.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean night = safeUnbox(mIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(exchangeText, night);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(volumeText, night);
        }
    }
}
