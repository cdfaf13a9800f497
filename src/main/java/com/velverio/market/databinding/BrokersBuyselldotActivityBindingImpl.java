/*
 * Binds a screen layout holding a title bar and a refreshable list to the night-mode flag. It
 * accepts two variables, appTheme and isNight, but only isNight sets a dirty bit and requests a
 * rebind. executeBindings restyles the root layout's background and the text view c when bit 0x1
 * or the full-invalidate bit 0x4 is pending. The title bar and list are only looked up by id.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class BrokersBuyselldotActivityBindingImpl extends BrokersBuyselldotActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 2);
        sViewsWithIds.put(R.id.recycleview, 3);
    }
    /**
     * Root LinearLayout from slot 0; its background follows the night flag.
     */
    public final android.widget.LinearLayout mboundView0;

    public BrokersBuyselldotActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the text c, and 2 and 3 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BrokersBuyselldotActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView) bindings[3]
            , (com.evdevan.comm.view.TopTitleView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.c.setTag(null);
        setRootTag(root);
        // Sets flags to 0x4, the full-invalidate bit in this class, so the first pass styles both
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // appTheme is checked first, then isNight; any other id returns false.
        if (BindingPropertyIds.appTheme == variableId) {
            setAppTheme((com.evdevan.comm.skin.AppTheme) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the theme only: no dirty bit, no notification and no rebind request, so setting it
     * alone leaves the views as they are.
     */
    public void setAppTheme(com.evdevan.comm.skin.AppTheme AppTheme) {
        this.mAppTheme = AppTheme;
    }
    public void setIsNight(java.lang.Boolean IsNight) {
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
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;

        // Mask 0x5 joins isNight (0x1) and full-invalidate (0x4); nothing here sets bit 0x2.
        // Example: after setIsNight, 0x1 & 0x5 is 0x1, so both views restyle.
        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox maps a null isNight to false for both calls.
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, androidx.databinding.ViewDataBinding.safeUnbox(isNight));
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.c, androidx.databinding.ViewDataBinding.safeUnbox(isNight));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 2 (0x4L): null
    flag mapping end*/
}
