/*
 * Binds one column row of the holdings settings page: the mark, title and drag-handle views come
 * out of a four-slot array by id, and the row keeps a nullable isNight. The dirty mask only tracks
 * whether a pass is due, because executeBindings reads nothing and just resets the mask.
 */
package com.fennoto.module.tradeassets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.R;

import unnamed.BindingPropertyIds;

/**
 * A column row of the holdings settings page. Written: the first commit has no Impl of it. The isNight variable is kept; the
 * layout's colours do not depend on it.
 */
public class TradeAssetsActivityStockHoldingSettingItemBindingImpl extends TradeAssetsActivityStockHoldingSettingItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the row's root, and slots 1 to 3 are the mark, the title and the handle in the
     * order the constructor takes them; the 4 given to mapBindings counts these slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_select, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_drag, 3);
    }

    public TradeAssetsActivityStockHoldingSettingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TradeAssetsActivityStockHoldingSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value left by the field initializer with 0x2, the
        // full-invalidation bit.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // A value that is not a Boolean fails the cast with ClassCastException; null is
            // accepted.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.isNight = isNight;
        synchronized (this) {
            // 0x1 is isNight's bit, and OR-ing it keeps a pending 0x2 in place, so after
            // invalidateAll then setIsNight the mask is 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the change before the rebind is scheduled.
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
            // Nothing is applied to the views; resetting the mask is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
