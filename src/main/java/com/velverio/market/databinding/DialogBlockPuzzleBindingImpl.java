/*
 * Binds a puzzle-check dialog layout to the night-mode flag. The only bound property is the text
 * colour of the text view at slot 1. setIsNight stores the Boolean, sets bit 0x1, notifies
 * listeners and requests a rebind. executeBindings takes the flags and, when bit 0x1 or the
 * full-invalidate bit 0x2 is set, resolves the colour through that view's context and applies it.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class DialogBlockPuzzleBindingImpl extends DialogBlockPuzzleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_delete, 2);
        sViewsWithIds.put(R.id.dragView, 3);
        sViewsWithIds.put(R.id.tv_refresh, 4);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;

    public DialogBlockPuzzleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root layout, 1 the coloured text, and 2 to 4 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogBlockPuzzleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velverio.market.module.captcha.DragImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with flag 0x2 so the first pass applies the text colour.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Example: flags at 0 become 0x1, which passes the 0x3 test and reapplies the colour.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setter calls and invalidateAll trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock, so a setter running during the pass
            // keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        int textColor = 0;

        if((dirtyFlags & 0x3L) != 0) {
            boolean safeIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            // These bits go into the local copy only, after mDirtyFlags was already cleared, so
            // they do not carry over to the next pass.
            dirtyFlags |= safeIsNight ? 0x8L : 0x4L;
            // both themes use the same text color
            textColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView1, R.color.jyb_base_color_333);
        }
        // textColor is resolved only under this same mask, so it is never applied while still
        // holding its starting 0.
        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView1.setTextColor(textColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
