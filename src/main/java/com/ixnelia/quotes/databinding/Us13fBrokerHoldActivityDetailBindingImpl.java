/*
 * Builds the broker holding page binding from an inflated tree. Static tables map each view id to
 * a slot in a bindings array, mapBindings fills that array, and the private constructor hands the
 * slots to the parent's fields. A bit mask in mDirtyFlags records what changed: setIsNight and
 * invalidateAll set bits and request a rebind. executeBindings then clears the mask, applies the
 * night background when needed, and runs the included name header's bindings. Invalidation,
 * pending-binding checks and lifecycle owners are all forwarded to that header.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/us13f_broker_hold_activity_detail found by id, the name header included; isNight sets the page's background. */
public class Us13fBrokerHoldActivityDetailBindingImpl extends Us13fBrokerHoldActivityDetailBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 23 slots. Slot 0 is the root, slot 1 holds the header binding that
        // setIncludes places inside root index 0, and slots 2 to 20 hold the views with ids. The
        // constructor reads slots 0 through 20.
        sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[] {"stock_brokerhold_name_header_layout"}, new int[] {1},
                new int[] {R.layout.stock_brokerhold_name_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.us13f_bh_title_bar, 2);
        sViewsWithIds.put(R.id.us13f_bh_top_price, 3);
        sViewsWithIds.put(R.id.us13f_bh_institution_entry, 4);
        sViewsWithIds.put(R.id.us13f_bh_refresh, 5);
        sViewsWithIds.put(R.id.us13f_bh_cost_legend, 6);
        sViewsWithIds.put(R.id.us13f_bh_number_legend_layout, 7);
        sViewsWithIds.put(R.id.us13f_bh_number_legend_icon, 8);
        sViewsWithIds.put(R.id.us13f_bh_chart_layout, 9);
        sViewsWithIds.put(R.id.us13f_bh_chart, 10);
        sViewsWithIds.put(R.id.us13f_bh_tip_layout, 11);
        sViewsWithIds.put(R.id.us13f_bh_tip_date, 12);
        sViewsWithIds.put(R.id.us13f_bh_tip_hold_price, 13);
        sViewsWithIds.put(R.id.us13f_bh_tip_number, 14);
        sViewsWithIds.put(R.id.us13f_bh_tip_cost_label, 15);
        sViewsWithIds.put(R.id.us13f_bh_tip_cost, 16);
        sViewsWithIds.put(R.id.us13f_bh_table, 17);
        sViewsWithIds.put(R.id.us13f_bh_state, 18);
        sViewsWithIds.put(R.id.us13f_bh_qr_layout, 19);
        sViewsWithIds.put(R.id.us13f_bh_date_title, 20);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public Us13fBrokerHoldActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills the array using the include table and the
        // id-to-slot table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private Us13fBrokerHoldActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.evdevan.comm.view.TopTitleView) bindings[2]
            , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[3]
            , (StockBrokerholdNameHeaderLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (View) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.ixnelia.quotes.stock.view.StockLineBarView2) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.velverio.market.view.tableview.BaseTableCustomRecycleView) bindings[17]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        ((View) bindings[0]).setTag(null);
        // Makes this binding the header's container, so a rebind the header requests is run
        // through this binding.
        setContainedBinding(this.brokerNameHeader);
        // Tags root with this binding, so a later bind or getBinding on root returns this instance
        // instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The value 0x4 alone passes the 0x6 test in
            // executeBindings, so the next pass sets the background even if isNight was never set;
            // with mIsNight null, safeUnbox gives false.
            mDirtyFlags = 0x4L;
        }
        brokerNameHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either this binding or the header still has unexecuted changes.
        return brokerNameHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the isNight id is handled; any other id returns false, telling the caller this
        // layout does not declare it. A value that is not a Boolean fails the cast.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            // Bit 0x2 marks the night flag as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brokerNameHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, since localFieldCount is 1. A change there sets 0x1,
        // which the 0x6 test in executeBindings ignores, so the pass runs but rebinds nothing of
        // this binding's own.
        if (localFieldId == 0 && fieldId == BindingPropertyIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the same lock the setters use, so a bit set
            // during this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 covers the isNight bit (0x2) and the invalidate bit (0x4). For example, after
        // setIsNight(true) the mask is 0x2; 0x2 & 0x6 = 0x2, so the root gets the night
        // background.
        if ((dirtyFlags & 0x6L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(getRoot(), safeUnbox(mIsNight));
        }
        // The header's pending bindings run after this binding's own, in the same pass.
        executeBindingsOn(brokerNameHeader);
    }
}
