/*
 * Skins the bill query page by the night flag. The constructor binds only the root, clears its tag
 * and marks everything dirty. setIsNight stores the flag, sets a dirty bit and requests a rebind.
 * executeBindings reads and clears the bits under the lock and, when either bit is set, passes the
 * root and the flag to ChangeSkinUtils.
 */
package com.fennoto.css.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;

/**
 * The bill (statement) query page: the root takes the skin's background.
 */
public class CssBillQueryActivityBindingImpl extends CssBillQueryActivityBinding {
    /**
     * Bit 0x1 is the night flag and bit 0x2 a full invalidation; invalidateAll in the constructor
     * replaces this all-ones start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CssBillQueryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot and no id maps, so only the root is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public CssBillQueryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The first pass after construction sees 0x2 and applies the background with mIsNight
            // still false.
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
        // Id 22 is the same id that setIsNight notifies; any other id returns false.
        if (22 == variableId) {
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
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock keeps a flag set during a pass for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(getRoot(), mIsNight);
        }
    }
}
