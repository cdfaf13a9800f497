/*
 * Connects the inflated rank screen layout to its binding. mapBindings fills a three-slot array:
 * slot 0 is the root LinearLayout, and slots 1 and 2 are the title view and table list, found by
 * ID. The constructor passes the typed views to the parent binding, clears the root's tag and
 * forces a first rebind. The isNight variable is accepted through setVariable, but no view here
 * reads it, so executeBindings only clears the dirty state.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.view.tableview.BaseTableWithIconOrTextRecycleView;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketStockNewRankActivityBindingImpl extends MarketStockNewRankActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The indices must match the casts in the three-argument constructor: 1 is the
        // TopTitleView and 2 is the table list, while slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    // state
    public long mDirtyFlags = -1L;

    public MarketStockNewRankActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, which holds the root plus the two ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MarketStockNewRankActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0
                , (BaseTableWithIconOrTextRecycleView) bindings[2]
                , (TopTitleView) bindings[1]
        );

        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only invalidation bit, and any nonzero value makes hasPendingBindings
            // report true until executeBindings resets it.
            mDirtyFlags = 2;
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
            setIsNight((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setIsNight(Boolean IsNight) {
        // This only stores the value. Nothing is bound to it, so no dirty bit is set and no rebind
        // is requested.
        this.isNight = IsNight;

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing in this layout is bound to a variable
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
