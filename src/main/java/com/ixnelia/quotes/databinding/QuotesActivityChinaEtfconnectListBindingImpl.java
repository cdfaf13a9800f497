/*
 * Applies the base background color for a primitive isNight flag to field c. The tab layout and
 * title view are found by id and not styled. Because the flag is a primitive boolean, it reads as
 * false before any set call and needs no unboxing. setIsNight marks bit 0 and invalidateAll marks
 * bit 1. executeBindings clears the bits and then calls the helper.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

public class QuotesActivityChinaEtfconnectListBindingImpl extends QuotesActivityChinaEtfconnectListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 come by id; slot 0, the root, and slot 1, the view pager, come from
        // binding tags.
        sViewsWithIds.put(R.id.top_titleview, 2);
        sViewsWithIds.put(R.id.slidingTabLayout, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // bit 0: isNight changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public QuotesActivityChinaEtfconnectListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: two from tags and two from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public QuotesActivityChinaEtfconnectListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
                , (com.evdevan.comm.view.TopTitleView) bindings[2]
                , (com.velverio.market.view.viewpager.NoScrollViewPager) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.c.setTag(null);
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
            // Casting the Object to boolean unboxes it. A null value throws NullPointerException,
            // and a non-Boolean throws ClassCastException.
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.isNight = IsNight;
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
        // Read directly with no safeUnbox, because a primitive cannot be null; before any set call
        // it is false.
        boolean IsNight = this.isNight;
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.c, IsNight);
        }
    }
}
