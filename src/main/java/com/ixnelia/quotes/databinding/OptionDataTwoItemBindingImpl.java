/*
 * Binds an option data row whose only expression colors the view in slot 1 from a nullable
 * night-mode Boolean. mapBindings fills 26 slots, 0 and 1 by binding tag and 2 to 25 by id.
 * setIsNight stores the value in isNight, sets bit 0x1 and requests a rebind; invalidateAll sets
 * bit 0x2. executeBindings clears the bits under the lock and, when either is set, passes the
 * unboxed flag to ChangeSkinUtils.setDividerColor for mboundView1.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingPropertyIds;

public class OptionDataTwoItemBindingImpl extends OptionDataTwoItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Ids map to slots 2 to 25: rl_container to 2, tv1 to tv22 to 3 to 24, rl_two_container to
        // 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rl_container, 2);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv1, 3);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv2, 4);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv3, 5);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv4, 6);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv5, 7);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv6, 8);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv7, 9);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv8, 10);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv9, 11);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv10, 12);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv11, 13);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv12, 14);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv13, 15);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv14, 16);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv15, 17);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv16, 18);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv17, 19);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv18, 20);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv19, 21);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv20, 22);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv21, 23);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv22, 24);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rl_two_container, 25);
    }
    // views
    @NonNull
    public final android.view.View mboundView1;

    public OptionDataTwoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots, indices 0 to 25; slots 0 and 1 are found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public OptionDataTwoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so slot numbers are out of sequence; slot 1
        // is not passed up.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 1 is the only view here with a binding expression, so it is kept in this class.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        // mapBindings found mboundView1 and llBody by their binding tags; both tags are cleared
        // here.
        this.llBody.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the divider is colored on the first pass; a still-null isNight unboxes
        // to false.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2; the 0x3 mask treats it like an isNight change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Pending work means only a nonzero mDirtyFlags; there is no included binding.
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
     * Accepts only the isNight id; other ids return false.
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
     * Marks bit 0x1, tells observers of isNight it changed, and schedules executeBindings.
     */
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * No observed fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Example: setIsNight(true) gives flags 0x1, 0x1 & 0x3 is nonzero, so setDividerColor gets
     * true; no other view is styled here.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // isNight is read outside the lock, after the flags were taken.
        java.lang.Boolean isNight = this.isNight;
        boolean isNightBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // read isNight
            isNightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.mboundView1, isNightBoolean);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
