/*
 * Binds one table row built from a caller's layouts and recolours its name, value and divider for
 * day or night. The constructor takes the twelve views found by their tags, clears those tags,
 * marks the root and schedules a first pass. setIsNight, directly or through setVariable, stores
 * the flag and schedules another pass. Two dirty bits record why a pass is due, and
 * executeBindings reads and clears them under the lock before applying the skin colours.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

/** Every view of layout/base_tableview_custom_recycleview_item carries its binding_N tag (the root layout/…_0); isNight sets the skin's colours. */
public class BaseTableviewCustomRecycleviewItemBindingImpl extends BaseTableviewCustomRecycleviewItemBinding {

    public BaseTableviewCustomRecycleviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the twelve tagged views into an array indexed by tag number, with no included
        // layouts and no lookups by view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
    }

    public BaseTableviewCustomRecycleviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.velverio.market.view.tableview.view.BaseTableScrollView) bindings[8]
            , (com.velverio.market.view.tableview.view.NoTouchRelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[11]
            );
        // The binding tags are only needed to find the views, so each one is reset to null once
        // its view is held in a field.
        this.itemBackground.setTag(null);
        this.fixedColumnLayout.setTag(null);
        this.firstColumnLayout.setTag(null);
        this.firstColumnContainer.setTag(null);
        this.defaultFirstColumn.setTag(null);
        this.tvFirstItemName.setTag(null);
        this.ivFirstItemIcon.setTag(null);
        this.tvFirstItemValue.setTag(null);
        this.moveScrollView.setTag(null);
        this.itemContainer.setTag(null);
        this.moveItemContainer.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the starting all-ones value drops to the single
            // invalidate bit 0x2; either bit makes executeBindings colour the views.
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
            // A value that is neither a Boolean nor null fails this cast; any other variable id is
            // refused with false.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            // Bit 0x1 marks the flag as changed; requestRebind then schedules executeBindings, so
            // several calls before it runs end in one pass with the last stored value.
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
            // Reading and clearing in one locked step means a change that arrives during the pass
            // sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null flag unboxes to false, so setIsNight(null) gives the same day colours as
            // setIsNight(false).
            boolean night = ViewDataBinding.safeUnbox(mIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvFirstItemName, night);
            ChangeSkinUtils.set999To666B74Color(this.tvFirstItemValue, night);
            ChangeSkinUtils.setDividerColor(this.divider, night);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
