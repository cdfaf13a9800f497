/*
 * Repaints the currency exchange page's root LinearLayout with a night or a skin background colour
 * whenever the boolean flag changes or a full refresh is requested. setIsNight and setVariable
 * store the value and set bit 0x1, while invalidateAll sets bit 0x2. requestRebind then has the
 * library run executeBindings later, which takes and clears the bits under the lock before
 * painting once.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

/**
 * Binds the currency exchange page to its one variable, isNight: the page's background follows the
 * skin. Written for CommCcyExchangeActivity, whose first-commit Impl is missing.
 */
public class BtradefunctionCcyExchangeActivityBindingImpl extends BtradefunctionCcyExchangeActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public final android.widget.LinearLayout mboundView0;

    public BtradefunctionCcyExchangeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array with one slot, the root at index 0, because there are no
        // includes and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public BtradefunctionCcyExchangeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here: 0x2 alone makes executeBindings repaint with
            // whatever mIsNight holds.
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
            // The cast unboxes, so the variable must be a non-null Boolean; any other id returns
            // false.
            setIsNight((boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setIsNight(true) leaves the flags at 0x1; 0x1 & 0x3 is non-zero, so the
            // root gets night_base_bg.
            this.mboundView0.setBackgroundColor(getColorFromResource(mboundView0, mIsNight ? R.color.night_base_bg : R.color.skin_base_bg));
        }
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll then narrows this to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
