/*
 * Uses the same scheme for layout base_empty_view: dirty bit 0x1 follows setIsNight and bit 0x2
 * follows invalidateAll. executeBindings recolours tvEmpty when either bit is set, using the night
 * grey or the day grey. It is built straight from a root view, as the abstract binding offers no
 * inflate or bind of its own.
 */
package com.evdevan.comm.databinding;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.R;

import unnamed.BindingPropertyIds;

/** Binding of layout/base_empty_view (the first commit has no Impl for it): colours the empty text for the skin (isNight). */
public class BaseEmptyViewBindingImpl extends BaseEmptyViewBinding {

    private long mDirtyFlags = -1L;

    public BaseEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private BaseEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the text view and bindings[0] is the root; their tags are cleared after
        // the lookup.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        tvEmpty.setTag(null);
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
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        mIsNight = isNight;
        synchronized (this) {
            // Setting the flag twice before a frame still yields one executeBindings run, because
            // the bit is only ORed.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a set that arrives during binding marks a new pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            tvEmpty.setTextColor(ContextCompat.getColor(tvEmpty.getContext(), mIsNight ? R.color.night_base_text_color_666 : R.color.jyb_base_color_999));
        }
    }
}
