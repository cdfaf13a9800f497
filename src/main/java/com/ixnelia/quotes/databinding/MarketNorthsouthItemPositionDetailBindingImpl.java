/*
 * Binds one row of the position detail list to isNight, recoloring its views for day or night.
 * setIsNight sets bit 0 and requests a rebind. executeBindings copies and clears mDirtyFlags and
 * applies the colors when bit 0, or the invalidateAll bit 1, is set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

public class MarketNorthsouthItemPositionDetailBindingImpl extends MarketNorthsouthItemPositionDetailBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // rl_content and ll_zhanbi take slots 8 and 9, after the bound views in slots 0 to 7,
        // which gives the 10 slots passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rl_content, 8);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.ll_zhanbi, 9);
    }

    public MarketNorthsouthItemPositionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MarketNorthsouthItemPositionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.llRoot.setTag(null);
        this.viewDivider1.setTag(null);
        this.viewDivider2.setTag(null);
        this.viewDivider3.setTag(null);
        this.viewDivider4.setTag(null);
        this.viewDivider5.setTag(null);
        this.viewDivider6.setTag(null);
        this.viewDivider7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) is inside the 0x3 mask, so a full invalidation recolors every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (0 was passed to the superclass constructor), so there is never a
        // change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        // 0x3 covers both bits. A new binding holds 0x2, and 0x2 & 0x3 is nonzero, so the first
        // pass colors every view.
        long nightDirtyFlags = dirtyFlags & 0x3L;
        boolean night;

        if (nightDirtyFlags != 0) {
            // safeUnbox turns a null isNight into false, so the day colors apply.
            night = ViewDataBinding.safeUnbox(isNight);
        } else {
            night = false;
        }
        if (nightDirtyFlags != 0) {
            ChangeSkinUtils.setDividerColor(this.viewDivider1, night);
            ChangeSkinUtils.setBase333ToC(this.viewDivider2, night);
            ChangeSkinUtils.setBase333ToC(this.viewDivider3, night);
            ChangeSkinUtils.setBase333ToC(this.viewDivider4, night);
            // The boxed isNight is passed as it is to set999To666B74Color, while the other helpers
            // receive the unboxed night.
            ChangeSkinUtils.set999To666B74Color(this.viewDivider5, isNight);
            ChangeSkinUtils.setBase333ToC(this.viewDivider6, night);
            ChangeSkinUtils.set999To666B74Color(this.viewDivider7, isNight);
        }
    }

    // bit 0: isNight, bit 1: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
