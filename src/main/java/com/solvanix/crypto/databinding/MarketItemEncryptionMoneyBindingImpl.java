/*
 * Restyles a market row for the night flag, using the same dirty-flag flow as the market page
 * binding. setIsNight sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings clears both
 * under the lock. Whenever either bit was set, it restyles the row layout, the name text and the
 * volume text together. The icon, price, change and divider views are found by id but never
 * written here.
 */
package com.solvanix.crypto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

/**
 * Binds layout/market_item_encryption_money; isNight sets the row's background and the name and volume colours.
 */
public class MarketItemEncryptionMoneyBindingImpl extends MarketItemEncryptionMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 line up with the constructor's casts; slot 0 is the root, which is why the
        // array has 8 slots.
        sViewsWithIds.put(R.id.crypto_item_layout, 1);
        sViewsWithIds.put(R.id.crypto_item_icon, 2);
        sViewsWithIds.put(R.id.crypto_item_name, 3);
        sViewsWithIds.put(R.id.crypto_item_volume, 4);
        sViewsWithIds.put(R.id.crypto_item_price, 5);
        sViewsWithIds.put(R.id.crypto_item_change, 6);
        sViewsWithIds.put(R.id.crypto_item_bottom_divider, 7);
    }

    private final View mboundView0;
    /**
     * Bit 0x1 records a new isNight and bit 0x2 a full invalidate; executeBindings tests both with
     * the 0x3 mask.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MarketItemEncryptionMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MarketItemEncryptionMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's tag now that mapBindings has matched the root, before setRootTag
        // records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setIsNight or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // The cast throws for a non-Boolean value passed under the isNight id; null passes the
            // cast and reads as false later.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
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
            // The snapshot and the clear happen in one locked step, so a flag change during the
            // update gets its own rebind.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, a null or false mIsNight gives false, so all three setters apply the
            // non-night styling. Because they share one dirty check, true switches all three
            // together.
            boolean night = ViewDataBinding.safeUnbox(mIsNight);
            // This background is set on itemLayout with the item-click setter, not on the root
            // view as on the market page.
            ChangeSkinUtils.setBaseBackgroundItemClickCL(this.itemLayout, night);
            ChangeSkinUtils.setBase333ToC(this.nameText, night);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.volumeText, night);
        }
    }
}
