/*
 * Binds the apply pop-up view to a boxed night-mode flag, recolouring a divider background and the
 * title and cancel text views. setIsNight marks bit 0x1 and requests a rebind, invalidateAll sets
 * 0x2, and executeBindings snapshots and clears mDirtyFlags under the lock before applying
 * colours. A null isNight is treated as day.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.View;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fennoto.module.tradeeipo.R;

import unnamed.BindingPropertyIds;

public class BtradeCommEipoApplyPopViewBindingImpl extends BtradeCommEipoApplyPopViewBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only tv_ok and rv_list, slots 4 and 5, are found by id; the other four slots are tagged
        // expression views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_ok, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }

    public BtradeCommEipoApplyPopViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, is handed to the base class as llRoot rather than kept in
        // a separate field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.divider.setTag(null);
        this.llRoot.setTag(null);
        this.tvCancel.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; that alone passes the 0x3 test, so an overwritten 0x1 is
                // not missed.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // The cast keeps the value boxed, so null is accepted here and later read as false.
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset in one locked step, so a setIsNight made during this pass is
            // applied in a later pass rather than lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightJavaLangBooleanFalse = false;
        int isNightViewColorDay = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null leaves the flag false, so for example setIsNight(null) gives the day
                // divider colour color_FFECEEF0.
                if (isNight != null) {
                    // read isNight.booleanValue()
                    isNightJavaLangBooleanFalse = isNight.booleanValue();
                }
            // Branch bits go into the local copy only and do not change mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Night uses tradecomm_popwind_listdivider_night, day uses color_FFECEEF0.
                isNightViewColorDay = getColorFromResource(divider, isNightJavaLangBooleanFalse ? R.color.tradecomm_popwind_listdivider_night : R.color.color_FFECEEF0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(isNightViewColorDay));
            // tvCancel and tvTitle use different skin helpers, both given the resolved primitive
            // flag.
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvCancel, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvTitle, isNightJavaLangBooleanFalse);
        }
    }

    public BtradeCommEipoApplyPopViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
