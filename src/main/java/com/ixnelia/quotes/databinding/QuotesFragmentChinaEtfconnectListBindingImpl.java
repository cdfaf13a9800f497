/*
 * Binds a layout whose root ConstraintLayout holds one BaseTableRecycleView, and paints the root
 * background for day or night. setIsNight stores the flag, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2. executeBindings later takes and clears the bits under the
 * object lock and, if either bit is set, passes the flag to ChangeSkinUtils.setBaseBackgroundCl.
 * hasPendingBindings reports true while any bit is still set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class QuotesFragmentChinaEtfconnectListBindingImpl extends QuotesFragmentChinaEtfconnectListBinding {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Puts the recycler view in slot 1 of the array that mapBindings fills; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.baseRecycleHSView, 1);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuotesFragmentChinaEtfconnectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 must exceed the highest slot number, which is 1 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public QuotesFragmentChinaEtfconnectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
                , (com.velverio.market.view.tableview.BaseTableRecycleView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag on the root once it has been mapped, leaving the tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Forces the first executeBindings pass to paint the background even if setIsNight is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment rather than an OR; no bits are lost, because the 0x3 mask in
            // executeBindings covers both 0x1 and 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // The value is unboxed into setIsNight's boolean parameter, so it must be a non-null
            // Boolean. A value of another type throws ClassCastException.
            setIsNight((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(boolean Night) {
        this.mIsNight = Night;
        synchronized (this) {
            // Bit 0x1 records that the night flag changed since the last bind.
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
        // Copying and clearing under the lock means a setter running meanwhile sets its bit for
        // the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean Night = mIsNight;
        // For example, after setIsNight(true) the bits are 0x1, and 0x1 & 0x3 is non-zero, so the
        // root is repainted for night.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, Night);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
