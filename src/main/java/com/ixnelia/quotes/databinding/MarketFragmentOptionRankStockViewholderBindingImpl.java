/*
 * Binds a rank holder layout for stocks and styles seven of its views for day or night from
 * isNight. The constructor maps ten views, three by id and seven by binding tag, and passes all
 * ten to the superclass, so this class keeps no view field of its own. It then invalidates so that
 * the first pass runs. setIsNight stores the flag, sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the dirty bits under the lock; if bit 0x1 or 0x2 is set, it
 * sends the flag to ChangeSkinUtils for each tagged view.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketFragmentOptionRankStockViewholderBindingImpl extends MarketFragmentOptionRankStockViewholderBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 9 are found by id. Slots 0 to 6 are found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rltitle, 7);
        sViewsWithIds.put(R.id.listtitle, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
    }

    public long mDirtyFlags = -1L;
    public MarketFragmentOptionRankStockViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9, enough for the highest id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MarketFragmentOptionRankStockViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Each of the seven tagged views loses its binding tag. These same seven fields are
        // restyled in executeBindings.
        this.a.setTag(null);
        this.b.setTag(null);
        this.e.setTag(null);
        this.h.setTag(null);
        this.g.setTag(null);
        this.i.setTag(null);
        this.j.setTag(null);
        setRootTag(root);
        // Without this first invalidation, the views would keep their layout colors until isNight
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the starting -1, leaving exactly one pending reason.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true until executeBindings zeroes the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Only isNight is bound; other ids return false and change nothing.
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        // Stored before marking dirty, so the pass that sees bit 0x1 reads this value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // Defers the work to a later pass; several calls in a row lead to one restyle.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing here means a setter call during this pass sets a new bit and gets its own
            // pass.
            mDirtyFlags = 0;
        }
        boolean IsNight = this.mIsNight;
        // Mask 0x3 accepts either the isNight bit or the invalidate bit. For example, flags of 0x1
        // after setIsNight(false) restyle all seven views for day.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.a, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setRightArrowBA(this.b, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.e, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.h, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.g, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.i, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.j, IsNight);
        }
    }
}
