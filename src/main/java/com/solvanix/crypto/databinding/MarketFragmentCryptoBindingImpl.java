/*
 * Applies the night flag to the root view's background through ChangeSkinUtils. setIsNight stores
 * the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the object's lock, and reapplies the background
 * when either bit was set. The four child views are only found by id; this binding never writes to
 * them.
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
 * Binds layout/market_fragment_crypto; isNight sets the page's background.
 */
public class MarketFragmentCryptoBindingImpl extends MarketFragmentCryptoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.crypto_name_list_recycle_view, 1);
        sViewsWithIds.put(R.id.crypto_list_divider_view, 2);
        sViewsWithIds.put(R.id.crypto_list_header_view, 3);
        sViewsWithIds.put(R.id.crypto_list_refresh_recycle_view, 4);
    }

    private final View mboundView0;
    /**
     * Bit 0x1 marks a changed isNight and bit 0x2 a full invalidate. The all-ones starting value
     * is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MarketFragmentCryptoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MarketFragmentCryptoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.velverio.market.view.tableview.BaseHeaderView) bindings[3]
            , (com.velverio.market.view.tableview.BaseRefreshRecycleView) bindings[4]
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
            // Assigns instead of OR-ing, so a pending 0x1 is replaced; the background is still
            // reapplied, because executeBindings tests both bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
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
        // Tells property callbacks on this binding that isNight changed, then asks the base class
        // to schedule executeBindings.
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
            // The snapshot and the clear happen in one locked step. A setIsNight that arrives
            // while the views are being updated therefore sets a fresh bit and gets its own
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null flag into false. For example, after construction the flags
            // are 0x2 and mIsNight is null, so the first pass applies the non-night background.
            boolean night = ViewDataBinding.safeUnbox(mIsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, night);
        }
    }
}
