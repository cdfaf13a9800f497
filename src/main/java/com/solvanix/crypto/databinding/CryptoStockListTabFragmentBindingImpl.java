/*
 * Binds the root of crypto_stock_list_tab_fragment to the isNight variable with dirty flags: bit
 * 0x1 marks a changed isNight and bit 0x2 marks a full invalidation. setIsNight and invalidateAll
 * each set their bit and request a rebind. executeBindings then takes and clears the flags under
 * the lock, and if either bit is set it calls ChangeSkinUtils to set the root's base background.
 * setVariable accepts only the isNight id and refuses nightSkin.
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
 * Binds layout/crypto_stock_list_tab_fragment; isNight sets the page's background.
 */
public class CryptoStockListTabFragmentBindingImpl extends CryptoStockListTabFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.crypto_exchange_tab_divider, 1);
        sViewsWithIds.put(R.id.crypto_exchange_tab_layout, 2);
        sViewsWithIds.put(R.id.crypto_exchange_view_pager, 3);
    }

    /**
     * The layout root, taken from slot 0 of the mapped array; executeBindings sets its background.
     */
    private final View mboundView0;
    /**
     * Starts with every bit set so hasPendingBindings is true before the first bind; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CryptoStockListTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CryptoStockListTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's existing tag; setRootTag below then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; executeBindings' 0x3 test
            // still treats the result as needing the background.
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
        // Notifies property listeners under the isNight id, then schedules executeBindings.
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
            // Copying and clearing under the lock means a setIsNight that arrives during the bind
            // raises a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits; for example, after only setIsNight(true) the flags are 0x1, 0x1 &
        // 0x3 = 0x1, so the background is set, while with flags 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null mIsNight into false, so an unset value reaches
            // ChangeSkinUtils as false.
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, ViewDataBinding.safeUnbox(mIsNight));
        }
    }
}
