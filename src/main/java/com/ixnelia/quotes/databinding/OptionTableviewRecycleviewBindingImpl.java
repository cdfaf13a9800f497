/*
 * Applies the isNight flag to five views of a table screen: two dividers, the first column header
 * text, and the header and root backgrounds. The scroll views, recycler views, refresh layout and
 * empty view are located by resource id through sViewsWithIds and receive no styling. setIsNight
 * marks bit 0 and invalidateAll marks bit 1. executeBindings clears both bits and then runs the
 * ChangeSkinUtils helpers with the one flag value it read.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

public class OptionTableviewRecycleviewBindingImpl extends OptionTableviewRecycleviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slots in the 13-entry bindings array. Slots 0 to 4 are not listed
        // here, so mapBindings fills them from binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview_header_left, 5);
        sViewsWithIds.put(R.id.recycler_view_header_left, 6);
        sViewsWithIds.put(R.id.scrollview_header, 7);
        sViewsWithIds.put(R.id.recycler_view_header, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.recycler_view_item, 10);
        sViewsWithIds.put(R.id.relatlayout, 11);
        sViewsWithIds.put(R.id.emptyFrameView, 12);
    }

    // bit 0: isNight changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public OptionTableviewRecycleviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots in total: 0 to 4 from tags and 5 to 12 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public OptionTableviewRecycleviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view arguments follow the superclass constructor's parameter order rather than slot
        // order. For example, slot 12 is passed third and slot 0 eleventh, so each cast must match
        // the parameter it lands in.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[4]
                , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.ixnelia.quotes.option.view.BaseTableScrollView2) bindings[7]
                , (com.ixnelia.quotes.option.view.BaseTableScrollViewLeft) bindings[5]
        );
        // Only the five tag-mapped views get their tags cleared; views found by id are left as
        // they are.
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        this.tvFirstColumnHeader.setTag(null);
        this.headerView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 1 set, so all five styled views get colors before isNight
        // is ever assigned.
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
            // The value must be a Boolean or null; any other type throws ClassCastException at
            // this cast.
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
            // The copy and the reset happen under one lock. A setIsNight that arrives during a
            // pass therefore sets a fresh bit and triggers another pass instead of being wiped
            // out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean IsNight = this.mIsNight;
        boolean IsNightBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null isNight unboxes to false here.
                IsNightBoolean = safeUnbox(IsNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five helper calls receive the same unboxed value, so the dividers, header text
            // and backgrounds switch together.
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.firstDivider, IsNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.secondDivider, IsNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvFirstColumnHeader, IsNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.headerView, IsNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, IsNightBoolean);
        }
    }
}
