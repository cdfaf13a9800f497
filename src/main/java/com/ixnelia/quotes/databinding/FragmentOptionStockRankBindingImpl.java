/*
 * Recolors a stock option ranking layout for day or night mode through Android data binding.
 * setIsNight stores the flag, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2 for a full refresh. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it passes isNight to the skin helper for the root background and the two
 * status text views.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.view.tableview.BaseTableRecycleView;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class FragmentOptionStockRankBindingImpl extends FragmentOptionStockRankBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views fill slots 3 and 4, after the root at 0 and the two text views at 1 and 2.
        sViewsWithIds.put(R.id.rltime, 3);
        sViewsWithIds.put(R.id.baseRecycleHSView, 4);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public FragmentOptionStockRankBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 5 must equal the highest slot plus one, or mapBindings cannot store
        // slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentOptionStockRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so the 0 matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (BaseTableRecycleView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStatus.setTag(null);
        this.tvUpdateTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the next executeBindings to restyle even though isNight was never
                // set.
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
        // Only isNight is accepted; other ids return false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // OR merges with a pending full refresh instead of overwriting it.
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
            // Reading and zeroing under the lock lets a concurrent setIsNight raise a new bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;

        // For example, flags 0x1 after setIsNight(true) or 0x2 after invalidateAll both pass mask
        // 0x3 and restyle with the current mIsNight.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, IsNight);
            ChangeSkinUtils.setBase666(this.tvStatus, IsNight);
            ChangeSkinUtils.setBase666(this.tvUpdateTime, IsNight);
        }
    }
}
