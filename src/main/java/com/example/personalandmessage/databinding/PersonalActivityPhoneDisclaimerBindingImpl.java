/*
 * Maps a layout holding a title view and a text view, and stores a night-mode value without
 * applying anything to the views. The constructor maps three slots, clears the root tag, and calls
 * invalidateAll, which sets 0x2 and requests a rebind. executeBindings then only resets
 * mDirtyFlags to zero, which makes hasPendingBindings return false.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

public class PersonalActivityPhoneDisclaimerBindingImpl extends PersonalActivityPhoneDisclaimerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 1);
        sViewsWithIds.put(R.id.trade_disclaimer, 2);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public PersonalActivityPhoneDisclaimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are enough: slot 0 is the root, and slots 1 and 2 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PersonalActivityPhoneDisclaimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root view itself, held here as a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // isNight is the only id accepted; any other id returns false without touching state.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound here, only the dirty state is cleared
        synchronized(this) {
            // The lock pairs with invalidateAll and hasPendingBindings, which read and write the
            // same field.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
