/*
 * Sets the root RelativeLayout's background from the isNight flag through ChangeSkinUtils, and
 * carries a ViewStub whose binding is run once inflated. setIsNight sets flag 0x1 and
 * invalidateAll flag 0x2, each requesting a rebind. executeBindings applies the background when
 * either bit is set, then runs the stub's binding if the stub has produced one.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockZhenguFragmentBindingImpl extends StockZhenguFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; the stub is the only id-only view, in slot 1 of a two-slot array with the
        // root at slot 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_stub_webview, 1);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public StockZhenguFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public StockZhenguFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the stub to this binding so the layout it inflates gets a binding tied to this
        // one.
        this.viewStubWebview.setContainingBinding(this);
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
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        // safeUnbox also maps a null isNight to false, so null means the day background.
        boolean isNight_ = false;

		// Mask 0x3 covers isNight (0x1) and full refresh (0x2); after construction the flags are
		// 0x2, so the background is applied once even without setIsNight.
		if ((dirtyFlags & 0x3L) != 0) {
            isNight_ = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
		if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNight_);
        }
        // Before the stub inflates there is no child binding and this is skipped; afterwards its
        // pending work runs in the same pass.
        if (viewStubWebview.getBinding() != null) {
            executeBindingsOn(viewStubWebview.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
