/*
 * Tracks one bound variable, isNight, through a dirty-flag word, and on each rebind hands its
 * unboxed value and the root view to ChangeSkinUtils.setBaseBackgroundCl. setIsNight and
 * invalidateAll set bits under the instance lock and ask for a rebind. executeBindings later takes
 * and clears those bits under the same lock, and paints the background when either bit is set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

/** Gives the holding moves page the skin's background (isNight). */
public class StockCcydActivityBindingImpl extends StockCcydActivityBinding {

    /**
     * Bit 0x1 marks isNight as changed and bit 0x2 marks a full invalidate. The constructor's
     * invalidateAll replaces the -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public StockCcydActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 12 slots: slot 0 is the root, and slots 1 to 11 become the base
        // class's views in argument order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
    }

    private StockCcydActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[7]
                , (com.evdevan.comm.view.TopTitleView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        this.a.setTag(null);
        this.b.setTag(null);
        this.c.setTag(null);
        this.d.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.g.setTag(null);
        this.j.setTag(null);
        this.k.setTag(null);
        this.l.setTag(null);
        this.m.setTag(null);
        // Links this binding to its root view. invalidateAll then schedules the first bind, so the
        // background is set even if isNight is never assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending 0x1 bit is absorbed; the 0x2 bit alone
            // already triggers the background.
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
        // Any other id returns false. A value that is not a Boolean fails on the cast.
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
            // The field is stored before the lock; executeBindings acts on the bit, not on a
            // change of value.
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
            // The flags are taken and cleared in one locked step, so a setter running during the
            // bind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit triggers the skin call, and safeUnbox reads a null isNight as false. Example:
        // setIsNight(true) before the first bind leaves 0x2 | 0x1 = 0x3, so the root gets the
        // night background.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(getRoot(), safeUnbox(mIsNight));
        }
    }
}
