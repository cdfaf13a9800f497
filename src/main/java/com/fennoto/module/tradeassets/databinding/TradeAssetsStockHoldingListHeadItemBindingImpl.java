/*
 * Binds the stock holding list header layout: it takes the four views mapped from the layout and,
 * when the night-mode flag changes, recolors the two title text views through a skin helper.
 * Setting isNight sets a dirty bit and requests a rebind. executeBindings later copies and clears
 * the bits under the object's lock and applies the colors when bit 0x1 or 0x2 is set.
 */
package com.fennoto.module.tradeassets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennoto.module.tradeassets.R;

import unnamed.BindingPropertyIds;

public class TradeAssetsStockHoldingListHeadItemBindingImpl extends TradeAssetsStockHoldingListHeadItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only ivSortMV gets an id-based slot (3). The other three bound views fill slots 0 to 2,
        // and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.ivSortMV, 3);
    }

    public TradeAssetsStockHoldingListHeadItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots mapBindings fills, indices 0 to 3, which the next constructor
        // casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TradeAssetsStockHoldingListHeadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Mapping is finished, so the tags that identified these views are cleared.
        this.rlHeadRoot.setTag(null);
        this.tvTitleFirst.setTag(null);
        this.tvTitleSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag in the mapping below. executeBindings tests 0x3, so this
                // flag alone forces the colors to be applied on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than isNight, which tells the caller that this
        // layout has no such variable.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // The bit is set under the lock, so a concurrent executeBindings either sees it or has
            // already taken the earlier flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // bindings run sets a fresh flag for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null isNight leaves the value false. Example: Boolean.TRUE unboxes to true,
                // and both title views are recolored with true.
                if (isNight != null) {
                    // read isNight
                    isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTitleFirst, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTitleSecond, isNightJavaLangBooleanFalse);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
