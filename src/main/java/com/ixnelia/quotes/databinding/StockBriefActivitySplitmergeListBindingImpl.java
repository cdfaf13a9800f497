/*
 * Finds the split/merge page's five views by their binding tags and paints the root background
 * from the night flag. setIsNight sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings
 * takes and clears these bits under the lock and applies the background when either one is set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

/** Colours the page's background for the skin (isNight). Written: the first commit has no Impl of this layout. */
public class StockBriefActivitySplitmergeListBindingImpl extends StockBriefActivitySplitmergeListBinding {

    private long mDirtyFlags = -1L;

    public StockBriefActivitySplitmergeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No includes and no id table: all five views must carry binding tags in the layout, or
        // their slots stay null and the setTag calls below throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private StockBriefActivitySplitmergeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evdevan.comm.view.TopTitleView) bindings[1]
                , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings used to find these views.
        this.titleBar.setTag(null);
        this.topPriceView.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.statusLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's bits count, since it has no children.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        notifyPropertyChanged(BindingPropertyIds.isNight);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together keeps a concurrent setIsNight from being lost, because
            // its bit lands after the clear and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null flag unboxes to false. Example: setIsNight(true) after construction leaves
            // the bits at 0x3, so the background is applied once with true.
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setBaseBackgroudColor(getRoot(), safeUnbox(mIsNight));
        }
    }
}
