/*
 * Applies the night flag to the background of the fragment layout's root, and binds nothing else.
 * The constructor maps eleven slots (the root and ten views) with no include or id table, clears
 * the view tags and invalidates. Bit 0x1 of the dirty flags marks an isNight change and bit 0x2 a
 * full invalidate. executeBindings reads and clears the flags under the object's lock before
 * redrawing.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.BindingPropertyIds;

/** Gives the page the skin's background (isNight). */
public class StockBriefMarginFragmentBindingImpl extends StockBriefMarginFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static { sIncludes = null; }

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll overwrites it with 0x2
     * before any bind.
     */
    private long mDirtyFlags = -1L;

    public StockBriefMarginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, null));
    }

    private StockBriefMarginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        this.h.setTag(null);
        this.j.setTag(null);
        this.p.setTag(null);
        this.e.setTag(null);
        this.o.setTag(null);
        this.f.setTag(null);
        this.i.setTag(null);
        this.l.setTag(null);
        this.m.setTag(null);
        this.k.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still triggers
            // the same redraw.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets property-change listeners registered on this binding see the new value.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits: after setIsNight the flags are 0x1, after invalidateAll they are
        // 0x2, and either value passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null isNight into false, so an unset flag gives the day
            // background.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(getRoot(), safeUnbox(mIsNight));
        }
    }
}
