/*
 * Restyles two text views of a currency list for night or day mode, driven by a nullable Boolean,
 * isNight. The container, the sort text and the untitled TextView in slot 2 are bound views. The
 * two RecyclerViews and the empty-state view are found by id. setIsNight stores the value, sets
 * bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears
 * the bits under the object lock. If either bit was set, it passes the unboxed flag to
 * ChangeSkinUtils together with mboundView2 and tvSortContract.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

public class CryptoFragmentOtherCurrencyListOnlynameBindingImpl extends CryptoFragmentOtherCurrencyListOnlynameBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3–5 are filled by id and receive no bindings; slots 0–2 hold the bound views, so
        // mapBindings needs 6 slots.
        sViewsWithIds.put(R.id.ctyptoType, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.emptyFrameView, 5);
    }
    // views
    public final android.widget.TextView mboundView2;

    public CryptoFragmentOtherCurrencyListOnlynameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CryptoFragmentOtherCurrencyListOnlynameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass parameters: slot 0 is the root container
        // and slot 1 the sort text.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutContainer.setTag(null);
        // Slot 2 is not passed to the superclass, so this class keeps its own field for it and
        // clears its tag.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSortContract.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 drops a pending 0x1, which is harmless because 0x2
                // alone passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the lock and the bit set under it, so a running pass either uses
     * it or leaves 0x1 for the next pass.
     */
    public void setIsNight(java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed together, so a change that arrives during the pass
        // triggers another one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightSafeUnbox = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to false, so before any setIsNight the day style is applied.
            isNightSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }

            // Runs on the same 0x3 test, so the flag passed is always the one just unboxed; for
            // example, flags 0x2 after construction pass false.
            if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.mboundView2, isNightSafeUnbox);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvSortContract, isNightSafeUnbox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
