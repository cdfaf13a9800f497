/*
 * Implements the item-move binding by mapping the inflated layout's tagged views into 18 slots. It
 * recolours fourteen of the seventeen values whenever the night flag changes or everything is
 * invalidated. Setting isNight, directly or through setVariable, raises a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and calls setBase333 on
 * every value except value1, value2 and value5. The constructor ends with invalidateAll, so the
 * first pass colours the values even if isNight is never set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingPropertyIds;

/**
 * Written Impl of WarrantJnzItemMoveLayoutBinding (none in the first commit), as the warrant row's
 * WarrantItemMoveLayoutBindingImpl binds its columns: slot 0 the root, slots 1..17 the values; isNight
 * gives the values the base text colour, except the price, change rate and change (slots 1, 2, 5), which
 * the adapter colours by the change.
 */
public class WarrantJnzItemMoveLayoutBindingImpl extends WarrantJnzItemMoveLayoutBinding {

    /**
     * The layout root from slot 0. It is held here only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WarrantJnzItemMoveLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 18 slots, slot 0 the root and slots 1 to 17 the values, with no include table and
        // no table of id-only views. The array then goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, null));
    }

    private WarrantJnzItemMoveLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once mapping has used them, then setRootTag records this binding on
        // root.
        this.mboundView0.setTag(null);
        this.value1.setTag(null);
        this.value2.setTag(null);
        this.value3.setTag(null);
        this.value4.setTag(null);
        this.value5.setTag(null);
        this.value6.setTag(null);
        this.value7.setTag(null);
        this.value8.setTag(null);
        this.value9.setTag(null);
        this.value10.setTag(null);
        this.value11.setTag(null);
        this.value12.setTag(null);
        this.value13.setTag(null);
        this.value14.setTag(null);
        this.value15.setTag(null);
        this.value16.setTag(null);
        this.value17.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the values get their colours immediately.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: bit 0x2 alone marks a full refresh and drops any
            // pending 0x1. Both bits are covered by the 0x3 test in executeBindings.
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
        // The field is stored before the bit is raised, so the pass this call schedules reads the
        // new value.
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding, then schedules the rebind through the
        // superclass.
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
            // Copying and clearing happen in one locked step. A setIsNight arriving during the
            // pass raises a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null mIsNight into false, so an unset flag colours the values the same
        // way as false.
        boolean isNightValue = ViewDataBinding.safeUnbox(mIsNight);
        // Either bit triggers the recolouring: 0x1 comes from setIsNight and 0x2 from
        // invalidateAll. After only setIsNight(true), dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1 is
        // nonzero, so all fourteen calls run.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.value3, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.value4, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.value6, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.value7, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.value8, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.value9, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.value10, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.value11, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.value12, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.value13, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.value14, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.value15, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.value16, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.value17, isNightValue);
        }
    }

    /**
     * The all-ones initial value is overwritten with 0x2 by the constructor's invalidateAll. Field
     * initializers run after super returns but before the rest of the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
