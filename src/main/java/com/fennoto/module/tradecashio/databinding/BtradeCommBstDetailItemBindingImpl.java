/*
 * Binds a layout of a title text and a value text inside a ConstraintLayout root, and recolours
 * both texts for day or night. The constructor takes three views from a 3-slot array, keeps the
 * root in rootLayout, gives the two texts to the base, then marks everything dirty. setIsNight
 * sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock
 * and, if 0x1 or 0x2 was set, hands the unboxed flag to one skin helper per text.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

public class BtradeCommBstDetailItemBindingImpl extends BtradeCommBstDetailItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three slots are filled by mapBindings without any id lookup.
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BtradeCommBstDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BtradeCommBstDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it in. A pending 0x1 is dropped, which loses
                // nothing since executeBindings tests both bits with one 0x3 mask.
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
    public void setIsNight(java.lang.Boolean Night) {
        this.isNight = Night;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Night = this.isNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null isNight unboxes to false, so the day colours are used until setIsNight is
                // given TRUE.
                androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(Night);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title and the value go through different skin helpers; each helper chooses its
            // colour from the flag, so no resource id is passed from here.
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.titleText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.valueText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flags: 0x1 isNight changed, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
