/*
 * Wires the delivery notes page's inflated views into its binding and repaints the root when the
 * night flag changes. The static id table tells mapBindings which view goes into which array slot,
 * and the second constructor casts each slot to the field type the base expects. The dirty-flag
 * methods schedule and run the single repaint: setIsNight sets bit 0x1 and invalidateAll sets bit
 * 0x2, and executeBindings takes and clears both bits under the lock.
 */
package com.fennoto.module.tradefunction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

/**
 * The delivery notes page's layout: its views and the night flag (the page's background follows
 * it). Written: the first commit has no Impl of it.
 */
public class BtradefunctionDeliveryListActivityBindingImpl extends BtradefunctionDeliveryListActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is kept for the root, so the
     * values run from 1 to 10 and must match the casts in the constructor below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dateSelcetView, 1);
        sViewsWithIds.put(R.id.ll_delivery_tips, 2);
        sViewsWithIds.put(R.id.tv_delivery_tips, 3);
        sViewsWithIds.put(R.id.iv_delivery_tips_close, 4);
        sViewsWithIds.put(R.id.tv_delivery_first_title, 5);
        sViewsWithIds.put(R.id.hsv_delivery_head, 6);
        sViewsWithIds.put(R.id.ll_delivery_head, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.rv_delivery_list, 9);
        sViewsWithIds.put(R.id.emptyView, 10);
    }

    public BtradefunctionDeliveryListActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size: the root plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public BtradefunctionDeliveryListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[0],
                (com.fennoto.module.tradecomm.view.TradeDatePickerView) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[5],
                (com.fennoto.module.tradecomm.view.BaseHorizontalScrollView) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8],
                (com.fennoto.module.tradecomm.view.BaseScrollRecyclerView) bindings[9],
                (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[10]);
        // Clears the root's tag once it has been mapped; setRootTag then attaches this binding to
        // the root view.
        llRoot.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // A null variable is stored as null and later unboxed to false.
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
            // Example: setIsNight(null) leaves the flags at 0x1; the mask 0x3 matches, so
            // safeUnbox hands false to the skin helper.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(llRoot, ViewDataBinding.safeUnbox(mIsNight));
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
