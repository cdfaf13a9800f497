/*
 * Maps the block row's views into MarketItemHotPlateMoreBinding and keeps dirty bits for the night
 * flag. The root carries R.id.rl_container, so it sits in slot 0 and becomes the RelativeLayout
 * field b. The other ids fill slots 1 to 5. setIsNight sets bit 1, invalidateAll sets bit 2, and
 * executeBindings only clears them.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** Fills MarketItemHotPlateMoreBinding from layout/market_item_hot_plate_more: the views by id, the night flag as a variable. */
public class MarketItemHotPlateMoreBindingImpl extends MarketItemHotPlateMoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Uses slots 0 to 5, which is 6 in all and matches the count given to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_container, 0);
        sViewsWithIds.put(R.id.ll_name, 1);
        sViewsWithIds.put(R.id.tv_block_name, 2);
        sViewsWithIds.put(R.id.tv_block_leader, 3);
        sViewsWithIds.put(R.id.tv_block_zdf, 4);
        sViewsWithIds.put(R.id.tv_divider, 5);
    }

    public long mDirtyFlags = -1L;

    public MarketItemHotPlateMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MarketItemHotPlateMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in order: a takes slot 5 (R.id.tv_divider), e takes slot 4
        // (R.id.tv_block_zdf) and f takes slot 3 (R.id.tv_block_leader). Reordering the ids would
        // change which view each field holds.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // bindings[0] is the root here. Its tag is cleared before setRootTag stores this binding
        // on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit 1 with the full-rebind bit 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false. A non-Boolean value under this id throws ClassCastException.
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
            // Sets bit 1 with OR, so a pending bit 2 survives. The notification and rebind request
            // follow.
            mDirtyFlags |= 1L;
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
        synchronized (this) {
            // Only resets the flags, because no view here depends on isNight.
            mDirtyFlags = 0L;
        }
    }
}
