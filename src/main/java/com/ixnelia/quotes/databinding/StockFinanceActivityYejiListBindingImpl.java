/*
 * Binds one variable, isNight, to the root's skin background for the results-notice list page.
 * Pending changes live in a lock-guarded mask: 0x1 from setIsNight and 0x2 from invalidateAll.
 * executeBindings swaps the mask to zero and repaints when either bit is set. The constructor
 * calls invalidateAll, so the background is applied once even while isNight is still null.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

/** Gives the results-notice list page the skin's background (isNight); the first commit has no Impl of this binding. */
public class StockFinanceActivityYejiListBindingImpl extends StockFinanceActivityYejiListBinding {

    /**
     * All bits are set until the constructor's invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public StockFinanceActivityYejiListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 6 slots: slot 0 is the view whose tag is cleared, and slots 1 to 5 are
        // passed to the base constructor in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private StockFinanceActivityYejiListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[1]
                , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
                , (com.evdevan.comm.view.TopTitleView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // The tags mapBindings used to find these views are cleared now that the references are
        // held.
        this.includePriceReportHeader.setTag(null);
        this.loadedView.setTag(null);
        this.recyclerView.setTag(null);
        this.smartRecyclerView.setTag(null);
        this.titleView.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending 0x1; that is harmless because the 0x3
            // test covers both bits.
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
        // Any id other than isNight returns false. A non-Boolean value fails the cast.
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
        // Notifies isNight listeners, then schedules a single executeBindings pass.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so nothing is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under the lock means a change made during this pass
            // triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With mIsNight null, safeUnbox passes false to the skin helper.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(getRoot(), safeUnbox(mIsNight));
        }
    }
}
