/*
 * Restyles the option chain layout's views from a nullable night-mode Boolean, with no observed
 * fields and no includes. mapBindings fills 17 slots, 0 to 6 by binding tag and 7 to 16 by the ids
 * below. setIsNight sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings clears both under
 * the lock and, if either was set, sends the unboxed flag to ChangeSkinUtils for seven views.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingPropertyIds;

public class OptionChainLayoutBindingImpl extends OptionChainLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null and every slot holds a plain view.
        sIncludes = null;
        // Id-found views take slots 7 to 16; slots 0 to 6 are tagged views, together matching the
        // 17 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rl_call_view, 7);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.call_progress, 8);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.ivred, 9);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rl_put_view, 10);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.ivgreen, 11);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.put_progress, 12);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tvcall, 13);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tvput, 14);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.recycler_date_list, 15);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.optionchainview, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llCall;
    @NonNull
    public final android.widget.LinearLayout llPut;

    public OptionChainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, indices 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public OptionChainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the casts follow the superclass parameter order, and slots 0 and 1
        // are kept here as llCall and llPut.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ixnelia.quotes.option.view.OptionRecycleView) bindings[16]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings found these views by their binding tags; the tags are cleared once the views
        // are held.
        this.viewOptionChainLayoutDivider.setTag(null);
        this.rlHead.setTag(null);
        this.llCall = (android.widget.LinearLayout) bindings[0];
        this.llCall.setTag(null);
        this.llPut = (android.widget.LinearLayout) bindings[1];
        this.llPut.setTag(null);
        this.tvOptionChainLayoutCall.setTag(null);
        this.tvOptionChainLayoutPut.setTag(null);
        this.tvOptionChainLayoutRatio.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass styles every view even if isNight is never set; null
        // unboxes to false.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which the 0x3 mask in executeBindings treats like an isNight
     * change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * With no includes, pending work means only a nonzero mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the isNight id is stored; any other id returns false.
     */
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
     * Bit 0x1 marks an isNight change; requestRebind schedules executeBindings.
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

    /**
     * The empty switch means no local field is observed, so every change is reported as unhandled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Example: setIsNight(true) leaves flags at 0x1, 0x1 & 0x3 is nonzero, so all seven views get
     * the true style; a later setIsNight(null) restyles them as false.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // read isNight
            isNightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        // Each view receives the same isNightBoolean; nothing is applied when neither bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.viewOptionChainLayoutDivider, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rlHead, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.llCall, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.llPut, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvOptionChainLayoutCall, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvOptionChainLayoutPut, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvOptionChainLayoutRatio, isNightBoolean);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
