/*
 * Binds a hot-news list row to the isNight Boolean, giving the divider and tvTitle their colours
 * through ChangeSkinUtils whenever isNight is set or the binding is invalidated. Slot 0 is the
 * root, 1 is tvTitle and 2 is the divider. Slot 3, the id-mapped tv_num, is stored but not
 * restyled. Setters mark bit 0x1 and invalidateAll marks 0x2 in mDirtyFlags, then request a rebind
 * that executeBindings serves.
 */
package com.ixnelia.module_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class SearchHotNewsItemBindingImpl extends SearchHotNewsItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_num, 3);
    }
    public final android.widget.LinearLayout rootLayout;
    public final android.view.View divider;

    public long mDirtyFlags = -1L;

    public SearchHotNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 4 sizes the bindings array: three tagged views plus tv_num from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SearchHotNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Requests the first rebind; otherwise nothing schedules a pass until a setter runs.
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

    @Override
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
        java.lang.Boolean isNight = this.mIsNight;
        // Left false when no tracked flag is set; the apply block below uses it only after it has
        // been recomputed.
        boolean isNightValue = false;

        if ((dirtyFlags & 0x3L) != 0) {
            isNightValue = ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setDividerColor(this.divider, isNightValue);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvTitle, isNightValue);
        }
    }
}
