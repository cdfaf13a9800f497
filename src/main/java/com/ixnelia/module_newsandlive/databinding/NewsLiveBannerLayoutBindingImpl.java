/*
 * Builds the binding for a banner layout that is included in the live fragment screen. It holds
 * the banner, the subscribe row and the root container, and it accepts isNight without binding it
 * to any view. The parent binding drives it through invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.View;

import com.ixnelia.module_newsandlive.R;

import unnamed.BindingPropertyIds;

public class NewsLiveBannerLayoutBindingImpl extends NewsLiveBannerLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 come from this table; slot 0 is the root contentLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_subscribe, 1);
        sViewsWithIds.put(R.id.banner, 2);
    }

    public NewsLiveBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 3 must exceed the highest slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NewsLiveBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.banner.Banner) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Only the root has its tag cleared, because the banner and the subscribe row are reached
        // through their ids.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The parent's invalidateAll calls this, so the included layout is marked dirty
                // together with its parent.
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

    /**
     * No dirty bit is set, so the parent passing isNight down would not change this layout.
     */
    public void setIsNight(java.lang.Boolean IsNight) {
        this.isNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags makes hasPendingBindings return false, which lets the parent's
        // hasPendingBindings report false as well.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
