/*
 * Connects the views of the US extended-session panel to one Boolean variable, isEn, and turns it
 * into a text size for the title and the time. Setters and invalidateAll only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * same lock and then applies the size, so several changes before one frame cost a single pass.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.module.base.BindingUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Written (the first commit has no Impl for us_panhou_view): the views are found by id; isEn gives
 * the session title and the time the smaller text size.
 */
public class UsPanhouViewBindingImpl extends UsPanhouViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // mapBindings puts the view with this id in slot 1 of a three-slot array, with slot 0 the
        // root; the private constructor reads slot 1 as time and slot 2 as title, so these numbers
        // and its casts must change together.
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    /**
     * Bit 0x1 marks isEn changed and bit 0x2 a full refresh; starting at -1 keeps every bit set
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public UsPanhouViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UsPanhouViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed: a full refresh replaces any pending bits, and 0x2 alone
            // still passes the 0x3 test in executeBindings.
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
        if (BindingPropertyIds.isEn == variableId) {
            setIsEn((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsEn(@Nullable Boolean isEn) {
        this.mIsEn = isEn;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isEn);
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
            // Snapshot and clear under the lock, so a setter running during this pass sets a fresh
            // bit and causes another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so until isEn is set, or while it is null, the size
            // is 12; true gives 11.
            int textSize = ViewDataBinding.safeUnbox(mIsEn) ? 11 : 12;
            BindingUtils.setTextViewSize(title, textSize);
            BindingUtils.setTextViewSize(time, textSize);
        }
    }
}
