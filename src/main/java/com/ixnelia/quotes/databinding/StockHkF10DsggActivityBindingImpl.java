/*
 * Applies the skin to the stock page. A night flag arriving through setIsNight or setVariable
 * raises a dirty bit and requests a rebind, and executeBindings later paints the root background
 * and the date title through ChangeSkinUtils. Bit 0x1 marks an isNight change and 0x2, set by
 * invalidateAll, marks everything; both live in one mask guarded by the binding's lock.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

/** Colours the page and its date title for the skin (isNight). Written: the first commit has no Impl of this layout. */
public class StockHkF10DsggActivityBindingImpl extends StockHkF10DsggActivityBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public StockHkF10DsggActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps nine tagged views, binding_0 to binding_8, with no included layouts and no views by
        // id; indexes 1 to 8 fill the base class's views in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private StockHkF10DsggActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[1]
                , (com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
                , (android.widget.ListView) bindings[7]
                , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // The binding_N tags were only needed by mapBindings to find these views, so they are
        // cleared before setRootTag marks the root with this binding.
        for (int i = 1; i < 9; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x2 alone falls inside executeBindings' 0x3 test
            // and reapplies the skin whatever else was pending.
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
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        // Stored before the bit is raised, so a pass that sees 0x1 also finds the new value.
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
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a setter that runs during this pass
            // raises its bit again for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null flag unboxes to false, so the day skin applies until isNight is set.
            boolean night = safeUnbox(mIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(getRoot(), night);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(tvDateTitle, night);
        }
    }
}
