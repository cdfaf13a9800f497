/*
 * Restyles a and a divider view of an option list row from a nullable night-mode Boolean; the
 * views in slots 3 and 4 are found by id but get no expressions. mapBindings fills 5 slots;
 * setIsNight sets bit 0x1, invalidateAll bit 0x2, and executeBindings applies ChangeSkinUtils to a
 * and viewDivider when either bit is set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingPropertyIds;

public class OptionRvOnlyItemBindingImpl extends OptionRvOnlyItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; slots 3 and 4 come from ids, slots 0 to 2 from binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.horizontal_scrollview, 3);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.ll_child_move, 4);
    }
    // views
    @NonNull
    public final android.view.View viewDivider;

    public OptionRvOnlyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OptionRvOnlyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order; slot 2 is not passed up and becomes
        // viewDivider.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.ixnelia.quotes.option.view.BaseTableScrollView2) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.a.setTag(null);
        this.viewDivider = (android.view.View) bindings[2];
        this.viewDivider.setTag(null);
        this.d.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass styles both views; a null isNight unboxes to false.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies isNight observers and schedules a pass.
     */
    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Flags are taken and zeroed under the lock, so a bit set during the pass waits for the next
     * one. Example: flags are 0x2 after invalidateAll, 0x2 & 0x3 is nonzero, so both helpers run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.mIsNight;
        boolean isNightBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // read isNight
            isNightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.a, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.viewDivider, isNightBoolean);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
