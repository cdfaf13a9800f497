/*
 * Binds a news section holder layout and styles its background, an arrow field and a title field
 * for day or night from isNight. The constructor maps six views, three by id and three by binding
 * tag, and keeps slot 0 as rootLayout. It then invalidates so that a first pass runs. Setting
 * isNight through setVariable or setIsNight marks bit 0x1 and requests a rebind. executeBindings
 * then swaps the dirty bits to zero under the lock and, if bit 0x1 or 0x2 was set, passes the flag
 * to ChangeSkinUtils for b, rootLayout and e.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketFragmentOptionNewsViewholderBindingImpl extends MarketFragmentOptionNewsViewholderBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are found by id. Slots 0 to 2 are tagged and are the ones restyled below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rltitle, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.emptyFrameView, 5);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;
    public MarketFragmentOptionNewsViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, for indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MarketFragmentOptionNewsViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The three tagged views drop the tags mapBindings matched them by.
        this.b.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.e.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with the single invalidate bit.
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
        // Any id other than isNight returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x1 records that isNight has a new value since the last pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing together under the lock keeps a setter call that arrives during
            // the pass from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = this.mIsNight;
        // Either bit in 0x3 triggers the restyle; for example, flags of 0x2 after construction
        // apply the current mIsNight.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setRightArrowBA(this.b, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.e, IsNight);
        }
    }
}
