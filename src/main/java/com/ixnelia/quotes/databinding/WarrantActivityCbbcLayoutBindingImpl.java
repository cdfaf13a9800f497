/*
 * Binds the warrants page's tab layout to one Boolean, isNight, which picks the root's background
 * colour. setIsNight records the value and a dirty bit, and executeBindings reads and clears the
 * bits under the lock before painting. The ad banner's ViewStub is wrapped in a ViewStubProxy so
 * it can be inflated later while this binding still tracks it.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Written Impl of WarrantActivityCbbcLayoutBinding (none in the first commit). Slots: 0 root,
 * 1 the tab strip, 2 the pager, 3 the ad banner's stub (by its id). isNight sets the background.
 */
public class WarrantActivityCbbcLayoutBindingImpl extends WarrantActivityCbbcLayoutBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the stub is mapped by id; slots 0 to 2 have no entry here, so mapBindings finds
        // them by their binding tags.
        sViewsWithIds.put(R.id.warrant_cbbc_ad_stub, 3);
    }
    public long mDirtyFlags = -1L;

    public WarrantActivityCbbcLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WarrantActivityCbbcLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds a raw ViewStub and is wrapped here in a ViewStubProxy; the other three
        // slots are cast straight to their view types, so the slot numbers and the casts must
        // agree.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (com.flyco.tablayout.SlidingTabLayout) bindings[1],
                (androidx.viewpager.widget.ViewPager) bindings[2], new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3]));
        // Clearing the binding tags on a, b and c leaves only the root's tag, which setRootTag
        // sets next.
        a.setTag(null);
        b.setTag(null);
        c.setTag(null);
        d.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 test below, so a full refresh repaints even when isNight
            // never changed.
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
            // A null isNight counts as day, so until it is set the background is white; true picks
            // the night base colour.
            boolean night = mIsNight != null && mIsNight;
            getRoot().setBackgroundColor(ContextCompat.getColor(getRoot().getContext(),
                    night ? R.color.notice_night_base_bg : R.color.white));
        }
    }
}
