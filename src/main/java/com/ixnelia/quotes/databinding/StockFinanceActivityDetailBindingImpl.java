/*
 * Implements the detail binding with one variable, isNight, and one bound effect: it paints the
 * root view's background through the skin helper. Pending work is kept as a bit mask guarded by
 * the instance lock. setIsNight sets 0x1, invalidateAll sets 0x2, and each asks for a rebind.
 * executeBindings takes and clears the mask, then repaints when either bit is set, so the first
 * pass after construction paints the background even if isNight was never set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

/** Gives the finance detail page the skin's background (isNight); the first commit has no Impl of this binding. */
public class StockFinanceActivityDetailBindingImpl extends StockFinanceActivityDetailBinding {

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public StockFinanceActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into 10 slots: slot 0 is the view whose tag is
        // cleared below, and slots 1 to 9 are handed to the base constructor in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private StockFinanceActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[1]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioGroup) bindings[6]
                , (com.velverio.market.view.tableview.view.BaseTableScrollView) bindings[7]
                , (com.evdevan.comm.view.TopTitleView) bindings[8]
                , (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Once the references are held, the tags mapBindings used to find these views are cleared.
        this.includePriceReport.setTag(null);
        this.rbCwbl.setTag(null);
        this.rbLirunbiao.setTag(null);
        this.rbXianjinll.setTag(null);
        this.rbZichanfuzhuai.setTag(null);
        this.rgChecked.setTag(null);
        this.tableDetail.setTag(null);
        this.titleView.setTag(null);
        this.tvSuspension.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so a pending 0x1 is dropped. That does no
            // harm because executeBindings tests both bits together.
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
        // Only isNight is recognised; any other id returns false. A value that is not a Boolean
        // fails the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several calls
        // in a row collapse into one pass.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and zeroed under one lock, so a setIsNight that arrives during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, dirty 0x2 with mIsNight still null paints with false.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(getRoot(), safeUnbox(mIsNight));
        }
    }
}
