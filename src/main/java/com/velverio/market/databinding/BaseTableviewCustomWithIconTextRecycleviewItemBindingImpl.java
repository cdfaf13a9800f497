/*
 * Binds one row that shows an icon or a tag text, and recolours its name, value and divider for
 * day or night. The ten views come in by tag number and are given to the letter fields in a
 * different order. Setting isNight sets a dirty bit and schedules a pass; the pass reads and
 * clears the bits under the lock and colours the three views.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

/** Every view of layout/base_tableview_custom_with_icon_text_recycleview_item carries its binding_N tag (the root layout/…_0); isNight sets the skin's colours. */
public class BaseTableviewCustomWithIconTextRecycleviewItemBindingImpl extends BaseTableviewCustomWithIconTextRecycleviewItemBinding {

    public BaseTableviewCustomWithIconTextRecycleviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, filled only from the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    public BaseTableviewCustomWithIconTextRecycleviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the letters: f takes slot 0 (the root), d 1, b 2, j 3, h 4, i 5,
        // a 6, e 7, c 8 and g 9.
        super(bindingComponent, root, 0
            , (com.velverio.market.view.tableview.view.BaseTableScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.velverio.market.view.tableview.view.NoTouchRelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.a.setTag(null);
        this.b.setTag(null);
        this.c.setTag(null);
        this.d.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.g.setTag(null);
        this.h.setTag(null);
        this.i.setTag(null);
        this.j.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0x2 over the starting all-ones value, which still makes the first pass
            // colour the views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // Only a Boolean or null passes this cast; other ids return false.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            // Bit 0x1 marks the flag as changed before the pass is scheduled.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock leaves any later change for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null counts as false; j takes the name colour, i the value colour and g the divider
            // colour.
            boolean night = ViewDataBinding.safeUnbox(mIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.j, night);
            ChangeSkinUtils.set999To666B74Color(this.i, night);
            ChangeSkinUtils.setDividerColor(this.g, night);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
