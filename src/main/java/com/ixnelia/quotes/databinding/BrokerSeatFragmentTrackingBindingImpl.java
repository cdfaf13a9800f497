/*
 * Concrete binding of the tracking page. mapBindings finds all five views by their binding tags,
 * since no id map is given. Slot 0, the root RelativeLayout, is kept as mboundView0, and slots 1
 * to 4 go to the superclass fields. setIsNight and invalidateAll set dirty bits and request a
 * rebind. executeBindings clears the bits under the lock and recolours the root background,
 * reading a null isNight as false.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.BindingPropertyIds;

/** Binds the tracking page's views by their binding_N tags and its background to isNight. */
public class BrokerSeatFragmentTrackingBindingImpl extends BrokerSeatFragmentTrackingBinding {

    /**
     * There are no included layouts, so mapBindings inflates nothing inside these views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // 0x1: isNight changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout mboundView0;

    public BrokerSeatFragmentTrackingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private BrokerSeatFragmentTrackingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evdevan.comm.view.TopTitleView) bindings[1]
                , (androidx.compose.ui.platform.ComposeView) bindings[2]
                , (com.velverio.market.view.tableview.BaseTableRecycleView) bindings[3]
                , (androidx.compose.ui.platform.ComposeView) bindings[4]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tags on all five slots, matching the size passed to mapBindings.
        // setRootTag then stores this binding on the root view.
        for (int i = 0; i < 5; i++) {
            ((View) bindings[i]).setTag(null);
        }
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
            // The lock pairs with the setters and with executeBindings; any bit still set means a
            // pass is waiting.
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
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not lost when isNight
            // changes before the pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked step means a bit set by a setter after this point
        // survives and leads to another pass, instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setIsNight(null) still sets 0x1, and this pass then paints the day
            // background because null counts as false.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, mIsNight != null && mIsNight);
        }
    }
}
