/*
 * Implements the web page binding. The root becomes llRoot, and the progress bar and web view come
 * from their id slots. setIsNight and invalidateAll set bits 0x1 and 0x2 and request a rebind.
 * executeBindings takes the bits under the lock and passes llRoot and the unboxed flag to
 * ChangeSkinUtils.setBaseBackgroundCl.
 */
package com.fennoto.module.tradecomm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.R;

import unnamed.BindingPropertyIds;

/**
 * The trade web page's layout: its views and the night flag (the page's background follows it).
 * Written: the first commit has no Impl of it.
 */
public class TradecommWebviewActivityBindingImpl extends TradecommWebviewActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 holds the progress bar id and slot 2 the web view id; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pb_trade_webview, 1);
        sViewsWithIds.put(R.id.wv_trade_webview, 2);
    }

    public TradecommWebviewActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TradecommWebviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[0],
                (android.widget.ProgressBar) bindings[1],
                (com.velverio.market.view.JybWebView) bindings[2]);
        llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 makes the first pass apply the background even when setIsNight is never called.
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
            // Null is accepted and later binds as false; a value that is not a Boolean fails the
            // cast.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding about the isNight change before the rebind is scheduled.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with the mask at 0x2 and mIsNight null, safeUnbox passes false.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(llRoot, ViewDataBinding.safeUnbox(mIsNight));
        }
    }

    /**
     * This all-ones initial value is set before the constructor body runs, and the body's
     * invalidateAll then sets it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
