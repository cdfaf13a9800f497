/*
 * Keeps the text color of tvContent in step with a nullable isNight flag. setIsNight or
 * setVariable stores the flag, sets dirty bit 0 and requests a rebind, while invalidateAll sets
 * bit 1. executeBindings later takes and clears the bits under the lock and, if either bit was
 * set, hands the unboxed flag to a ChangeSkinUtils color helper.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OptionSingleContentItemBindingImpl extends OptionSingleContentItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    // bit 0: isNight changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public OptionSingleContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the length of the slot array that mapBindings fills from tagged views: slot 0
        // holds the root layout and slot 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public OptionSingleContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views are mapped, and setRootTag then links this binding to
        // root.
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first pass applies a color even if isNight is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or any set call until executeBindings zeroes the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            // Any other id returns false, which tells the caller this layout declares no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(unnamed.BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean IsNight = this.mIsNight;
        boolean IsNightBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox maps a null flag to false, so an unset isNight gets the same color as
                // false.
                IsNightBoolean = safeUnbox(IsNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvContent, IsNightBoolean);
        }
    }
}
