/*
 * Keeps the table footer's background in step with the night flag. setIsNight stores the flag and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the flags and, when
 * either bit is set, passes the flag to ChangeSkinUtils for footContainer. The root is
 * footContainer itself, slot 0 of a one-slot array that mapBindings fills from binding tags alone.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

/** Every view of layout/base_table_custom_recycleview_item_footview carries its binding_N tag (the root layout/…_0); isNight sets the skin's colours. */
public class BaseTableCustomRecycleviewItemFootviewBindingImpl extends BaseTableCustomRecycleviewItemFootviewBinding {

    /**
     * No include table and no id table are passed, so only the tagged root is mapped.
     */
    public BaseTableCustomRecycleviewItemFootviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public BaseTableCustomRecycleviewItemFootviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Removes the layout tag from the root before setRootTag replaces it with this binding.
        this.footContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, overwriting any pending bit; either bit alone passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setIsNight or invalidateAll until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only isNight is accepted; any other id returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            // Marks the flags dirty even when the value is unchanged, so the background is applied
            // again each time.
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
        long dirtyFlags;
        // Reads and clears the flags under the lock, so a set that lands during the rebind leaves
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null flag unboxes to false and gives the day colours; for example, right after
            // construction the flags are 0x2 and mIsNight is null, so the first pass applies day
            // colours.
            boolean night = ViewDataBinding.safeUnbox(mIsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.footContainer, night);
        }
    }

    /**
     * This initializer runs before the constructor body, and invalidateAll then sets the value to
     * 0x2, so the starting value never outlasts construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
