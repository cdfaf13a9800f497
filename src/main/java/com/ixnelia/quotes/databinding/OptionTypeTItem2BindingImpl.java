/*
 * Gives the item's root layout, its divider and field a colors that depend on isNight. The root
 * and a share the bar color helper, and the divider uses the divider helper. All three slots come
 * from binding tags because sViewsWithIds is null. Set calls and full invalidations mark dirty
 * bits, and executeBindings clears them before it applies the colors.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OptionTypeTItem2BindingImpl extends OptionTypeTItem2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is found by id, so mapBindings fills all 3 slots from tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Taken from slot 2 and kept in this class rather than passed to the superclass.
     */
    @NonNull
    public final android.view.View divider;

    // bit 0: isNight changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public OptionTypeTItem2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OptionTypeTItem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixnelia.quotes.option.view.RelativeLayoutTypeT) bindings[1]
        );
        // Slot 0 is the layout root; it must be a RelativeLayout for this cast to succeed.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.a.setTag(null);
        setRootTag(root);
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
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        // Bit 0 is ORed in rather than assigned, so a pending bit 1 from invalidateAll is kept.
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
            // The snapshot decides this pass; bits set after this point wait for the next pass.
            this.dirtyFlags = 0;
        }
        Boolean IsNight = this.mIsNight;
        boolean IsNightBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                IsNightBoolean = safeUnbox(IsNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root and field a go through the same helper with the same value, so they take
            // the same bar color.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBarCl(this.rootLayout, IsNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider, IsNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBarCl(this.a, IsNightBoolean);
        }
    }
}
