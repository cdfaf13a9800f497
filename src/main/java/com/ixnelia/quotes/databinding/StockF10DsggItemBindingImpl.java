/*
 * Recolours the three texts of the brief page's directors row for day or night. setIsNight and
 * invalidateAll set dirty bits and request a rebind. executeBindings takes the bits under a lock
 * and then applies the unboxed flag to all three texts.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

/** Colours the row's texts for the skin (isNight). Written: the first commit has no Impl of this layout. */
public class StockF10DsggItemBindingImpl extends StockF10DsggItemBinding {

    /**
     * 0x1 marks an isNight change and 0x2 a full refresh; -1L stands until the constructor's
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public StockF10DsggItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in slot 0 and the texts c, d and e in slots 1 to 3, found through
        // their binding tags since no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private StockF10DsggItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Frees the tags that mapBindings read; setRootTag then ties the root to this binding.
        this.c.setTag(null);
        this.d.setTag(null);
        this.e.setTag(null);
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
    public void setIsNight(java.lang.Boolean isNight) {
        // The value is stored before the bit is set, so the rebind it requests reads the new flag.
        mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a change arriving mid-pass stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null flag unboxes to false, which gives the day colours.
            boolean night = safeUnbox(mIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(d, night);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(c, night);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(e, night);
        }
    }
}
