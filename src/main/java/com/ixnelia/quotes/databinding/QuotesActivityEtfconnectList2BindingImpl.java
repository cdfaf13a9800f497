/*
 * Keeps the root layout's background matched to a primitive isNight flag. The bottom tips view,
 * the title view and the table recycle view are found by id and get no styling. setIsNight stores
 * the flag and marks bit 0, and invalidateAll marks bit 1. executeBindings clears the bits and
 * passes the flag straight to the background helper.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

public class QuotesActivityEtfconnectList2BindingImpl extends QuotesActivityEtfconnectList2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are all found by id, so the root at slot 0 is the only view mapped from a
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_bottom_tips, 1);
        sViewsWithIds.put(R.id.top_titleview, 2);
        sViewsWithIds.put(R.id.baseRecycleHSView, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // bit 0: isNight changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public QuotesActivityEtfconnectList2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public QuotesActivityEtfconnectList2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so slot 3 is passed first and slot
        // 1 second.
        super(bindingComponent, root, 0
                , (com.velverio.market.view.tableview.BaseTableRecycleView) bindings[3]
                , (android.view.View) bindings[1]
                , (com.evdevan.comm.view.TopTitleView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // The value must be a non-null Boolean. Null fails the unboxing with
            // NullPointerException.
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
        // Setting bit 0 makes the mask test in executeBindings non-zero; for example, 0x1 & 0x3
        // gives 1.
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
        boolean IsNight = this.isNight;
        if ((dirtyFlags & 0x3L) != 0) {

            // Before any set call the flag is false, so the first pass, triggered by bit 1,
            // applies the false color.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, IsNight);
        }
    }
}
