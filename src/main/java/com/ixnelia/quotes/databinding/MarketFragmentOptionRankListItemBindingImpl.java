/*
 * Binds a rank list row and colors its divider and four text fields for day or night from isNight.
 * Every one of the six views is found through its binding tag; none is found by id. Slot 5 is kept
 * as dividerView and the rest go to the superclass. As in the other bindings, setIsNight stores
 * the flag, sets bit 0x1 and requests a rebind. executeBindings applies ChangeSkinUtils calls
 * whenever bit 0x1 or 0x2 is pending.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

public class MarketFragmentOptionRankListItemBindingImpl extends MarketFragmentOptionRankListItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no views found only by id; the tags supply all of them.
        sViewsWithIds = null;
    }
    // views
    public final android.view.View dividerView;

    public long mDirtyFlags = -1L;
    public MarketFragmentOptionRankListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5, each filled by a tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MarketFragmentOptionRankListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.a.setTag(null);
        // Slot 5 is held here as dividerView instead of going to the superclass.
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        this.e.setTag(null);
        this.d.setTag(null);
        this.c.setTag(null);
        this.b.setTag(null);
        // Must follow the tag clearing above, so that the root view carries this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting -1 with the invalidate bit alone, which is enough to style
                // every view.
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
        // Returns false for every id except isNight.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen under the same lock that setIsNight uses for its bit.
            mDirtyFlags = 0;
        }
        boolean IsNight = this.mIsNight;
        // With 0x1 or 0x2 set, all five views are restyled. dividerView goes through a
        // ChangeSkinUtils instance, while the text fields use static calls.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.dividerView, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.e, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.d, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.c, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.b, IsNight);
        }
    }
}
