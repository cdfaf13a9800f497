/*
 * Concrete binding that maps the five ids to slots 1 to 5 and hands them to the parent in order.
 * Its one variable, isNight, arrives through setIsNight or through the generic setVariable with
 * BindingPropertyIds.isNight. Either path stores the value, sets dirty bit 0x1, notifies listeners
 * and schedules a rebind. executeBindings only clears the flags, so the stored value changes no
 * view here.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Binds layout/institution_tracking_main_kuaixun: its views are found by id; isNight is kept for the callers, the views are coloured by them.
 */
public class InstitutionTrackingMainKuaixunBindingImpl extends InstitutionTrackingMainKuaixunBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slot 0 is the root (found by its layout tag), 1 to 5 the views found by id
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_kuaixun_1, 1);
        sViewsWithIds.put(R.id.tv_kuaixun_2, 2);
        sViewsWithIds.put(R.id.tv_kuaixun_3, 3);
        sViewsWithIds.put(R.id.divider_kuaixun_1, 4);
        sViewsWithIds.put(R.id.divider_kuaixun_2, 5);
    }
    // 0x1: isNight changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public InstitutionTrackingMainKuaixunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public InstitutionTrackingMainKuaixunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.velverio.market.view.DividerView) bindings[4]
            , (com.velverio.market.view.DividerView) bindings[5]
            );
        // The root must be a LinearLayout, or construction throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled pass sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing in, because a full rebind covers the isNight bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after any setIsNight or invalidateAll until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is cast to Boolean, so null is accepted but any other type throws
        // ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // The value is stored before flagging, so the scheduled pass and the listeners notified
        // below both read the new value.
        this.mIsNight = IsNight;
        synchronized(this) {
            // ORing the bit in keeps a pending 0x2 full rebind from being lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified even when the new value equals the old one, because nothing
        // compares the two.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits. Nothing in this pass reads mIsNight.
            mDirtyFlags = 0;
        }
    }
}
