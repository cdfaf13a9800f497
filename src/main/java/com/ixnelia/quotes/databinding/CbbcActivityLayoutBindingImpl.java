/*
 * Binds the warrants page layout. The public constructor has mapBindings fill three slots, which
 * the private constructor hands to the superclass in the order of its signature. Changes to
 * isNight and full invalidations set dirty bits under the lock. executeBindings turns those bits
 * into a single root background colour per pass.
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
 * Written Impl of CbbcActivityLayoutBinding (none in the first commit). Slots: 0 root, 1 the title
 * bar, 2 the fragment's frame (by its id). isNight sets the page's background.
 */
public class CbbcActivityLayoutBindingImpl extends CbbcActivityLayoutBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the frame is found by id. The root and the title bar are matched by their binding
        // tags, which is why the constructor clears the title bar's tag as well as the root's.
        sViewsWithIds.put(R.id.cbbc_fragment_layout, 2);
    }
    /**
     * All bits set at the start means a pass is pending; the constructor's invalidateAll replaces
     * them with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CbbcActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CbbcActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the frame first, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2], (com.evdevan.comm.view.TopTitleView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        b.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // A value that is not a Boolean fails the cast with a ClassCastException. null is
            // accepted and later read as day.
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
        // Only schedules executeBindings, so several changes made before the next frame cost one
        // pass.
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
        // Example: the first pass after construction sees 0x2 with isNight null, so night is false
        // and the root turns R.color.white. After setIsNight(true) the flags are 0x1 and the root
        // turns R.color.notice_night_base_bg.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean night = mIsNight != null && mIsNight;
            // The colour is resolved through the root view's own context, so it comes from that
            // context's resources.
            getRoot().setBackgroundColor(ContextCompat.getColor(getRoot().getContext(),
                    night ? R.color.notice_night_base_bg : R.color.white));
        }
    }
}
